/*
 * Submits a password for confirmation through a lazily created model and reports the result to the
 * view: a non-null error goes to onLoadFailed, and a non-null message goes to onLoadSuccess.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.ConfirmUserContract
import com.belrofen.frame.mvp.model.ConfirmUserModel

class ConfirmUserPresenter : BasePresenter<ConfirmUserContract.View>(), ConfirmUserContract.Presenter {

    private val confirmUserPresenter by lazy { ConfirmUserModel() }

    override fun confirmPwd(pwd: String) {
        checkViewAttached()
        mRootView?.showLoading()
        confirmUserPresenter.confirmPwd(pwd).subscribe(object : BaseObserver<String>() {
            override fun onFailure(error: String?) {
                error?.let { msg -> mRootView?.onLoadFailed(msg) }
            }

            override fun onSuccess(data: String?, message: String?) {
                // Success has no dedicated view hook, so if the message is null the view gets no
                // callback.
                message?.let { mRootView?.onLoadSuccess(it) }
            }
        })
    }
}
