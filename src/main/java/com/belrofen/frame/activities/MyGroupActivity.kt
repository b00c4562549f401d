/*
 * Shows the groups (ProjectCompanyResult rows) in a paged, refreshable list and lets the user
 * select, open, rename or delete one. The activity owns projectList and the adapter is given that
 * same list, so every change to it must be made in place and followed by an adapter notify call.
 * Pages are requested through GroupRefreshListener and the presenter, and they come back in
 * setAllProjectByFather. Rename and delete first store the row's position, then call the
 * presenter. The matching callbacks use that stored position to update the list once the server
 * replies.
 */
package com.belrofen.frame.activities

import android.content.Intent
import android.os.Bundle
import app.adapter.ProjectCompanyAdapter3
import app.colorboard.databinding.LinearRefreshBinding
import app.listeners.GroupRefreshListener
import app.photoset.PhotoSetHelper
import app.util.FramePriceUtils
import app.util.DebugLog
import common.StringUtils
import com.belrofen.frame.App
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.ProjectContract
import com.belrofen.frame.mvp.presenter.ProjectPresenter
import com.belrofen.frame.mvp.result.PhotoEvent
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import com.belrofen.frame.mvp.result.ProjectDoResult

class MyGroupActivity : BaseActivity(), ProjectContract.View {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { LinearRefreshBinding.inflate(layoutInflater) }
    val presenter by lazy { ProjectPresenter() }
    /**
     * When pageNumber is 1, a result replaces the list. Any other value makes the result extend
     * it.
     */
    var pageNumber = 1
    var pageIndex = 1
    /**
     * Shared by reference with projectAdapter, so it must never be reassigned, only cleared, added
     * to or removed from.
     */
    var projectList = ArrayList<ProjectCompanyResult>()
    lateinit var projectAdapter: ProjectCompanyAdapter3
    /**
     * A reply with at least this many rows keeps load-more enabled.
     */
    val pageSize = 8
    /**
     * These hold the row of the pending rename or delete until its callback arrives. A second
     * request started before the first reply overwrites them.
     */
    var editingPosition = 0
    var deletingPosition = 0
    var editingName: String = ""
    var firstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DebugLog.log("ProjectListAdapter:onCreate")
        // Attached before the first refresh can fire so that presenter callbacks reach this view.
        presenter.attachView(this)
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableOverScrollDrag(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(
            GroupRefreshListener(this)
        )
        // Tapping the empty-state text starts the same refresh as pulling down.
        binding.emptyText.setOnClickListener { binding.refreshLayout.autoRefresh() }
        projectAdapter = ProjectCompanyAdapter3(
            this,
            projectList,
            object : ProjectCompanyAdapter3.ProjectActionListener {
                override fun onItemClick(position: Int) {
                    // Only one row is selected at a time. A full redraw clears the old highlight
                    // as well as drawing the new one.
                    projectAdapter.selectedPosition = position
                    projectAdapter.notifyDataSetChanged()
                }

                override fun onItemLongClick(position: Int) {
                    try {
                        // Guards against a position outside the current list, for example after a
                        // refresh has shrunk it.
                        if (projectList.size > position) {
                            // Turns the group into a photo-set result, which is passed as JSON
                            // under "bundle_project_datas". This screen then finishes, so Back
                            // does not come back to it.
                            val refer = PhotoSetHelper.buildPhotoSetResult(projectList[position])
                            val b = Bundle()
                            val intent = Intent()
                            intent.setClass(this@MyGroupActivity, FrameMainActivity()::class.java)
                            b.putString("bundle_project_datas", FramePriceUtils.toJsonString(refer))
                            intent.putExtras(b)
                            startActivity(intent)
                            finish()
                        }
                    } catch (e: Exception) {
                        // Any failure while building or starting the intent is only logged, and
                        // the user stays on this screen.
                        StringUtils.w("MyGroupActivity:", e.message)
                    }
                }

                override fun onItemAction(
                    result: ProjectCompanyResult,
                    position: Int,
                    name: String
                ) {
                    // Kept so that modifyProjectByNameByFather can write the new name into the
                    // list row once the server confirms.
                    editingPosition = position
                    editingName = name
                    // the group goes to the server under the name typed in the row
                    result.name = name
                    // The loading dialog is closed by modifyProjectByNameByFather or onLoadFailed.
                    showLoading2()
                    presenter.modifyProjectByNameByFather(result)
                }

                override fun onDeleteProjectById(s: String, position: Int) {
                    // Read by deleteProjectByFather to find the row to remove.
                    deletingPosition = position
                    showLoading2()
                    presenter.deleteProjectByFather(s)
                }
            })
        binding.recyclerView.adapter = projectAdapter
        // This guards the first automatic refresh, which loads page data through the refresh
        // listener.
        if (firstLoad) {
            firstLoad = false
            binding.refreshLayout.autoRefresh()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into a destroyed activity.
        presenter.detachView()
    }

    override fun deleteProject(deleteSting: String) {

    }

    override fun modifyProjectName(modifyString: String) {

    }

    override fun modifyProjectWithOutList(modifyString: String) {

    }

    override fun showLoading() {
    }

    /**
     * Any failure stops both the refresh and load-more indicators. Passing false marks the
     * load-more as failed. The loading dialog shown for a rename or delete is closed too.
     */
    override fun onLoadFailed(msg: String) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore(false)
        dismissLoading()
    }

