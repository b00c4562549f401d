/*
 * Carries a name, image path and file name for a picture used as an attachment; pos defaults to
 * -1.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * 方案的时候可以作为附件
 */
class PhotoWithAttachment() : Serializable {
    var name: String? = null

    var imgPath: String? = null
    var pos = -1

    var fileName: String? = null

    constructor(name: String?) : this() {
        this.name = name
    }

    constructor(name: String?, imgPath: String?) : this() {
        this.name = name
        this.imgPath = imgPath
    }
}
