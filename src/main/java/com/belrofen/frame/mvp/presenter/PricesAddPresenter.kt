/*
 * Adds a price list with the given id, name and remark through PricesAddModel and passes the
 * server message and the returned string to the attached view.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.PricesAddContract
import com.belrofen.frame.mvp.model.PricesAddModel
import base.BasePresenter

class PricesAddPresenter : BasePresenter<PricesAddContract.View>(),
    PricesAddContract.Presenter {
    /**
     * Lazy, so the model is built only on first use.
     */
    private val pricesAddModel: PricesAddModel by lazy { PricesAddModel() }

    override fun addPriceList(id: Long, name: String?, remark: String?) {
        checkViewAttached()
        mRootView?.showLoading()
        pricesAddModel.addPriceList(id, name, remark).subscribe(object:BaseObserver<String>(){
            override fun onFailure(msg: String?) {
                msg?.let { mRootView?.onLoadFailed(it) }
            }

            override fun onSuccess(result: String?, msg: String?) {
                msg?.let { mRootView?.onLoadSuccess(it) }
                // onAdd runs only for a non-null result, after onLoadSuccess has already received
                // the message.
                result?.let { mRootView?.onAdd(it) }
            }

        })


    }
}
