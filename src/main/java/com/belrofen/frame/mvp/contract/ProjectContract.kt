/*
 * Declares the View and Presenter pair for project data: the Presenter issues list, lookup, add,
 * modify and delete requests, and the View receives project lists, single projects or plain
 * messages, plus loading and failure signals. Two record types run through it, ProjectDoResult and
 * ProjectCompanyResult, and the View has setters for both. A View is bound with attachView and
 * released with detachView.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.ProjectCompanyResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import base.DebugFlags

interface ProjectContract {

    interface View : DebugFlags {
        //加载数据
        fun setAllProject(projects: List<ProjectDoResult>)

        fun setAllProjectByClient(projects: List<ProjectCompanyResult>)

        fun setAllProjectIteration(projects: List<ProjectDoResult>)

        fun setAllProjectByFather(projects: List<ProjectCompanyResult>)

        fun addProjectSuccess(msg: String)

        fun addProjectFail(msg: String)

        fun deleteProject(msg: String)

        fun deleteProjectByFather(msg: String)

        fun modifyProjectByNameByFather(msg: String)

        fun modifyProjectWithOutList(msg: String)

        fun setProjectFirst(project: ProjectCompanyResult)

        fun modifyProjectName(msg: String)

        /**
         * Both this and setProject take a nullable project, so an implementing View has to cope
         * with null.
         */
        fun modifyProjectSelf(project: ProjectDoResult?)

        fun setProject(project: ProjectDoResult?)

        fun setProjectById(projects: List<ProjectDoResult>)

        fun setProjectIfComplete(msg: String?)
        //------------------

        fun onLoadSuccess(msg: String)

        fun onLoadFailed(msg: String)

        fun showLoading()
    }

    /**
     * Most paging and filter arguments here are nullable, so a caller may leave a filter out;
     * getAllProjectByFather is the exception for page and size, which must always be given.
     */
    interface Presenter {
        //加载数据
        fun getAllProject(
            page: Int?,
            size: Int?,
            order: String?,
            creator: String?,
            name: String?,
            sort: String?,
        )

        fun getAllProjectIteration(
            page: Int?,
            size: Int?,
            order: String?,
            creator: String?,
            name: String?,
            sort: String?,
        )

        fun getAllProjectByClient(id: String?)

        fun getAllProjectByFather(
            page: Int,
            size: Int,
            order: String?,
            status: String?,
            customerOrder: String?,
        )

        fun getProjectById(id: String)

        fun addProject(project: ProjectDoResult)

        fun addCompanyProject(project: ProjectCompanyResult)

        /**
         * Takes a plain string map instead of a project record, so the keys and values sent are
         * whatever the caller puts in.
         */
        fun modifyProjectIfComplete(project: Map<String, String>)

        fun modifyProjectSelf(project: ProjectDoResult)

        fun modifyProjectName(project: ProjectDoResult)

        fun deleteProject(id: String)

        fun deleteProjectByFather(id: String)

        fun modifyProjectByNameByFather(project: ProjectCompanyResult)

        fun modifyProjectWithOutList(project: ProjectCompanyResult)
        //-----------------

        fun attachView(view: DebugFlags?)

        fun detachView()
    }
}
