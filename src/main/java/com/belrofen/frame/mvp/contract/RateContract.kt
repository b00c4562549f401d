/*
 * Pairs a View that receives a list of RateResult items, plus loading and result messages, with a
 * Presenter whose getRate takes no arguments.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.RateResult
import base.DebugFlags

interface RateContract {

    interface View : DebugFlags {
        fun onLoadSuccess(msg: String)

        fun onLoadFailed(msg: String)

        fun setRateList(it: List<RateResult>)

        fun showLoading()
    }

    //Presenter层
    interface Presenter {
        fun getRate()

        fun attachView(view: DebugFlags?)

        fun detachView()
    }
}
