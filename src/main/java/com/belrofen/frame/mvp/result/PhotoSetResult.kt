package com.belrofen.frame.mvp.result

import com.google.gson.Gson

import java.io.Serializable

class PhotoSetResult : Serializable {
    var categoryId: Long? = 0    //分类id
    var cmHight = 70f       //高cm
    var cmWeight = 50f      //宽cm
    var inchHight = 30f     //高英寸
    var inchWeight = 20f    //宽英寸
    var inchHightBefore = 0    //高英寸 小
    var inchWeightBefore = 0   //宽英寸 小
    var inchHightAfter = 0    //高英寸 大
    var inchWeightAfter = 0   //宽英寸 大
    var frameResult: FrameResult = FrameResult()  //要展示的边框对象id
    var artName: String? = null     //画种
    var artType: Long? = null        //框架id
    var cmOrInch = false  //英寸 大小显示 和 最终展示结合价格 false大英寸 true小厘米
    var path: String? = null        //路径
    var frameResultList: MutableList<FrameResult> = mutableListOf()
    var mOuterFrameTags: MutableList<FrameTypeResult> = mutableListOf()
    var matBoardTags: MutableList<MatTagResult> = mutableListOf()       //卡布标签
    var isDefPic = false
    var taxState = false  //是否免税 true是
    var allowOutFrameChooseMore = false    //不是大客户需要多选
    var currentChoosePos = 0    //当前核选的位置
    var drawingNum = 0    //当前画图张数
    var hidePriceState = false  //隐藏价格标签


    var quoteResult: QuoteResult = QuoteResult()     //报价 所有价格计算因子


    var projectCompanyResult: ProjectCompanyResult? = null      //当前项目商


    var priceFinalResult: PriceFinalResult? = null      //最终价格名称序号
    var projectResult: ProjectDoResult? = null   //所有项目信息


    var isAttachment = false        //是否拥有附件 将少一个剪
    var mOutLovesIds: String? = null  //喜欢列表id

    /**
     * Declared as read-only Map even though it starts as a mutable map. To change entries, assign
     * a new map.
     */
    var loveOutFrameList: Map<Long, FrameResult> = mutableMapOf()   //心动边框集合

    var framingMethodResult: FramingMethodResult =
        FramingMethodResult()               //装裱方式id[0为单独装裱的id]
    var imgMountPosition: Int = 0      //framing-method picture shown in the banner
    var currentFramePos: Int = -1      //不选择框架 0  <0无标签 result-1 选 sm右标签 0无sm - 1有sm
    var artTypeList: MutableList<FrameTypeResult> = mutableListOf()       //艺术品分类


    var needRefresh = false   //更新显示  从作品复制上来的 需要刷新数据
    /**
     * The copy is built from this object's JSON form rather than by copying fields, so it holds
     * only what toJson writes out.
     */
    fun deepCopy(): PhotoSetResult {
        val json = Gson().toJson(this, PhotoSetResult::class.java)
        return Gson().fromJson(json, PhotoSetResult::class.java)
    }

    /**
     * Only path is printed, so logs name the photo without dumping the nested frame and pricing
     * objects.
     */
    override fun toString(): String {
        return "PhotoSetResult(path=$path)"
    }

}
