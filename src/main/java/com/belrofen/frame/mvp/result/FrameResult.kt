package com.belrofen.frame.mvp.result

import java.io.Serializable

import com.google.gson.Gson

/**
 * Mutable holder for one frame's data. Most fields are nullable, so a reader must handle null for
 * any value not yet filled in. Amounts, sizes and rates are mostly kept as strings, so parsing
 * them and handling empty text falls to the caller. Because the class is Serializable, every
 * nested type must be serializable too, or writing it fails with NotSerializableException.
 */
class FrameResult : Serializable {
    var frameTypeName: String? = null   //画框类型
    var id: Long? = null   //画框Id
    var frameImg: String? = null   //画框中图
    var listImageUrl: String? = null   //画框小图
    var rabbetHeight: String? = null   //槽高
    var textureId: Long? = null   //表面纹理ID
    var texturePictureWithHead: String? = null   //表面纹理图片
    var postage: String? = null   //邮费
    var sampleStock: Int? = null   //是否有样本
    var halfPerimeter: String? = null   //半周长
    var innerPerimeter: String? = null   //内围长
    var firstMeter: String? = null   //1米or1英尺
    var otherMeter: String? = null   //每米or每英尺
    var frameInnerHeight: String? = null   //画框内高
    var typeId: Long? = null   //画框类型ID
    var frameTextureImageUrl: String? = null   //画框纹理图
    var frameTextureColor: String? = null   //画框纹理色
    var countType: Int? = null   //计算方式 1:指数计算; 2:比率计算; 3:固定数值
    var companyTax: String? = null   //公司税值
    var companyId: Long? = null   //公司ID
    var margins: String? = null   //利润率
    var grooveWidth: String? = null   //最小槽尺寸
    var woodName: String? = null   //木取向信息
    var leafName: String? = null   //叶内容信息
    var gildingMethodName: String? = null   //镀金方式名称
    var unitPrice: String? = null   //单间价格
    var discount: String? = null   //折扣
    var addFee: String? = null   //附加费
    var costPrice2: String? = null   //成本价2 手动输入
    var costPrice3: String? = null   //成本价3 手动输入
    var marginVal: String? = null   //利润率Val 折扣 附加费 综合计算后的利润率
    var tableName: String? = null   //表名
    var tableId: Long? = null   //表Id
    var marginType: Int? = null   //利润率类型：0、百分比 1、增额 2、固定利润率
    var marginFixedVal: String? = null   //固定利润率
    var minWidth: String? = null   //最小宽度
    var minFeet: String? = null   //最小尺寸
    var roundFoot: String? = null   //1.5英尺的四舍五入
    var cornersCenter: Int? = null   //角中心
    var allowChange: Int? = null   //允许变更
    var marginTableName: String? = null   //MarginTable表名
    var marginTableId: Long? = null   //表id
    var splitMargin: Boolean = false   //是否拆分利润率
    var frameGapWidthLeft: String? = null   //画廊左边的空间宽度
    var frameGapWidthRight: String? = null   //画廊右边的空间宽度
    var frameGapWidthUp: String? = null   //画廊上方的空间宽度
    var frameGapWidthDown: String? = null   //画廊底部的空间宽度
    var productionTime: String? = null   //画框生产时间
    var borderImgWithHead: String? = null   //画框lintel/endcap图片（接内角使用）
    var centerCornerImg: String? = null   //center项目图片
    var cornerImgWithHead: String? = null   //内角图片（内角使用）
    var centerCornerImgWithHead: String? = null   //画框 角图片（不带页眉，接内角使用）
    var variableAreaImageWithHead: String? = null   //变幅绘图 (带头
    var variableAreaMaxWidth: String? = null   //变幅 最大超宽
    var variableAreaDefaultWidth: String? = null   //变幅默认宽度
    var mouldStock: Int? = null   //库存 MOQ
    var mouldingWidthUnit: Int? = null   //绘图单位 1:CM-MM 2:IN-FRACTION 3：IN-MM
    var perMeterOuter: String? = null   //外框：每米报价
    var perFootOuter: String? = null   //外框：每英尺报价
    var variableArea: Int? = null   //是否可变宽
    var countType2: Int? = null   //处理方式2
    var countType3: Int? = null   //处理方式3
    var tableId2: Long? = null   //表Id2
    var tableId3: Long? = null   //表Id3
    var tableName2: String? = null   //表名
    var tableName3: String? = null   //表名
    var companyCurrency: String? = null  //供应商币种货币
    var companyCurrencyId: Int? = null  //供应商货币ID
    var companyRate: Float? = null  //供应商汇率
    var manufacturerCurrency: String? = null  //制造商币种货币
    var manufacturerCurrencyId: Int? = null  //制造商货币ID
    var manufacturerRate: Float? = null  //制造商汇率
    var margins2: String? = null   //供应商利润率手动输入
    var margins3: String? = null   //公式计算后供应商利润率
    var colorValue: String? = null   //色值
    var perMeter: String? = null   //每米or每英尺
    var perFoot: String? = null   //每英尺
    var postageCountType: Int? = null   //邮费计算方式（1:固定费用; 0:表格计算）
    var postageFixedFee: String? = null   //邮费固定费用
    var postageTableId: Long? = null   //邮费表格ID
    var postageTableName: String? = null   //邮费表格名称
    var frameInfo: String? = null   //框架
    /**
     * Unlike most flags here, this one is non-null and starts at 0, so an object that never had it
     * set reads as not a fixed quote.
     */
    var selectedOptions: Int = 0   //是否是固定报价 0 不是 1是
    var chooseFinish: Int? = null
    var chooseColor: Int? = null
    var optionsId: Long? = null   //OptionId
    var optionsName: String? = null   //OptionName
    var totalMouldingWidth: String? = null   // 线条 总宽度
    var mouldingWidthOriginal: String? = null   //前宽度（接线条镜框宽度）
    var mouldingWidth: String? = null   //前宽度（计算可画的宽度）
    var changeMouldingWidth: String? = null   //点击Calc的宽度
    var changeMaxWidth: String? = null   //可变动的最大值
    var fixedPartWidth: String? = null   //固定部分的宽度
    var fixedPartType: Int? = null   //固定部分显示类型(1:上下; 2:左右)
    var fixedPartImgWithHead: String? = null   //画框固定部分图片地址
    var centerWidth: String? = null   //内围定位大小
    var mouldingHeight: String? = null   //线条高度
    var frameMouldingWidthLeft: String? = null   //边条 左宽度
    var frameMouldingWidthUp: String? = null   //边条 上宽度
    var frameMouldingWidthRight: String? = null   //边条 右宽度
    var frameMouldingWidthDown: String? = null   //边条 下宽度
    var frameMouldingWidthLeftCheck: Boolean = false
    var frameMouldingWidthUpCheck: Boolean = false
    var frameMouldingWidthRightCheck: Boolean = false
    var frameMouldingWidthDownCheck: Boolean = false
    var frameMouldingWidthLeftPrice: String? = null   //边条 左宽度价格
    var frameMouldingWidthUpPrice: String? = null   //边条 上宽度价格
    var frameMouldingWidthRightPrice: String? = null   //边条 右宽度价格
    var frameMouldingWidthDownPrice: String? = null   //边条 下宽度价格
    var frameMouldingWith: String? = null   //奇数边和偶数边
    var mouldingWidthPrice: String? = null   //前宽度价格
    var manufacturerId: Long? = null   //制造商ID
    var manufacturerName: String? = null   //制造商名称
    var reference: String? = null
    var myReference: String? = null
    var randomReference: String? = null
    var manufacturerReference: String? = null
    /**
     * Kotlin types these lists as non-null, but Gson sets fields by reflection. A JSON null
     * therefore leaves the field null despite its type, so guard before iterating data parsed from
     * JSON.
     */
    var frameImgList: List<FrameImgResult> = ArrayList()   //画框图片
    var frameHtmlImgList: List<FrameImgResult> = ArrayList()   //画框帮助htmlimage 图片
    var frameCategories: List<FrameCategoryResult> = ArrayList()
    var frameCategories2: List<FrameCategoryResult> = ArrayList()
    var frameCategories3: List<FrameCategoryResult> = ArrayList()
    var mMarieGrain: String? = null
    var frameOptions: List<FrameOptionResult> = ArrayList()   //外框选择集合
    var colorFlag = false
    var isLike: Int? = null //喜欢画框标志位
    /**
     * Starts as a fresh instance so price data can be read without a null check. A JSON null can
     * still overwrite it.
     */
    var framePriceResult: FramePriceResult = FramePriceResult()

    // 通过 JSON 序列化实现深拷贝
    fun clone(): FrameResult {
        // Gson writes this object to JSON and reads it back, so the copy shares no list or nested
        // object with the original. Transient and static fields are not carried over. With Gson's
        // default settings, null fields are left out of the JSON, so the copy takes each field's
        // initializer value instead, which is null for every nullable field here.
        val gson = Gson().toJson(this, FrameResult::class.java)
        val c: FrameResult = Gson().fromJson<FrameResult>(gson, FrameResult::class.java)
        return c
    }
}
