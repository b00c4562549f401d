/*
 * Fetches one mat board's detail by its company mat id, given as a non-null String, and returns
 * the service Observable after RxSchedulers.compose() for the caller to subscribe.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.MatBoardResult
import io.reactivex.Observable

class MatBoardDetailModel {
    fun getMatBoardDetailById(companyMatId:String):Observable<Result<MatBoardResult>>{
        return RetrofitManager.service.getMatBoardDetailById(companyMatId).compose(RxSchedulers.compose())
    }
}
