package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.MaterialCountResult
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import z9.j_2

class MaterialModel {
    /**
     * The whole MaterialCountResult is sent to the service; the returned type list may be null.
     */
    fun getMaterial(materialCount:MaterialCountResult):j_2<Result<MutableList<MountMaterialTypeResult>?>>{
        return RetrofitManager.service.getMaterial(materialCount).b(RxSchedulers.compose())
    }

}
