/*
 * getOrderPrice takes a PriceCountResult, and the View receives a nullable PriceFinalResult, the
 * same types FramePriceContract uses, alongside loading, success and failure callbacks.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.PriceCountResult
import com.belrofen.frame.mvp.result.PriceFinalResult
import base.DebugFlags

interface OrderPriceContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setOrderPrice(price: PriceFinalResult?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()

        fun getOrderPrice(count: PriceCountResult)
    }
}
