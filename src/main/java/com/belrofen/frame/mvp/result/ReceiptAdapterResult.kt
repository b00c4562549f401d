/*
 * Serializable bean for one receipt image entry; pos starts at -1 and icConfirm starts false.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class ReceiptAdapterResult : Serializable {
    var fileName: String? = null
    var fileUrl: String? = null
    var fileUrlWithHead: String? = null
    var name: String? = null
    var id = 0
    var tag: String? = null
    var icConfirm = false
    var pos = -1
}
