package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.UserResult
import z9.j_2

class LanguageModel {
    /**
     * All three arguments may be null and are forwarded unchecked.
     */
    fun modifyPersonalInfo(mode: Int?, userId: Long?, companyId: Long?): j_2<Result<UserResult>> {
        return RetrofitManager
                .service.modifyPersonalInfo(mode, userId, companyId)
                .b(RxSchedulers.compose())
    }

    /**
     * Map-based variant; keys and null values are passed to the service unchanged.
     */
    fun modifyPersonalInfoByMap(map: MutableMap<String, String?>): j_2<Result<UserResult>> {
        return RetrofitManager.service.modifyPersonalInfoByMap(map).b(RxSchedulers.compose())
    }

}
