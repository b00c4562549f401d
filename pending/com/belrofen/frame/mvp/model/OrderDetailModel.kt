package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.OrderResult
import z9.j_2

class OrderDetailModel {
    /**
     * A null id is forwarded as it is; the OrderResult may be null.
     */
    fun getOrderDetail(id:Long?): j_2<Result<OrderResult?>> {
        return RetrofitManager.service.getOrderDetail(id).b(RxSchedulers.compose())

    }

}
