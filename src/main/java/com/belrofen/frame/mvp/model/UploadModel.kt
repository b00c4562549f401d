/*
 * Wraps the service's single-picture upload call, passing the multipart part unchanged and
 * returning the Observable after the shared RxSchedulers transformer.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import okhttp3.MultipartBody
import io.reactivex.Observable

class UploadModel {
    fun uploadSinglePicture(part: MultipartBody.Part): Observable<Result<String>> {
        return RetrofitManager.service.uploadSinglePicture(part)
            .compose(RxSchedulers.compose())
    }
}
