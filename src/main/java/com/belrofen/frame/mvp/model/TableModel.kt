/*
 * Fetches a TableResult for a non-null Long id by one service call passed through
 * RxSchedulers.compose(). The Observable is returned unsubscribed.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.TableResult
import io.reactivex.Observable

class TableModel {

    /**
     * 获取列表页面
     */
    fun getTableList(id: Long): Observable<Result<TableResult>> {
        return RetrofitManager.service.getTableList(id).compose(RxSchedulers.compose())
    }
}
