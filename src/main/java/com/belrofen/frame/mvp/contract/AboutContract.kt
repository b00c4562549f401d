/*
 * Pairs a View that reports loading, success or failure and takes a URL String with a Presenter
 * whose lookup needs a Long id and an Int type.
 */
package com.belrofen.frame.mvp.contract

import base.DebugFlags

interface AboutContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)
        fun setUrl(url: String)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getAboutAndCondition(id: Long, type: Int)
    }
}
