/*
 * Serializable size record that holds width and height as strings in two units, plus flags and
 * counts; the flags start false and selectedOptions starts at 0 rather than null.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class SizeModel : Serializable {
    var width: String? = null
    var height: String? = null

    var widthInch: String? = null
    var heightInch: String? = null

    var isInch = false
    var isSplitMargin = false
    var widthNumerator: Int? = null
    var heightNumerator: Int? = null
    var selectedOptions = 0
}
