/*
 * Requests a page of clients with nullable page and size passed straight through, returning a
 * MutableList of ClientResult inside Result after RxSchedulers.compose().
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.ClientResult
import io.reactivex.Observable

class ClientModel {
    fun getClientList(page: Int?, size: Int?): Observable<Result<MutableList<ClientResult>>> {
        return RetrofitManager.service.getClientList(page, size).compose(RxSchedulers.compose())
    }

}
