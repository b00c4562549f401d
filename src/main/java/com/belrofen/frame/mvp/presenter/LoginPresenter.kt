/*
 * Drives the login screen by asking LoginModel for an observable and subscribing a BaseObserver
 * that routes the outcome back to the view. Each call runs checkViewAttached and showLoading
 * before it subscribes. Callbacks go through the nullable mRootView, so a result that arrives when
 * no view is held is dropped. The model is created on first use and shared by all three calls.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.LoginContract
import com.belrofen.frame.mvp.model.LoginModel
import com.belrofen.frame.mvp.result.LanguageModeResult
import com.belrofen.frame.mvp.result.UserResult
import app.util.ToastHolder.ToastHelper

class LoginPresenter : BasePresenter<LoginContract.View>(), LoginContract.Presenter {
    private val loginModel by lazy { LoginModel() }

    /**
     * Both the success and the failure message go to a toast rather than to onLoadSuccess or
     * onLoadFailed. The list reaches setLanguageMode only when it is non-null.
     */
    override fun getLanguageMode() {
        checkViewAttached()
        mRootView?.showLoading()
        loginModel.getLanguageMode().subscribe(object :
            BaseObserver<MutableList<LanguageModeResult>>() {
            override fun onSuccess(t: MutableList<LanguageModeResult>?, msg: String?) {
                msg?.apply { ToastHelper.instance().show(this) }
                t?.apply { mRootView?.setLanguageMode(this) }
            }

            override fun onFailure(msg: String?) {
                msg?.apply { ToastHelper.instance().show(this) }
            }

        })
    }

    override fun addGuest(
        type: Int,
        id: Long?,
        name: String?,
        phone: String?,
        email: String?,
        address: String?,
        remark: String?,
        companyId: Long?,
        status: Int?
    ) {
        checkViewAttached()
        mRootView?.showLoading()
        loginModel.addGuest(
            type, id, name, phone, email, address, remark, companyId, status
        ).subscribe(object : BaseObserver<String>() {
            override fun onSuccess(t: String?, msg: String?) {
                mRootView?.showLoading()
                // The server's message and body are ignored here, and every success reports the
                // fixed string "guest" to the view.
                mRootView?.onLoadSuccess("guest")
            }

            override fun onFailure(msg: String?) {
                msg?.apply { mRootView?.onLoadFailed(this) }
            }
        })
    }

    override fun login(map: Map<String, String>) {
        checkViewAttached()
        mRootView?.showLoading()
        loginModel.login(map).subscribe(object : BaseObserver<UserResult>() {
            override fun onSuccess(t: UserResult?, msg: String?) {
                // The message reaches onLoadSuccess before the user reaches onLogin; a null
                // message or a null user skips only its own step.
                msg?.apply { mRootView?.onLoadSuccess(this) }
                t?.apply { mRootView?.onLogin(this) }
            }

            override fun onFailure(msg: String?) {
                msg?.apply { mRootView?.onLoadFailed(this) }
            }
        })
    }
}
