/*
 * Serializable record of Long identifiers, a name, a margins value and a colour code; every
 * property starts null, so readers must check each one before use.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class TableCategoryResult : Serializable {
    /**
     * 主键id
     */
    var id: Long? = null

    /**
     * 产品-类别表主键id
     */
    var tableId: Long? = null

    /**
     * 产品条子表主键id
     */
    var tableListId: Long? = null

    /**
     * 类别表主键id
     */
    var categoryId: Long? = null

    /**
     * 公司主键id
     */
    var companyId: Long? = null

    /**
     * 产品-类别名称
     */
    var categoryName: String? = null

    var margins: Long? = null

    /**
     * 颜色码
     */
    var colorCode: String? = null
}
