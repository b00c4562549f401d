/*
 * Drives the price-factor screen: loading the list, deleting or editing one entry, and saving a
 * new order. Each method first calls checkViewAttached, then subscribes to a PricesListModel
 * stream with a BaseObserver whose callbacks forward to mRootView. Because mRootView is only used
 * through safe calls, a detached view turns those forwards into no-ops. Success is reported
 * differently per method, either through the view or through a toast.
 */
package com.belrofen.frame.mvp.presenter

import app.util.ToastHolder
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.PricesListContract
import com.belrofen.frame.mvp.model.PricesListModel
import com.belrofen.frame.mvp.result.FactorResult
import base.BasePresenter

class PricesListPresenter : BasePresenter<PricesListContract.View>(),
    PricesListContract.Presenter {
    private val pricesListModel: PricesListModel by lazy { PricesListModel() }

    override fun getPriceData() {
        checkViewAttached()
        mRootView?.showLoading()
        pricesListModel.getPriceFactors().subscribe(object :
            BaseObserver<MutableList<FactorResult>>() {
            override fun onFailure(msg: String?) {
                msg?.let { mRootView?.onLoadFailed(it) }
            }

            override fun onSuccess(result: MutableList<FactorResult>?, msg: String?) {
                msg?.let { mRootView?.onLoadSuccess(it) }
                // The factor list reaches setPriceData only when non-null; an empty list is still
                // passed on.
                result?.let { mRootView?.setPriceData(it) }
            }

        })

    }



    override fun deletePriceList(id: Long) {
        checkViewAttached()
        // Unlike the other requests here, no loading indicator is shown before deleting.
        pricesListModel.deletePriceList(id).subscribe(object:BaseObserver<String>(){

            override fun onFailure(msg: String?) {
                msg?.let { mRootView?.onLoadFailed(it) }
            }

            override fun onSuccess(result: String?, msg: String?) {
                msg?.let { mRootView?.onLoadSuccess(it) }
                // setStats receives the server message, not the result string, so a null message
                // means neither view call happens.
                msg?.let { mRootView?.setStats(it) }
            }

        })
    }

    override fun modifyPriceList(id: Long, projectId: Long?, name: String?, remark: String?) {
        checkViewAttached()
        mRootView?.showLoading()
        pricesListModel.modifyPriceList(id, projectId, name, remark).subscribe(object:BaseObserver<String>(){

            override fun onFailure(msg: String?) {
                msg?.let { mRootView?.onLoadFailed(it) }
            }

            override fun onSuccess(result: String?, msg: String?) {
                // Success goes to a toast here instead of onLoadSuccess, and the same message then
                // goes to setStats.
                msg?.let { ToastHolder.ToastHelper.get().show(it) }
                msg?.let { mRootView?.setStats(msg) }
            }

        })
    }

    override fun modifyPriceSort(factorList: String) {
        checkViewAttached()
        mRootView?.showLoading()
        pricesListModel.modifyPriceSort(factorList).subscribe(object :BaseObserver<String>(){
            override fun onFailure(msg: String?) {
                msg?.let { mRootView?.onLoadFailed(it) }
            }

            override fun onSuccess(result: String?, msg: String?) {
                msg?.let { mRootView?.onLoadSuccess(it) }
                msg?.let {  ToastHolder.ToastHelper.get().show(it) }
            }

        })
    }
}
