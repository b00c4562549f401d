package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.MatTagResult
import base.DebugFlags

interface MatBoardTagListContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setMatBoardTagListByStyleId(result: List<MatTagResult>?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        /**
         * Takes a non-null styleId String, but the tag list may arrive as null.
         */
        fun getMatBoardTagListByStyleId(styleId: String)
    }
}
