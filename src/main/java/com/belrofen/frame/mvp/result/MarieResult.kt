/*
 * Holds one frame record as a mutable Serializable bean with no behaviour of its own: every
 * property has a default (null, false or an empty list), so an instance can be built with the
 * no-argument constructor and filled one field at a time. Sizes are mostly kept as a nullable
 * String paired with a nullable Int unit field of the same base name, so readers must parse the
 * text and handle null themselves.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping any property changes it, and bytes written by the earlier shape then fail
 * to deserialize with InvalidClassException.
 */
class MarieResult : Serializable {
    var addFee: String? = null //加价费
    var baseId: Long? = null
    var borderImg: String? = null
    var borderImgWithHead: String? = null
    var centerCornerImg: String? = null
    var centerCornerImgWithHead: String? = null
    var colorValue: String? = null
    var optionsId: Long? = null
    var optionsName: String? = null
    var insideFrameVisibleDown: String? = null
    var insideFrameVisibleLeft: String? = null
    var insideFrameVisibleRight: String? = null
    var insideFrameVisibleUp: String? = null
    var companyId: Long? = null
    /**
     * Float keeps only about seven significant digits, so rates with more digits are rounded when
     * stored here.
     */
    var companyRate: Float? = null
    var companyCurrencyId: Int? = null
    var companyCurrency: String? = null
    var manufacturerId: Long? = null
    var manufacturerName: String? = null
    var manufacturerRate: Float? = null
    var manufacturerCurrencyId: Int? = null
    var manufacturerCurrency: String? = null
    var countType: Int? = null
    var cornerImg: String? = null
    var cornerImgWithHead: String? = null
    var firstMeter: String? = null
    var fixedPartImg: String? = null
    var fixedPartImgWithHead: String? = null
    var fixedPartType: Int? = null
    var fixedPartWidth: String? = null
    var fixedPartWidthUnit: Int? = null
    var frameImg: String? = null
    var frameInfo: String? = null
    var frameType: Long? = null
    var frameTypeName: String? = null
    var frameInnerHeight: String? = null
    var frameInnerHeightUnit: Int? = null
    var halfPerimeter: String? = null
    /**
     * These four flags, like colorFlag and marieCheck, are non-null and start false, so an unset
     * flag cannot be told apart from an explicit false.
     */
    var insideFrameMouldingWidthDownCheck = false
    var insideFrameMouldingWidthLeftCheck = false
    var insideFrameMouldingWidthRightCheck = false
    var insideFrameMouldingWidthUpCheck = false
    var chooseColor: Int? = null
    var colorFlag = false
    var leafId: Long? = null
    var leafName: String? = null
    var manufacturerCountry: String? = null
    var manufacturerReference: String? = null
    var mouldingWidthOriginal: String? = null
    var otherMeter: String? = null
    var perFoot: String? = null
    var perFootOuter: String? = null
    var perMeter: String? = null
    var perMeterOuter: String? = null
    var productionTime: String? = null
    /**
     * Each instance gets its own empty ArrayList, so the list is not null unless a caller assigns
     * null-free replacements through the var; for the object to serialize, every element in these
     * lists must itself be Serializable, otherwise writing throws NotSerializableException once a
     * list is non-empty.
     */
    var frameImgList: MutableList<FrameImgResult> = ArrayList()
    var frameHtmlImgList: MutableList<FrameImgResult> = ArrayList()
    var frameCategories: MutableList<FrameCategoryResult> = ArrayList()
    var frameOptions: MutableList<FrameOptionResult> = ArrayList()
    var mMarieGrain: String? = null
    var id: Long? = null
    var innerPerimeter: String? = null
    var marieInchBefore: Int? = null
    var marieInchAfter: Int? = null
    var outerInside: Int? = null
    var postageCountType: Int? = null
    var postageFixedFee: String? = null
    var postage: String? = null
    var postageTableId: Long? = null
    var postageTableName: String? = null

    var textureId: Long? = null
    var totalMouldingWidth: String? = null
    var totalMouldingWidthUnit: Int? = null
    var texturePictureWithHead: String? = null
    var tableId: Long? = null
    var tableName: String? = null

    var typeId: Long? = null
    var reference: String? = null
    var myReference: String? = null
    var sorts: Long? = null
    /**
     * Because the name starts with "is", Kotlin names the JVM accessors isLike() and setLike()
     * even though the type is Int?, which matters to tools that match getters and setters by name.
     */
    var isLike: Int? = null
    var woodId: Long? = null
    var woodName: String? = null
    var schematicDiagram: String? = null
    var chooseFinish: Int? = null
    // 默认框子的宽 单位
    var mouldingWidth: String? = null
    /**
     * Holds the unit for mouldingWidth; the two fields are independent, so either can be null
     * while the other is set.
     */
    var mouldingWidthUnit: Int? = null
    // 默认框子的高
    var mouldingHeight: String? = null
    var mouldingHeightUnit: Int? = null
    // 镶边
    var insideMargin: String? = null
    var visibleWidth: String? = null
    var visibleWidthUnit: Int? = null
    var insideFrameMouldingWidth: String? = null
    var insideFrameMouldingWidthUp: String? = null
    var insideFrameMouldingWidthDown: String? = null
    var insideFrameMouldingWidthLeft: String? = null
    var insideFrameMouldingWidthRight: String? = null
    // 底槽
    var grooveWidth: String? = null
    var grooveWidthUnit: Int? = null
    var rabbetHeight: String? = null
    var rabbetHeightUnit: Int? = null
    var minFeet: String? = null
    // 默认补值
    var variableAreaDefaultWidth: String? = null
    var variableAreaDefaultWidthUnit: Int? = null
    var variableAreaMaxWidth: String? = null
    var variableAreaMaxWidthUnit: Int? = null
    /**
     * Non-null and false by default, so a freshly built instance reads as unchecked.
     */
    var marieCheck:Boolean = false

    var gildingMethodId: Long? = null
    var gildingMethodName: String? = null

    var singleOrder: Int? = null
    var bulkOrder: Int? = null

    //随机码
    var randomReference: String? = null
    //圆脚
    var roundFoot: String? = null



}
