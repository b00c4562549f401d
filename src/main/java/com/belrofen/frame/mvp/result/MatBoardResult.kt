/*
 * Holds one material board record as a mutable Serializable bean, and every property can be
 * reassigned after construction. Most scalar fields are nullable and start as null, so readers
 * must allow for absent values, while isCheck and judgeDefault are non-null Booleans starting
 * false. The collection fields start as empty lists instead of null, so callers can read or append
 * without a null check. Nested values such as MatImgModel travel with this object when it is
 * serialized.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class MatBoardResult : Serializable {
    //材料id
    var matId: Int? = null

    /**
     * 价格更新标记
     */
    var priceUpdateMark: Boolean? = null

    /**
     * 第二份数据模板类型
     */
    var tableName2: String? = null

    /**
     * 第二份数据主表id
     */
    var tableId2: Long? = null
    /**
     * 第三份数据主表id
     */
    var tableId3: Long? = null

    /**
     * 第三份数据模板类型
     */
    var tableName3: String? = null

    /**
     * 品牌id
     */
    var brandId: Int? = null

    /**
     * 品牌名称
     */
    var brandName: String? = null

    /**
     * 品牌参考码
     */
    var brandRef: String? = null

    /**
     * ral
     */
    var ral: String? = null

    /**
     * pantone
     */
    var pantone: String? = null

    /**
     * 材质厚度
     */
    var nameThickness: String? = null

    /**
     * 颜色名称
     */
    var colorName: String? = null

    var imgColorCode: String? = null

    var imgUrlWithHead: String? = null

    var imgUrl: String? = null

    var htmlColorCode: String? = null

    var coreColorCode: String? = null

    var coreColorName: String? = null

    /**
     *货币种类2
     */
    var currencyId2: Long? = null

    /**
     * 集合id
     */
    var collectionId: Int? = null

    /**
     * 集合名称
     */
    var collectionName: String? = null

    /**
     * 成本单价2
     */
    var costPrice2: String? = null
    /**
     * 货币种类3
     */
    var currencyId3: Long? = null

    /**
     * 子集合id
     */
    var subCollectionId: Int? = null

    /**
     * 子集合名称
     */
    var subCollectionName: String? = null

    /**
     * 公司材料编号
     */
    var companyMatId: String? = null

    /**
     * 成本单价3
     */
    var costPrice3: String? = null

    /**
     *材料材质名称
     */
    var textureName: String? = null

    /**
     *供应商参考码
     */
    var supplierRef: String? = null

    /**
     *厂家id
     */
    var manufacturerId: Int? = null

    /**
     *厂家名称
     */
    var manufacturerName: String? = null

    /**
     * 客户参考码
     */
    var myRef: String? = null

    /**
     * 材料材质id
     */
    var textureId: String? = null

    /**
     * 升数计量类别 2
     */
    var countType2: Int? = null

    /**
     * 升数计量类别 3
     */
    var countType3: Int? = null

    /**
     * 面料长度
     */
    var sheetLength: Float? = null

    /**
     *面料宽度
     */
    var sheetHeight: Float? = null

    /**
     * 面料厚度
     */
    var sheetThickness: Float? = null

    /**
     *图片高度
     */
    var imgHeight: Double? = null

    /**
     *图片长度
     */
    var imgLength: Double? = null

    /**
     *厚度单位
     */
    var sheetThicknessUnit: Int? = null

    /**
     *面料尺寸单位
     */
    var sheetSizeUnit: Int? = null

    /**
     *图片尺寸计量单位
     */
    var imgSizeUnit: Int? = null
    /*
     是否收藏，默认为2*/
    var isLike: Int? = 2
    //素材类别
    var imgType: Int? = null

    //是否显示
    var isShow: Int? = null

    /**
     * Unlike the nullable flags above, isCheck is a plain Boolean, so callers can toggle it
     * without null handling.
     */
    var isCheck: Boolean = false
    /**
     * Each element type held in these lists must also be Serializable, or Java serialization of
     * this object fails at runtime.
     */
    var matOptions: MutableList<MatOption> = mutableListOf()
    var categoryMatList: MutableList<MountMaterialCategoryResult> = mutableListOf()
    var matImgs: MutableList<MatImgModel> = mutableListOf()

    /**
     * tagMats is typed as a read-only List, so changing its contents through this property means
     * assigning a new list.
     */
    var tagMats: List<TagMat> = ArrayList()

    var isStock: Int? = null
    var sorts: Int? = null
    var optionsId: String? = null
    var optionsName: String? = null

    var judgeDefault = false
    var id: Int? = null

    /**
     * Leaves every field at its declared default.
     */
    constructor()

    /**
     * Sets only id, and every other field keeps its default, for example matImgs stays an empty
     * list.
     */
    constructor(id: Int) {
        this.id = id
    }


}
