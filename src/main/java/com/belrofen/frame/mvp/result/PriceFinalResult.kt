package com.belrofen.frame.mvp.result

import java.io.Serializable

//最终结果
class PriceFinalResult : Serializable {
    /**
     * 新参数 start
     */
    var totalPrice: String? = null            //综合费用
    var totalPriceTaxInclude: String? = null  //综合费用含税
    var laborCost: String? = null             //加工费
    var laborCostTaxInclude: String? = null   //加工费含税
    var mountMaterialPrice: String? = null    //海棉耗材综合费用
    var mountMaterialPriceTaxInclude: String? = null //海棉耗材综合费用含税
    var mountOuterWidth: String? = null              //须要准备的海棉单元的外赶尺寸 宽
    var mountOuterHeight: String? = null             //须要准备的海棉单元的外赶尺寸 高
    /**
     * This and priceStateList default to null, unlike resultFrames, which always starts as an
     * empty list, so check for null before iterating.
     */
    var mountMaterialTypeFormulasVos: MutableList<MountMaterialTypeResult>? = null  //海棉耗材的长度列表
    var priceStateList: MutableList<PriceConditionResult>? = null //成本条件返回值デバッグ用
    //新参数 end

    /**
     * 画框需要准备的各种结果
     */
    var resultFrames: MutableList<FramePriceResult> = mutableListOf()
}
