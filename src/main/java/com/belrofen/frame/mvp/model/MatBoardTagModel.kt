/*
 * Loads the full mat board tag list with no parameters, returning a read-only List wrapped in
 * Result after RxSchedulers.compose().
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.MatBoardTagResult
import io.reactivex.Observable

class MatBoardTagModel {
    fun getMatBoardTagList(): Observable<Result<List<MatBoardTagResult>>> = RetrofitManager.service.getMatBoardTagList().compose(RxSchedulers.compose())
}
