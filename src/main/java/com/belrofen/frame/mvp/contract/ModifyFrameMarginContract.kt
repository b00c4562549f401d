/*
 * Declared as a class holding two interfaces; updateFrameMarginsById takes a FrameCategoryResult,
 * and the View receives the margin as a nullable String.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.FrameCategoryResult
import base.DebugFlags

class ModifyFrameMarginContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setModifyMargin(margin: String?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun updateFrameMarginsById(category: FrameCategoryResult)
    }
}
