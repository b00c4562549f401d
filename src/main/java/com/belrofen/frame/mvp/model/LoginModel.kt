/*
 * Forwards the language-mode lookup, login and guest-creation calls to RetrofitManager.service,
 * applying RxSchedulers.compose() to each Observable before returning it unsubscribed.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.LanguageModeResult
import com.belrofen.frame.mvp.result.UserResult
import io.reactivex.Observable

class LoginModel {
    fun getLanguageMode(): Observable<Result<MutableList<LanguageModeResult>>> {
        return RetrofitManager.service.getLanguageMode().compose(RxSchedulers.compose())
    }


    fun login(map: Map<String, String>): Observable<Result<UserResult>> {
        return RetrofitManager
                .service.login(map)
                .compose(RxSchedulers.compose())
    }

    /**
     * All nine arguments go to the service in the same order. The nullable ones are not checked
     * here, so any null reaches the service call unchanged.
     */
    fun addGuest(type: Int, userId: Long?, name: String?, email: String?, companyName: String?, phone: String?, wechat: String?, ownerId: Long?, level: Int?): Observable<Result<String>> {
        return RetrofitManager.service.addGuest(type, userId, name, email, companyName, phone, wechat, ownerId, level).compose(RxSchedulers.compose())

    }


}
