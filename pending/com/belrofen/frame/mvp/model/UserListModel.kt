package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.UserFactorResult
import z9.j_2

class UserListModel {
    /**
     * userList is sent as a single string. Its format is whatever the caller and the service agree
     * on.
     */
    fun modifyUserSort(userList: String): j_2<Result<String?>>{
        return RetrofitManager.getService().modifyUserSort(userList).b(
            RxSchedulers.compose()
        )
    }

    fun getMyUsers(): j_2<Result<UserFactorResult?>>{
        return RetrofitManager.getService().getMyUsers().b(
            RxSchedulers.compose()
        )
    }
}
