package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * An order as the order endpoints send and take it; the server finds it by id.
 */
class OrderResult : Serializable {
    var id: Long? = null
}
