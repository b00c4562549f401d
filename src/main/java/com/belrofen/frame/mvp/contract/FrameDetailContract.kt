/*
 * The Presenter looks up a frame by an id String, and the View's setFrameDetailById accepts a
 * nullable FrameResult, so a missing frame can reach it.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.FrameResult
import base.DebugFlags

interface FrameDetailContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setFrameDetailById(result: FrameResult?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getFrameDetailById(id: String)
    }
}
