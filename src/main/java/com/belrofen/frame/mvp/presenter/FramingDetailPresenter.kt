/*
 * Requests framing-method details for a nullable id from a lazily built FramingDetailsModel and
 * passes the FramingMethodDetailResult to the attached view through setFramingDetail. No
 * showLoading call is made before subscribing.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.FramingDetailContract
import com.belrofen.frame.mvp.model.FramingDetailsModel
import com.belrofen.frame.mvp.result.FramingMethodDetailResult
import app.util.ToastHolder.ToastHelper

class FramingDetailPresenter : BasePresenter<FramingDetailContract.View>(), FramingDetailContract.Presenter {
    private val framingDetailsModel by lazy { FramingDetailsModel() }
    override fun getFramingDetail(id: Long?) {
        checkViewAttached()
        framingDetailsModel.getFramingDetail(id)
            .subscribe(object : BaseObserver<FramingMethodDetailResult>(){
                // A non-null failure message is both shown as a toast and passed to onLoadFailed;
                // a null one produces neither.
                override fun onFailure(errorMessage: String?) {
                    errorMessage?.let {
                        ToastHelper.get().show(errorMessage)
                        mRootView?.onLoadFailed(errorMessage)
                    }
                }

                // Message and detail are checked independently, so onLoadSuccess can run without
                // setFramingDetail.
                override fun onSuccess(t: FramingMethodDetailResult?, message: String?) {
                    message?.let {
                        mRootView?.onLoadSuccess(message)
                    }
                    t?.let {
                        mRootView?.setFramingDetail(it)
                    }
                }
            })
    }


}
