/*
 * Pairs a no-argument unLogin request with a View that gets only loading, success and failure
 * callbacks.
 */
package com.belrofen.frame.mvp.contract

import base.DebugFlags

interface UnLoginContract {
    interface View : DebugFlags {
        fun onLoadSuccess(msg: String)

        fun onLoadFailed(msg: String)

        fun showLoading()
    }

    //Presenter层
    interface Presenter {
        fun unLogin()

        fun attachView(view: DebugFlags?)

        fun detachView()
    }
}
