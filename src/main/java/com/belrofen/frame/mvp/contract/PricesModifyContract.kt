/*
 * Pairs a View of loading, success and failure callbacks with a Presenter that submits a
 * price-list change and binds to a View through attachView and detachView.
 */
package com.belrofen.frame.mvp.contract

import base.DebugFlags

class PricesModifyContract {

    interface View : DebugFlags {
        fun onLoadSuccess(msg: String)

        fun onLoadFailed(msg: String)

        fun showLoading()
    }

    //Presenter层
    interface Presenter {
        fun modifyPriceList(
            id: Long,
            typeId: Long?,
            type: String?,
            pricesList: String?,
        )

        fun attachView(view: DebugFlags?)

        fun detachView()
    }
}
