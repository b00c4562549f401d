/*
 * Serializable price table record whose fields are all nullable and start null.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class TableResult : Serializable {
    /**
     * 主键id
     */
    var id: Long? = null

    /**
     * 公司主键id
     */
    var companyId: Long? = null

    var mountId: Long? = null

    /**
     * 公、英制标识
     */
    var dimensionUnit: Int? = null

    /**
     * 价格表名称
     */
    var name: String? = null

    /**
     * 最低价
     */
    var lowest: Int? = null

    /**
     * 最高价
     */
    var highest: Int? = null

    /**
     * 类型
     */
    var type: Int? = null

    /**
     * 币种
     */
    var currencyId: Long? = null

    /**
     * Both lists share the element type PriceTableListResult and are null rather than empty until
     * set, so callers need a null check before iterating.
     */
    var priceTableListList: List<PriceTableListResult>? = null
    var priceTableInchList: List<PriceTableListResult>? = null
}
