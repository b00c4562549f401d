/*
 * Fetches the list of RateResult values with no arguments, applying RxSchedulers.compose() before
 * returning the Observable.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.RateResult
import io.reactivex.Observable

class RateModel {
    fun getRate():Observable<Result<List<RateResult>>> = RetrofitManager.service.getRate().compose(RxSchedulers.compose())
}
