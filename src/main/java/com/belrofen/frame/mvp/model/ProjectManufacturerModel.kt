/*
 * Fetches project manufacturers for a company, and projects looked up by manufacturer. Each
 * request is forwarded to the service and passed through RxSchedulers.compose().
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.ManufacturerResult
import io.reactivex.Observable

class ProjectManufacturerModel {
    fun getProjectManufacturers(companyId:Long?):Observable<Result<MutableList<ManufacturerResult>>>{
        return RetrofitManager.service.getProjectManufacturers(companyId).compose(RxSchedulers.compose())
    }


    /**
     * This method and the next take the same nullable id and companyId but call different service
     * endpoints. Their return types are inferred from those calls.
     */
    fun getProjectByManufacturerId(id:Long?,companyId:Long?) =  RetrofitManager.service.getProjectByManufacturerId(id,companyId).compose(RxSchedulers.compose())
    fun getProjectByManufacturers(id:Long?,companyId: Long?) = RetrofitManager.service.getProjectByManufacturers(id,companyId).compose(RxSchedulers.compose())









}
