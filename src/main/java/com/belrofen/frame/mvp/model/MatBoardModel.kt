/*
 * Requests a page of mat boards with optional filters and sorting, returning the transformed
 * service Observable.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.MatBoardResult
import io.reactivex.Observable

class MatBoardModel {


    fun getMatBoardList(page: Int?,size:  Int?,keyWord: String?,sort: String?,
                        order: String?,color: String?,supplierId: Long?,
                        updatedAt: String?,
                        createdAt: String?): Observable<Result<MutableList<MatBoardResult>>> {

        // The nine arguments are forwarded positionally, so their order must match the service
        // method. Every one is nullable and none is defaulted here.
        return RetrofitManager.service.getMatBoardList(page,size,keyWord,sort,
                order,color,supplierId,
                updatedAt,
                createdAt).compose(RxSchedulers.compose())

    }


}
