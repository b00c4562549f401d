/*
 * Holds one framing method as a Serializable record that Gson fills from JSON by field name, with
 * nested results for images, material formulas, similar mat boards, ABC variables, labor and price
 * conditions. Most nested lists start as empty mutable lists, so callers can add to them without a
 * null check, but mountImgs and priceConditionList start as null.
 */
package com.belrofen.frame.mvp.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FramingMethodResult : Serializable {
    var id: Long? = null
    var companyId: Long? = null
    var name: String? = null
    var mountRef: String? = null
    var mountInfo: String? = null
    var mountImgs: MutableList<FrameImgResult>? = null
    var mFramingMethodGrain: String? = null

    //判断正反面
    var baseTypeId: Long? = null //基础种类(1.边框,2.特殊工艺,3.边丝,4.哑口,5.缓冲,6.托,7.背条,8.插条,9.拆装工具,10.压条样式,11.胶条,12.封漆,13.铝框,14.槽卡,15.螺丝,16.手动或自动,17.打FORM板孔,18.背胶,19水口odd,20打包方式,21.名称,22.目录列表)
    var mountMaterialTypeFormulasVos: MutableList<MountMaterialTypeResult> = mutableListOf()
    var matBoardLikes: MutableList<MatBoardResult> = mutableListOf() //相像的卡纸
    var mountVariables: MutableList<MountABCVariableResult> = mutableListOf()
    var labor: LaborResult?= null
    var priceConditionList: MutableList<PriceConditionResult>? = null
    var modelL: Boolean = false
    var showCurrentT: String? = null
    var showCurrentV: String? = null
    /**
     * Gson reads the JSON key isShowCVT into this field, because the Kotlin name alone would not
     * match that key.
     */
    @SerializedName("isShowCVT") var showCVT: Boolean = false

    override fun toString(): String {
        return "FramingMethodResult(id=$id, companyId=$companyId, name=$name, mountRef=$mountRef, mountInfo=$mountInfo, mountImgs=$mountImgs, baseTypeId=$baseTypeId, mountVariables=$mountVariables, mountMaterialTypeFormulasVos=$mountMaterialTypeFormulasVos, mFramingMethodGrain=$mFramingMethodGrain)"
    }

}
