/*
 * Fetches the manufacturer list for a frame by handing the nullable type and id straight to the
 * service and applying the shared RxSchedulers transformer; the caller subscribes.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.ManufacturerResult
import io.reactivex.Observable

class ManufactureFrameModel {
    fun getByManufactureListInFrame(type: String?, id: String?):Observable<Result<MutableList<ManufacturerResult>>> {
        return RetrofitManager.service.getByManufactureListInFrame(type, id).compose(RxSchedulers.compose())

    }
}
