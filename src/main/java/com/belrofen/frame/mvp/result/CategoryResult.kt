/*
 * Category entity: id and name can be passed to the constructor and both default to null, while
 * the other fields are assigned after creation.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * @Description:    类别实体
 */
class CategoryResult(
    var id: Long? = null,
    // 类别名
    var name: String? = null) : Serializable {
    var frameId: Long? = null
    var roleId: Long? = null
    var roleName: String? = null
    var remark: String? = null
    var colorCode: String? = null
    var companyId: Long? = null
}
