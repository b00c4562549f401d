/*
 * Sends an OrderResult either to close the order or to confirm receipt, each call returning a
 * String Result after RxSchedulers.compose().
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.OrderResult
import io.reactivex.Observable

class ConfirmReceiptModel {
    /**
     * Matches ConfirmFeeAndTaxModel.closeOrder, calling the same service method with the same
     * order.
     */
    fun closeOrder(orderResult: OrderResult): Observable<Result<String>> {
        return RetrofitManager.service.closeOrder(orderResult)
            .compose(RxSchedulers.compose())
    }

    /**
     * orderResult is passed through unchanged.
     */
    fun confirmReceipt(orderResult: OrderResult): Observable<Result<String>> {
        return RetrofitManager.service.confirmReceipt(orderResult)
            .compose(RxSchedulers.compose())
    }
}
