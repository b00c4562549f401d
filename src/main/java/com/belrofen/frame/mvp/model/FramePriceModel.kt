/*
 * Sends a PriceCountResult to getFramePrice and returns a PriceFinalResult inside Result, a third
 * result type reached from the same PriceCountResult input used by the count models.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.PriceCountResult
import com.belrofen.frame.mvp.result.PriceFinalResult
import io.reactivex.Observable

class FramePriceModel {
    fun getFramePrice(price: PriceCountResult): Observable<Result<PriceFinalResult>> {
        return RetrofitManager.service.getFramePrice(price)
            .compose(RxSchedulers.compose())
    }
}
