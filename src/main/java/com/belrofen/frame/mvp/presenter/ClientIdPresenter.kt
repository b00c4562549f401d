/*
 * Requests a random client id from ClientIdModel for the attached view, showing loading first; on
 * success it logs the raw id and message, shows the message and sets the id, and on failure it
 * shows the message.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import app.util.DebugLog
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.ClientIdContract
import com.belrofen.frame.mvp.model.ClientIdModel

class ClientIdPresenter : BasePresenter<ClientIdContract.View?>(),
    ClientIdContract.Presenter {
    private val clientIdModel by lazy {
        ClientIdModel()
    }

    override fun getRandomClientId() {
        checkViewAttached()
        mRootView?.showLoading()

        clientIdModel.getRandomClientId().subscribe(object : BaseObserver<String>() {
            override fun onSuccess(data: String?, msg: String?) {
                // Logged before the null checks, so a null id or message is written as the text
                // null.
                DebugLog.log("getRandomClientId:$data"+"msg:$msg")
                msg?.let {
                    mRootView?.onLoadSuccess(it)
                }
                data?.let {
                    mRootView?.setRandomClientId(it)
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
