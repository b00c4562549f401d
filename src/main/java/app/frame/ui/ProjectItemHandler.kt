/*
 * Handles per-item actions from a project list for an AttachQuoteFragment, reading and writing
 * that fragment's fields and calling its presenter directly. Most handlers share one guard: the
 * index must lie inside fragment.projects, photoSet must hold a projectCompanyResult, and
 * StringUtils.findProjectCompanyResult must find one; the entry is then cast to ProjectDoResult.
 * After that a handler strips attachments of one fileType and sends the item through
 * modifyProjectSelf, shares a URL or canvas image as plain text through a chooser, deletes the
 * project, or only records the index in pendingFlag.
 */
package app.frame.ui

import android.content.Intent
import app.adapter.ResultCallback
import com.belrofen.frame.R
import app.colorboard.databinding.AttachQuoteBinding
import app.util.FramePriceUtils
import common.StringUtils
import com.belrofen.frame.http.DownloadUtil
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import com.belrofen.frame.mvp.result.QuoteResult

class ProjectItemHandler(private val fragment: AttachQuoteFragment) : ResultCallback {
    /**
     * Stores the index, name and remark on the fragment, then sends a new ProjectCompanyResult
     * holding only id, iterationName and remark to modifyProjectWithOutList. It never reads
     * fragment.projects, so it runs with no bounds or parent check.
     */
    override fun onRecordChanged(
        id: String,
        iterationIndex: Int,
        iterationName: String,
        remark: String
    ) {
        StringUtils.logInfo("OnIterationChangeListener:editIterationName:", id)
        fragment.renameIndex = iterationIndex
        fragment.iterationName = iterationName
        fragment.remark = remark
        val projectDoResult = ProjectCompanyResult()
        projectDoResult.id = id
        projectDoResult.iterationName = iterationName
        projectDoResult.remark = remark

        fragment.mProjectPresenter.modifyProjectWithOutList(projectDoResult)
    }

    override fun onCommentSaved(selectedIndex: Int, projectId: String) {

        // Returns silently when the index is out of range or no parent result is found; for
        // example, with three projects selectedIndex 3 meets 3 <= 3 and nothing is sent.
        if (fragment.projects.size <= selectedIndex || fragment.photoSet.projectCompanyResult == null || StringUtils.findProjectCompanyResult(
                fragment.photoSet
            ) == null
        ) {
            return
        }
        // The cast throws ClassCastException if the entry is not a ProjectDoResult; it makes no
        // copy, so the changes below act on the object held in projects.
        val projectDoResult: ProjectDoResult =
            fragment.projects[selectedIndex] as ProjectDoResult
        // With no attachments the handler returns before showing loading or sending a request.
        if (projectDoResult.attachFiles.size <= 0) {
            return
        }
        // Removes every attachment with fileType 6 from the list in place, before the server
        // answers; for example, types [1, 6, 6, 3] become [1, 3].
        projectDoResult.attachFiles.removeIf { item: QuoteResult ->
            item.fileType == 6
        }
        // The guard returned when this was null, so the !! holds unless something clears it in
        // between; its id becomes the item's parentId.
        val parentProjectDoResult: ProjectCompanyResult =
            fragment.photoSet.projectCompanyResult!!
        projectDoResult.parentId = parentProjectDoResult.id
        // operation and iterationIndex are written on the fragment before the request and are not
        // read in this class.
        fragment.operation = 2
        fragment.iterationIndex = selectedIndex

        fragment.showCommonLoading()
        fragment.mProjectPresenter.modifyProjectSelf(projectDoResult)

    }

    /**
     * Starts a download keyed by projectId on a new DownloadUtil; FileDownloadListener gets the
     * fragment and index to handle the outcome. No bounds or parent check runs here.
     */
    override fun onTagChanged(selectedIndex: Int, projectId: String) {
        val downloadUtil: DownloadUtil = DownloadUtil()
        downloadUtil.downloadFile(projectId, FileDownloadListener(fragment, selectedIndex))

    }


