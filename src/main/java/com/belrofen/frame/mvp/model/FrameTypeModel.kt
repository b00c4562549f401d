/*
 * Gathers frame queries: styles for a type, the base style list, two paged frame lists and a
 * single frame by id. Every method forwards its arguments unchanged, nulls included, to the
 * matching RetrofitManager.service call and applies RxSchedulers.compose() to the Observable, so
 * the caller subscribes to get the Result. The paged lists take nullable Int page and size and a
 * Long creator.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.FrameBaseTypeResult
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.FrameTypeResult
import io.reactivex.Observable

class FrameTypeModel {
    fun getFrameStyleByTypeId(
        order: String?,
        creator: String?,
        typeId: Long?,
        companyId: Long?,
    ): Observable<Result<MutableList<FrameTypeResult>>> {
        return RetrofitManager.service.getFrameStyleByTypeId(order, creator, typeId, companyId)
            .compose(RxSchedulers.compose())
    }

    fun getFrameBaseStyle(): Observable<Result<List<FrameBaseTypeResult>>> {
        return RetrofitManager.service.getFrameBaseStyle()
            .compose(RxSchedulers.compose())
    }

    /**
     * Takes the same six parameters in the same order as getFrameOuterList, but goes to a
     * different service method.
     */
    fun getFrameOuterAndInner(
        page: Int?,
        size: Int?,
        name: String?,
        status: String?,
        order: String?,
        creator: Long?,
    ): Observable<Result<MutableList<FrameResult>>> {
        return RetrofitManager.service.getFrameOuterAndInner(page, size, name, status, order, creator)
            .compose(RxSchedulers.compose())
    }

    fun getFrameOuterList(
        page: Int?,
        size: Int?,
        name: String?,
        status: String?,
        order: String?,
        creator: Long?,
    ): Observable<Result<MutableList<FrameResult>>> {
        return RetrofitManager.service.getFrameOuterList(page, size, name, status, order, creator)
            .compose(RxSchedulers.compose())
    }

    /**
     * Same service call as FrameDetailModel.getFrameDetailById.
     */
    fun getFrameDetailById(id: String): Observable<Result<FrameResult>> {
        return RetrofitManager.service.getFrameDetailById(id).compose(RxSchedulers.compose())
    }
}
