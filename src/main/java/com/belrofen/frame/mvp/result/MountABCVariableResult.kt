/*
 * Mutable, serializable holder for one mount's settings: per-side and overall widths kept as
 * strings, unit and bevel codes, colour, texture and mat identifiers, plus view-side state such as
 * the selected option and position. Fields start as null, false, 0 or -1 and are filled in place
 * by callers. clone() copies the object through Gson, and toString() prints only a subset of the
 * fields for logging.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable
import com.google.gson.Gson

class MountABCVariableResult : Serializable {
    var defaultUrl: String? = null
    var defaultColor: String? = null
    var coreColorCode : String? = null
    var defaultWidthDown: String? = null
    var defaultWidthLeft: String? = null
    var defaultWidthRight: String? = null
    var defaultWidthUp: String? = null
    var defaultWidth: String? = null
    var defaultWidthIn:String?=null
    var name: String? = null
    var defaultWidthUnit: Int? = null
    var sheetThickness:Float? = null
    var sheetThicknessUnit: Int? = null
    var inclBevel: Int? = null


    var id: Long? = null
    var mountId: Long? = null
    var isMat: Int? = null
    var showT: Long? = null
    var showV: Long? = null
    var windowOpen: Int? = null
    var matId: String? = null
    var matName: String? = null

    /**
     * Four per-side flags that pair with defaultWidthUp/Down/Left/Right; they default to false
     * rather than null.
     */
    var defaultWidthUpCheck: Boolean = false
    var defaultWidthDownCheck: Boolean = false
    var defaultWidthLeftCheck: Boolean = false
    var defaultWidthRightCheck: Boolean = false
    var splitMargin: Boolean = false

    /**
     * Created eagerly, so a fresh instance always starts with a MatBoardResult; clone() copies it
     * too.
     */
    var matBoardResult = MatBoardResult()
    var colorFlag: Boolean = false
    var selectedOptions = 0
    /**
     * Starts at -1, not 0, so it differs from the first index.
     */
    var spPos:Int = -1
    var textureName:String? = null

    var mFramingInchBefore:Float? = null
    var mFramingInchAfter:Float? = null
    // Deep copy through a JSON round trip
    fun clone():MountABCVariableResult{
        // The copy is rebuilt by Gson, so it and its nested matBoardResult are new objects and
        // editing them leaves this instance unchanged.
        val jsonString = Gson().toJson(this, MountABCVariableResult::class.java)
        return Gson().fromJson(jsonString, MountABCVariableResult::class.java)
    }

    /**
     * Several fields are left out, and two appear under other labels: splitMargin as framigCheck
     * and defaultUrl as grain.
     */
    override fun toString(): String {
        return "MountABCVariableResult(colorFlag=$colorFlag, id=$id, name=$name, " +
                "defaultWidth=$defaultWidth, " +
                "defaultWidthUp=$defaultWidthUp, " +
                "defaultWidthDown=$defaultWidthDown, " +
                "defaultWidthLeft=$defaultWidthLeft, " +
                "defaultWidthRight=$defaultWidthRight, " +
                "framigCheck=$splitMargin, " +
                "defaultColor=$defaultColor, " +
                "defaultWidthUnit=$defaultWidthUnit, " +
                "mountId=$mountId, " +
                "grain=$defaultUrl, " +
                "spPos=$spPos, " +
                "textureName=$textureName, "+
                "mFramingInchBefore=$mFramingInchBefore, mFramingInchAfter=$mFramingInchAfter)"
    }

}
