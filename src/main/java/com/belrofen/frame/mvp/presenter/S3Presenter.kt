/*
 * Fetches an S3 token for an S3Contract view through a lazily created S3Model, after the base
 * class's view check and a loading call.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.S3Contract
import com.belrofen.frame.mvp.model.S3Model
import com.belrofen.frame.mvp.result.S3ServiceResult

class S3Presenter : BasePresenter<S3Contract.View>(), S3Contract.Presenter {
    private val s3Model: S3Model by lazy { S3Model() }

    override fun getS3Token() {
        checkViewAttached()
        mRootView?.showLoading().also {
            s3Model.getS3Token().subscribe(object : BaseObserver<S3ServiceResult>() {
                override fun onFailure(message: String?) {
                    if (message != null) {
                        mRootView?.onLoadFailed(message) ?: return
                    } else {
                        return
                    }
                }

                override fun onSuccess(result: S3ServiceResult?, message: String?) {
                    // Only the token object reaches the view; the success message is not shown,
                    // and a null result leads to no call.
                    result?.let { mRootView?.setS3Token(it) }
                }
            })
        }
    }
}