    /**
     * The unchecked cast does not inspect entries: a value of another type fails with
     * ClassCastException only when the loop reads it, and a null value fails at item!!.
     */
    override fun onFormSubmitted(values: LinkedHashMap<*, *>) {
        @Suppress("UNCHECKED_CAST")
        val mapList = values as LinkedHashMap<String, ProjectDoResult>
        // isChecked becomes true at the first entry with a non-null id and at least one of the
        // four check flags exactly true, with null flags counting as false. For {a: id null,
        // checkQuote true}, {b: id "7", checkReceipt true}, entry a is skipped and b sets it.
        var isChecked = false
        for ((_, item) in mapList) {
            if (item!!.id != null && (item.checkVfPhoto == true || item.checkQuote == true || item.checkReceipt == true || item.checkWorkOrder == true)) {
                isChecked = true
                break
            }
        }

        // Clear followed by putAll keeps the same selectedItems instance, now holding exactly the
        // submitted entries whether or not any was checked.
        fragment.selectedItems.clear()
        fragment.selectedItems.putAll(mapList)

        // Update UI colors
        if (isChecked) {
            (fragment.binding as AttachQuoteBinding).firstIcon.setColorFilter(
                fragment.requireContext().getColor(R.color.green)
            )
            (fragment.binding as AttachQuoteBinding).secondIcon!!.setColorFilter(
                fragment.requireContext().getColor(R.color.green)
            )
        }
    }

