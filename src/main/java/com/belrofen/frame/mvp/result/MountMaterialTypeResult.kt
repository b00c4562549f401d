/*
 * Holds one mount material type as a mutable set of nullable, mostly string fields, and may nest a
 * default instance of itself plus a MatBoardResult. clone copies it through Gson and toString
 * prints a chosen subset of fields; both descend into the nested default.
 */
package com.belrofen.frame.mvp.result

import com.google.gson.Gson
import java.io.Serializable

class MountMaterialTypeResult : Serializable {
    /**
     * Nests another instance of this same type. clone and toString both descend into it, so the
     * chain must end in null rather than loop back to an earlier object.
     */
    var defaultMountMaterial: MountMaterialTypeResult? = null
    var matBoardResult: MatBoardResult? = null

    var mountId: Long?=null
    var selfId: Long?=null
    /**
     * Window offsets and sizes are held as text, so callers parse them before doing arithmetic.
     * None of them appear in toString.
     */
    var windowTop: String? = null
    var windowLeft: String? = null
    var windowRight: String? = null
    var windowBottom: String? = null
    var windowWidth: String? = null
    var windowLength: String? = null
    var windowChooseType: Int? = null

    var id: Long? = null
    var typeName: String? = null
    var typeId: Long? = null
    var typeImageWithHead: String? = null
    var sizeUnit: Int? = null
    var webLink: String? = null
    var materialId: Long? = null
    var materialInfo: String? = null
    var materialName: String? = null
    var materialMark: String? = null
    var materialWidth: String? = null
    var materialWidthIn: String? = null
    var materialLength: String? = null
    var materialLengthIn: String? = null
    /**
     * Price, currency, count type, margin, table and category fields come in plain, 2 and 3
     * variants side by side. Each is a separate field, so setting one never updates the others.
     */
    var costPrice: String? = null
    var costPrice2: String? = null
    var costPrice3: String? = null

    var costPriceTaxInclude: String? = null
    var costPriceTaxInclude2: String? = null
    var costPriceTaxInclude3: String? = null

    var unitPrice: String? = null
    var unitPrice2: String? = null
    var unitPrice3: String? = null

    var frameCostPrice: String? = null
    var materialTotalCostPrice: String? = null
    var materialTotalCostPriceTaxInclude: String? = null
    var materialMargin: String? = null//空边填充
    var materialMargin2: String? = null//空边填充
    var materialMargin3: String? = null//空边填充
    var materialSelfRemarks: String? = null//自定义材料备注名
    var margins: String? = null
    var type: Int? = null
    var countType: Int? = null
    var countType2: Int? = null
    var countType3: Int? = null

    var defaultWidthUnit: Int? = null
    var formulasId: Long? = null
    var materialTypeId: Long? = null
    var companyId: Long? = null
    var currencyId: Long? = null
    var currencyId2: Long? = null
    var currencyId3: Long? = null
    var sorts: Long? = null
    /**
     * Each list starts empty and mutable, so a freshly constructed object can take categories
     * without a null check.
     */
    var mountMaterialCategories: MutableList<MountMaterialCategoryResult> = mutableListOf()
    var mountMaterialCategories2: MutableList<MountMaterialCategoryResult> = mutableListOf()
    var mountMaterialCategories3: MutableList<MountMaterialCategoryResult> = mutableListOf()


    var tableId: Long? = null
    var tableId2: Long? = null
    var tableId3: Long? = null

    var tableName: String? = null
    var tableName2: String? = null
    var tableName3: String? = null

    var totalComponentName: String? = null
    var componentName: String? = null
    var totalComponentPrice: String? = null
    var windowNum: Char? = null
    var tag: Int = 1
    var finalPrice: String? = null
    var basePrice: String? = null
    var isPriceAvailable: Boolean = false
    var baseTypeId: Long? = null
    var isMat: Int? = null


    var defaultType: Int? = null


    var defaultMaterial: Long? = null
    var defaultColor: String? = null
    var highest: String? = null
    var lowest: String? = null
    var grain: String? = null

    var textureName: String? = null
    var companyMatId: String? = null
    var cmOrInch: Boolean = false
    var mountVariableName: String? = null
    var colorFlag: Boolean = false
    var coreChangeType: Int = 0
    var isChecked: Boolean = false

    // Deep copy through a JSON round trip
    fun clone(): MountMaterialTypeResult {
        // Serializing against the declared class writes the fields, including nested objects and
        // lists, and parsing builds new instances. Edits to the copy's lists or its nested default
        // therefore leave the source unchanged. Gson omits null fields when writing, and the
        // copy's own null defaults cover them.
        val gson = Gson().toJson(this,MountMaterialTypeResult::class.java)
       return Gson().fromJson(gson,MountMaterialTypeResult::class.java)
    }

    override fun toString(): String {
        // Leaves out the window, mat board, numbered-variant and category fields.
        // defaultMountMaterial prints through its own toString, so the output nests.
        return "MountMaterialTypeResult(id=$id, typeName=$typeName, typeId=$typeId, typeImageWithHead=$typeImageWithHead, mountId=$mountId, selfId=$selfId, materialId=$materialId, materialName=$materialName, webLink=$webLink, costPrice=$costPrice, costPriceTaxInclude=$costPriceTaxInclude, formulasId=$formulasId, materialTypeId=$materialTypeId, companyId=$companyId, sorts=$sorts, materialLength=$materialLength, materialWidth=$materialWidth, sizeUnit=$sizeUnit, baseTypeId=$baseTypeId, countType=$countType, currencyId=$currencyId, materialInfo=$materialInfo, frameCostPrice=$frameCostPrice, tag=$tag, finalPrice=$finalPrice, defaultMountMaterial=$defaultMountMaterial, mountVariableName=$mountVariableName, colorFlag=$colorFlag, defaultColor=$defaultColor, textureName=$textureName, grain=$grain, lowest=$lowest, highest=$highest, defaultMaterial=$defaultMaterial, defaultType=$defaultType)"
    }


}
