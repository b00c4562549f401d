/*
 * Loads project and manufacturer lists for the attached view through ProjectManufacturerModel.
 * Each of the three methods follows the same order: checkViewAttached, showLoading, subscribe a
 * BaseObserver, then on success pass the message to onLoadSuccess before handing a non-null list
 * to its own setter. The two project queries take the same arguments and return the same type but
 * deliver to different setters, so the view can tell which query answered.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.ProjectManufacturerContract
import com.belrofen.frame.mvp.model.ProjectManufacturerModel
import com.belrofen.frame.mvp.result.ManufacturerResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import base.BasePresenter

class ProjectManufacturerPresenter : BasePresenter<ProjectManufacturerContract.View>(),
    ProjectManufacturerContract.Presenter {
    private val projectManufacturerModel: ProjectManufacturerModel by lazy { ProjectManufacturerModel() }

    /**
     * Both ids may be null; they go to the model unchanged, and the list arrives at
     * setProjectListById.
     */
    override fun getProjectByManufacturerId(manufacturerId: Long?, projectId: Long?) {
        checkViewAttached()
        mRootView?.showLoading()
        projectManufacturerModel.getProjectByManufacturerId(manufacturerId, projectId).subscribe(object : BaseObserver<MutableList<ProjectDoResult>>() {
            override fun onFailure(msg: String?) {
                msg?.let { mRootView?.onLoadFailed(it) }
            }

            override fun onSuccess(result: MutableList<ProjectDoResult>?, msg: String?) {
                msg?.let { mRootView?.onLoadSuccess(it) }
                result?.let { mRootView?.setProjectListById(it) }
            }
        })
    }

    /**
     * Same inputs as getProjectByManufacturerId but a different model call, with the list going to
     * setProjectList.
     */
    override fun getProjectByManufacturers(manufacturerId: Long?, projectId: Long?) {
        checkViewAttached()
        mRootView?.showLoading()
        projectManufacturerModel.getProjectByManufacturers(manufacturerId, projectId).subscribe(object : BaseObserver<MutableList<ProjectDoResult>>() {
            override fun onFailure(msg: String?) {
                msg?.let { mRootView?.onLoadFailed(it) }
            }

            override fun onSuccess(result: MutableList<ProjectDoResult>?, msg: String?) {
                msg?.let { mRootView?.onLoadSuccess(it) }
                result?.let { mRootView?.setProjectList(it) }
            }
        })
    }

    override fun getProjectManufacturers(projectId: Long?) {
        checkViewAttached()
        mRootView?.showLoading()
        // Only projectId is needed here; the result is a list of ManufacturerResult for
        // setManufacturers.
        projectManufacturerModel.getProjectManufacturers(projectId).subscribe(object : BaseObserver<MutableList<ManufacturerResult>>() {
            override fun onFailure(msg: String?) {
                msg?.let { mRootView?.onLoadFailed(it) }
            }

            override fun onSuccess(result: MutableList<ManufacturerResult>?, msg: String?) {
                msg?.let { mRootView?.onLoadSuccess(it) }
                result?.let { mRootView?.setManufacturers(it) }
            }
        })
    }
}
