/*
 * Marks a notification by a nullable id with the same service call as
 * NotificationListModel.markNotification, returning a String Result.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import io.reactivex.Observable

class NotificationMarkModel {


    fun markNotification(id:Long?): Observable<Result<String>> {
        return RetrofitManager.service.markNotification(id).compose(RxSchedulers.compose())

    }

}
