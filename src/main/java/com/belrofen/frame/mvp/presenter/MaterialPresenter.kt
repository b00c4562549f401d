/*
 * Fetches material type lists for a given material count request and hands them to the view.
 * getMaterial shows loading, subscribes to the model's observable, then routes the failure or
 * success callback into view methods, each guarded by null checks on the view and the payload.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.MaterialContract
import com.belrofen.frame.mvp.model.MaterialModel
import com.belrofen.frame.mvp.result.MaterialCountResult
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import base.BasePresenter

class MaterialPresenter : BasePresenter<MaterialContract.View>(),
    MaterialContract.Presenter {

    private val materialModel: MaterialModel by lazy { MaterialModel() }

    override fun getMaterial(materialCount: MaterialCountResult) {
        checkViewAttached()
        mRootView?.showLoading()
        materialModel.getMaterial(materialCount)
            .subscribe(object : BaseObserver<MutableList<MountMaterialTypeResult>>() {
                override fun onFailure(message: String?) {
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(list: MutableList<MountMaterialTypeResult>?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    // The type id and name come from the captured request argument, not from the
                    // response, so the view receives them together with the list.
                    list?.let { mRootView?.setMaterialData(it, materialCount.materialTypeId, materialCount.materialName) }
                }
            })
    }
}
