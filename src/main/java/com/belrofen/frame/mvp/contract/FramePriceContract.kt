/*
 * getFramePrice takes a PriceCountResult and the View receives a PriceFinalResult, the same input
 * and result types that getOrderPrice uses, alongside loading, success and failure callbacks.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.PriceCountResult
import com.belrofen.frame.mvp.result.PriceFinalResult
import base.DebugFlags

interface FramePriceContract {
    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        /**
         * The price may be null here, as in OrderPriceContract.
         */
        fun setFinalPrice(price: PriceFinalResult?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()

        fun getFramePrice(count: PriceCountResult)
    }
}
