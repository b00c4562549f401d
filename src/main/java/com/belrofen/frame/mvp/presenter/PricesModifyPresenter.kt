/*
 * Sends a price-list modification (id, project id, name, remark) through PricesModifyModel and
 * reports the reply to the attached view.
 */
package com.belrofen.frame.mvp.presenter

import app.util.ToastHolder
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.PricesModifyContract
import com.belrofen.frame.mvp.model.PricesModifyModel
import base.BasePresenter

class PricesModifyPresenter : BasePresenter<PricesModifyContract.View>(),
    PricesModifyContract.Presenter {
    /**
     * Holds a PricesModifyModel, created lazily on the first modifyPriceList call.
     */
    private val pricesAddModel: PricesModifyModel by lazy { PricesModifyModel() }

    override fun modifyPriceList(id: Long, projectId: Long?, name: String?, remark: String?) {
        checkViewAttached()
        mRootView?.showLoading()
        pricesAddModel.modifyPriceList(id, projectId, name, remark).subscribe(object:BaseObserver<String>(){
            override fun onFailure(msg: String?) {

                msg?.let { mRootView?.onLoadFailed(it) }
            }

            override fun onSuccess(result: String?, msg: String?) {
                msg?.let { mRootView?.onLoadSuccess(it) }
                // A non-null success message is shown twice: through onLoadSuccess on the view and
                // as a toast; the result string is ignored.
                msg?.let { ToastHolder.ToastHelper.get().show(it) }
            }

        })
    }
}
