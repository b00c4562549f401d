/*
 * Fetches the manufacturers for one mat_id after checkViewAttached and showLoading. On success, a
 * non-null message is passed to onLoadSuccess, then a non-null list to setManufactureList. A
 * failure message goes to onLoadFailed. Null values are skipped, as is every callback when no view
 * is held.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.ManufactureContract
import com.belrofen.frame.mvp.model.ManufactureModel
import com.belrofen.frame.mvp.result.ManufacturerResult

class ManufacturePresenter : BasePresenter<ManufactureContract.View>(),
    ManufactureContract.Presenter {
    private val manufactureModel by lazy { ManufactureModel() }

    override fun getByManufactureList(mat_id: Long?) {
        checkViewAttached()
        mRootView?.showLoading()
        manufactureModel.getByManufactureList(mat_id).subscribe(object :
            BaseObserver<MutableList<ManufacturerResult>>() {
            override fun onSuccess(t: MutableList<ManufacturerResult>?, msg: String?) {
                msg?.apply { mRootView?.onLoadSuccess(this) }
                t?.apply { mRootView?.setManufactureList(this) }
            }

            override fun onFailure(msg: String?) {
                msg?.apply { mRootView?.onLoadFailed(this) }
            }
        })
    }
}
