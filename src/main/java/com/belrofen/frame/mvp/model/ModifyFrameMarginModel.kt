/*
 * Updates frame margins from a FrameCategoryResult. The return type is inferred from the service
 * method, so it changes if that signature does.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.FrameCategoryResult

class ModifyFrameMarginModel {

    fun updateFrameMarginsById(frameCategory: FrameCategoryResult) = RetrofitManager.service.updateFrameMarginsById(frameCategory).compose(RxSchedulers.compose())

}
