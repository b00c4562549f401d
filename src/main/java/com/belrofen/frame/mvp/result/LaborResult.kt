/*
 * Serializable labor pricing record tied to a company, base and table, with its material
 * categories, and with the cost, margin and minimum values held as strings.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class LaborResult : Serializable {
    var id: Long? = null
    var companyId: Long? = null
    var baseId: Long? = null
    var tableId: Long? = null
    var tableName: String? = null
    var countType: Int? = null //计算规则    0：公式。1：“カ”计算（用于框的加工费）.2：宽x高x系数（用于裁份纸）
    var margins: Long? = null //利润， 百分数
    var materialTypeId: Long? = null
    /**
     * Starts as an empty list, never null.
     */
    var mountMaterialCategories : MutableList<MountMaterialCategoryResult> = mutableListOf()
    var laborMargin: String? = null //利润比例，基于上级节点报价
    var costPrice: String? = null //成本价格
    var minValue: String? = null
}
