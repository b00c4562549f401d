/*
 * Asks the unlogin model for its request and relays the outcome to the attached view, signalling
 * success with a fixed flag rather than any server text.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.UnLoginContract
import com.belrofen.frame.mvp.model.UnLoginModel
import base.BasePresenter

/**
 * Title: UnLoginPresenter
 */
class UnLoginPresenter: BasePresenter<UnLoginContract.View>(), UnLoginContract.Presenter {
    /**
     * Built on the first call to unLogin, so the model exists only once a request is made.
     */
    private val unLoginModel by lazy { UnLoginModel() }
    override fun unLogin() {
        mRootView?.showLoading()
        unLoginModel.unLogin().subscribe(object : BaseObserver<String>() {
            override fun onFailure(errorMsg: String?) {
                errorMsg?.let {
                    mRootView?.onLoadFailed(errorMsg)
                }
            }

            override fun onSuccess(result: String?, message: String?) {
                mRootView?.onLoadSuccess("un_login_flag")
            }
        })
    }
}
