package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.OrderResult
import z9.j_2

class PayBalanceModel {

    /**
     * The whole order object, possibly null, is passed to payBalance.
     */
    fun payBalance(body:OrderResult?): j_2<Result<String>> {
        return RetrofitManager.service.payBalance(body).b(RxSchedulers.compose())

    }
}
