/*
 * Sends a MaterialCountResult to the service's getMaterial call and returns the mount material
 * types it yields. The object is passed as one argument, not broken into fields here.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.MaterialCountResult
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import io.reactivex.Observable

class MaterialModel {
    fun getMaterial(materialCount:MaterialCountResult):Observable<Result<MutableList<MountMaterialTypeResult>>>{
        return RetrofitManager.service.getMaterial(materialCount).compose(RxSchedulers.compose())
    }

}
