/*
 * Serializable container of two mutable lists, one of UserResult and one of FactorResult, each
 * starting empty rather than null.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class UserFactorResult : Serializable {
    var staffList: MutableList<UserResult> = ArrayList()
    var clients: MutableList<FactorResult> = ArrayList()

    /**
     * Prints both lists through their own toString.
     */
    override fun toString(): String {
        return "UserFactorResult(staffList=$staffList, clients=$clients)"
    }
}
