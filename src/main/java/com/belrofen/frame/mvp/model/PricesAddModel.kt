/*
 * Adds a price list for a non-null id with an optional name and remark; the return type is
 * inferred.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers

class PricesAddModel {
    fun addPriceList(id:Long,name: String?,remark: String?) = RetrofitManager.service.addPriceList(id,name, remark).compose(RxSchedulers.compose())
}
