/*
 * Groups one material's price result, IDs, artwork size, size unit and mount variables into a
 * mutable, serializable holder. Every field starts as null except the variable list, which starts
 * empty.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * This is a plain class, not a data class, so equals and hashCode are identity-based and there is
 * no copy.
 */
class MaterialCountResult : Serializable {
    /**
     * 售价
     */
    var priceCountEntity: PriceCountResult? = null

    /**
     * 式样ID
     */
    var typeId: Int? = null

    /**
     * 材料ID
     */
    var materialTypeId: Long? = null

    /**
     * 材料名
     */
    var materialName: String? = null

    /**
     * 作品长
     */
    var artLength: String? = null

    /**
     * 作品宽
     */
    var artWidth: String? = null

    /**
     * 材料尺寸单位
     */
    var sizeUnit: Int? = null

    /**
     * 装裱材料ID
     */
    var mountId: Long? = null

    /**
     * 基础材料类型ID
     */
    var baseMaterialTypeId: Long? = null

    /**
     * 部件材料ID
     */
    var id: Long? = null

    /**
     * 装裱可变参数
     */
    var mountVariableList: MutableList<MountABCVariableResult> = ArrayList()

}
