package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * 公司的工程项目
 * */

class ProjectCompanyResult : Serializable {
    /**
     * Ids here are strings, unlike the Long ids in the price classes, so comparing them across
     * classes needs conversion.
     */
    var id: String? = null //项目id
    var name: String? = null //项目名称
    var remark: String? = null //项目概要
    var companyId: String? = null //所属公司id
    var createDate: String? = null //项目创建日期
    var userName: String? = null //项目所属人或负责人
    var userId: String? = null
    var clientName: String? = null //客户名称
    var clientId: String? = null //客户id
    var iterationName: String? = null //工程期数，第几期
    var prepareder: String? = null //项目责任者/项目的执行人如画框师，为画框师可编辑和查看
    var completeState: Int? = null //新项目的完成状态
    var lastProjectId: String? = null //改项目先前绑定的工程项目id

    var companyProject: ProjectDoResult? = null //工程

}
