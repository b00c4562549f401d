package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.MatBoardTagContract
import com.belrofen.frame.mvp.model.MatBoardTagModel
import com.belrofen.frame.mvp.result.MatBoardTagResult

class MatBoardTagPresenter : BasePresenter<MatBoardTagContract.View>(),
    MatBoardTagContract.Presenter {
    private val matBoardTagModel by lazy { MatBoardTagModel() }

    override fun getMatBoardTagList() {
        // The request starts without any checkViewAttached or showLoading call.
        matBoardTagModel.getMatBoardTagList().subscribe(object :
            BaseObserver<List<MatBoardTagResult>>() {
            override fun onSuccess(t: List<MatBoardTagResult>?, msg: String?) {
                msg?.apply { mRootView?.onLoadSuccess(this) }
                t?.apply { mRootView?.setMatBoardTagList(this) }
            }

            // When the failure message is null, no view callback runs.
            override fun onFailure(msg: String?) {
                msg?.apply { mRootView?.onLoadFailed(this) }
            }
        })
    }
}
