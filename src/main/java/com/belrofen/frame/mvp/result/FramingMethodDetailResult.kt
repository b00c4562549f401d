/*
 * Serializable detail of one framing method: descriptive text fields plus two nested lists,
 * material types and variables, which stay null unless assigned.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class FramingMethodDetailResult : Serializable{
    var id: Long? = null
    var mountRef: String? = null
    var companyId: Long? = null // 所属公司id
    var name: String? = null //名称
    var schematicDiagram: String? = null //简图
    var webLink: String ? = null //网页链接
    var mountInfo: String ? = null //安装信息
    var remark: String ? = null //备注
    var mountMaterialTypeFormulasVos: MutableList<MountMaterialTypeResult>? = null // 材料类型
    var mountVariables: MutableList<MountABCVariableResult>? = null // 变量
}
