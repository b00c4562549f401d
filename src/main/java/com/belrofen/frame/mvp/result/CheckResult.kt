/*
 * A checkable item whose state starts unchecked; the secondary constructor sets id, state and the
 * private ckValue together.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * @Description:    check Item
 */
class CheckResult() : Serializable {
    var id: Int? = null
    var state: Boolean = false
    private var ckValue: String? = null

    constructor(id: Int, state: Boolean, ckValue: String?) : this() {
        this.id = id
        this.state = state
        this.ckValue = ckValue
    }
}
