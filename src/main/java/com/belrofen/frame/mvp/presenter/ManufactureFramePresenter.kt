/*
 * Loads the manufacturers for a company id and a wfgConstruct value and hands them to the view.
 * The request is made after checkViewAttached and showLoading. On success a non-null message goes
 * to onLoadSuccess and a non-null list to setManufactureList. On failure a non-null message goes
 * to onLoadFailed.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.ManufactureFrameContract
import com.belrofen.frame.mvp.model.ManufactureFrameModel
import com.belrofen.frame.mvp.result.ManufacturerResult

class ManufactureFramePresenter : BasePresenter<ManufactureFrameContract.View>(),
    ManufactureFrameContract.Presenter {
    private val manufactureModel by lazy { ManufactureFrameModel() }

    override fun getByManufactureListInFrame(companyId: String?, wfgConstruct: String?) {
        checkViewAttached()
        mRootView?.showLoading()
        manufactureModel.getByManufactureListInFrame(companyId, wfgConstruct).subscribe(object :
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
