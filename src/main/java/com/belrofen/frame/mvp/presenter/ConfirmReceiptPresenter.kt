/*
 * Sends close-order and confirm-receipt requests for an OrderResult through a lazily created model
 * and routes each reply to the view. Both methods follow one pattern: check the view, show
 * loading, then subscribe. A non-null error goes to onLoadFailed, and success fires setCloseOrder
 * or setReceipts before showing any server message.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.ConfirmReceiptContract
import com.belrofen.frame.mvp.model.ConfirmReceiptModel
import com.belrofen.frame.mvp.result.OrderResult

class ConfirmReceiptPresenter : BasePresenter<ConfirmReceiptContract.View>(),
    ConfirmReceiptContract.Presenter {

    private val confirmReceiptModel by lazy { ConfirmReceiptModel() }

    override fun closeOrder(orderResult: OrderResult) {
        checkViewAttached()
        mRootView?.showLoading()
        confirmReceiptModel.closeOrder(orderResult).subscribe(object : BaseObserver<String>() {
            override fun onFailure(error: String?) {
                // A null error text produces no view call at all.
                error?.let { msg -> mRootView?.onLoadFailed(msg) }
            }

            override fun onSuccess(data: String?, message: String?) {
                mRootView?.setCloseOrder()
                message?.let { mRootView?.onLoadSuccess(it) }
            }

        })
    }

    override fun confirmReceipt(orderResult: OrderResult) {
        checkViewAttached()
        mRootView?.showLoading()
        confirmReceiptModel.confirmReceipt(orderResult).subscribe(object : BaseObserver<String>() {
            override fun onFailure(error: String?) {
                error?.let { msg -> mRootView?.onLoadFailed(msg) }
            }

            override fun onSuccess(data: String?, message: String?) {
                // Called on every success regardless of payload; the returned data string is not
                // read.
                mRootView?.setReceipts()
                message?.let { mRootView?.onLoadSuccess(it) }
            }

        })
    }
}
