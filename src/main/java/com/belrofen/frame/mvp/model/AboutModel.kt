/*
 * Requests getAboutAndCondition for an id and version and returns the Observable of a String
 * Result after the shared RxSchedulers.compose() transformer; the caller subscribes to it.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import io.reactivex.Observable

class AboutModel {

    fun getAboutAndCondition(id: Long, version: Int): Observable<Result<String>> {
        return RetrofitManager.service.getAboutAndCondition(id, version)
            .compose(RxSchedulers.compose())
    }
}
