package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.OrderResult
import z9.Lazy

class ConfirmReceiptModel {
    /**
     * Same service call as ConfirmFeeAndTaxModel.closeOrder.
     */
    fun closeOrder(orderResult: OrderResult?): Lazy<Result<String>> {
        return RetrofitManager.service.closeOrder(orderResult)
            .compose(RxSchedulers.compose())
    }

    /**
     * orderResult may be null and is passed through unchanged.
     */
    fun confirmReceipt(orderResult: OrderResult?): Lazy<Result<String>> {
        return RetrofitManager.service.confirmReceipt(orderResult)
            .compose(RxSchedulers.compose())
    }
}
