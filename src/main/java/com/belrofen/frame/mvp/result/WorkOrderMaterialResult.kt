package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * No serialVersionUID is declared, so field changes invalidate previously serialized copies.
 */
class WorkOrderMaterialResult : Serializable {

    /**
     * id
     */
    var id: Long? = null

    var windowChooseType: Int? = null

    /**
     * inner width
     */
    var materialInnerWidth: String? = null

    /**
     * inner height
     */
    var materialInnerLength: String? = null

    /**
     * material width
     */
    var materialWidth: String? = null

    /**
     * material height
     */
    var materialLength: String? = null

    /**
     * material picture url
     */
    var defaultUrl: String? = null

    var defaultColor: String? = null

    /**
     * top pattern width
     */
    var defaultWidthUp: String? = null

    /**
     * bottom pattern width
     */
    var defaultWidthDown: String? = null

    /**
     * left pattern width
     */
    var defaultWidthLeft: String? = null

    /**
     * right pattern width
     */
    var defaultWidthRight: String? = null

    var defaultWidth: String? = null

    /**
     * This is the only non-null field here. It is inferred as Int and stays 1 unless assigned.
     */
    var windowOpen = 1 ;

    /**
     * material type id
     */
    var baseTypeId: Int? = null

    /**
     * material type name
     */
    var typeName: String? = null

    /**
     * material name
     */
    var materialName: String? = null

    /**
     * material color name
     */
    var colorName: String? = null

    /**
     * material mount variable name
     */
    var mountVariableName: String? = null

    /**
     * use mount material type
     */
    var mountMaterialTypeResult: MountMaterialTypeResult? = null

    /**
     * windows material remark
     */
    var remark: String? = null

    /**
     * This is nullable, so readers must handle an absent unit alongside the String dimensions.
     */
    var sizeUnit: Int? = null


}
