/*
 * Serializable holder of the inputs for a frame price calculation: artwork size, mount
 * configuration and its variable and material lists, margin, size unit, and per-frame entries in
 * priceFrameEntities. Each list starts empty rather than null, and every other field starts null
 * except multiFrameEditIndex, which starts at 0.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * 边框外部尺寸 综合价格
 */
class PriceCountResult : Serializable {
    /**
     * 项目画框的宽【针对单个画框】
     */
    var artWidth: String? = null

    /**
     * 项目画框的高【针对单个画框】
     */
    var artLength: String? = null

    /**
     * 边框配置
     */
    var mountInfo: FramingMethodResult? = null
    var mountId: String? = null

    /**
     * 海棉地标类型ABC列表
     */
    var mountVariableList: MutableList<MountABCVariableResult> = mutableListOf()

    /**
     * 海棉地标类型列表
     */
    var mountMaterialTypeFormulasVos: MutableList<MountMaterialTypeResult> = mutableListOf()

    /**
     * 海棉地标类型ABC
     */
    var artType: Long? = null//间距类型1外边 2中间

    /**
     * 边框的得利率
     */
    var laborMargin: String? = null//边框的得利率，外面传进来

    var sizeUnit: Int? = null //单位，0-厘米，1-英寸

    /**
     * 画框ID
     */
    var categoryId: String? = null
    /**
     * Non-null and declared without an initializer, so the init block below must assign it before
     * the object can be constructed.
     */
    var multiFrameEditIndex: Int

    // 多画框需要的参数 start
    var priceFrameEntities: MutableList<PriceFrameEntity> = mutableListOf()

    init {
        multiFrameEditIndex = 0
    }
    //多画框测试准备的参数 end
}
