/*
 * Fetches the list of LanguageModeResult entries from a lazily built LanguageModeModel, with no
 * arguments, and passes it to the attached view through setLanguageMode after showing loading.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.LanguageModeContract
import com.belrofen.frame.mvp.model.LanguageModeModel
import com.belrofen.frame.mvp.result.LanguageModeResult

class LanguageModePresenter : BasePresenter<LanguageModeContract.View>(), LanguageModeContract.Presenter {
    private val languageModeModel by lazy { LanguageModeModel() }

    override fun getLanguageMode() {
        checkViewAttached()
        mRootView?.showLoading()
        languageModeModel.getLanguageMode().subscribe(object : BaseObserver<MutableList<LanguageModeResult>>() {
            // A null failure message reaches no view method.
            override fun onFailure(errorMessage: String?) {
                errorMessage?.let {
                    mRootView?.onLoadFailed(errorMessage)
                }
            }

            // The message and the list are null-checked separately; an empty list is non-null and
            // still reaches setLanguageMode.
            override fun onSuccess(res: MutableList<LanguageModeResult>?, message: String?) {
                message?.let {
                    mRootView?.onLoadSuccess(it)
                }
                res?.let {
                    mRootView?.setLanguageMode(it)
                }
            }
        })
    }
}
