package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.NoticeResult
import z9.j_2

class NotificationListModel {
    /**
     * Paging values may be null and are forwarded unchanged.
     */
    fun getNotificationList(page: Int?,size: Int?): j_2<Result<MutableList<NoticeResult>?>> {
        return RetrofitManager.service.getNotificationList(page,size).b(RxSchedulers.compose())

    }

    /**
     * Same service call as NotificationMarkModel.markNotification.
     */
    fun markNotification(id:Long?): j_2<Result<String>> {
        return RetrofitManager.service.markNotification(id).b(RxSchedulers.compose())

    }

}
