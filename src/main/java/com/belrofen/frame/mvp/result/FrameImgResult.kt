/*
 * Serializable frame image record holding the image path both with and without the domain, plus a
 * name, a mount id, ordering and an Int resource id.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * @Description: 外框图片
 */
class FrameImgResult : Serializable {
    ///id
    var id: Long? = null
    var frameId: Long? = null
    ///图片地址
    var imgUrl: String? = null //不带域名的图片地址
    var imgUrlWithHead: String? = null //带域名的图片地址
    var name: String? = null //名称
    var mountId: String? = null //id
    var sorts: Long? = null
    var imgResId: Int? = null

    /**
     * Leaves name, mountId and imgResId out of the text.
     */
    override fun toString(): String {
        return "FrameImgResult(id=$id, frameId=$frameId, imgUrl=$imgUrl, imgUrlWithHead=$imgUrlWithHead, sorts=$sorts)"
    }
}
