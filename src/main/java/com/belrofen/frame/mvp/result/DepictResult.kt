package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * 创作界面 结果
 */
class DepictResult : Serializable {
    /**
     * Java serialization of this class also serializes every nested model, so each of their types
     * must be Serializable.
     */
    var Id: String? = null

    var clientName: String? = null//客户名称
    var createdDate: String? = null//创建时间
    var pickupDate: String? = null//取件时间
    var preparedBy: String? = null//准备人
    var uploadImageUrl: String? = null//图片url
    var isDefaultImage //是否是默认图片
            = false
    var multiFrameEditIndex //多画框时 正在编辑的框位置
            : Int? = null

    var projectName: String? = null //项目名称

    //当前框的属性
    var artTypesModel //画种实体
            = FrameTypeResult()
    var frameModel //画框实体
            : FrameResult = FrameResult()
    var sizeModel //画框尺寸实体
            : SizeModel = SizeModel()
    var innerFrameModel //边框类型（画心）
            : MarieResult = MarieResult()
    var framingMethodModel //装裱方式
            : FramingMethodResult? = null
    var framesPriceModel //价格
            : PriceFinalResult? = null
    var innerframeSiteModel //画心位置
            : InnerframeSiteModel? = null

    /**
     * Fixed three slots, each starting null; writing past index 2 throws.
     */
    var innerFramelikeList //拥有画心（或画心间隙） 多边框
            = arrayOfNulls<String>(3)
    var framingState: Int? = null //装裱状态
    var outerFramelikeList //拥有画框 多边框
            = arrayOfNulls<String>(3)
    var multiFrameList //多画框时 所有框信息
            : MutableList<FrameResult> = ArrayList()
}
