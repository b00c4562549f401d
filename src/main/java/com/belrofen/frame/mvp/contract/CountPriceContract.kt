/*
 * The Presenter takes a PriceCountResult, and the View receives the price as a non-null String
 * alongside loading, success and failure callbacks.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.PriceCountResult
import base.DebugFlags

interface CountPriceContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setCountPrice(price: String)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()

        fun getCountPrice(count: PriceCountResult)
    }
}