    /**
     * Shares the URL of the first attachment with fileType 3 as plain text, using its fileName as
     * subject and chooser title; no request is sent and no loading is shown.
     */
    override fun onFlagSet(selectedIndex: Int, projectId: String) {
        if (fragment.projects.size <= selectedIndex || fragment.photoSet.projectCompanyResult == null || StringUtils.findProjectCompanyResult(
                fragment.photoSet
            ) == null
        ) {
            return
        }
        val projectDoResult: ProjectDoResult =
            fragment.projects[selectedIndex] as ProjectDoResult
        if (projectDoResult.attachFiles.size <= 0) {
            return
        }
        // findFirst keeps list order: for attachment types [1, 3, 3] the one at position 1 is
        // chosen, and with no match the result is null.
        val emailResult: QuoteResult? = projectDoResult.attachFiles.stream()
            .filter(
                { item: QuoteResult -> item.fileType == 3 })
            .findFirst()
            .orElse(null)

        // The chooser opens only when isValidValue accepts the URL; with no matching attachment it
        // is passed null.
        if (FramePriceUtils.PriceCalculator.isValidValue(emailResult?.fileUrlWithHead)) {
            val intent: Intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_SUBJECT, emailResult?.fileName)
            intent.putExtra(Intent.EXTRA_TEXT, emailResult?.fileUrlWithHead)
            fragment.startActivity(Intent.createChooser(intent, emailResult?.fileName))
        }


    }

    /**
     * Same flow as onFlagSet, for the first attachment with fileType 5.
     */
    override fun onPriceChanged(selectedIndex: Int, projectId: String) {
        if (fragment.projects.size <= selectedIndex || fragment.photoSet.projectCompanyResult == null || StringUtils.findProjectCompanyResult(
                fragment.photoSet
            ) == null
        ) {
            return
        }
        val projectDoResult: ProjectDoResult =
            fragment.projects[selectedIndex] as ProjectDoResult
        if (projectDoResult.attachFiles.size <= 0) {
            return
        }
        val emailResult: QuoteResult? = projectDoResult.attachFiles.stream()
            .filter(
                { item: QuoteResult -> item.fileType == 5 })
            .findFirst()
            .orElse(null)

        if (FramePriceUtils.PriceCalculator.isValidValue(emailResult?.fileUrlWithHead)) {
            val intent: Intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_SUBJECT, emailResult?.fileName)
            intent.putExtra(Intent.EXTRA_TEXT, emailResult?.fileUrlWithHead)
            fragment.startActivity(Intent.createChooser(intent, emailResult?.fileName))
        }
    }

    /**
     * Only records the index in pendingFlag; nothing is sent or shown.
     */
    override fun onSizeChanged(
        selectedIndex: Int,
        projectId: String
    ) {
        fragment.pendingFlag = selectedIndex
    }


    /**
     * Records the index in pendingFlag and logs it; no request follows.
     */
    override fun onColorChanged(selectedIndex: Int, projectId: String) {
        fragment.pendingFlag = selectedIndex
        StringUtils.logVerbose("checkSelectState:doQuoteSelect:", selectedIndex)
    }

    override fun onFrameChanged(selectedIndex: Int, projectId: String) {
        fragment.showCommonLoading()
        StringUtils.logInfo("OnIterationChangeListener:", projectId)
        if (fragment.projects.size <= selectedIndex || fragment.photoSet.projectCompanyResult == null || StringUtils.findProjectCompanyResult(
                fragment.photoSet
            ) == null
        ) {
            return
        }
        // With more than one project, only this one is deleted by projectId and selectedIndex is
        // kept. With exactly one (size 1, index 0), the parent is deleted through
        // deleteProjectByFather, and the !! on its id throws if that id is null.
        if (fragment.projects.size > 1) {

            fragment.selectedIndex = selectedIndex
            fragment.mProjectPresenter.deleteProject(projectId)
        } else {
            fragment.mProjectPresenter.deleteProjectByFather(
                fragment.photoSet.projectCompanyResult!!.id!!
            )
        }
    }
    /**
     * Same sharing flow as onFlagSet, for the first attachment with fileType 6.
     */
    override fun onGlassChanged(selectedIndex: Int, projectId: String) {

        if (fragment.projects.size <= selectedIndex || fragment.photoSet.projectCompanyResult == null || StringUtils.findProjectCompanyResult(
                fragment.photoSet
            ) == null
        ) {
            return
        }
        val projectDoResult: ProjectDoResult =
            fragment.projects[selectedIndex] as ProjectDoResult
        if (projectDoResult.attachFiles.size <= 0) {
            return
        }
        val emailResult: QuoteResult? = projectDoResult.attachFiles.stream()
            .filter(
                { item: QuoteResult -> item.fileType == 6 })
            .findFirst()
            .orElse(null)

        if (FramePriceUtils.PriceCalculator.isValidValue(emailResult?.fileUrlWithHead)) {
            val intent: Intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_SUBJECT, emailResult?.fileName)
            intent.putExtra(Intent.EXTRA_TEXT, emailResult?.fileUrlWithHead)
            fragment.startActivity(Intent.createChooser(intent, emailResult?.fileName))
        }
    }

    /**
     * Same flow as onCommentSaved, but strips attachments with fileType 3 before
     * modifyProjectSelf.
     */
    override fun onMountChanged(selectedIndex: Int, projectId: String) {

        if (fragment.projects.size <= selectedIndex || fragment.photoSet.projectCompanyResult == null || StringUtils.findProjectCompanyResult(
                fragment.photoSet
            ) == null
        ) {
            return
        }
        val projectDoResult =
            fragment.projects[selectedIndex] as ProjectDoResult
        if (projectDoResult.attachFiles.size <= 0) {
            return
        }
        projectDoResult.attachFiles.removeIf { item: QuoteResult ->
            item.fileType == 3
        }
        val parentProjectDoResult: ProjectCompanyResult =
            fragment.photoSet.projectCompanyResult!!
        projectDoResult.parentId = parentProjectDoResult.id
        fragment.operation = 2
        fragment.iterationIndex = selectedIndex
        fragment.showCommonLoading()
        fragment.mProjectPresenter.modifyProjectSelf(projectDoResult)

    }

    /**
     * projectId comes first here, unlike the other index-based handlers. isPin is flipped from the
     * pin passed in: 1 becomes 0, and any other value such as 0 or 2 becomes 1. No attachFiles
     * check runs, so an item without attachments is still sent.
     */
    override fun onQuantityChanged(
        projectId: String,
        selectedIndex: Int,
        pin: Int
    ) {

        if (fragment.projects.size <= selectedIndex || fragment.photoSet.projectCompanyResult == null || StringUtils.findProjectCompanyResult(
                fragment.photoSet
            ) == null
        ) {
            return
        }
        val projectDoResult =
            fragment.projects[selectedIndex] as ProjectDoResult
        if (pin == 1) {
            projectDoResult.isPin = 0
        } else {
            projectDoResult.isPin = 1
        }

        val parentProjectDoResult: ProjectCompanyResult =
            fragment.photoSet.projectCompanyResult!!
        projectDoResult.parentId = parentProjectDoResult.id

        fragment.operation = 2
        fragment.iterationIndex = selectedIndex
        fragment.showCommonLoading()
        fragment.mProjectPresenter.modifyProjectSelf(projectDoResult)
    }

    /**
     * Shares the item's canvasImage as plain text, with the app_image string as subject and
     * chooser title; only the common guard runs, with no attachment check.
     */
    override fun onNoteChanged(selectedIndex: Int, projectId: String) {

        if (fragment.projects.size <= selectedIndex || fragment.photoSet.projectCompanyResult == null || StringUtils.findProjectCompanyResult(
                fragment.photoSet
            ) == null
        ) {
            return
        }
        val projectDoResult =
            fragment.projects[selectedIndex] as ProjectDoResult

        val intent: Intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_image))
        intent.putExtra(Intent.EXTRA_TEXT, projectDoResult.canvasImage)
        fragment.startActivity(
            Intent.createChooser(
                intent,
                fragment.getString(R.string.app_image)
            )
        )

    }

    /**
     * Same as onCommentSaved, stripping attachments with fileType 5.
     */
    override fun onStyleChanged(selectedIndex: Int, projectId: String) {
        if (fragment.projects.size <= selectedIndex || fragment.photoSet.projectCompanyResult == null || StringUtils.findProjectCompanyResult(
                fragment.photoSet
            ) == null
        ) {
            return
        }
        val projectDoResult =
            fragment.projects[selectedIndex] as ProjectDoResult
        if (projectDoResult.attachFiles.size <= 0) {
            return
        }
        projectDoResult.attachFiles.removeIf { item: QuoteResult ->
            item.fileType == 5
        }
        val parentProjectDoResult: ProjectCompanyResult =
            fragment.photoSet.projectCompanyResult!!
        projectDoResult.parentId = parentProjectDoResult.id

        fragment.operation = 2
        fragment.iterationIndex = selectedIndex
        fragment.showCommonLoading()
        fragment.mProjectPresenter.modifyProjectSelf(projectDoResult)
    }

    /**
     * Records the index in pendingFlag only.
     */
    override fun onSpacingChanged(selectedIndex: Int, projectId: String) {
        fragment.pendingFlag = selectedIndex

    }

    /**
     * Same as onCommentSaved, stripping attachments with fileType 1 before modifyProjectSelf.
     */
    override fun onPositionChanged(
        selectedIndex: Int,
        projectId: String
    ) {

        if (fragment.projects.size <= selectedIndex || fragment.photoSet.projectCompanyResult == null || StringUtils.findProjectCompanyResult(
                fragment.photoSet
            ) == null
        ) {
            return
        }
        val projectDoResult =
            fragment.projects[selectedIndex] as ProjectDoResult
        if (projectDoResult.attachFiles.size <= 0) {
            return
        }
        projectDoResult.attachFiles.removeIf { item: QuoteResult ->
            item.fileType == 1
        }
        val parentProjectDoResult: ProjectCompanyResult =
            fragment.photoSet.projectCompanyResult!!
        projectDoResult.parentId = parentProjectDoResult.id

        fragment.iterationIndex = selectedIndex
        fragment.operation = 2
        fragment.showCommonLoading()
        fragment.mProjectPresenter.modifyProjectSelf(projectDoResult)
    }
}
