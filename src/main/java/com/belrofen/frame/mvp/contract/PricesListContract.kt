/*
 * The Presenter loads price factors with no arguments and can modify, delete or reorder entries.
 * The View receives a list of FactorResult and a stats type String.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.FactorResult
import base.DebugFlags

interface PricesListContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setPriceData(list: List<FactorResult>)

        fun setStats(type: String)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()

        fun getPriceData()

        fun modifyPriceList(id: Long, factorId: Long?, factorName: String?, value: String?)
        fun deletePriceList(id: Long)
        /**
         * The whole new order is passed as one sort String.
         */
        fun modifyPriceSort(sort: String)
    }
}
