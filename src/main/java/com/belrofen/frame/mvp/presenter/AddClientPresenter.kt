/*
 * Submits a new client through AddClientModel and reports back to the attached view: it shows
 * loading first, then the server message and the saved client on success, or only the message on
 * failure.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.AddClientContract
import com.belrofen.frame.mvp.model.AddClientModel
import com.belrofen.frame.mvp.result.ClientResult

class AddClientPresenter : BasePresenter<AddClientContract.View?>(),
    AddClientContract.Presenter {
    private val addClientModel by lazy {
        AddClientModel()
    }

    override fun addClient(company: ClientResult) {
        checkViewAttached()
        mRootView?.showLoading()

        addClientModel.addClient(company).subscribe(object : BaseObserver<ClientResult>() {
            override fun onSuccess(data: ClientResult?, msg: String?) {
                msg?.let {
                    mRootView?.onLoadSuccess(it)
                }
                // Unlike the message, data is passed even when null, so setClient must accept a
                // null client.
                mRootView?.setClient(data)
            }

            override fun onFailure(msg: String?) {
                msg?.let {
                    mRootView?.onLoadFailed(it)
                }
            }
        })
    }
}
