/*
 * Sends a PriceCountResult to getCountPriceBySize; unlike CountPriceModel, the Result carries a
 * PriceConditionResult rather than a String. RxSchedulers.compose() is applied before returning.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.PriceConditionResult
import com.belrofen.frame.mvp.result.PriceCountResult
import io.reactivex.Observable

class CountSizePriceModel {
    fun getCountPriceBySize(price: PriceCountResult): Observable<Result<PriceConditionResult>> {
        return RetrofitManager.service.getCountPriceBySize(price)
            .compose(RxSchedulers.compose())
    }
}
