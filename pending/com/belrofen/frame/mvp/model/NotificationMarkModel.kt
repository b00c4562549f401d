package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import z9.j_2

class NotificationMarkModel {


    /**
     * Same service call as NotificationListModel.markNotification; the id may be null.
     */
    fun markNotification(id:Long?): j_2<Result<String>> {
        return RetrofitManager.service.markNotification(id).b(RxSchedulers.compose())

    }

}
