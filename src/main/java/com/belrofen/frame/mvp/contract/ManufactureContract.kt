/*
 * getByManufactureList takes a nullable inboundClientId, and the View's setManufactureList accepts
 * a nullable list of ManufacturerResult, so it must handle null as well as empty.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.ManufacturerResult
import base.DebugFlags

interface ManufactureContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setManufactureList(result: List<ManufacturerResult>?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getByManufactureList(inboundClientId: Long?)
    }
}
