/*
 * Serializable pairing of an id with one CategoryResult and one PriceTableListResult, all nullable
 * and null by default.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class TableViewResult : Serializable {
    var categoryResult : CategoryResult? = null
    var id: Long? = null
    var priceTableListResult : PriceTableListResult? = null
}
