/*
 * getFramingDetail takes a nullable Long id, and the View's setFramingDetail takes a non-null
 * FramingMethodDetailResult, so a result must exist before the View is called.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.FramingMethodDetailResult
import base.DebugFlags

interface FramingDetailContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setFramingDetail(result: FramingMethodDetailResult)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getFramingDetail(id: Long?)
    }
}
