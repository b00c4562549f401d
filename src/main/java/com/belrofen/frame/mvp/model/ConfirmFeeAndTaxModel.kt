/*
 * Sends an OrderResult either to the fee-and-tax confirmation or to the close-order service call,
 * each returning a String Result through RxSchedulers.compose().
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.OrderResult
import io.reactivex.Observable

class ConfirmFeeAndTaxModel {

    /**
     * orderResult is passed through unchanged.
     */
    fun confirmFeeAndTax(orderResult: OrderResult): Observable<Result<String>> {
        return RetrofitManager.service.confirmFeeAndTax(orderResult)
            .compose(RxSchedulers.compose())
    }

    /**
     * Same closeOrder service call as ConfirmReceiptModel.closeOrder, so both models send the same
     * request.
     */
    fun closeOrder(orderResult: OrderResult): Observable<Result<String>> {
        return RetrofitManager.service.closeOrder(orderResult)
            .compose(RxSchedulers.compose())
    }
}
