/*
 * Declared as a class rather than an interface; the View gets loading, success and failure
 * callbacks plus a nullable ClientResult, and the Presenter submits a non-null ClientResult.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.ClientResult
import base.DebugFlags

class AddClientContract {
    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setClient(result: ClientResult?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun addClient(client: ClientResult)
    }
}
