/*
 * The Presenter's doLikeOrNot takes a nullable Long id, and the View's doLike callback carries no
 * data, only the event itself.
 */
package com.belrofen.frame.mvp.contract

import base.DebugFlags

interface CollectContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun doLike()
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun doLikeOrNot(id: Long?)
    }
}
