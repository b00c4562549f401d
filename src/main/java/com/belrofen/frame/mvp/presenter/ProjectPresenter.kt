/*
 * Turns project actions from a view into requests on a lazily built ProjectModel and reports each
 * outcome back to the attached view. Every public method follows one path: it asks the view to
 * show loading, subscribes a BaseObserver to the model's stream, and maps onFailure and onSuccess
 * onto view callbacks. The only state is the view reference held by BasePresenter and the shared
 * model, so each call stands on its own and no call order is needed. Results reach the view in one
 * of two ways: through onLoadFailed or onLoadSuccess plus a typed setter, or through one view
 * method that takes a status string.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.ProjectContract
import com.belrofen.frame.mvp.model.ProjectModel
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import app.util.DebugLog

class ProjectPresenter : BasePresenter<ProjectContract.View>(), ProjectContract.Presenter {
    /**
     * Created on the first request made by any method and then reused by all of them, so there is
     * one model per presenter.
     */
    private val projectModel: ProjectModel by lazy { ProjectModel() }

    override fun addProject(projectDo: ProjectDoResult) {
        // showLoading is skipped when no view is attached, but also is applied to the nullable
        // result, so the block still runs and the request is sent either way.
        mRootView?.showLoading().also {
            projectModel.addProject(projectDo).subscribe(object : BaseObserver<ProjectDoResult>() {
                override fun onFailure(message: String?) {
                    // A failure with a null message leads to no view call at all.
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(result: ProjectDoResult?, message: String?) {
                    // Only a non-null result goes to setProject; the success message is not passed
                    // on here, unlike in the list loaders below.
                    result?.let { mRootView?.setProject(it) }
                }
            })
        }
    }

    override fun addCompanyProject(projectDo: ProjectCompanyResult) {
        mRootView?.showLoading().also {
            projectModel.addCompanyProject(projectDo).subscribe(object : BaseObserver<ProjectCompanyResult>() {
                override fun onFailure(message: String?) {
                    // The server's message is ignored and the fixed key "uploadfail" is sent
                    // instead.
                    mRootView?.onLoadFailed("uploadfail") ?: return
                }

                override fun onSuccess(result: ProjectCompanyResult?, message: String?) {
                    // The message is reported before setProjectFirst gets the result, and each
                    // step is skipped on null.
                    message?.let { mRootView?.onLoadSuccess(it) }
                    result?.let { mRootView?.setProjectFirst(it) }
                }
            })
        }
    }

    override fun deleteProjectByFather(id: String) {
        mRootView?.showLoading().also {
            projectModel.deleteProjectByFather(id).subscribe(object : BaseObserver<String>() {
                override fun onFailure(message: String?) {
                    // Both outcomes go to deleteProjectByFather: failure passes the server text
                    // and success passes "delete_project", so the view must tell them apart by the
                    // string itself.
                    message?.let { mRootView?.deleteProjectByFather(message) }
                }

                override fun onSuccess(result: String?, message: String?) {
                    mRootView?.deleteProjectByFather("delete_project") ?: return
                }
            })
        }
    }

    override fun deleteProject(id: String) {
        mRootView?.showLoading().also {
            projectModel.deleteProject(id).subscribe(object : BaseObserver<String>() {
                override fun onFailure(message: String?) {
                    // Both outcomes use fixed keys, "delete_project_failed" or "delete_project",
                    // and no server message reaches the view.
                    mRootView?.deleteProject("delete_project_failed") ?: return
                }

                override fun onSuccess(result: String?, message: String?) {
                    mRootView?.deleteProject("delete_project") ?: return
                }
            })
        }
    }

    override fun getProjectById(id: String) {
        mRootView?.showLoading().also {
            // A single id yields a list of ProjectDoResult, which is passed whole to
            // setProjectById.
            projectModel.getProjectById(id).subscribe(object : BaseObserver<List<ProjectDoResult>>() {
                override fun onFailure(message: String?) {
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(data: List<ProjectDoResult>?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    data?.let { mRootView?.setProjectById(it) }
                }
            })
        }
    }

    override fun modifyProjectWithOutList(companyProject: ProjectCompanyResult) {
        mRootView?.showLoading().also {
            projectModel.modifyProjectWithOutList(companyProject).subscribe(object : BaseObserver<String>() {
                override fun onFailure(message: String?) {
                    // The view method gets the server message on failure and "uploadsuccess" on
                    // success; a null failure message produces no call.
                    message?.let { mRootView?.modifyProjectWithOutList(it) }
                }

                override fun onSuccess(result: String?, message: String?) {
                    mRootView?.modifyProjectWithOutList("uploadsuccess") ?: return
                }
            })
        }
    }

    /**
     * Uses the same string pattern as modifyProjectWithOutList, through
     * modifyProjectByNameByFather on both the model and the view.
     */
    override fun modifyProjectByNameByFather(projectDo: ProjectCompanyResult) {
        mRootView?.showLoading().also {
            projectModel.modifyProjectByNameByFather(projectDo).subscribe(object : BaseObserver<String>() {
                override fun onFailure(message: String?) {
                    message?.let { mRootView?.modifyProjectByNameByFather(it) }
                }

                override fun onSuccess(result: String?, message: String?) {
                    mRootView?.modifyProjectByNameByFather("uploadsuccess") ?: return
                }
            })
        }
    }

    override fun modifyProjectName(projectDo: ProjectDoResult) {
        mRootView?.showLoading().also {
            // The model method here is modifyProjectByName, while the view hears modifyProjectName
            // with the fixed keys "uploadfail" or "uploadsuccess".
            projectModel.modifyProjectByName(projectDo).subscribe(object : BaseObserver<String>() {
                override fun onFailure(message: String?) {
                    mRootView?.modifyProjectName("uploadfail") ?: return
                }

                override fun onSuccess(result: String?, message: String?) {
                    mRootView?.modifyProjectName("uploadsuccess") ?: return
                }
            })
        }
    }

    /**
     * All six filters go to the model unchanged, nulls included; page and limit are strings here,
     * while getAllProjectByFather takes them as Int.
     */
    override fun getAllProject(status: Int?, type: Int?, projectId: String?, page: String?, limit: String?, name: String?) {
        mRootView?.showLoading().also {
            projectModel.getAllProject(status, type, projectId, page, limit, name).subscribe(object : BaseObserver<List<ProjectDoResult>>() {
                override fun onFailure(message: String?) {
                    DebugLog.log("ProjectListAdapter:onFailure")
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(data: List<ProjectDoResult>?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    data?.let { mRootView?.setAllProject(it) }

                    // The log runs after the view calls, even when data is null: a list of 3 with
                    // message "ok" logs "ProjectListAdapter:data3msg:ok", and null data with a
                    // null message logs "ProjectListAdapter:datanullmsg:null".
                    DebugLog.log("ProjectListAdapter:data" + data?.size.toString() + "msg:" + message);

                }
            })
        }
    }

    /**
     * The items are ProjectCompanyResult rather than ProjectDoResult, and they reach the view
     * through setAllProjectByFather.
     */
    override fun getAllProjectByFather(page: Int, limit: Int, type: String?, fatherProject: String?, name: String?) {
        mRootView?.showLoading().also {
            projectModel.getAllProjectByFather(page, limit, type, fatherProject, name).subscribe(object : BaseObserver<List<ProjectCompanyResult>>() {
                override fun onFailure(message: String?) {
                    DebugLog.log("ProjectListAdapter:onFailure")
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(data: List<ProjectCompanyResult>?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    data?.let { mRootView?.setAllProjectByFather(it) }
                    DebugLog.log("ProjectListAdapter:data" + data?.size.toString() + "msg:" + message);
                }
            })
        }
    }

    /**
     * Same flow and log format as getAllProject, but the list goes to setAllProjectIteration.
     */
    override fun getAllProjectIteration(status: Int?, type: Int?, projectId: String?, page: String?, limit: String?, name: String?) {
        mRootView?.showLoading().also {
            projectModel.getAllProjectIteration(status, type, projectId, page, limit, name).subscribe(object : BaseObserver<List<ProjectDoResult>>() {
                override fun onFailure(message: String?) {
                    DebugLog.log("ProjectListAdapter:onFailure")
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(data: List<ProjectDoResult>?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    data?.let { mRootView?.setAllProjectIteration(it) }

                    DebugLog.log("ProjectListAdapter:data" + data?.size.toString() + "msg:" + message);

                }
            })
        }
    }

    /**
     * Only the client filter is sent; the list goes to setAllProjectByClient and is logged in the
     * same format.
     */
    override fun getAllProjectByClient(client: String?) {
        mRootView?.showLoading().also {
            projectModel.getAllProjectByClient(client).subscribe(object : BaseObserver<List<ProjectCompanyResult>>() {
                override fun onFailure(message: String?) {
                    DebugLog.log("ProjectListAdapter:onFailure")
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(data: List<ProjectCompanyResult>?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    data?.let { mRootView?.setAllProjectByClient(it) }
                    DebugLog.log("ProjectListAdapter:data" + data?.size.toString() + "msg:" + message);
                }
            })
        }
    }

    override fun modifyProjectSelf(projectDo: ProjectDoResult) {
        mRootView?.showLoading().also {
            projectModel.modifyProjectSelf(projectDo).subscribe(object : BaseObserver<ProjectDoResult>() {
                override fun onFailure(message: String?) {
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(result: ProjectDoResult?, message: String?) {
                    // Unlike the other success handlers, this one passes the result even when it
                    // is null, so modifyProjectSelf must accept null; the message is dropped.
                    mRootView?.modifyProjectSelf(result)
                }
            })
        }
    }

    /**
     * The map is handed to the model unchanged.
     */
    override fun modifyProjectIfComplete(map: Map<String, String>) {
        mRootView?.showLoading().also {
            projectModel.modifyProjectIfComplete(map).subscribe(object : BaseObserver<String>() {
                override fun onFailure(message: String?) {
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(result: String?, message: String?) {
                    // The server result is discarded and setProjectIfComplete always gets null, so
                    // the view learns only that the call succeeded.
                    mRootView?.setProjectIfComplete(null) ?: return
                }
            })
        }
    }
}
