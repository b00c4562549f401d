/*
 * Fetches a FramingMethodDetailResult for a nullable Long id, passing null on unchanged, with
 * RxSchedulers.compose() applied.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.FramingMethodDetailResult
import io.reactivex.Observable

class FramingDetailsModel {

    fun getFramingDetail(id: Long?): Observable<Result<FramingMethodDetailResult>> {
        return RetrofitManager.service.getFramingDetail(id)
            .compose(RxSchedulers.compose())
    }
}
