/*
 * Plain holder of nullable fields that are all private and start null, with no accessors; unlike
 * the other records here, it is not Serializable. Numeric measures are Long, with their unit and
 * currency stored in separate companion fields, and several image paths appear twice, once plain
 * and once as a WithHead variant.
 */
package com.belrofen.frame.mvp.result

class Test {
    private var id: Long? = null
    private var companyId: Long? = null
    private var manufacturerId: Long? = null
    private var manufacturerName: String? = null
    private var manufacturerReference: String? = null
    /**
     * Each price field is followed by its own currency field, and the two are set independently,
     * so nothing keeps a price and its currency in step.
     */
    private var perFoot: Long? = null
    private var perFootCurrency: Long? = null
    private var perMeter: Long? = null
    private var perMeterCurrency: Long? = null
    /**
     * Each measure pairs a Long value with an Int unit field placed right after it.
     */
    private var mouldingWidth: Long? = null
    private var mouldingWidthUnit: Int? = null
    private var mouldingHeight: Long? = null
    private var mouldingHeightUnit: Int? = null
    private var grooveWidth: Long? = null
    private var grooveWidthUnit: Int? = null
    private var fixedPartWidth: Long? = null
    private var fixedPartWidthUnit: Int? = null
    private var chooseFinish: Int? = null
    private var chooseColor: Int? = null
    private var reference: String? = null
    private var sorts: Long? = null
    private var frameInfo: String? = null
    private var countType: Long? = null
    private var leafId: Long? = null
    private var textureId: Long? = null
    private var woodId: Long? = null
    private var typeId: Long? = null
    private var texturePicture: String? = null
    private var borderImg: String? = null
    private var centerCornerImg: String? = null
    private var schematicDiagram: String? = null
    private var fixedPartImg: String? = null
    private var cornerImg: String? = null
    private var gildingMethodId: Long? = null
    private var outerInside: Int? = null
    private var tableId: Long? = null
    private var tableName: String? = null
    private var colorValue: String? = null
    /**
     * frameInfo has several suffixed variants, each a separate nullable String.
     */
    private var frameInfoA: String? = null
    private var frameInfoB: String? = null
    private var frameInfoC: String? = null
    private var frameInfoD: String? = null
    private var frameInfoE: String? = null
    private var frameInfoFr: String? = null
    private var frameInfoCn: String? = null
    private var frameInfoEs: String? = null
    private var frameInfoTw: String? = null
    private var centerCornerImgWithHead: String? = null
    private var borderImgWithHead: String? = null
    private var cornerImgWithHead: String? = null
    private var fixedPartImgWithHead: String? = null
    private var texturePictureWithHead: String? = null
    /**
     * This list is null by default, not empty.
     */
    private var frameImgList: List<FrameImgResult>? = null
}
