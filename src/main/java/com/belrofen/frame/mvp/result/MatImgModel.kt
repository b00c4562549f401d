/*
 * Serializable data class for one image record, tied to a material by matId and ordered by sorts.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

data class MatImgModel(var id:Int?,
                       var matId:Int?,
                       var imgUrl:String?,
                       var imgUrlWithHead:String?,
                       var sorts:Int?) :Serializable
