/*
 * Serializable bean for a named factor entry with a company id, numeric factor, remark, sort order
 * and optional user list. Every field starts null.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class FactorResult : Serializable {
    /** 要素id */
    var id: Long? = null

    /** 公司id */
    var companyId: Long? = null

    /** 名称 */
    var name: String? = null

    /** 系数 */
    var factor: Long? = null

    /** 描述 */
    var remark: String? = null

    /** 排序 */
    var sorts: Long? = null

    /** 用户列表 */
    var userList: List<UserResult>? = null
    /**
     * Interpolating userList prints each UserResult's own toString inside brackets, or null when
     * the list is unset.
     */
    override fun toString(): String {
        return "FactorResult(id=$id, companyId=$companyId, name=$name, factor=$factor, remark=$remark, sorts=$sorts, userList=$userList)"
    }


}
