/*
 * Shows a bottom sheet with a client's projects split into two lists by completeState, and lets
 * the user open, delete or change the state of a project. During setup the popup attaches itself
 * as the presenter's view, wires both adapters to the two backing lists and asks for the client's
 * projects. The presenter answers through the ProjectContract.View callbacks:
 * setAllProjectByClient refills both lists, while delete and state-change results start another
 * load. Opening a project writes into the static FrameMainActivity.photoSetResult, hands JSON
 * built from it to the activity and closes the sheet.
 */
package com.belrofen.frame.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.adapter.ProjectActionListener
import app.adapter.ProjectCompanyAdapter
import app.adapter.ProjectCompanyAdapter2
import app.colorboard.databinding.DualListBinding
import app.photoset.PhotoSetHelper
import app.util.FramePriceUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.belrofen.frame.App
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.contract.ProjectContract
import com.belrofen.frame.mvp.presenter.ProjectPresenter
import com.belrofen.frame.mvp.result.PhotoEvent
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap

class ProjectBottomPop(
    context: Context,
    private val clientId: String,
    val mActivity: FrameMainActivity
) :
    BottomPopupView(context), ProjectContract.View {

    private val binding: DualListBinding by lazy {
        DualListBinding.bind(
            popupImplView
        )
    }

    /**
     * Holds the projects with completeState 2, shown by projectAdapter; being a val, it is only
     * cleared and refilled in place, never reassigned.
     */
    private val mList = ArrayList<ProjectCompanyResult>()
    /**
     * Holds the projects with completeState 1, shown by projectCompleteAdapter in the primary
     * list.
     */
    private val mCompleteList = ArrayList<ProjectCompanyResult>()
    private val mProjectPresenter: ProjectPresenter by lazy {
        ProjectPresenter()
    }

    private var projectAdapter: ProjectCompanyAdapter? = null
    private var projectCompleteAdapter: ProjectCompanyAdapter2? = null
    private var loadingPopupView: LoadingPopupView? = null

    override fun getImplLayoutId(): Int = R.layout.dual_list

    /**
     * Set to the tapped row by either list's delete handler just before a delete request is sent.
     */
    private var currentDeletePos = -1

    /**
     * The spinner is dismissed only if it was created and is still showing, so this is harmless
     * after any load result.
     */
    private fun closePop() {
        if (loadingPopupView != null && loadingPopupView!!.isShow) {
            loadingPopupView!!.dismiss()
        }
    }

    override fun onLoadSuccess(msg: String) {
        closePop()
    }

    override fun onLoadFailed(msg: String) {
        closePop()
    }


    /**
     * These contract callbacks have empty bodies here; only the client-list, state-change, delete
     * and loading callbacks change this dialog.
     */
    override fun setProject(result: ProjectDoResult?) {

    }

    override fun setAllProjectIteration(projectDoList: List<ProjectDoResult>) {

    }

    override fun setAllProject(projectDoList: List<ProjectDoResult>) {

    }

    override fun setAllProjectByFather(projectDoList: List<ProjectCompanyResult>) {

    }

    override fun addProjectFail(addString: String) {
    }

    override fun addProjectSuccess(addString: String) {
    }

    override fun modifyProjectByNameByFather(modifyString: String) {

    }

    override fun modifyProjectName(modifyString: String) {

    }

    override fun modifyProjectWithOutList(modifyString: String) {

    }

    override fun modifyProjectSelf(result: ProjectDoResult?) {

    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun setAllProjectByClient(projectDoList: List<ProjectCompanyResult>) {
        // Both lists are cleared first, so an empty result empties both views. Rows whose
        // completeState is neither 1 nor 2 land in neither list: states [2, 1, 2, 3] give two rows
        // in mList, one in mCompleteList and one dropped.
        mList.clear()
        mCompleteList.clear()
        if(projectDoList.size>0){
            mList.addAll(projectDoList.filter {
                (it.completeState == 2)
            })
            mCompleteList.addAll(projectDoList.filter {
                (it.completeState == 1)
            })
        }
        projectAdapter?.notifyDataSetChanged()
        projectCompleteAdapter?.notifyDataSetChanged()
    }

    override fun setProjectFirst(projectDo: ProjectCompanyResult) {

    }

    override fun setProjectById(projectDoList: List<ProjectDoResult>) {
    }

    /**
     * After a state change the whole client list is reloaded, so each row is re-sorted into the
     * list that matches its new completeState.
     */
    override fun setProjectIfComplete(modifyString: String?) {
        onLoadData()
    }

    override fun showLoading() {
        showCommonLoading()
    }

    private fun showCommonLoading() {
        // The spinner is built once, cannot be closed by back press or outside touch, and the same
        // instance is shown again on later loads.
        if (loadingPopupView == null) {
            loadingPopupView = XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading(null, LoadingPopupView.Style.Spinner)
                .show() as LoadingPopupView
        } else {
            loadingPopupView!!.show()
        }
    }

    override fun deleteProject(deleteSting: String) {
        deleteAndRefresh(deleteSting)
    }

    override fun deleteProjectByFather(deleteSting: String) {
        deleteAndRefresh(deleteSting)
    }

    override fun getMaxHeight(): Int {
        // For example, if XPopupUtils.getScreenHeight(context) returns 2000, the popup is capped at 1560.
        return (XPopupUtils.getScreenHeight(context) * .78f).toInt()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initPopupContent() {
        super.initPopupContent()
        // The view is attached before onLoadData runs at the end of setup, so the presenter has
        // somewhere to send the result; onDestroy detaches it.
        mProjectPresenter.attachView(this)
        projectAdapter = ProjectCompanyAdapter(mList as MutableList<Any>)
        binding.secondaryRecyclerView.adapter = projectAdapter
        projectAdapter?.setOnItemClickListener { adapter, view, position -> onItemClicked(this, adapter, view, position) }
        projectAdapter?.companyListener = object : ProjectActionListener {
            override fun onDeleteProjectById(id: String?, position: Int) {
                if (mList.size > position) {
                    // Nothing is sent unless the shared company result and its id exist. With more
                    // than one row only the tapped project is deleted by the listener's id; with a
                    // single row the request goes to deleteProjectByFather with the company
                    // result's id instead.
                    if (FrameMainActivity.photoSetResult.projectCompanyResult!=null && FrameMainActivity.photoSetResult.projectCompanyResult!!.id != null) {
                        currentDeletePos = position
                        if (mList.size > 1) {
                            mProjectPresenter.deleteProject(id!!)
                        } else {
                            mProjectPresenter.deleteProjectByFather(FrameMainActivity.photoSetResult.projectCompanyResult!!.id!!)
                        }

                    }
                }
            }

            override fun onModifyState(id: String?, position: Int) {
                val map = HashMap<String, String>()
                // Sends completeState "1", the value that setAllProjectByClient files into
                // mCompleteList.
                map["id"] = id!!
                map["completeState"] = "1"
                mProjectPresenter.modifyProjectIfComplete(map)
            }

            override fun onOpenProject(id: String?, position: Int) {
                if (mList.size > position) {
                    val selProject = mList[position]
                    // The chosen project is stored in the shared static photoSetResult even when
                    // no company result exists; the JSON is only built, applied by the activity
                    // and the sheet dismissed when one does.
                    FrameMainActivity.photoSetResult.projectResult = selProject.companyProject
                    if(FrameMainActivity.photoSetResult.projectCompanyResult!=null){
                        FrameMainActivity.photoSetResult.projectCompanyResult!!.companyProject =
                            selProject.companyProject
                        val projectCompanyResult =
                            FrameMainActivity.photoSetResult.projectCompanyResult!!
                        val json = FramePriceUtils.PriceCalculator.toJsonString(
                            PhotoSetHelper.buildPhotoSetResult(
                                projectCompanyResult
                            )
                        )
                        mActivity.applyProjectData(json)
                        dismiss()
                    }

                }
            }
        }
        projectCompleteAdapter = ProjectCompanyAdapter2(mCompleteList as MutableList<Any?>)
        binding.primaryRecyclerView.adapter = projectCompleteAdapter
        projectCompleteAdapter?.setOnItemClickListener { adapter, view, position -> selectProjectItem(this, adapter, view, position) }
        projectCompleteAdapter?.listener = object : ProjectActionListener {
            override fun onDeleteProjectById(id: String?, position: Int) {
                if (mCompleteList.size > position) {
                    if (FrameMainActivity.photoSetResult.projectCompanyResult!=null && FrameMainActivity.photoSetResult.projectCompanyResult!!.id != null) {
                        currentDeletePos = position
                        // Unlike the open list, this handler deletes by the row's own
                        // companyProject id rather than the listener's id argument. It falls back
                        // to deleteProjectByFather when only one row is left or that project or id
                        // is null.
                        if (mCompleteList.size > 1 && mCompleteList[position].companyProject != null && mCompleteList[position].companyProject!!.id != null
                        ) {
                            mProjectPresenter.deleteProject(mCompleteList[position].companyProject!!.id!!)
                        } else {
                            mProjectPresenter.deleteProjectByFather(
                                FrameMainActivity.photoSetResult.projectCompanyResult!!.id!!
                            )
                        }

                    }
                }
            }

            override fun onModifyState(id: String?, position: Int) {
                val map = HashMap<String, String>()
                map["id"] = id!!
                // Sends completeState "2", the value that setAllProjectByClient files into mList.
                map["completeState"] = "2"
                mProjectPresenter.modifyProjectIfComplete(map)
            }

            override fun onOpenProject(id: String?, position: Int) {
                if (mCompleteList.size > position) {
                    val selProject = mCompleteList[position]
                    FrameMainActivity.photoSetResult.projectResult = selProject.companyProject
                    if(FrameMainActivity.photoSetResult.projectCompanyResult!=null){
                        FrameMainActivity.photoSetResult.projectCompanyResult!!.companyProject =
                            selProject.companyProject
                        val projectCompanyResult =
                            FrameMainActivity.photoSetResult.projectCompanyResult!!
                        val json = FramePriceUtils.PriceCalculator.toJsonString(PhotoSetHelper.buildPhotoSetResult(
                            projectCompanyResult))
                        mActivity.applyProjectData(json)
                        dismiss()
                    }

                }
            }
        }
        // The first load runs only after both adapters are attached, so the result can notify
        // them.
        onLoadData()
        // Both the status text and the image act as close buttons.
        binding.statusText.setOnClickListener {
            dismiss()
        }
        binding.imageView.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mProjectPresenter.detachView()

    }

    private fun deleteAndRefresh(deleteSting: String) {
        // Any other result string leaves the lists as they are; with "delete_project" the lists
        // reload and a sticky PhotoEvent carrying -100 may be posted.
        if ("delete_project" == deleteSting) {
            onLoadData()
            // The PhotoEvent is posted only when App.ActivityStackUtils.hasOpenInstance returns true.
            if (App.ActivityStackUtils.hasOpenInstance(FrameMainActivity())) {
                // As a sticky event it stays with EventBus, so a subscriber that registers later
                // still receives it.
                EventBus.getDefault().postSticky(PhotoEvent(-1 * 100))
            }
        }
    }

    private fun onLoadData() {
        // The reply arrives in setAllProjectByClient, which repopulates both lists and their
        // adapters.
        mProjectPresenter.getAllProjectByClient(clientId)
    }

    companion object {
        /** A tap selects the row of the open projects' list. */
        @JvmStatic
        fun onItemClicked(dialog: ProjectBottomPop, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // selectedPosition is kept separately by each adapter, so each list keeps its own
            // highlighted row and a full redraw updates the highlight.
            dialog.projectAdapter?.selectedPosition = position
            dialog.projectAdapter?.notifyDataSetChanged()
        }

        /** A tap selects the row of the completed projects' list. */
        @JvmStatic
        fun selectProjectItem(dialog: ProjectBottomPop, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            dialog.projectCompleteAdapter?.selectedPosition = position
            dialog.projectCompleteAdapter?.notifyDataSetChanged()
        }
    }
}
