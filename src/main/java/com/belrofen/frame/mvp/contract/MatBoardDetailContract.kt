/*
 * The Presenter looks up a mat board by an id String, and the View's setMatBoardDetail takes a
 * nullable MatBoardResult, as FrameDetailContract does for frames.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.MatBoardResult
import base.DebugFlags

interface MatBoardDetailContract {
    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setMatBoardDetail(result: MatBoardResult?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getMatBoardDetailById(id: String)
    }
}
