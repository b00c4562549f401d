/*
 * Requests a page of framing methods with nullable page, size, order and creator passed straight
 * through; creator is a String here, while FrameTypeModel takes a Long creator.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.FramingMethodResult
import io.reactivex.Observable

class FramingMethodModel {
    fun getFramingMethod(page: Int?, size: Int?, order: String?, creator: String?): Observable<Result<MutableList<FramingMethodResult>>> {
        return RetrofitManager.service.getFramingMethod(page, size, order, creator)
            .compose(RxSchedulers.compose())
    }
}
