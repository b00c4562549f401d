package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.ManufacturerOptionResult
import z9.j_2

class ManufacturerOptionsModel {
    /**
     * manufacturerId is required here, unlike the nullable ids elsewhere; the options list may be
     * null.
     */
    fun getManufacturerOptions(manufacturerId:Long):j_2<Result<MutableList<ManufacturerOptionResult>?>>{
        return RetrofitManager.service.getManufacturerOptions(manufacturerId).b(RxSchedulers.compose())
    }

}
