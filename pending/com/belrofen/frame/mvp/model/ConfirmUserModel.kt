package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import z9.Lazy

class ConfirmUserModel {

    /**
     * The password String is passed to the service unchanged.
     */
    fun confirmPwd(pwd: String): Lazy<Result<String>> {
        return RetrofitManager.service.confirmPwd(pwd)
            .compose(RxSchedulers.compose())
    }
}
