/*
 * Sends a PriceCountResult to getCountPrice and returns the answer as a String Result, not a
 * structured record, after RxSchedulers.compose().
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.PriceCountResult
import io.reactivex.Observable

class CountPriceModel {
    fun getCountPrice(price: PriceCountResult): Observable<Result<String>> {
        return RetrofitManager.service.getCountPrice(price)
            .compose(RxSchedulers.compose())
    }
}
