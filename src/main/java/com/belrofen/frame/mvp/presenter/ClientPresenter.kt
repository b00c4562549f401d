/*
 * Loads one page of clients through ClientModel and hands it to the attached view, showing loading
 * before the request and the server message afterwards, on success or on failure.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.ClientContract
import com.belrofen.frame.mvp.model.ClientModel
import com.belrofen.frame.mvp.result.ClientResult

class ClientPresenter : BasePresenter<ClientContract.View?>(),
    ClientContract.Presenter {
    private val clientModel by lazy {
        ClientModel()
    }

    /**
     * pageNum and pageSize are nullable and go to the model unchanged; every view call goes
     * through mRootView?, so when no view is set they do nothing.
     */
    override fun getClientList(pageNum: Int?, pageSize: Int?) {
        mRootView?.showLoading()

        clientModel.getClientList(pageNum, pageSize).subscribe(object :
            BaseObserver<MutableList<ClientResult>>() {
            override fun onSuccess(data: MutableList<ClientResult>?, msg: String?) {
                msg?.let {
                    mRootView?.onLoadSuccess(it)
                }
                // Only a non-null list is passed; an empty page still reaches setClientList.
                data?.let {
                    mRootView?.setClientList(it)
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
