/*
 * isNotificationRead takes a nullable Long id, and the View's checkRead receives a nullable
 * NoticeResult rather than a Boolean.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.NoticeResult
import base.DebugFlags

interface NotificationReadContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun checkRead(notice: NoticeResult?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()

        fun isNotificationRead(id: Long?)

    }
}
