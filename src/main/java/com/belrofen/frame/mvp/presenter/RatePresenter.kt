/*
 * Loads the rate list for a RateContract view through a lazily created RateModel. getRate runs the
 * base class's view check first, then shows loading and subscribes, and failure text goes to
 * onLoadFailed.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.RateContract
import com.belrofen.frame.mvp.model.RateModel
import com.belrofen.frame.mvp.result.RateResult

class RatePresenter : BasePresenter<RateContract.View>(), RateContract.Presenter {
    private val rateModel: RateModel by lazy { RateModel() }

    override fun getRate() {
        checkViewAttached()
        mRootView?.showLoading().also {
            rateModel.getRate().subscribe(object : BaseObserver<List<RateResult>>() {
                override fun onFailure(message: String?) {
                    // A null failure message ends the handler without telling the view.
                    if (message != null) {
                        mRootView?.onLoadFailed(message) ?: return
                    } else {
                        return
                    }
                }

                override fun onSuccess(rateList: List<RateResult>?, message: String?) {
                    // The message is reported before the list, and each is sent only when
                    // non-null.
                    message?.let { mRootView?.onLoadSuccess(it) }
                    rateList?.let { mRootView?.setRateList(it) }
                }
            })
        }
    }
}
