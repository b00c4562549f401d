/*
 * Reads price factors and changes, deletes or re-sorts price lists, each by one service call
 * passed through RxSchedulers.compose().
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.FactorResult
import io.reactivex.Observable

class PricesListModel {

    fun getPriceFactors():Observable<Result<MutableList<FactorResult>>> {
        return RetrofitManager.service.getPriceFactors().compose(RxSchedulers.compose())
    }

    /**
     * The factor order is sent as a single String, so the caller encodes the list before calling.
     */
    fun modifyPriceSort(factorList: String) = RetrofitManager.service.modifyPriceSort(factorList).compose(RxSchedulers.compose())

    fun deletePriceList(id: Long) = RetrofitManager.service.deletePriceList(id).compose(RxSchedulers.compose())

    /**
     * Uses the same call as PricesModifyModel.modifyPriceList; name is a nullable Long, not a
     * String.
     */
    fun modifyPriceList(id: Long,name: Long?, desc: String?, remark: String?) = RetrofitManager.service.modifyPriceList(id,name, desc,remark).compose(RxSchedulers.compose())
}
