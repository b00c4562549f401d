package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * One option (finish) a manufacturer offers for its frames.
 */
class ManufacturerOptionResult : Serializable {
    var id: Int? = null
    var name: String? = null
}
