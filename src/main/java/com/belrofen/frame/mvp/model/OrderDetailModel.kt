/*
 * Fetches one order's detail as an OrderResult for a nullable id, which is passed on unchecked,
 * through the shared transformer.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.OrderResult
import io.reactivex.Observable

class OrderDetailModel {
    fun getOrderDetail(id:Long?): Observable<Result<OrderResult>> {
        return RetrofitManager.service.getOrderDetail(id).compose(RxSchedulers.compose())

    }

}
