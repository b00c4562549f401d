/*
 * Loads pages of notices and marks a single notice, both through NotificationListModel, and
 * reports to the view. The list call shows loading, then forwards a failure message, or the
 * success message followed by the notice list. The mark call handles failure the same way, but on
 * success it only signals updateRead.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.NotificationListContract
import com.belrofen.frame.mvp.model.NotificationListModel
import com.belrofen.frame.mvp.result.NoticeResult
import base.BasePresenter

class NotificationListPresenter : BasePresenter<NotificationListContract.View>(),
    NotificationListContract.Presenter {

    private val notificationListModel: NotificationListModel by lazy { NotificationListModel() }

    /**
     * Page and pageSize are nullable and are passed to the model as given.
     */
    override fun getNotificationList(page: Int?, pageSize: Int?) {
        checkViewAttached()
        mRootView?.showLoading()
        notificationListModel.getNotificationList(page, pageSize)
            .subscribe(object : BaseObserver<List<NoticeResult>>() {
                override fun onFailure(message: String?) {
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(list: List<NoticeResult>?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    list?.let { mRootView?.setNotificationList(it) }
                }
            })
    }

    override fun markNotification(id: Long?) {
        checkViewAttached()
        mRootView?.showLoading()
        notificationListModel.markNotification(id)
            .subscribe(object : BaseObserver<String>() {
                override fun onFailure(message: String?) {
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(data: String?, message: String?) {
                    // The success message and the returned data are both ignored here. updateRead
                    // runs even when data is null, and onLoadSuccess is not called.
                    mRootView?.updateRead()
                }
            })
    }
}
