/*
 * Fetches orders using a map of string query values. The map is forwarded as given, so the caller
 * builds every key and value.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.OrderResult
import io.reactivex.Observable

class OrderListModel {
    fun getOrderList(map: Map<String, String>): Observable<Result<List<OrderResult>>> {
        return RetrofitManager.service.getOrderList(map).compose(RxSchedulers  .compose())
    }


}
