/*
 * One Presenter both pages the notification list with nullable page and pageSize and marks a
 * notification by nullable id. The View gets updateRead with no data, and setNotificationList with
 * a nullable list.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.NoticeResult
import base.DebugFlags

interface NotificationListContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun updateRead()
        fun setNotificationList(result: List<NoticeResult>?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun markNotification(id: Long?)
        fun getNotificationList(page: Int?, pageSize: Int?)
    }
}
