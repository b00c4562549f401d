/*
 * Pairs a Presenter that requests a table by a non-null Long id with a View that receives a single
 * TableResult plus loading and message callbacks.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.TableResult
import base.DebugFlags

interface TableContract {

    interface View : DebugFlags {
        fun onLoadSuccess(msg: String)

        fun onLoadFailed(msg: String)

        fun setTable(t: TableResult)

        fun showLoading()
    }

    //Presenter层
    interface Presenter {

        fun getTableList(id: Long)

        fun attachView(view: DebugFlags?)

        fun detachView()
    }
}
