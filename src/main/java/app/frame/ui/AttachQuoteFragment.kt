/*
 * Shows the client and project held in the shared photo set, lists that project's iterations, and
 * wires the screen's buttons to the quote, work-order and project actions. Two presenters are
 * attached in initView, and their results come back through the ProjectContract.View and
 * S3Contract.View callbacks, which update the projects list, refresh the adapter and close the
 * loading popup. For image uploads, setS3Token receives temporary credentials and starts a
 * 60-second timer. uploadToAWS then pushes one or two files depending on uploadType, stores the
 * resulting object paths in updateProjectDoResult and saves it through modifyProjectSelf. photoSet
 * mirrors FrameMainActivity.photoSetResult and is read again on every resume.
 */
package app.frame.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.S3ClientOptions
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.http.HttpConfig
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.activities.PrepareStickActivity
import com.belrofen.frame.activities.ResultPlusActivity
import com.belrofen.frame.activities.WorkOrderGenerateActivity
import com.belrofen.frame.dialog.ProjectBottomPop
import com.belrofen.frame.mvp.contract.ProjectContract
import com.belrofen.frame.mvp.contract.S3Contract
import com.belrofen.frame.mvp.presenter.ProjectPresenter
import com.belrofen.frame.mvp.presenter.S3Presenter
import com.belrofen.frame.mvp.result.PhotoSetResult
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import com.belrofen.frame.mvp.result.S3ServiceResult
import app.adapter.IterationAdapter
import com.belrofen.frame.R
import app.colorboard.databinding.AttachQuoteBinding
import app.frame.callbacks.DispatchListener
import app.input.CallbackHandler
import app.photoset.PhotoSetHelper
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.ToastHolder
import common.StringUtils
import app.base.BaseFragment
import java.io.File

/**
 * Implements both view contracts so that ProjectPresenter and S3Presenter can call back into this
 * fragment once attachView has run.
 */
class AttachQuoteFragment : BaseFragment<AttachQuoteBinding>(2131427449), ProjectContract.View, S3Contract.View {
    /**
     * Assigned in onAttach, so it is ready before any callback or button handler uses it.
     */
    lateinit var mActivity: FrameMainActivity
    /**
     * Row that modifyProjectSelf overwrites with the server's result when operation is 2.
     */
    @JvmField var iterationIndex = -1
    /** Row of the project the print, work-order and selection actions act on. */
    @JvmField var pendingFlag = -1
    /** Share panel open (3 quote, 4 receipt, 6 work order) or 0: a tap then picks a row instead of opening it. */
    @JvmField var tabType = 0
    /**
     * Fallback that closes the loading popup after 60 seconds if an upload never reports back. It
     * is started in setS3Token and cancelled in onStop.
     */
    @JvmField var comingPopTimer: CountDownTimer? = null
    /**
     * Appended to every generated S3 object key.
     */
    private val fileSuffix = ".JPEG"
    /**
     * Chooses the branch in modifyProjectSelf: 1 sends the updated project to the activity, 2
     * replaces row iterationIndex, and 3 waits for a batch to finish. saveProjectIfSubset sets it
     * to 1.
     */
    @JvmField var operation: Int = 0
    val mProjectPresenter by lazy { ProjectPresenter() }
    val mS3Presenter by lazy { S3Presenter() }
    /**
     * Backing list shared with iterationAdapter by reference, so every change here must be
     * followed by a notify call.
     */
    @JvmField val projects: ArrayList<ProjectDoResult> = arrayListOf()
    /**
     * Keeps insertion order. In batch mode (operation 3) its size is compared with pendingCount to
     * detect the last reply.
     */
    @JvmField var selectedItems = LinkedHashMap<String, ProjectDoResult>()
    lateinit var iterationAdapter: IterationAdapter
    /**
     * Taken from the activity's static result when the fragment is created and reassigned in
     * onResume, so changes made elsewhere show up after returning.
     */
    @JvmField var photoSet: PhotoSetResult = FrameMainActivity.photoSetResult
    /**
     * Row that deleteProject removes once the server confirms the deletion.
     */
    @JvmField var selectedIndex: Int = -1
    /**
     * Must be assigned before an upload completes, because the transfer listener writes image
     * paths into it and then saves it.
     */
    lateinit var updateProjectDoResult: ProjectDoResult
    /**
     * Together with remark, copied into row renameIndex when a rename succeeds.
     */
    @JvmField var iterationName: String? = null
    @JvmField var remark: String? = null
    @JvmField var renameIndex: Int = -1
    /**
     * 1 uploads the photo set's image path into artImage, 2 uploads pendingFile into canvasImage,
     * and 3 uploads both, one after the other.
     */
    @JvmField var uploadType: Int = 0
    @JvmField var pendingFile: File? = null
    /**
     * For uploadType 3, marks that the art image has finished, so the next uploadToAWS call sends
     * pendingFile instead.
     */
    @JvmField var artUploaded = false
    /**
     * Number of batch modifications counted so far. The batch completes when it equals
     * selectedItems.size.
     */
    @JvmField var pendingCount: Int = 0
    /**
     * Reset to -1 whenever one of the result, prepare or work-order screens is opened.
     */
    @JvmField var pendingStatus = -1
    @JvmField var currentIndex: Int = 0

