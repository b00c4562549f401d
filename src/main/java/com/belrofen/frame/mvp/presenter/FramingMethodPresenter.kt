/*
 * Asks a lazily built FramingMethodModel for framing methods filtered by type id, style id,
 * keyword and code, and gives the resulting list to the attached view. The call shows loading
 * first. On success a non-null message goes to onLoadSuccess and a non-null list to
 * setFramingMethod, and on failure a non-null message goes to onLoadFailed.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.FramingMethodContract
import com.belrofen.frame.mvp.model.FramingMethodModel
import com.belrofen.frame.mvp.result.FramingMethodResult

class FramingMethodPresenter :  BasePresenter<FramingMethodContract.View>(), FramingMethodContract.Presenter {

    private val framingMethodModel by lazy {FramingMethodModel()}

    override fun getFramingMethod(typeId: Int?, styleId: Int?, keyword: String?, code: String?) {
        checkViewAttached()
        mRootView?.showLoading()
        // Filters go to the model as given, nulls included.
        framingMethodModel.getFramingMethod(typeId,styleId,keyword,code)
            .subscribe(object :BaseObserver<MutableList<FramingMethodResult>>(){
                override fun onFailure(errorMessage: String?) {
                    errorMessage?.let {
                        mRootView?.onLoadFailed(it)
                    }
                }

                override fun onSuccess(res: MutableList<FramingMethodResult>?, message: String?) {
                    message?.let {
                        mRootView?.onLoadSuccess(it)
                    }
                    res?.let {
                        mRootView?.setFramingMethod(it)
                    }
                }

            })
    }

}
