package com.belrofen.frame.mvp.result

import java.io.Serializable

/** Sticky event: the edited picture at [name] goes back to the quote being prepared. */
class PhotoWithPrepareQuote() : Serializable {
    var name: String? = null

    constructor(name: String?) : this() {
        this.name = name
    }
}
