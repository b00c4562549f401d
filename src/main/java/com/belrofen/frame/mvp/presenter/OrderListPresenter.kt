/*
 * Fetches a list of orders filtered by a map of string parameters and passes them to the view. The
 * flow matches the other presenters: show loading, subscribe, then route failure or success into
 * view callbacks.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.OrderListContract
import com.belrofen.frame.mvp.model.OrderListModel
import com.belrofen.frame.mvp.result.OrderResult
import base.BasePresenter

class OrderListPresenter : BasePresenter<OrderListContract.View>(),
    OrderListContract.Presenter {

    private val orderListModel: OrderListModel by lazy { OrderListModel() }

    /**
     * The map is handed to the model unchanged, and its keys are not checked here.
     */
    override fun getOrderList(map: Map<String, String>) {
        checkViewAttached()
        mRootView?.showLoading()
        orderListModel.getOrderList(map)
            .subscribe(object : BaseObserver<List<OrderResult>>() {
                override fun onFailure(message: String?) {
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(list: List<OrderResult>?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    list?.let { mRootView?.setOrderList(it) }
                }
            })
    }
}
