/*
 * Wraps company info lookups by id and an update check by current version as Observables of
 * Result, each passed through RxSchedulers.compose() before the caller subscribes.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.CompanyResult
import com.belrofen.frame.mvp.result.NewVersionResult
import io.reactivex.Observable

class CompanyInfoModel {

    fun getCompanyInfoById(id: Long): Observable<Result<CompanyResult>> {
        return RetrofitManager.service.getCompanyInfoById(id)
            .compose(RxSchedulers.compose())
    }

    /**
     * Calls the same getCompanyInfoById service method as the function above with the same id, so
     * both send the same request.
     */
    fun getCompanyInfoAsSeller(id: Long): Observable<Result<CompanyResult>> {
        return RetrofitManager.service.getCompanyInfoById(id)
            .compose(RxSchedulers.compose())
    }

    fun checkUpdate(currentVersion: Int): Observable<Result<MutableList<NewVersionResult>>> {
        return RetrofitManager.service.checkUpdate(currentVersion)
            .compose(RxSchedulers.compose())
    }


}
