/*
 * Requests a computed price for a PriceCountResult through a lazily created model and hands the
 * returned string to the view after showing any success message.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.CountPriceContract
import com.belrofen.frame.mvp.model.CountPriceModel
import com.belrofen.frame.mvp.result.PriceCountResult

class CountPricePresenter : BasePresenter<CountPriceContract.View>(), CountPriceContract.Presenter {

    private val countPriceModel by lazy { CountPriceModel() }

    override fun getCountPrice(result: PriceCountResult) {
        checkViewAttached()
        mRootView?.showLoading()
        countPriceModel.getCountPrice(result).subscribe(object : BaseObserver<String>() {
            override fun onFailure(error: String?) {
                error?.let { msg -> mRootView?.onLoadFailed(msg) }
            }

            override fun onSuccess(data: String?, message: String?) {
                // The message is shown before the price is set, and each call is skipped on its
                // own when its value is null, so a success with null data never reaches
                // setCountPrice.
                message?.let { mRootView?.onLoadSuccess(it) }
                data?.let { mRootView?.setCountPrice(it) }
            }
        })
    }
}
