/*
 * Gathers the project calls: paged listing, lookup, add, delete and several modify variants on
 * both ProjectDoResult and ProjectCompanyResult objects. Each method makes one service call,
 * applies RxSchedulers.compose() and returns the Observable without subscribing. The methods share
 * no state, so any ordering, such as adding before modifying, is left to the caller.
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import io.reactivex.Observable

class ProjectModel {
    /**
     * The argument order here is page, size, keyword, order, by, status, and it is passed
     * positionally to the service.
     */
    fun getAllProject(page: Int?,size:  Int?,keyword: String?,order: String?,by: String?,status: String?):Observable<Result<List<ProjectDoResult>>> {
        return RetrofitManager.service.getAllProject(page, size,keyword,order,by,status).compose(RxSchedulers.compose())
    }

    /**
     * Looks up by a single id, yet the method is typed to return a List of ProjectDoResult.
     */
    fun getProjectById(id: String):Observable<Result<List<ProjectDoResult>>> {
        return RetrofitManager.service.getProjectById(id).compose(RxSchedulers.compose())
    }
    fun addProject(projectDo: ProjectDoResult):Observable<Result<ProjectDoResult>> {
        return RetrofitManager.service.addProject(projectDo).compose(RxSchedulers.compose())
    }

    fun deleteProject(id: String) :Observable<Result<String>>{
        return RetrofitManager.service.deleteProject(id).compose(RxSchedulers.compose())

    }

    fun modifyProjectSelf(projectDo: ProjectDoResult): Observable<Result<ProjectDoResult>> {
        return RetrofitManager.service.modifyProjectSelf(projectDo).compose(RxSchedulers.compose())
    }


    fun modifyProjectWithOutList(companyProject: ProjectCompanyResult) = RetrofitManager.service.modifyProjectWithOutList(companyProject).compose(RxSchedulers.compose())

    fun getAllProjectByClient(clientId: String?):Observable<Result<List<ProjectCompanyResult>>> = RetrofitManager.service.getAllProjectByClient(clientId).compose(RxSchedulers.compose())

    /**
     * Parameters here run page, size, order, by, keyword, id, unlike getAllProject, where keyword
     * comes before order and by. A positional swap would go unnoticed because these are all
     * String?.
     */
    fun getAllProjectIteration(page: Int?, size: Int?, order: String?, by: String?, keyword: String?, id: String?):Observable<Result<List<ProjectDoResult>>> = RetrofitManager.service.getAllProjectIteration(page,size,order,by,keyword,id).compose(RxSchedulers.compose())

    fun addCompanyProject(projectDo: ProjectCompanyResult):Observable<Result<ProjectCompanyResult>> {
        return RetrofitManager.service.addCompanyProject(projectDo).compose(RxSchedulers.compose())
    }
    fun modifyProjectByName(projectDo: ProjectDoResult):Observable<Result<String>> {
        return RetrofitManager.service.modifyProjectByName(projectDo).compose(RxSchedulers.compose())
    }

    /**
     * page and size are non-null Ints here, and the argument order is by then order, the reverse
     * of getAllProjectIteration.
     */
    fun getAllProjectByFather(page: Int, size: Int, by: String?, order: String?, keyword: String?)=RetrofitManager.service.getAllProjectByFather(page, size, by, order, keyword).compose(RxSchedulers.compose())

    fun deleteProjectByFather(id: String) = RetrofitManager.service.deleteProjectByFather(id).compose(RxSchedulers.compose())

    fun modifyProjectByNameByFather(projectDo: ProjectCompanyResult) = RetrofitManager.service.modifyProjectByNameByFather(projectDo).compose(RxSchedulers.compose())


    /**
     * The map is forwarded as given; the caller supplies all keys and values.
     */
    fun modifyProjectIfComplete(map: Map<String, String>) = RetrofitManager.service.modifyProjectIfComplete(map).compose(RxSchedulers.compose())

}
