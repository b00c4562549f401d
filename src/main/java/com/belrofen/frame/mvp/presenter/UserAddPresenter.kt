/*
 * Submits a new user record and loads price factors, each through the lazily built user-add model,
 * with the outcome relayed to the attached view. A failed add goes to the view, while a failed
 * price load only shows a toast.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.UserAddContract
import com.belrofen.frame.mvp.model.UserAddModel
import com.belrofen.frame.mvp.result.FactorResult
import base.BasePresenter
import app.util.ToastHolder.ToastHelper

class UserAddPresenter : BasePresenter<UserAddContract.View>(), UserAddContract.Presenter {
    private val userAddModel by lazy { UserAddModel() }

    /**
     * Passes every field unchanged to the model; the nullable ones may go out as null.
     */
    override fun addUser(
        id: Long,
        parentid: Long?,
        name: String?,
        contact: String?,
        phone: String?,
        email: String?,
        remark: String?,
        price: Long?
    ) {
        checkViewAttached()
        mRootView?.showLoading()
        userAddModel.addUser(id, parentid, name, contact, phone, email, remark, price).subscribe(object : BaseObserver<String>() {
            override fun onFailure(errorMsg: String?) {
                errorMsg?.let {
                    mRootView?.onLoadFailed(errorMsg)
                }
            }

            override fun onSuccess(result: String?, message: String?) {
                mRootView?.showLoading()
                // The view hears of success only when the server sends a message; a null message
                // leaves onLoadSuccess uncalled.
                message?.let { mRootView?.onLoadSuccess(message) }
            }
        })
    }

    override fun getPriceData() {
        checkViewAttached()
        // No loading indicator is shown for this request.
        userAddModel.getPriceFactors().subscribe(object :
            BaseObserver<MutableList<FactorResult>>() {
            override fun onFailure(errorMsg: String?) {
                errorMsg?.let {
                    ToastHelper.getInstance().show(it)
                }
            }

            override fun onSuccess(result: MutableList<FactorResult>?, message: String?) {
                result?.let {
                    mRootView?.setPriceData(it)
                }
            }
        })
    }
}
