/*
 * Asks NotificationMarkModel to mark a notification by id and relays only the outcome messages to
 * the view.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.NotificationMarkContract
import com.belrofen.frame.mvp.model.NotificationMarkModel
import base.BasePresenter

class NotificationMarkPresenter : BasePresenter<NotificationMarkContract.View>(),
    NotificationMarkContract.Presenter {

    private val notificationMarkModel: NotificationMarkModel by lazy { NotificationMarkModel() }

    /**
     * A null id is passed on to the model unchanged.
     */
    override fun markNotification(id: Long?) {
        checkViewAttached()
        mRootView?.showLoading()
        notificationMarkModel.markNotification(id)
            .subscribe(object : BaseObserver<String>() {
                override fun onFailure(message: String?) {
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(data: String?, message: String?) {
                    // The returned data string is dropped, and with a null message the view gets
                    // no success callback at all.
                    message?.let { mRootView?.onLoadSuccess(it) }
                }
            })
    }
}
