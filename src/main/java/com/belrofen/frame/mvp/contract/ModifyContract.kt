/*
 * The Presenter edits personal info either from a map of nullable String values or from three
 * nullable fields, and the View receives a non-null UserResult through updateUser.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.UserResult
import base.DebugFlags

interface ModifyContract {
    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)
        fun updateUser(user: UserResult)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun modifyPersonalInfoByMap(body: Map<String, String?>)
        /**
         * countryId is an Int while countryCode is a Long.
         */
        fun modifyPersonalInfo(countryId: Int?, imageId: Long?, countryCode: Long?)
    }
}
