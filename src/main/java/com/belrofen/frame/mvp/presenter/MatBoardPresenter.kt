/*
 * Fetches a filtered list of mat boards and passes it to the view. A non-null success message goes
 * to onLoadSuccess and a non-null list to setMatBoardList. A non-null failure message goes to
 * onLoadFailed.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.MatBoardContract
import com.belrofen.frame.mvp.model.MatBoardModel
import com.belrofen.frame.mvp.result.MatBoardResult

class MatBoardPresenter : BasePresenter<MatBoardContract.View>(), MatBoardContract.Presenter {
    private val matBoardModel by lazy { MatBoardModel() }

    override fun getMatBoardList(
        mat_type: Int?,
        rows: Int?,
        synthesize: String?,
        company_mat_id: String?,
        name: String?,
        color: String?,
        mat_style_id: Long?,
        tag: String?,
        mat_style_tag: String?
    ) {
        // The nine filter values are forwarded to the model unchanged and in the same order. No
        // checkViewAttached or showLoading call is made before this request.
        matBoardModel.getMatBoardList(
            mat_type, rows, synthesize, company_mat_id, name, color, mat_style_id, tag, mat_style_tag
        ).subscribe(object : BaseObserver<MutableList<MatBoardResult>>(){
            override fun onSuccess(t: MutableList<MatBoardResult>?, msg: String?) {
                msg?.apply { mRootView?.onLoadSuccess(this) }
                t?.apply { mRootView?.setMatBoardList(this) }
            }

            override fun onFailure(msg: String?) {
                msg?.apply { mRootView?.onLoadFailed(this) }
            }
        })
    }
}
