/*
 * Requests an S3 service token as an S3ServiceResult; the caller subscribes to the returned
 * Observable to get it.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.S3ServiceResult
import io.reactivex.Observable

class S3Model {
    fun getS3Token(): Observable<Result<S3ServiceResult>> =
            RetrofitManager.service.getS3Token().compose(RxSchedulers.compose())
}
