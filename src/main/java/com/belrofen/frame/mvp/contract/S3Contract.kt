/*
 * Pairs a Presenter that requests an S3 token with a View that receives it as a nullable
 * S3ServiceResult, so the View must handle a null token.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.S3ServiceResult
import base.DebugFlags

interface S3Contract {
    interface View : DebugFlags {
        fun setS3Token(token: S3ServiceResult?)

        fun onLoadSuccess(msg: String)

        fun onLoadFailed(msg: String)

        fun showLoading()
    }

    //Presenter层
    interface Presenter {
        fun getS3Token()

        fun attachView(view: DebugFlags?)

        fun detachView()
    }
}
