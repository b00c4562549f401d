package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.FrameResult
import z9.Lazy

class FrameDetailModel {
    /**
     * Same service call as FrameTypeModel.getFrameDetailById; the id is a String.
     */
    fun getFrameDetailById(id: String): Lazy<Result<FrameResult>> {
        return RetrofitManager.service.getFrameDetailById(id).compose(RxSchedulers.compose())
    }
}
