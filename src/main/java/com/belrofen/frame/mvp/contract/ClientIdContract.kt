/*
 * The Presenter's getRandomClientId takes no input, and the View receives the client id as a
 * nullable String, so it must handle null.
 */
package com.belrofen.frame.mvp.contract

import base.DebugFlags

interface ClientIdContract {
    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setRandomClientId(clientId: String?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getRandomClientId()
    }
}
