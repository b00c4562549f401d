/*
 * Loads the detail of one mat board by its companyMatId after checkViewAttached and showLoading.
 * On success a non-null message goes to onLoadSuccess and a non-null board to setMatBoardDetail.
 * On failure a non-null message goes to onLoadFailed, and nothing is sent when mRootView is null.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.MatBoardDetailContract
import com.belrofen.frame.mvp.model.MatBoardDetailModel
import com.belrofen.frame.mvp.result.MatBoardResult

class MatBoardDetailPresenter : BasePresenter<MatBoardDetailContract.View>(),
    MatBoardDetailContract.Presenter {
    private val matBoardDetailModel by lazy { MatBoardDetailModel() }

    override fun getMatBoardDetailById(companyMatId: String) {
        checkViewAttached()
        mRootView?.showLoading()
        matBoardDetailModel.getMatBoardDetailById(companyMatId).subscribe(object :
            BaseObserver<MatBoardResult>() {
            override fun onSuccess(t: MatBoardResult?, msg: String?) {
                msg?.apply { mRootView?.onLoadSuccess(this) }
                t?.apply { mRootView?.setMatBoardDetail(this)  }
            }

            override fun onFailure(msg: String?) {
                msg?.apply { mRootView?.onLoadFailed(this) }
            }
        })
    }
}
