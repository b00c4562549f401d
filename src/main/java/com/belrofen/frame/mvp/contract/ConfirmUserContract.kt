/*
 * The Presenter's confirmPwd takes a password String, and the View has only loading, success and
 * failure callbacks, with no result setter.
 */
package com.belrofen.frame.mvp.contract

import base.DebugFlags

interface ConfirmUserContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()

        fun confirmPwd(password: String)


    }
}
