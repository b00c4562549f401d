/*
 * Wraps two service calls that update a user's personal info. Each call's Observable is passed
 * through the shared RxSchedulers.compose() transformer and returned without subscribing, so the
 * caller starts and disposes the request.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.UserResult
import io.reactivex.Observable

class LanguageModel {
    fun modifyPersonalInfo(mode: Int?, userId: Long?, companyId: Long?): Observable<Result<UserResult>> {
        return RetrofitManager
                .service.modifyPersonalInfo(mode, userId, companyId)
                .compose(RxSchedulers.compose())
    }

    /**
     * Map values may be null and are forwarded as given; no key is added or checked here.
     */
    fun modifyPersonalInfoByMap(map: Map<String, String?>): Observable<Result<UserResult>> {
        return RetrofitManager.service.modifyPersonalInfoByMap(map).compose(RxSchedulers.compose())
    }

}
