/*
 * Serializable holder for display and size settings, where every field is nullable and starts null
 * until assigned.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class Site : Serializable {
    var colorHex: String? = null
    var showV: String? = null
    var showT: String? = null

    var intervarName: String? = null
    var sizeModel: SizeModel? = null
    var textureType: Int? = null
}
