/*
 * The Presenter acts on a non-null OrderResult, either confirming fee and tax or closing the
 * order, and the View's setFees and setClose callbacks take no arguments.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.OrderResult
import base.DebugFlags

interface ConfirmFeeAndTaxContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)
        fun setFees()
        fun setClose()
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun confirmFeeAndTax(order: OrderResult)
        fun closeOrder(order: OrderResult)
    }
}
