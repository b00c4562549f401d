/*
 * Sends a PriceCountResult to the service's getOrderPrice call and returns a PriceFinalResult
 * Observable. Note that the method is named getFramePrice while the service call is getOrderPrice.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.PriceCountResult
import com.belrofen.frame.mvp.result.PriceFinalResult
import io.reactivex.Observable

class OrderPriceModel {

    fun getFramePrice(result: PriceCountResult):Observable<Result<PriceFinalResult>>{
        return RetrofitManager.service.getOrderPrice(result).compose(RxSchedulers.compose())
    }

}
