/*
 * Loads an about or condition page for the attached view: it shows loading, asks AboutModel, then
 * reports the server message and the returned URL on success, or only the message on failure.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.AboutContract
import com.belrofen.frame.mvp.model.AboutModel

class AboutPresenter : BasePresenter<AboutContract.View?>(), AboutContract.Presenter {
    /**
     * Built on first use, so the model exists only once a request is made.
     */
    private val aboutModel by lazy {
        AboutModel()
    }

    override fun getAboutAndCondition(id: Long, type: Int) {
        checkViewAttached()
        mRootView?.showLoading()

        aboutModel.getAboutAndCondition(id, type).subscribe(object : BaseObserver<String>() {
            override fun onSuccess(data: String?, msg: String?) {
                // The message is shown before the URL is set; a null message or a null URL is
                // skipped on its own.
                if (msg != null) {
                    mRootView?.onLoadSuccess(msg)
                }
                data?.let {
                    mRootView?.setUrl(it)
                }
            }

            override fun onFailure(msg: String?) {
                msg?.let {
                    mRootView?.onLoadFailed(it)
                }
            }
        })
    }
}
