/*
 * Fetches textures for a nullable id and companyId plus a required Int type. All three are
 * forwarded positionally to the service, and the transformed Observable is returned.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.TextureResult
import io.reactivex.Observable

class TextureModel {
    // 获取纹理数据
    fun getTexturesByType(id:Long?,companyId:Long?,type:Int):Observable<Result<MutableList<TextureResult>>> {
        return RetrofitManager.service.getTexturesByType(id,companyId,type).compose(RxSchedulers.compose())
    }

}
