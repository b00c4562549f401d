/*
 * getOrderList takes its whole query as a Map of String to String, and the View's setOrderList
 * accepts a nullable list of OrderResult.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.OrderResult
import base.DebugFlags

interface OrderListContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setOrderList(result: List<OrderResult>?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getOrderList(queryMap: Map<String, String>)
    }
}
