/*
 * Creates an order from an OrderResult through the service; the return type is inferred from that
 * call.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.OrderResult

class ProjectOrderModel {
    fun createOrderByProject(order: OrderResult) = RetrofitManager.service.createOrderByProject(order).compose(RxSchedulers.compose())

}
