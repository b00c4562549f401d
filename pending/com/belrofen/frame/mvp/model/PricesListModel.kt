package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.FactorResult
import z9.j_2

class PricesListModel {

    fun getPriceFactors():j_2<Result<MutableList<FactorResult>?>> {
        return RetrofitManager.service.getPriceFactors().b(RxSchedulers.compose())
    }

    /**
     * The factor list is sent as one string, not as a list.
     */
    fun modifyPriceSort(factorList: String) = RetrofitManager.service.modifyPriceSort(factorList).b(RxSchedulers.compose())

    fun deletePriceList(id: Long) = RetrofitManager.service.deletePriceList(id).b(RxSchedulers.compose())

    /**
     * Same service call as PricesModifyModel.modifyPriceList, with the arguments in the same
     * order.
     */
    fun modifyPriceList(id: Long,name: Long?, desc: String?, remark: String?) = RetrofitManager.service.modifyPriceList(id,name, desc,remark).b(RxSchedulers.compose())
}
