package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * No serialVersionUID is declared, so changing fields breaks reading previously serialized copies.
 */
class WorkOrderFrameResult : Serializable {

    /**
     * frame width
     */
    var width: String? = null

    /**
     * frame height
     */
    var height: String? = null

    /**
     * frame file url
     */
    var fileUrl: String? = null

    /**
     * frame id
     */
    var frameId: Long? = null

    /**
     * order ref no
     */
    var myReference: String? = null

    /**
     * remark
     */
    var remark: String? = null

    var sizeUnit: Int? = null
}
