/*
 * Serializable texture record with ids, name, image path, sort order, type, currency,
 * manufacturer, count type and cost price, each nullable and null until set.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class TextureResult : Serializable {
    /**
     * 主键
     */
    var id: Long? = null

    /**
     * 公司的主键
     */
    var companyId: Long? = null

    /**
     * 名称
     */
    var textureName: String? = null

    /**
     * 图片地址
     */
    var textureUrl: String? = null
    /**
     * This is stored separately from textureUrl, so the two can differ or one can be null.
     */
    var textureUrlWithHead: String? = null

    /**
     * 排序
     */
    var sorts: Long? = null

    /**
     * 类型
     */
    var type: Int? = null

    /**
     * 币种
     */
    var currencyId: Long? = null

    /**
     * 厂家id
     */
    var manufacturerId: Long? = null

    var countType: Long? = null

    /**
     * 成本价
     */
    var costPrice: Long? = null
}
