/*
 * Fetches mat board tags by a nullable style id; the return type is inferred from the service
 * method.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers

class MatBoardTagListModel {
    fun getMatBoardTagListByStyleId(id:String?)=RetrofitManager.service.getMatBoardTagListByStyleId(id).compose(RxSchedulers.compose())
}
