/*
 * Serializable holder pairing an id with a type name and an Int pic; each constructor fills only
 * the fields it takes, leaving the others null.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class FrameBaseTypeResult : Serializable {
    var id: Long? = null
    var typeName: String? = null
    var pic: Int? = null

    constructor(id: Long, typeName: String, pic: Int) {
        this.id = id
        this.typeName = typeName
        this.pic = pic
    }

    constructor(id: Long, pic: Int) {
        this.id = id
        this.pic = pic
    }

    constructor(id: Long, typeName: String?) {
        this.id = id
        this.typeName = typeName
    }

    /**
     * No-argument constructor leaves all three fields null.
     */
    constructor()

}
