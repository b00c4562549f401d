/*
 * Updates a price list through the same service call as PricesListModel.modifyPriceList, with name
 * typed as a nullable Long.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers

class PricesModifyModel {
    fun modifyPriceList(id:Long,name: Long?, desc: String?, remark: String?) = RetrofitManager.service.modifyPriceList(id,name, desc,remark).compose(RxSchedulers.compose())
}
