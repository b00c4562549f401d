package com.belrofen.frame.mvp.result

import java.io.Serializable

class PriceTableListResult : Serializable {

    //id 用来和动画里面的id
    var id: Long? = null

    var type: Int? = null //    分类（1=底座， 2=支架， 3=气氛）
    var price: String? = null //    价格
    var height: String? = null //    高度
    var dimension: String? = null //    长cm*宽cm*高cm
    var tableId: Long? = null //    :底座id
    var width: String? = null //    宽度
    /**
     * Both bounds are inclusive, so lowest 1 with highest 3 matches counts 1, 2 and 3.
     */
    var lowest: Long? = null //    幅数最小值（包含）
    var highest: Long? = null //    幅数最大值（包含）
    var timeCost: String? = null //    人工工时费
    var tableCategories: MutableList<TableCategoryResult> = mutableListOf()
}
