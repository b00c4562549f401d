/*
 * Requests the art type list with no arguments, giving an Observable of a Result holding
 * FrameTypeResult items after RxSchedulers.compose() is applied.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.FrameTypeResult
import io.reactivex.Observable

class ArtTypeModel {

    fun getArtType(): Observable<Result<MutableList<FrameTypeResult>>> {
        return RetrofitManager.service.getArtType()
            .compose(RxSchedulers.compose())
    }
}
