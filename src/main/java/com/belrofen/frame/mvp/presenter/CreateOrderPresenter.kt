/*
 * Creates an order from a PriceCountResult through a lazily built model and returns the server's
 * data string to the view through setOrderBack.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.CreateOrderContract
import com.belrofen.frame.mvp.model.CreateOrderModel
import com.belrofen.frame.mvp.result.PriceCountResult

class CreateOrderPresenter : BasePresenter<CreateOrderContract.View>(),
    CreateOrderContract.Presenter {

    private val createOrderModel by lazy { CreateOrderModel() }

    override fun createOrder(result: PriceCountResult) {
        checkViewAttached()
        mRootView?.showLoading()
        createOrderModel.createOrder(result).subscribe(object : BaseObserver<String>() {
            override fun onFailure(error: String?) {
                error?.let { msg -> mRootView?.onLoadFailed(msg) }
            }

            override fun onSuccess(data: String?, message: String?) {
                // setOrderBack runs before the success message and only when data is non-null; a
                // success with null data still shows the message.
                data?.let { mRootView?.setOrderBack(it) }
                message?.let { mRootView?.onLoadSuccess(it) }
            }
        })
    }
}
