/*
 * A View that reports loading, success or failure and receives a list of CategoryResult is paired
 * with a Presenter whose getCategory takes no arguments.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.CategoryResult
import base.DebugFlags

interface CategoryContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)
        fun setCategoryData(result: List<CategoryResult>)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getCategory()
    }
}
