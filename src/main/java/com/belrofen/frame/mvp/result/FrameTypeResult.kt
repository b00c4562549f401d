/*
 * Serializable frame type with id, name, Int pic and typeId; the constructors set only subsets of
 * id, name and pic, never typeId, so typeId stays null until assigned.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class FrameTypeResult : Serializable {
    var id: Long? = null
    var name: String? = null
    var pic: Int? = null
    var typeId: Long? = null

    constructor(id: Long, name: String, pic: Int) {
        this.id = id
        this.name = name
        this.pic = pic
    }

    override fun toString(): String {
        return "FrameTypeResult(id=$id, name=$name, pic=$pic, typeId=$typeId)"
    }

    constructor(id: Long, pic: Int) {
        this.id = id
        this.pic = pic
    }

    /**
     * Unlike the other constructors, this one accepts a null id and a null name.
     */
    constructor(id: Long?, name: String?) {
        this.id = id
        this.name = name
    }

    constructor()

}
