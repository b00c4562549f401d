package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * 多画框测试准备的参数
 */
class PriceFrameEntity : Serializable {
    var frameId: Long? = null    //画框id
    /**
     * FrameResult must be Serializable too, or serializing a non-null value throws
     * NotSerializableException.
     */
    var frameInfo: FrameResult? = null  //后台传回来的画框信息+分支条件+成本条件+Code
    /**
     * Gaps and moulding widths are kept per side as strings, so calculations must parse them and
     * handle null.
     */
    var frameGapWidthLeft: String? = null //画框和画框之间的距离
    var frameGapWidthUp: String? = null //画框和画框之间的距离
    var frameGapWidthRight: String? = null //画框和画框之间的距离
    var frameGapWidthDown: String? = null //画框和画框之间的距离

    var margin: String? = null          //得利率
    var margin2: String? = null         //得利率 线上零售价
    var margin3: String? = null         //得利率 成本价
    var splitMargin: Boolean = false    //得利率反算分开

    var frameMouldingWidthLeft: String? = null //木框尺寸
    var frameMouldingWidthUp: String? = null   //木框尺寸
    var frameMouldingWidthRight: String? = null//木框尺寸
    var frameMouldingWidthDown: String? = null //木框尺寸

    var frameMouldingWidth: String? = null     //木框主花纹

    var frameTextureImageUrl: String? = null//木框纹理图片
    var frameTextureColor: String? = null   //木框纹理颜色

    /**
     * Both lists start empty and non-null, so they can be iterated without checks.
     */
    var frameHtmlImgList: MutableList<FrameImgResult> = mutableListOf()  //木框详情图片列表
    var frameOptions: MutableList<FrameOptionResult> = mutableListOf()   //木框选项列表

    var optionsId: Long? = null

    var textureColor: String? = null   //木框纹理颜色
    var textureImageUrl: String? = null//木框纹理图片

    var selectedOptions: Int = 0  //是否选择了选项

    /**
     * 是否变更  0 不变更 1 变成窄的 2 变成宽的 3 不能变更
     * */
    var isAllowChange: Int? = null

}
