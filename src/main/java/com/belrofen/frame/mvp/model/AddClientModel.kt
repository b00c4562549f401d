/*
 * Sends a ClientResult to the addClient service call and returns its Observable with
 * RxSchedulers.compose() applied; the Result carries a ClientResult back.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.ClientResult
import io.reactivex.Observable

class AddClientModel {

    fun addClient(company: ClientResult): Observable<Result<ClientResult>> {
        return RetrofitManager.service.addClient(company)
            .compose(RxSchedulers.compose())
    }
}
