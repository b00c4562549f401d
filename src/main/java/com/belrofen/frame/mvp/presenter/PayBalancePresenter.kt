/*
 * Submits a balance payment for an OrderResult through PayBalanceModel and reports the server's
 * reply to the attached view, showing loading before the request.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.PayBalanceContract
import com.belrofen.frame.mvp.model.PayBalanceModel
import com.belrofen.frame.mvp.result.OrderResult
import base.BasePresenter

class PayBalancePresenter : BasePresenter<PayBalanceContract.View>(),
    PayBalanceContract.Presenter {

    /**
     * Created lazily, on the first payBalance call.
     */
    private val payBalanceModel: PayBalanceModel by lazy { PayBalanceModel() }

    override fun payBalance(result: OrderResult) {
        checkViewAttached()
        mRootView?.showLoading()
        payBalanceModel.payBalance(result).subscribe(object : BaseObserver<String>() {
            override fun onSuccess(result: String?, msg: String?) {
                // Called even when result is null, so setResult must accept null; it runs before
                // onLoadSuccess.
                mRootView?.setResult(result)
                msg?.let { mRootView?.onLoadSuccess(it) }
            }

            override fun onFailure(msg: String?) {
                msg?.let { mRootView?.onLoadFailed(it) }
            }
        })
    }
}
