/*
 * Submits a balance payment for an order and returns a String Result Observable after
 * RxSchedulers.compose(). This method does not subscribe, so the caller must.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.OrderResult
import io.reactivex.Observable

class PayBalanceModel {

    /**
     * The whole order object is passed to payBalance.
     */
    fun payBalance(body:OrderResult): Observable<Result<String>> {
        return RetrofitManager.service.payBalance(body).compose(RxSchedulers.compose())

    }
}
