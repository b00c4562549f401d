/*
 * The Presenter fetches tags for a style, and the View receives them as a MutableList of
 * MatTagResult, a different element type from the MatBoardTagResult in MatBoardTagContract.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.MatTagResult
import base.DebugFlags

interface MatBoardTagListContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setMatBoardTagListByStyleId(result: MutableList<MatTagResult>)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        /**
         * Takes a styleId String, which may be null.
         */
        fun getMatBoardTagListByStyleId(styleId: String?)
    }
}
