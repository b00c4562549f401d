package com.belrofen.frame.mvp.result

import java.io.Serializable

class FramePriceResult : Serializable {
    var frameId: Long? = null //框id
    /**
     * Prices are text, so parse them before comparing or summing.
     */
    var framePrice: String? = null //框价格
    var framePriceTaxInclude: String? = null //框含税价
    var frameCostPrice: String? = null //成本价格
    var frameCurrency: String? = null //货币类型
    var frameCurrencyUnitSign: String? = null //单位
    var frameCurrencyCompany: String? = null //kgs/g 等
    var outCondition: String? = null //外框条件 (不做处理)
    var frameName: String? = null
    /**
     * A combined label, kept apart from frameCurrency and frameCurrencyCompany.
     */
    var frameCurrencyCompanyUnitSign: String? = null // 货币类型(美元/元)+单位(kgs/g)
    var frameUnitPrice: String? = null //单价（美元/kgs 元/kgs）
    var framePostageFee: String ? = null //邮费
    var frameOuterWidth: String ? = null //外宽
    var frameOuterHeight: String ? = null //外高
    var frameInnerWidth: String ? = null //内宽
    var frameInnerHeight: String ? = null //内高
    var sellingPrice: String ? = null
    /**
     * The numbered cost, selling and tax-inclusive fields form parallel tiers 2 and 3; nothing
     * here links them.
     */
    var frameCostPrice2: String? = null //成本价格
    var sellingPrice2: String ? = null
    var frameCostPrice3: String? = null //成本价格
    var sellingPrice3: String ? = null
    var frameCostPriceForManuf: String? = null //出厂后重新报出的成本
    var framePriceTaxInclude2: String? = null //含税价2
    var framePriceTaxInclude3: String? = null //含税价3
    var frameMark: String ? = null //备注
}
