/*
 * Holds one project record as a mutable Serializable bean: nullable strings for identity, client,
 * owner and image data, two price objects and an attachment list that start as fresh instances,
 * four flags that start false, and an integer isPin that starts at 0.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class ProjectDoResult : Serializable {
    var id: String? = null
    var name: String? = null
    var createDate: String? = null
    var iterationName: String? = null
    var remark: String? = null
    var clientId: String? = null
    var clientName: String? = null
    var projectNum: String? = null
    var pickdate: String? = null
    var prepareder: String? = null
    var userId: String? = null
    var userName: String? = null
    var companyId: String? = null
    var likes: String? = null
    var matboardLikes: String? = null
    var artImage: String? = null
    var canvasImage: String? = null
    var showCalendar: String? = null
    var parentId: String? = null
    /**
     * Unlike the string fields, these three start as new empty objects, so their non-null types
     * hold from construction.
     */
    var priceCountEntity: PriceCountResult = PriceCountResult()
    var priceResultEntity: PriceFinalResult = PriceFinalResult()
    var attachFiles: MutableList<QuoteResult> = ArrayList()
    var checkQuote = false
    var checkVfPhoto = false
    var checkReceipt = false
    var checkWorkOrder = false
    var isPin: Int = 0
}
