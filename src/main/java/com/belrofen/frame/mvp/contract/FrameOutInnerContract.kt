/*
 * Two Presenter lookups each take an Int id, one for a frame and one for a framing method, and the
 * View receives a URL String for each.
 */
package com.belrofen.frame.mvp.contract

import base.DebugFlags

interface FrameOutInnerContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setFrameUrl(url: String)

        fun setFramingMethodUrl(url: String)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()

        fun getFrameInfo(id: Int)
        fun getFramingMethodInfo(id: Int)
    }
}
