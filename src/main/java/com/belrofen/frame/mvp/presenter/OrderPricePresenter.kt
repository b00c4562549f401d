/*
 * Asks OrderPriceModel for the price of a PriceCountResult and hands the outcome to the attached
 * view. Loading is shown first, then the model's stream is subscribed and its callbacks forward
 * the message and the priced result.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.OrderPriceContract
import com.belrofen.frame.mvp.model.OrderPriceModel
import com.belrofen.frame.mvp.result.PriceCountResult
import com.belrofen.frame.mvp.result.PriceFinalResult
import base.BasePresenter

class OrderPricePresenter : BasePresenter<OrderPriceContract.View>(),
    OrderPriceContract.Presenter {
    private val orderPriceModel: OrderPriceModel by lazy { OrderPriceModel() }

    override fun getOrderPrice(result: PriceCountResult) {
        checkViewAttached()
        mRootView?.showLoading()
        orderPriceModel.getFramePrice(result).subscribe(object:BaseObserver<PriceFinalResult>(){
            override fun onFailure(msg: String?) {
                msg?.let { mRootView?.onLoadFailed(it) }
            }

            override fun onSuccess(result: PriceFinalResult?, msg: String?) {
                msg?.let { mRootView?.onLoadSuccess(it) }
                // Runs after the message, so the view gets onLoadSuccess before setOrderPrice; a
                // null result skips this call.
                result?.let { mRootView?.setOrderPrice(it) }
            }

        })

    }
}
