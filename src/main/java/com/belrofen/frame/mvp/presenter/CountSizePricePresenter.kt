/*
 * Requests a size-based price through a lazily created model and passes the parsed
 * PriceConditionResult to the view. Because the observer is typed to PriceConditionResult rather
 * than String, setCountPrice here receives that object instead of a plain price string.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.CountSizeContract
import com.belrofen.frame.mvp.model.CountSizePriceModel
import com.belrofen.frame.mvp.result.PriceConditionResult
import com.belrofen.frame.mvp.result.PriceCountResult

class CountSizePricePresenter : BasePresenter<CountSizeContract.View>(),
    CountSizeContract.Presenter {


    /**
     * Named like the field in CountPricePresenter but holds a CountSizePriceModel, created on the
     * first request.
     */
    private val countPriceModel by lazy { CountSizePriceModel() }

    override fun getCountPriceBySize(result: PriceCountResult) {
        checkViewAttached()
        mRootView?.showLoading()
        countPriceModel.getCountPriceBySize(result).subscribe(object : BaseObserver<PriceConditionResult>() {
            override fun onFailure(error: String?) {
                error?.let { msg -> mRootView?.onLoadFailed(msg) }
            }

            override fun onSuccess(data: PriceConditionResult?, message: String?) {
                message?.let { mRootView?.onLoadSuccess(it) }
                data?.let { mRootView?.setCountPrice(it) }
            }
        })
    }
}
