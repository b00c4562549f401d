package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import z9.Lazy

class CollectModel {

    /**
     * The id may be null and is passed on unchanged.
     */
    fun doLikeOrNot(id: Long?): Lazy<Result<String>> {
        return RetrofitManager.service.doLikeOrNot(id)
            .compose(RxSchedulers.compose())
    }

}
