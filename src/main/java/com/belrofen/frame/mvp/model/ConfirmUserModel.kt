/*
 * Sends a password string to the confirmPwd service call and returns its String Result through
 * RxSchedulers.compose().
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import io.reactivex.Observable

class ConfirmUserModel {

    fun confirmPwd(pwd: String): Observable<Result<String>> {
        return RetrofitManager.service.confirmPwd(pwd)
            .compose(RxSchedulers.compose())
    }
}
