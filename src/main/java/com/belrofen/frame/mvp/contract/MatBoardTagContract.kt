/*
 * getMatBoardTagList takes no arguments, and the View receives a read-only List of
 * MatBoardTagResult alongside loading, success and failure callbacks.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.MatBoardTagResult
import base.DebugFlags

interface MatBoardTagContract {
    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setMatBoardTagList(result: List<MatBoardTagResult>)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getMatBoardTagList()
    }
}
