/*
 * getOrderDetail takes a nullable Long orderId, and the View's setOrderDetail accepts a nullable
 * OrderResult, so it must also handle a missing order.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.OrderResult
import base.DebugFlags

interface OrderDetailContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setOrderDetail(order: OrderResult?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getOrderDetail(orderId: Long?)
    }
}
