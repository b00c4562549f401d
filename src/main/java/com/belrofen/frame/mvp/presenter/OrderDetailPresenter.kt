/*
 * Loads one order by id through OrderDetailModel and gives it to the view. After loading is shown,
 * failure forwards only a non-null message, and success forwards the message and then the
 * OrderResult, each skipped when null.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.OrderDetailContract
import com.belrofen.frame.mvp.model.OrderDetailModel
import com.belrofen.frame.mvp.result.OrderResult
import base.BasePresenter

class OrderDetailPresenter : BasePresenter<OrderDetailContract.View>(),
    OrderDetailContract.Presenter {

    private val orderDetailModel: OrderDetailModel by lazy { OrderDetailModel() }

    override fun getOrderDetail(id: Long?) {
        checkViewAttached()
        mRootView?.showLoading()
        orderDetailModel.getOrderDetail(id)
            .subscribe(object : BaseObserver<OrderResult>() {
                override fun onFailure(message: String?) {
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(result: OrderResult?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    // The message callback runs before setOrderDetail, so the view sees
                    // onLoadSuccess first.
                    result?.let { mRootView?.setOrderDetail(it) }
                }
            })
    }
}
