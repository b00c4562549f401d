/*
 * Loads the mat tags for one style id and hands them to the view through
 * setMatBoardTagListByStyleId. Non-null messages go to onLoadSuccess or onLoadFailed.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.MatBoardTagListContract
import com.belrofen.frame.mvp.model.MatBoardTagListModel
import com.belrofen.frame.mvp.result.MatTagResult

class MatBoardTagListPresenter : BasePresenter<MatBoardTagListContract.View>(),
    MatBoardTagListContract.Presenter {
    private val matBoardTagModel by lazy { MatBoardTagListModel() }

    override fun getMatBoardTagListByStyleId(styleId: String?) {
        // The request is made directly, with no checkViewAttached or showLoading call before it.
        matBoardTagModel.getMatBoardTagListByStyleId(styleId).subscribe(object :
            BaseObserver<MutableList<MatTagResult>>() {
            override fun onSuccess(t: MutableList<MatTagResult>?, msg: String?) {
                msg?.apply { mRootView?.onLoadSuccess(this) }
                t?.apply { mRootView?.setMatBoardTagListByStyleId(this) }
            }

            override fun onFailure(msg: String?) {
                msg?.apply { mRootView?.onLoadFailed(this) }
            }
        })
    }
}
