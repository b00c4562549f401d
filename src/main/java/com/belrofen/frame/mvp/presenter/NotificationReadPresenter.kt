/*
 * Queries the read state of one notification by id and hands the returned NoticeResult to the
 * view. Loading is shown first, then the observer forwards a failure message, or the success
 * message followed by checkRead with the notice.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.NotificationReadContract
import com.belrofen.frame.mvp.model.NotificationReadModel
import com.belrofen.frame.mvp.result.NoticeResult
import base.BasePresenter

class NotificationReadPresenter : BasePresenter<NotificationReadContract.View>(),
    NotificationReadContract.Presenter {

    private val notificationReadModel: NotificationReadModel by lazy { NotificationReadModel() }

    override fun isNotificationRead(id: Long?) {
        checkViewAttached()
        mRootView?.showLoading()
        notificationReadModel.isNotificationRead(id)
            .subscribe(object : BaseObserver<NoticeResult>() {
                override fun onFailure(message: String?) {
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(result: NoticeResult?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    // When the response carries no notice, checkRead is skipped, so the view hears
                    // of success only through onLoadSuccess, and only if a message exists.
                    result?.let { mRootView?.checkRead(it) }
                }
            })
    }
}
