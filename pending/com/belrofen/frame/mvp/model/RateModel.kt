package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.RateResult
import z9.j_2

class RateModel {
    /**
     * Takes no arguments; the rate list inside Result may be null.
     */
    fun getRate():j_2<Result<MutableList<RateResult>?>> = RetrofitManager.service.getRate().b(RxSchedulers.compose())
}
