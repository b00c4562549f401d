/*
 * Serializable record of scrapped material tied to a process step, giving the manufacturer,
 * dimensions, quantity, reference and remarks.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

//报废用料
class ManufacturerResult : Serializable {
    var id: Long? = null

    var companyId: Long? = null

    var foldId: Long? = null //工序id

    var manufacturerName: String? = null

    var dimensions: String? = null

    var qty: Int? = null

    var reference: String? = null

    var remarks: String? = null

}
