/*
 * Serializable event holding an id and an optional path; constructors leave an unset id at 0 and
 * an unset path null.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class NoteEvent : Serializable {
    var id =0
    var path: String? = null

    constructor(path: String?) {
        this.path = path
    }

    constructor(id:Int){
        this.id = id
    }

    constructor(id:Int,path: String?){
        this.path = path
        this.id = id
    }

    constructor()
}
