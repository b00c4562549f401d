/*
 * Loads one frame's details by id through a lazily created model and delivers the FrameResult to
 * the view after any success message.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.FrameDetailContract
import com.belrofen.frame.mvp.model.FrameDetailModel
import com.belrofen.frame.mvp.result.FrameResult

class FrameDetailPresenter : BasePresenter<FrameDetailContract.View>(),
    FrameDetailContract.Presenter {

    private val frameDetailModel by lazy { FrameDetailModel() }

    /**
     * The id is passed to the model unchanged; no blank or format check happens here.
     */
    override fun getFrameDetailById(id: String) {
        checkViewAttached()
        mRootView?.showLoading()
        frameDetailModel.getFrameDetailById(id).subscribe(object : BaseObserver<FrameResult>() {
            override fun onFailure(error: String?) {
                error?.let { it -> mRootView?.onLoadFailed(it) }
            }

            override fun onSuccess(result: FrameResult?, message: String?) {
                message?.let { it -> mRootView?.onLoadSuccess(it) }
                // A success carrying a null result only shows the message, and setFrameDetailById
                // is not called.
                result?.let { it -> mRootView?.setFrameDetailById(it) }
            }

        })
    }
}
