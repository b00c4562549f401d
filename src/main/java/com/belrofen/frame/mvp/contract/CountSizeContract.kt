/*
 * The Presenter's getCountPriceBySize takes a PriceCountResult, and the View's setCountPrice
 * receives a nullable PriceConditionResult instead of the String that CountPriceContract passes.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.PriceConditionResult
import com.belrofen.frame.mvp.result.PriceCountResult
import base.DebugFlags

interface CountSizeContract {
    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setCountPrice(condition: PriceConditionResult?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()

        fun getCountPriceBySize(count: PriceCountResult)
    }
}
