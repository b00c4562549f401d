/*
 * Sends a PriceCountResult to a lazily built FramePriceModel and delivers the returned
 * PriceFinalResult to the attached view through setFinalPrice. It shows loading first, and the
 * observer reports a non-null failure message through onLoadFailed.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.FramePriceContract
import com.belrofen.frame.mvp.model.FramePriceModel
import com.belrofen.frame.mvp.result.PriceCountResult
import com.belrofen.frame.mvp.result.PriceFinalResult

class FramePricePresenter : BasePresenter<FramePriceContract.View>(), FramePriceContract.Presenter {
    private val framePriceModel by lazy { FramePriceModel() }

    override fun getFramePrice(countResult: PriceCountResult) {
        checkViewAttached()
        mRootView?.showLoading()
        framePriceModel.getFramePrice(countResult).subscribe(
            object : BaseObserver<PriceFinalResult>() {
                override fun onFailure(errorMessage: String?) {
                    errorMessage?.let { mRootView?.onLoadFailed(errorMessage) }
                }

                // A non-null message is reported before the price is set, and a null price skips
                // setFinalPrice while the message is still shown.
                override fun onSuccess(priceFinalResult: PriceFinalResult?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    priceFinalResult?.let { mRootView?.setFinalPrice(it) }
                }
            }
        )
    }

}
