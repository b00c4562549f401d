/*
 * Serializable record that pairs a SizeModel with a color hex string and a texture type.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class InnerframeSiteModel : Serializable {
    var sizeModel: SizeModel? = null
    var colorHex: String? = null
    var textureType: Int? = null
}
