/*
 * Calls the service's unLogin with no arguments; the return type is inferred.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers

class UnLoginModel {
    fun unLogin() = RetrofitManager.service.unLogin().compose(RxSchedulers.compose())
}
