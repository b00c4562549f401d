/*
 * Requests the category list with no arguments, giving an Observable of a Result holding
 * CategoryResult items after RxSchedulers.compose() is applied.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.CategoryResult
import io.reactivex.Observable

class CategoryModel {

    fun getCategory(): Observable<Result<MutableList<CategoryResult>>> {
        return RetrofitManager.service.getCategory()
            .compose(RxSchedulers.compose())
    }
}
