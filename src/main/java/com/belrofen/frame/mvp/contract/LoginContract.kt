/*
 * The Presenter logs in from a String-to-String map, registers a guest from a type plus optional
 * profile fields, and fetches language modes. The View receives a non-null UserResult on login and
 * a MutableList of LanguageModeResult.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.LanguageModeResult
import com.belrofen.frame.mvp.result.UserResult
import base.DebugFlags

interface LoginContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)
        fun onLogin(user: UserResult)

        fun setLanguageMode(modes: MutableList<LanguageModeResult>)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun login(body: Map<String, String>)
        /**
         * Only type is required; every other field is nullable and may be left unset.
         */
        fun addGuest(
            type: Int,
            imageId: Long?,
            nickname: String?,
            phone: String?,
            loginId: String?,
            address: String?,
            countryCode: String?,
            countryId: Long?,
            gender: Int?
        )

        fun getLanguageMode()
    }
}
