/*
 * createOrder takes a PriceCountResult, and the View receives the reply through setOrderBack as a
 * nullable message String rather than an order object.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.PriceCountResult
import base.DebugFlags

interface CreateOrderContract {
    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)
        fun setOrderBack(message: String?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()

        fun createOrder(count: PriceCountResult)
    }
}
