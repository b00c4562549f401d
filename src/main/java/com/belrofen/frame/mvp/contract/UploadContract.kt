/*
 * Pairs a Presenter that uploads one OkHttp MultipartBody.Part, built by the caller, with a View
 * that receives a URL string through setUrl alongside the usual message callbacks.
 */
package com.belrofen.frame.mvp.contract

import base.DebugFlags
import okhttp3.MultipartBody

interface UploadContract {

    interface View : DebugFlags {
        fun onLoadSuccess(msg: String)

        fun setUrl(msg: String)

        fun onLoadFailed(msg: String)

        fun showLoading()
    }

    //Presenter层
    interface Presenter {
        fun uploadSinglePicture(file: MultipartBody.Part)

        fun attachView(view: DebugFlags?)

        fun detachView()
    }
}
