package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.FactorResult
import z9.j_2

class UserAddModel {
    /**
     * Only id is required. The other fields may be null and go to the service unchanged, in this
     * order.
     */
    fun addUser(
        id: Long, parentId:Long?, name: String?,
        mobile: String?, email: String?, company: String?,
        password: String?, typeId: Long?
    ): j_2<Result<String?>> {
        return  RetrofitManager.getService().addUser(id, parentId, name,
            mobile, email, company, password, typeId).b(RxSchedulers.compose())
    }

    /**
     * The factor list in the result may be null.
     */
    fun getPriceFactors(): j_2<Result<List<FactorResult>?>> {
        return RetrofitManager.getService().getPriceFactors().b(RxSchedulers.compose())
    }
}
