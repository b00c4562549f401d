/*
 * markNotification takes a nullable Long id, and the View has only loading, success and failure
 * callbacks, with no result setter.
 */
package com.belrofen.frame.mvp.contract

import base.DebugFlags

interface NotificationMarkContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun markNotification(id: Long?)
    }
}
