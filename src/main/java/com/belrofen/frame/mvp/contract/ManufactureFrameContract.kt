package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.ManufacturerResult
import base.DebugFlags

interface ManufactureFrameContract {
    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setManufactureList(result: MutableList<ManufacturerResult>)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        /**
         * Shares the View shape of ManufactureContract, but searches by type and keyword Strings.
         */
        fun getByManufactureListInFrame(type: String?, keyword: String?)
    }
}
