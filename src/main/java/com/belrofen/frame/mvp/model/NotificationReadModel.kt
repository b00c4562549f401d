/*
 * Calls the service's isNotificationRead for a nullable id and returns a NoticeResult Observable
 * after RxSchedulers.compose(), for the caller to subscribe.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.NoticeResult
import io.reactivex.Observable

class NotificationReadModel {
    fun isNotificationRead(id:Long?): Observable<Result<NoticeResult>> {
        return RetrofitManager.service.isNotificationRead(id).compose(RxSchedulers.compose())

    }
}
