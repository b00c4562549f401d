/*
 * Requests frame info or framing method info by an Int id, each as a String Result, through
 * RxSchedulers.compose(); the ids are Int here while other frame lookups use String or Long ids.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import io.reactivex.Observable

class FrameOutInnerModel {

    fun getFrameInfo(idAsInt: Int): Observable<Result<String>> {
        return RetrofitManager.service.getFrameInfo(idAsInt)
            .compose(RxSchedulers.compose())
    }

    fun getFramingMethodInfo(idAsInt: Int): Observable<Result<String>> {
        return RetrofitManager.service.getFramingMethodInfo(idAsInt)
            .compose(RxSchedulers.compose())
    }
}
