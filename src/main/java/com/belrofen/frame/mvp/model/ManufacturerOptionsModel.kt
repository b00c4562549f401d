/*
 * Loads the options for one manufacturer through RxSchedulers.compose(). The manufacturerId here
 * is a non-null Long, so a caller holding a nullable id must resolve it before calling.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.ManufacturerOptionResult
import io.reactivex.Observable

class ManufacturerOptionsModel {
    fun getManufacturerOptions(manufacturerId:Long):Observable<Result<MutableList<ManufacturerOptionResult>>>{
        return RetrofitManager.service.getManufacturerOptions(manufacturerId).compose(RxSchedulers.compose())
    }

}
