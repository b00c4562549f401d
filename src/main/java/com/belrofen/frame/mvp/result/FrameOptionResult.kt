package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * @Description: 框-选配
 *
 */
class FrameOptionResult : Serializable {
    var id: Long? = null
    var frameId: Long? = null
    var optionsId: Long? = null //选配表ID
    var optionsType: String? = null //1，2
    var tableId: Long? = null //公式表ID
    var tableName: String? = null //公式名称

    // 计算规则
    var countType: Int? = null // (0按长度 1.按尺寸),
    /**
     * Read with countType: a multiplier such as 0.3048 for length, or a rounding step for size.
     */
    var roundFoot: String? = null // (按长度 乘以) 0.3048 (按尺寸 进的位)
    var minFeet: String? = null // (按尺寸时 需要) 最小英尺 （框高 框宽）其中一边小于时按最小英尺计算

    /**
     * All rates and fees are strings, so parse them before doing arithmetic.
     */
    var perFoot: String? = null // 每英尺价格
    var perFootOuter: String? = null //每英尺外周
    var perMeter: String? = null //每米价格
    var perMeterOuter: String? = null //每米外周
    var addFee: String? = null //　加价(框)

    var otherMeter: String? = null // 其他框计算公式
    var firstMeter: String? = null // 第一幅 币种转换的 计算公式
    var innerPerimeter: String? = null //内框周长
    var halfPerimeter: String? = null //半框周长
}
