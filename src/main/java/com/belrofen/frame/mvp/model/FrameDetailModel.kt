/*
 * Fetches one FrameResult by string id, composed with RxSchedulers.compose();
 * FrameTypeModel.getFrameDetailById makes the same service call.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.FrameResult
import io.reactivex.Observable

class FrameDetailModel {
    fun getFrameDetailById(id: String): Observable<Result<FrameResult>> {
        return RetrofitManager.service.getFrameDetailById(id).compose(RxSchedulers.compose())
    }
}
