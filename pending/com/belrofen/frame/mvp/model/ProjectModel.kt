package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import z9.j_2

class ProjectModel {
    /**
     * The order here is keyword, order, by, status; getAllProjectIteration puts order and by
     * before keyword.
     */
    fun getAllProject(page: Int?,size:  Int?,keyword: String?,order: String?,by: String?,status: String?):j_2<Result<MutableList<ProjectDoResult>?>> {
        return RetrofitManager.service.getAllProject(page, size,keyword,order,by,status).b(RxSchedulers.compose())
    }

    /**
     * Fetching by id yields a list, not a single project.
     */
    fun getProjectById(id: String):j_2<Result<MutableList<ProjectDoResult>?>> {
        return RetrofitManager.service.getProjectById(id).b(RxSchedulers.compose())
    }
    fun addProject(projectDo: ProjectDoResult):j_2<Result<ProjectDoResult>> {
        return RetrofitManager.service.addProject(projectDo).b(RxSchedulers.compose())
    }

    fun deleteProject(id: String) :j_2<Result<String>>{
        return RetrofitManager.service.deleteProject(id).b(RxSchedulers.compose())

    }

    fun modifyProjectSelf(projectDo: ProjectDoResult): j_2<Result<ProjectDoResult>> {
        return RetrofitManager.service.modifyProjectSelf(projectDo).b(RxSchedulers.compose())
    }


    /**
     * Takes a ProjectCompanyResult, unlike modifyProjectSelf, which takes a ProjectDoResult.
     */
    fun modifyProjectWithOutList(companyProject: ProjectCompanyResult) = RetrofitManager.service.modifyProjectWithOutList(companyProject).b(RxSchedulers.compose())

    fun getAllProjectByClient(clientId: String?):j_2<Result<MutableList<ProjectCompanyResult>?>> = RetrofitManager.service.getAllProjectByClient(clientId).b(RxSchedulers.compose())

    /**
     * Here order and by come before keyword; keep the argument order matched to the service.
     */
    fun getAllProjectIteration(page: Int?, size: Int?, order: String?, by: String?, keyword: String?, id: String?):j_2<Result<MutableList<ProjectDoResult>?>> = RetrofitManager.service.getAllProjectIteration(page,size,order,by,keyword,id).b(RxSchedulers.compose())

    fun addCompanyProject(projectDo: ProjectCompanyResult):j_2<Result<ProjectCompanyResult>> {
        return RetrofitManager.service.addCompanyProject(projectDo).b(RxSchedulers.compose())
    }
    /**
     * Returns only a string result, not the updated project.
     */
    fun modifyProjectByName(projectDo: ProjectDoResult):j_2<Result<String>> {
        return RetrofitManager.service.modifyProjectByName(projectDo).b(RxSchedulers.compose())
    }

    /**
     * Here by comes before order, the reverse of getAllProject; page and size are required.
     */
    fun getAllProjectByFather(page: Int, size: Int, by: String?, order: String?, keyword: String?)=RetrofitManager.service.getAllProjectByFather(page, size, by, order, keyword).b(RxSchedulers.compose())

    fun deleteProjectByFather(id: String) = RetrofitManager.service.deleteProjectByFather(id).b(RxSchedulers.compose())

    fun modifyProjectByNameByFather(projectDo: ProjectCompanyResult) = RetrofitManager.service.modifyProjectByNameByFather(projectDo).b(RxSchedulers.compose())


    /**
     * Map values may be null and are passed through unchanged.
     */
    fun modifyProjectIfComplete(map: MutableMap<String, String?>) = RetrofitManager.service.modifyProjectIfComplete(map).b(RxSchedulers.compose())

}
