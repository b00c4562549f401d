/*
 * Exposes two service calls, adding a user and fetching price factors, and returns each as an
 * Observable with the shared RxSchedulers transformer applied.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.FactorResult
import io.reactivex.Observable

class UserAddModel {
    /**
     * Every argument except id may be null and is handed to the service as given; the server's
     * reply comes back as a Result of String.
     */
    fun addUser(
        id: Long, parentId:Long?, name: String?,
        mobile: String?, email: String?, company: String?,
        password: String?, typeId: Long?
    ): Observable<Result<String>> {
        return  RetrofitManager.service.addUser(id, parentId, name,
            mobile, email, company, password, typeId).compose(RxSchedulers.compose())
    }

    fun getPriceFactors(): Observable<Result<MutableList<FactorResult>>> {
        return RetrofitManager.service.getPriceFactors().compose(RxSchedulers.compose())
    }
}
