/*
 * Requests the manufacturer list for a company id, which may be null and is passed on unchecked,
 * and returns the transformed Observable for the caller to subscribe.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.ManufacturerResult
import io.reactivex.Observable

class ManufactureModel {
    fun getByManufactureList(companyId:Long?):Observable<Result<MutableList<ManufacturerResult>>> {
        return RetrofitManager.service.getByManufactureList(companyId).compose(RxSchedulers.compose())
    }


}
