/*
 * Pages through notifications and marks one by id. markNotification forwards to the same service
 * call as NotificationMarkModel.markNotification.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.NoticeResult
import io.reactivex.Observable

class NotificationListModel {
    /**
     * page and size may be null and are passed on unchecked.
     */
    fun getNotificationList(page: Int?,size: Int?): Observable<Result<List<NoticeResult>>> {
        return RetrofitManager.service.getNotificationList(page,size).compose(RxSchedulers.compose())

    }

    fun markNotification(id:Long?): Observable<Result<String>> {
        return RetrofitManager.service.markNotification(id).compose(RxSchedulers.compose())

    }

}
