/*
 * Pairs a View of loading, success and failure callbacks with a Presenter that creates an order
 * from an OrderResult and is bound through attachView and detachView.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.OrderResult
import base.DebugFlags

interface ProjectOrderContract {

    interface View : DebugFlags {
        fun onLoadSuccess(msg: String)

        fun onLoadFailed(msg: String)

        fun showLoading()
    }

    //Presenter层
    interface Presenter {
        fun createOrderByProject(order: OrderResult)

        fun attachView(view: DebugFlags?)

        fun detachView()
    }
}