    /**
     * Attaches the presenters first, so that the project load started further down can deliver its
     * results to this view.
     */
    override fun initView() {
        mS3Presenter.attachView(this)
        mProjectPresenter.attachView(this)
        // Only onFinish matters: it closes the popup and stops the timer. onTick does nothing.
        comingPopTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                closeComingPop()
                cancel()
            }
        }

        showCompanyInfo()


        // The adapter receives the same projects list object, which is why later code mutates
        // projects and then notifies the adapter.
        iterationAdapter = IterationAdapter(projects as ArrayList<Any?>, photoSet)
        mBinding.iterationList.adapter = iterationAdapter
        iterationAdapter.addChildClickViewIds(R.id.cl_iteration)

        // Row child clicks on the cl_iteration view and whole-row clicks go to separate handlers,
        // each built with its own integer code and this fragment.
        iterationAdapter.setOnItemChildClickListener(DispatchListener(
            22, this@AttachQuoteFragment
        ))

        iterationAdapter.setOnItemClickListener(CallbackHandler(
            24, this@AttachQuoteFragment
        ))

        iterationAdapter.listener = ProjectItemHandler(this)

        // Projects are requested only when both a company and a project key exist. Otherwise the
        // list stays empty until refreshProjects runs.
        if (photoSet.projectCompanyResult != null && StringUtils.getProjectKey(photoSet) != null) loadAllProjects()

        // Each button gets one of two shared listener classes, told apart by the integer passed
        // with the fragment.
        mBinding.importImage.setOnClickListener(ProjectActionListener(this, 0))
        mBinding.importText.setOnClickListener(ProjectActionListener(this, 1))
        mBinding.previousItemText.setOnClickListener(PhotoSetClickListener(this, 1))
        mBinding.generateWorkOrderImage.setOnClickListener(ProjectActionListener(this, 2))
        mBinding.workOrderUpdateImage.setOnClickListener(PhotoSetClickListener(this, 2))
        mBinding.resultPlusText.setOnClickListener(ProjectActionListener(this, 3))
        mBinding.resultPlusUpdateText.setOnClickListener(PhotoSetClickListener(this, 3))
        mBinding.prepareStickText.setOnClickListener(ProjectActionListener(this, 4))
        mBinding.prepareStickUpdateText.setOnClickListener(PhotoSetClickListener(this, 4))
        mBinding.workOrderText.setOnClickListener(ProjectActionListener(this, 5))
        mBinding.addProjectText.setOnClickListener(PhotoSetClickListener(this, 0))

    }

    override fun bindView(view: View): AttachQuoteBinding = AttachQuoteBinding.bind(view)

    /**
     * True only when the company, the project key, the project and that project's id are all
     * non-null.
     */
    fun hasSelectedProject(): Boolean {
        if (photoSet.projectCompanyResult != null && StringUtils.getProjectKey(photoSet) != null && photoSet.projectResult != null) {
            if (photoSet.projectResult!!.id != null) return true
        }
        return false
    }

    /**
     * Falls back to empty strings when there is no company id, so names from an earlier company
     * are not left on screen.
     */
    fun showCompanyInfo() {
        if (photoSet?.projectCompanyResult?.id != null) {
            mBinding.clientNameText.text = photoSet?.projectCompanyResult?.clientName
            mBinding.projectNameText.text = photoSet?.projectCompanyResult?.name ?: null
        } else {
            mBinding.clientNameText.text = ""
            mBinding.projectNameText.text = ""
        }
    }

    /**
     * Either asks the server again (the reply arrives in setAllProject) or, with no company or
     * key, empties the list locally. In both cases the header is redrawn.
     */
    fun refreshProjects() {
        if (photoSet.projectCompanyResult != null && StringUtils.getProjectKey(photoSet) != null) {
            loadAllProjects()
            DebugLog.log("AttachQuote:if:if")
        } else {
            DebugLog.log("AttachQuote:if:else")
            if (projects.size > 0) projects.clear()
            iterationAdapter.notifyDataSetChanged()
        }

        showCompanyInfo()
    }


    /**
     * The three openers follow the same steps: clear pendingStatus, start the target activity,
     * switch the adapter to mode 1 and reset the label's typeface to normal.
     */
    fun openResultPlus() {
        pendingStatus = -1
        startActivity(Intent(context, ResultPlusActivity()::class.java))
        iterationAdapter.setMode(1)
        mBinding.resultPlusText.typeface = Typeface.DEFAULT
    }


    fun openPrepareStick() {
        pendingStatus = -1
        startActivity(Intent(context, PrepareStickActivity()::class.java))
        iterationAdapter.setMode(1)
        mBinding.prepareStickText.typeface = Typeface.DEFAULT
    }

    fun openWorkOrder() {
        pendingStatus = -1
        startActivity(Intent(context, WorkOrderGenerateActivity()::class.java))
        iterationAdapter.setMode(1)
        mBinding.workOrderText.typeface = Typeface.DEFAULT
    }


    override fun setProject(result: ProjectDoResult?) {

    }

    override fun addProjectSuccess(addString: String) {

    }

    override fun addProjectFail(addString: String) {

    }

    /**
     * When the server confirms, removes row selectedIndex if it is in range and makes the first
     * remaining row current. For example, with 3 rows and selectedIndex 1, two rows remain and row
     * 0 is pushed to the activity. If the list becomes empty, nothing is selected.
     */
    override fun deleteProject(deleteSting: String) {
        closeComingPop()
        if (deleteSting == "delete_project" && projects.size > 0) {
            if (projects.size > selectedIndex && selectedIndex > -1) {
                projects.removeAt(selectedIndex)
                iterationAdapter.notifyDataSetChanged()
            }
            if (projects.size > 0) {
                photoSet.projectCompanyResult?.companyProject = projects[0]
                photoSet.projectResult = projects[0]
                selectProject(0)
            }
        }
    }

    /**
     * On success, clears the list, the company and the project, and blanks the header. Any other
     * string is treated as a message and shown in a toast.
     */
    override fun deleteProjectByFather(deleteSting: String) {
        closeComingPop()
        if (deleteSting == "delete_project") {
            projects.clear()
            iterationAdapter.notifyDataSetChanged()
            photoSet.projectCompanyResult = null
            photoSet.projectResult = null
            mBinding.clientNameText.text = ""
            mBinding.projectNameText.text = ""
        } else {
            ToastHolder.get().show(deleteSting)
        }
    }

    override fun modifyProjectName(modifyString: String) {

    }

    override fun modifyProjectByNameByFather(modifyString: String) {

    }

    /**
     * "uploadsuccess" marks success. Only then is the local row patched, and only the changed item
     * is redrawn.
     */
    override fun modifyProjectWithOutList(modifyString: String) {
        closeComingPop()
        if (modifyString == "uploadsuccess") {
            if (renameIndex > -1 && projects.size > renameIndex) {
                projects[renameIndex].iterationName = iterationName
                projects[renameIndex].remark = remark
                iterationAdapter.notifyItemChanged(renameIndex)
            }
        } else {
            ToastHolder.get().show(modifyString)
        }
    }

    /**
     * Outside batch mode, the old objects' attachFiles are cleared before the new result replaces
     * them, both in photoSet and in the company's current project.
     */
    override fun modifyProjectSelf(result: ProjectDoResult?) {
        if (operation != 3) {
            closeComingPop()
            if (result != null) {
                photoSet.projectResult?.attachFiles?.clear()
                photoSet.projectResult = result
                if (photoSet.projectCompanyResult != null) {
                    photoSet.projectCompanyResult!!.companyProject?.attachFiles?.clear()
                    photoSet.projectCompanyResult!!.companyProject = result
                    if (operation == 1) {
                        val photoSetResult = PhotoSetHelper.buildPhotoSetResult(photoSet.projectCompanyResult!!)
                        val productStr = FramePriceUtils.toJsonString(photoSetResult)
                        DebugLog.log("setOnIterationChangeListener:chooseAnotherProject")
                        mActivity.applyProjectData(productStr)
                    } else if (operation == 2) {
                        if (projects.size > 0 && projects.size > iterationIndex) {
                            projects[iterationIndex].attachFiles.clear()
                            projects[iterationIndex] = result
                        }
                    }
                    iterationAdapter.notifyDataSetChanged()
                }
            }
        } else {
            // In batch mode every reply lands here, but only the reply that makes pendingCount
            // equal selectedItems.size (for example 2 of 2) closes the popup and reloads the list.
            if (pendingCount == selectedItems.size && pendingCount > 0) {
                closeComingPop()
                loadAllProjects()
            }
        }
    }

    /**
     * A null token is ignored. Otherwise the fallback timer starts before the upload so the popup
     * cannot stay open forever.
     */
    override fun setS3Token(result: S3ServiceResult?) {
        if (result != null) {
            comingPopTimer?.start()
            uploadToAWS(result)
        }
    }


    override fun setProjectById(projectDoList: List<ProjectDoResult>) {

    }

    override fun setProjectFirst(projectDo: ProjectCompanyResult) {

    }

    override fun setAllProjectByClient(projectDoList: List<ProjectCompanyResult>) {

    }

    override fun setAllProjectByFather(projectDoList: List<ProjectCompanyResult>) {

    }

    override fun setProjectIfComplete(status: String?) {

    }

    override fun setAllProjectIteration(projectDoList: List<ProjectDoResult>) {

    }

    /**
     * An empty reply keeps the rows already shown. Multi-select is always switched off and the
     * list redrawn.
     */
    override fun setAllProject(projectDoList: List<ProjectDoResult>) {
        if (projectDoList.size > 0) {
            projects.clear()
            projects.addAll(projectDoList)
        }
        iterationAdapter.multiSelect = false
        iterationAdapter.notifyDataSetChanged()

        if (photoSet.projectCompanyResult != null && photoSet.projectCompanyResult?.clientId != null) {
            mBinding.projectLayout.visibility = View.VISIBLE
        }

    }

    /**
     * All filters are passed as null, so the request is driven only by the project key from the
     * photo set.
     */
    fun loadAllProjects() {
        val projectKey = StringUtils.getProjectKey(photoSet)
        mProjectPresenter.getAllProject(null, null, null, null, null, projectKey)
    }


    /**
     * An index past the end is ignored. Otherwise the chosen row becomes the current project, and
     * the rebuilt photo set is sent to the activity as a JSON string.
     */
    fun selectProject(index: Int) {
        if (projects.size > index) {
            photoSet.projectResult = projects[index]
            if (photoSet.projectCompanyResult != null) {
                photoSet.projectCompanyResult!!.companyProject = projects[index]
                val photoSetResult = PhotoSetHelper.buildPhotoSetResult(photoSet.projectCompanyResult!!)
                val productStr = FramePriceUtils.toJsonString(photoSetResult)
                DebugLog.log("setOnIterationChangeListener:chooseAnotherProject")
                mActivity.applyProjectData(productStr)
            }
        }
    }


    override fun showLoading() {
        showCommonLoading()
    }

    override fun onLoadFailed(msg: String) {
        ToastHolder.get().show(msg)
        closeComingPop()
    }

    override fun onLoadSuccess(msg: String) {
        closeComingPop()
    }

    /**
     * Casting here means the fragment can only be hosted by FrameMainActivity. Any other host
     * throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity() as FrameMainActivity
    }


    override fun onResume() {
        super.onResume()
        DebugLog.log("AttachQuote:")
        // The drawing icon is chosen from the photoSet held before the reassignment just below.
        if (photoSet.drawingNum > 0) {
            mBinding.drawingImage.setImageResource(2131624019)
        } else {
            mBinding.drawingImage.setImageResource(2131624020)
        }
        photoSet = FrameMainActivity.photoSetResult
        // needRefresh is consumed once: the list reloads and the flag is cleared so the next
        // resume skips the reload.
        if (photoSet.needRefresh) {
            DebugLog.log("AttachQuote:if")
            refreshProjects()
            photoSet.needRefresh = false
        }
    }


    /**
     * Stops the timer so that closeComingPop does not fire after the fragment has stopped.
     */
    override fun onStop() {
        super.onStop()
        if (comingPopTimer != null) comingPopTimer!!.cancel()
    }

    /**
     * Opens only when a client id exists. The back key does not dismiss the popup.
     */
    fun showProjectBottomPop() {
        if (photoSet.projectCompanyResult != null && photoSet.projectCompanyResult?.clientId != null) {
            val popupInfo = PopupInfo()
            popupInfo.isRequestFocus = true
            popupInfo.isDismissOnBackPressed = false
            val dlgBottomPop: BasePopupView = ProjectBottomPop(requireContext(), photoSet.projectCompanyResult?.clientId!!, mActivity)
            dlgBottomPop.popupInfo = popupInfo
            dlgBottomPop.show()
        }
    }


    /**
     * Builds a fresh S3 client from the session credentials on every call. The region is
     * EU_WEST_3, the endpoint is replaced by RetrofitManager.s3Endpoint, and virtual-hosted style
     * is used because path-style access is off.
     */
    fun uploadToAWS(result: S3ServiceResult) {
        TransferNetworkLossHandler.getInstance(context)
// Initialize AWS credentials
        val region = com.amazonaws.regions.Region.getRegion(com.amazonaws.regions.Regions.EU_WEST_3)
        val awsCredentials = com.amazonaws.auth.BasicSessionCredentials(
            result?.accessKeyId,
            result?.secretAccessKey,
            result?.sessionToken
        )

        val credentialsProvider =
            com.amazonaws.internal.StaticCredentialsProvider(awsCredentials)

        val s3ClientOptions = S3ClientOptions.builder().apply {
            setPathStyleAccess(false)
        }.build()

        val s3 = com.amazonaws.services.s3.AmazonS3Client(credentialsProvider, region).apply {
            setEndpoint(RetrofitManager.s3Endpoint)
            setS3ClientOptions(s3ClientOptions)
        }
// Create a TransferUtility for uploading files
        val transferUtility = TransferUtility.builder().apply {
            s3Client(s3)
            defaultBucket(HttpConfig.S3_BUCKET)
            context(context!!.applicationContext)
        }.build()


// Create a key for the object
        val objectKey =
            "frame/project/".plus(FramePriceUtils.newFileName()).plus(fileSuffix)

// Generate a presigned URL for GET request
        val request = com.amazonaws.services.s3.model.GeneratePresignedUrlRequest(HttpConfig.S3_BUCKET, objectKey)
// Create a listener for the upload state

        val uploadListener = object : TransferListener {
            override fun onError(id: Int, e: Exception?) {
                DebugLog.d("Upload fun onError：" + e?.message)
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            }

            override fun onStateChanged(id: Int, state: TransferState?) {
                when (state) {
                    TransferState.COMPLETED -> {
                        // The presigned URL is built only to read the object path. The leading
                        // slash is stripped so that "/frame/project/a.JPEG" is stored as
                        // "frame/project/a.JPEG".
                        val url = s3.generatePresignedUrl(request)
                        if (!TextUtils.isEmpty(url.path)) {
                            var path = url.path
                            if (path.startsWith("/")) {
                                path = path.substring(1)
                            }
                            if (uploadType == 1) {
                                updateProjectDoResult.artImage = path
                                saveProjectIfSubset()
                            } else if (uploadType == 2) {
                                updateProjectDoResult.canvasImage = path
                                saveProjectIfSubset()
                            } else if (uploadType == 3) {
                                // The second pass for type 3 reuses the same token: with
                                // artUploaded now true, the recursive call uploads pendingFile.
                                if (artUploaded) {
                                    updateProjectDoResult.canvasImage = path
                                    saveProjectIfSubset()
                                } else {
                                    updateProjectDoResult.artImage = path
                                    artUploaded = true
                                    uploadToAWS(result)
                                }
                            }
                        }
                        DebugLog.d("Upload succeeded:" + url.path)
                    }

                    // A failed transfer only closes the popup. No field is written and nothing is
                    // saved.
                    TransferState.FAILED -> {
                        closeComingPop()
                        DebugLog.d("DemoUpload fail")
                    }

                    else -> DebugLog.d("Upload else")
                }
            }
        }

// Start the upload
        if (!artUploaded) {
            // A photo path that already starts with "https:" is treated as remote and not uploaded
            // again.
            if (uploadType == 1 || uploadType == 3) {
                val path = photoSet.path
                if (path != null && !path.startsWith("https:")) {
                    val uploadTask =
                        transferUtility.upload(objectKey, if (path.isNullOrBlank()) null else File(path))
                    uploadTask.setTransferListener(uploadListener)
                }
            } else if (uploadType == 2) {
                val uploadTask =
                    transferUtility.upload(objectKey, pendingFile)
                uploadTask.setTransferListener(uploadListener)
            }
        } else {
            // The second pass for type 3 runs only when there is a pendingFile to send.
            if (pendingFile != null) {
                val uploadTask =
                    transferUtility.upload(objectKey, pendingFile)
                uploadTask.setTransferListener(uploadListener)
            }
        }
    }

    /**
     * Sets operation to 1 so that the modifyProjectSelf callback sends the saved project on to the
     * activity.
     */
    fun saveProjectIfSubset() {
        if (photoSet.projectCompanyResult != null && StringUtils.getProjectKey(photoSet) != null) {
            operation = 1
            mProjectPresenter.modifyProjectSelf(updateProjectDoResult)
        }
    }

    companion object {

        private const val UNSET_INDEX = 0
    }
}
