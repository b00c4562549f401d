/*
 * Sends doLikeOrNot for a nullable id and returns a String Result composed with
 * RxSchedulers.compose(); a null id is passed on as is.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import io.reactivex.Observable

class CollectModel {

    fun doLikeOrNot(id: Long?): Observable<Result<String>> {
        return RetrofitManager.service.doLikeOrNot(id)
            .compose(RxSchedulers.compose())
    }

}
