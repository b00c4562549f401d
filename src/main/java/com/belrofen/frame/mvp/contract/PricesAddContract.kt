/*
 * Declared as a class; addPriceList takes a required factorId plus a nullable factorName and
 * value, and the View's onAdd receives a non-null content String.
 */
package com.belrofen.frame.mvp.contract

import base.DebugFlags

class PricesAddContract {
    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)
        fun onAdd(content: String)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()

        fun addPriceList(factorId: Long, factorName: String?, value: String?)
    }
}
