/*
 * The Presenter's getLanguageMode takes no arguments, and the View receives a read-only List of
 * LanguageModeResult, unlike LoginContract, which passes a MutableList.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.LanguageModeResult
import base.DebugFlags

interface LanguageModeContract {
    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setLanguageMode(result: List<LanguageModeResult>)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getLanguageMode()
    }
}
