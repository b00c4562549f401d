/*
 * Serializable bean for one rate entry; id is an int, while rate and sorts are strings.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class RateResult : Serializable {
    var id = 0
    var rate: String? = null
    var logo: String? = null
    var name: String? = null
    var logoWithHead: String? = null
    var unitSign: String? = null
    var sorts: String? = null
}
