package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.MatBoardTagResult
import z9.j_2

class MatBoardTagModel {
    /**
     * Fetches all mat board tags with no filter; the list may be null.
     */
    fun getMatBoardTagList(): j_2<Result<MutableList<MatBoardTagResult>?>> = RetrofitManager.service.getMatBoardTagList().b(RxSchedulers.compose())
}
