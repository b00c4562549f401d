/*
 * getFramingMethod pages and sorts with four nullable arguments (page, pageSize, sortType and
 * sort), and the View receives a non-null list of FramingMethodResult.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.FramingMethodResult
import base.DebugFlags

interface FramingMethodContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)
        fun setFramingMethod(result: List<FramingMethodResult>)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getFramingMethod(page: Int?, pageSize: Int?, sortType: String?, sort: String?)
    }
}
