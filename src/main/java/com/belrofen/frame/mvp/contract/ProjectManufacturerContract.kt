/*
 * Declares a View that receives manufacturer and project lists as MutableList and a Presenter that
 * requests projects by manufacturer, by id, or the manufacturers for an id, bound through
 * attachView and detachView.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.ManufacturerResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import base.DebugFlags

interface ProjectManufacturerContract {

    interface View : DebugFlags {
        fun setManufacturers(manufacturers: MutableList<ManufacturerResult>)

        fun setProjectListById(projects: MutableList<ProjectDoResult>)

        fun setProjectList(projects: MutableList<ProjectDoResult>)

        fun onLoadSuccess(msg: String)

        fun onLoadFailed(msg: String)

        fun showLoading()
    }

    //Presenter层
    interface Presenter {
        /**
         * Paging here uses nullable Long values, unlike the Int paging in ProjectContract.
         */
        fun getProjectByManufacturers(
            page: Long?,
            size: Long?,
        )

        fun getProjectByManufacturerId(
            id: Long?,
            manufacturerId: Long?,
        )

        fun getProjectManufacturers(id: Long?)

        fun attachView(view: DebugFlags?)

        fun detachView()
    }
}
