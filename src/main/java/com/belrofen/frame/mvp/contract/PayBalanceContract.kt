/*
 * payBalance takes an OrderResult, and the View's setResult receives a nullable String, not an
 * order, alongside loading, success and failure callbacks.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.OrderResult
import base.DebugFlags

interface PayBalanceContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setResult(result: String?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()

        fun payBalance(order: OrderResult)
    }
}
