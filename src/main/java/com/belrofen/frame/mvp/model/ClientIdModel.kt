/*
 * Asks the service for a random client id, returned as a String inside Result, through the shared
 * RxSchedulers.compose() transformer.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import io.reactivex.Observable

class ClientIdModel {

    fun getRandomClientId(): Observable<Result<String>> {
        return RetrofitManager.service.getRandomClientId()
            .compose(RxSchedulers.compose())
    }
}
