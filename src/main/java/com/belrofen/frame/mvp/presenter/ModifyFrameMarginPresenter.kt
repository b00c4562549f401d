/*
 * Sends an updated frame category to the model to change frame margins and reports the outcome to
 * the view. The observer forwards a failure message, or a success message and then the returned
 * string, in that order.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.ModifyFrameMarginContract
import com.belrofen.frame.mvp.model.ModifyFrameMarginModel
import com.belrofen.frame.mvp.result.FrameCategoryResult
import base.BasePresenter

class ModifyFrameMarginPresenter : BasePresenter<ModifyFrameMarginContract.View>(),
    ModifyFrameMarginContract.Presenter {

    private val modifyFrameMarginModel: ModifyFrameMarginModel by lazy { ModifyFrameMarginModel() }

    override fun updateFrameMarginsById(frameCategory: FrameCategoryResult) {
        checkViewAttached()
        mRootView?.showLoading()
        modifyFrameMarginModel.updateFrameMarginsById(frameCategory)
            .subscribe(object : BaseObserver<String>() {
                override fun onFailure(message: String?) {
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(data: String?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    // Unlike the message, data is passed on even when null, so setModifyMargin
                    // must accept a null value.
                    mRootView?.setModifyMargin(data)
                }
            })
    }
}
