/*
 * getManufacturerOptions takes a non-null Long id, and the View receives a MutableList of
 * ManufacturerOptionResult alongside the same loading, success and failure callbacks.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.ManufacturerOptionResult
import base.DebugFlags

interface ManufacturerOptionsContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setManufacturerOptions(result: MutableList<ManufacturerOptionResult>)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getManufacturerOptions(id: Long)
    }
}
