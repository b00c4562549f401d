/*
 * Creates an order from a PriceCountResult, the same input type the price models take, and returns
 * a String Result through RxSchedulers.compose().
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.PriceCountResult
import io.reactivex.Observable

class CreateOrderModel {
    fun createOrder(price: PriceCountResult): Observable<Result<String>> {
        return RetrofitManager.service.createOrder(price)
            .compose(RxSchedulers.compose())
    }
}
