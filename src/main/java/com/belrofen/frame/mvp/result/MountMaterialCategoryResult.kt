/*
 * Serializable record tying a mount to a company material, category and material by nullable IDs,
 * with a type code and margins text.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class MountMaterialCategoryResult : Serializable {
    var id: Long? = null
    var mountId: Long? = null
    var companyMatId: Long? = null
    var categoryId: Long? = null
    var materialId: Long? = null
    var type: Int? = null
    var margins: String? = null
}
