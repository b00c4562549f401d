/*
 * Sends two order actions, closing an order and confirming its fee and tax, through a lazily built
 * model and reports each outcome to the attached view. Each method checks the view, shows loading,
 * then subscribes to the model's stream. A non-null error goes to onLoadFailed, and success calls
 * a method-specific view hook before any server message.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.ConfirmFeeAndTaxContract
import com.belrofen.frame.mvp.model.ConfirmFeeAndTaxModel
import com.belrofen.frame.mvp.result.OrderResult

class ConfirmFeeAndTaxPresenter : BasePresenter<ConfirmFeeAndTaxContract.View>(),
    ConfirmFeeAndTaxContract.Presenter {

    /**
     * Built on first access, so no model exists until the first request is made.
     */
    private val confirmFeeAndTaxModel by lazy { ConfirmFeeAndTaxModel() }

    override fun closeOrder(orderResult: OrderResult) {
        checkViewAttached()
        mRootView?.showLoading()
        confirmFeeAndTaxModel.closeOrder(orderResult).subscribe(object : BaseObserver<String>() {

            override fun onFailure(error: String?) {
                error?.let { msg -> mRootView?.onLoadFailed(msg) }
            }

            override fun onSuccess(data: String?, message: String?) {
                // Runs on every success even when data and message are null; the returned data
                // string is not read.
                mRootView?.setClose()
                message?.let { mRootView?.onLoadSuccess(it) }
            }

        })
    }

    override fun confirmFeeAndTax(orderResult: OrderResult) {
        checkViewAttached()
        mRootView?.showLoading()
        confirmFeeAndTaxModel.confirmFeeAndTax(orderResult).subscribe(object : BaseObserver<String>() {
            override fun onFailure(error: String?) {
                error?.let { mRootView?.onLoadFailed(it) }
            }

            override fun onSuccess(data: String?, message: String?) {
                mRootView?.setFees()
                message?.let { mRootView?.onLoadSuccess(it) }
            }

        })
    }
}
