/*
 * Serializable record for one language mode: its name, code, logo resource, sort order and tag.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class LanguageModeResult : Serializable {
    var id: Long? = null
    var companyId: Long? = null
    var name: String? = null
    var code: String? = null
    var logo: String? = null //资源ID
    var sorts: Long? = null
    var tag: Int? = null
}
