/*
 * Sends one multipart picture through the upload model, toasting any server message and reporting
 * fixed success or failure tags to the view, followed by the returned URL on success.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.UploadContract
import com.belrofen.frame.mvp.model.UploadModel
import base.BasePresenter
import okhttp3.MultipartBody
import app.util.ToastHolder.ToastHelper

class UploadPresenter : BasePresenter<UploadContract.View>(), UploadContract.Presenter {
    private val uploadModel by lazy { UploadModel() }

    override fun uploadSinglePicture(file: MultipartBody.Part) {
        checkViewAttached()
        mRootView?.showLoading()
        uploadModel.uploadSinglePicture(file).subscribe(object : BaseObserver<String>() {
            override fun onFailure(errorMsg: String?) {
                errorMsg?.let {
                    ToastHelper.getInstance().show(it)
                }
                // Sent even when errorMsg is null, so the view always learns of a failure.
                mRootView?.onLoadFailed("uploadfail")
            }

            override fun onSuccess(result: String?, message: String?) {
                message?.let {
                    ToastHelper.getInstance().show(it)
                }
                mRootView?.onLoadSuccess("uploadsuccess")
                // Comes after onLoadSuccess, so the view sees the success tag before the URL; a
                // null result skips setUrl.
                result?.let { mRootView?.setUrl(it) }
            }
        })
    }
}
