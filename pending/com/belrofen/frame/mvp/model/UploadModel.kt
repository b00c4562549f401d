package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import okhttp3.MultipartBody
import z9.j_2

class UploadModel {
    /**
     * Returns the upload call for one multipart part. The caller builds the part and subscribes to
     * the result.
     */
    fun uploadSinglePicture(part: MultipartBody.Part): j_2<Result<String?>> {
        return RetrofitManager.getService().uploadSinglePicture(part)
            .b(RxSchedulers.compose())
    }
}
