/*
 * Serializable record tying a frame to one leaf edge and one gilding method, each given by id and
 * name.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class FrameLeafResult : Serializable {
    var id: Long? = null
    var leafId: Long? = null//叶边id
    var leafName: String? = null //叶边名称
    var gildingMethodId: Long? = null //镀金方法id
    var gildingMethodName: String? = null //镀金方法名称
    var frameId: Long? = null
}