    override fun onLoadSuccess(msg: String) {
        dismissLoading()
    }

    override fun setAllProject(projectDoList: List<ProjectDoResult>) {
    }

    override fun setProjectFirst(projectDo: ProjectCompanyResult) {
    }

    override fun setProject(result: ProjectDoResult?) {
    }

    override fun setAllProjectByClient(projectDoList: List<ProjectCompanyResult>) {
    }

    override fun addProjectSuccess(addString: String) {

    }

    override fun addProjectFail(addString: String) {

    }

    override fun setAllProjectIteration(projectDoList: List<ProjectDoResult>) {

    }

    override fun modifyProjectSelf(result: ProjectDoResult?) {

    }

    override fun setProjectById(projectDoList: List<ProjectDoResult>) {

    }

    override fun setProjectIfComplete(s: String?) {

    }

    override fun setAllProjectByFather(projectDoList: List<ProjectCompanyResult>) {
        StringUtils.v("ProjectListAdapter:", projectDoList.size)
        // For example, with pageNumber 1 and 5 rows returned, the list is cleared, shows those 5
        // rows and load-more turns off. With 8 rows, pageIndex also goes up by one and load-more
        // stays on.
        if (pageNumber == 1) {
            binding.refreshLayout.finishRefresh()
            if (projectList.isNotEmpty()) {
                projectList.clear()
            }
        } else {
            binding.refreshLayout.finishLoadMore(true)
        }
        // A page shorter than pageSize is the last one
        if (projectDoList.size < pageSize) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            pageIndex++
            binding.refreshLayout.setEnableLoadMore(true)
        }
        projectList.addAll(projectDoList)
        projectAdapter.notifyDataSetChanged()
    }

    override fun modifyProjectByNameByFather(modifyString: String) {
        // Only the exact string "uploadsuccess" counts as success. Any other reply leaves the row
        // unchanged and just closes the dialog.
        if (modifyString == "uploadsuccess") {
            DebugLog.log("modifyProjectName:ddd")
            // Checked again because the list may have shrunk while the request was pending.
            if (projectList.size > editingPosition) {
                projectList[editingPosition].name = editingName
                projectAdapter.notifyItemChanged(editingPosition)
            }
        }
        dismissLoading()
    }

    override fun deleteProjectByFather(deleteSting: String) {
        // Only the exact string "delete_project" counts as a successful delete.
        if (deleteSting == "delete_project") {
            if (projectList.size > deletingPosition) {
                // Clear the main screen's selection when it is the deleted group
                if (App.ActivityStackUtils.hasOpenInstance(FrameMainActivity())) {
                    // The shared selection is cleared only if both its project and its company
                    // entry have ids and the company id equals the deleted row's id.
                    if (FrameMainActivity.photoSetResult.projectResult != null && FrameMainActivity.photoSetResult.projectResult?.id != null) {
                        if (FrameMainActivity.photoSetResult.projectCompanyResult != null && FrameMainActivity.photoSetResult.projectCompanyResult?.id != null) {
                            if (FrameMainActivity.photoSetResult.projectCompanyResult?.id == projectList[deletingPosition].id) {
                                FrameMainActivity.photoSetResult.projectResult = null
                                FrameMainActivity.photoSetResult.projectCompanyResult = null
                                if (FrameMainActivity.photoSetResult.isAttachment) {
                                    // The event is sticky, so a subscriber that registers later
                                    // still receives it.
                                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(PhotoEvent(30002))
                                }
                            }
                        }
                    }
                }
                // Removal comes after the id comparison, because that comparison reads the row
                // being removed.
                projectList.removeAt(deletingPosition)
            }
            // Positions shift after a removal, so the selection is reset to -1, meaning no row.
            projectAdapter.selectedPosition = -1
            projectAdapter.notifyDataSetChanged()
            projectAdapter.notifyDataSetChanged()
        }
        // Called on every reply, including failures, so the loading dialog never stays open.
        dismissLoading()
    }
}
