/*
 * Pairs a Presenter that loads price data and adds a user with a View that receives the price data
 * as FactorResult items.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.FactorResult
import base.DebugFlags

class UserAddContract {

    interface View : DebugFlags {
        //加载数据
        fun onLoadSuccess(msg: String)

        fun setPriceData(prices: List<FactorResult>)

        fun onLoadFailed(msg: String)

        fun showLoading()
    }

    //Presenter层
    interface Presenter {
        fun getPriceData()

        /**
         * Only id is required; every other field is nullable, so callers may omit them.
         */
        fun addUser(
            id: Long,
            type: Long?,
            contact: String?,
            phone: String?,
            mail: String?,
            address: String?,
            remark: String?,
            price: Long?,
        )

        fun attachView(view: DebugFlags?)

        fun detachView()
    }
}
