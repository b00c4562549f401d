package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.MatBoardResult
import z9.j_2

class MatBoardDetailModel {
    /**
     * Takes the company mat id as a string; the MatBoardResult may be null.
     */
    fun getMatBoardDetailById(companyMatId:String):j_2<Result<MatBoardResult?>>{
        return RetrofitManager.service.getMatBoardDetailById(companyMatId).b(RxSchedulers.compose())
    }
}
