/*
 * The Presenter takes a non-null OrderResult to confirm receipt or close the order, and the View's
 * setReceipts and setCloseOrder callbacks take no arguments, so the View gets no order data
 * through them.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.OrderResult
import base.DebugFlags

interface ConfirmReceiptContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)
        fun setReceipts()
        fun setCloseOrder()
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun confirmReceipt(order: OrderResult)
        fun closeOrder(order: OrderResult)
    }
}
