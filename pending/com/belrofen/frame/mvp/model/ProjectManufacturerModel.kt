package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.ManufacturerResult
import z9.j_2

class ProjectManufacturerModel {
    /**
     * companyId may be null; the manufacturer list may be null.
     */
    fun getProjectManufacturers(companyId:Long?):j_2<Result<MutableList<ManufacturerResult>?>>{
        return RetrofitManager.service.getProjectManufacturers(companyId).b(RxSchedulers.compose())
    }


    /**
     * These two calls take the same arguments but reach different service methods, so don't swap
     * them.
     */
    fun getProjectByManufacturerId(id:Long?,companyId:Long?) =  RetrofitManager.service.getProjectByManufacturerId(id,companyId).b(RxSchedulers.compose())
    fun getProjectByManufacturers(id:Long?,companyId: Long?) = RetrofitManager.service.getProjectByManufacturers(id,companyId).b(RxSchedulers.compose())









}
