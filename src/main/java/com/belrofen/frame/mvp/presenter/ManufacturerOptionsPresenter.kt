/*
 * Requests the manufacturer options for a single company_mat_id and returns them to the view. It
 * calls checkViewAttached and showLoading first. A non-null success message goes to onLoadSuccess,
 * followed by a non-null list to setManufacturerOptions. A non-null failure message goes to
 * onLoadFailed. The model is created lazily on first use.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.ManufacturerOptionsContract
import com.belrofen.frame.mvp.model.ManufacturerOptionsModel
import com.belrofen.frame.mvp.result.ManufacturerOptionResult

class ManufacturerOptionsPresenter : BasePresenter<ManufacturerOptionsContract.View>(),
    ManufacturerOptionsContract.Presenter {
    private val manufacturerOptionsModel by lazy { ManufacturerOptionsModel() }

    override fun getManufacturerOptions(company_mat_id: Long) {
        checkViewAttached()
        mRootView?.showLoading()
        manufacturerOptionsModel.getManufacturerOptions(company_mat_id).subscribe(object :
            BaseObserver<MutableList<ManufacturerOptionResult>>() {
            override fun onSuccess(t: MutableList<ManufacturerOptionResult>?, msg: String?) {
                msg?.apply { mRootView?.onLoadSuccess(this) }
                t?.apply { mRootView?.setManufacturerOptions(this) }
            }

            override fun onFailure(msg: String?) {
                msg?.apply { mRootView?.onLoadFailed(this) }
            }
        })
    }
}
