/*
 * Forwards user-list requests to the shared service: one saves a new user ordering, the other
 * loads the caller's users with their factors, and both get the RxSchedulers transformer.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.UserFactorResult
import io.reactivex.Observable

class UserListModel {
    /**
     * userList is sent as one string, in whatever form the caller built it.
     */
    fun modifyUserSort(userList: String): Observable<Result<String>>{
        return RetrofitManager.service.modifyUserSort(userList).compose(
            RxSchedulers.compose()
        )
    }

    fun getMyUsers(): Observable<Result<UserFactorResult>>{
        return RetrofitManager.service.getMyUsers().compose(
            RxSchedulers.compose()
        )
    }
}
