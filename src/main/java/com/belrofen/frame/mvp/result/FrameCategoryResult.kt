/*
 * Serializable link between one frame and one category, plus an optional margins string.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class FrameCategoryResult : Serializable {
    var id: Long? = null
    var frameId: Long? = null
    var categoryId: Long? = null // 1 混料框, 2 单料框
    var margins: String? = null // 叶边
}
