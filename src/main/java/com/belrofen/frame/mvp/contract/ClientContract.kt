/*
 * The Presenter pages clients with page and pageSize, both nullable Int, and the View receives a
 * non-null list of ClientResult alongside loading, success and failure callbacks.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.ClientResult
import base.DebugFlags

interface ClientContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setClientList(result: List<ClientResult>)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getClientList(page: Int?, pageSize: Int?)
    }
}
