/*
 * Mutable Serializable holder of work-order variable settings, with no logic of its own; every
 * field is nullable and starts null, except splitMargin, which starts false.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class WorkOrderVariableResult : Serializable {
    var defaultColor: String? = null
    var colorName: String? = null
    var matId: String? = null
    var matName: String? = null
    var id: Long? = null
    var name: String? = null

    var sheetThicknessUnit: Int? = null
    /**
     * The thickness value sits beside its own Int unit field, and nothing here converts between
     * units.
     */
    var sheetThickness: Float? = null
    var defaultWidthUnit: Int? = null
    /**
     * Widths are stored as strings, unlike sheetThickness, so callers must parse them into numbers
     * themselves.
     */
    var defaultWidth: String? = null
    var materialId: Long? = null
    var defaultUrl: String? = null
    var materialName: String? = null
    var coreColorCode: String? = null
    var showV: Long? = null
    var showT: Long? = null
    var defaultWidthUp: String? = null
    var defaultWidthIn: String? = null
    var selectedOptions: Int? = null
    var sizeUnit: Int? = null
    var mountId: Int? = null
    var inclBevel: Int? = null
    var defaultWidthDown: String? = null
    var defaultWidthLeft: String? = null
    var defaultWidthRight: String? = null
    var mountVariableIsDefaultWidth: String? = null
    //是否需要拼接
    var splitMargin: Boolean = false
    //窗口开启方式
    var windowOpen: Int? = null
}
