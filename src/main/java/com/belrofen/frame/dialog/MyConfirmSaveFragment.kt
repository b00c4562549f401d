/*
 * Collects a project's details in a dialog, turns the shared editing state in
 * FrameMainActivity.photoSetResult into a price request, uploads images to Amazon S3 and saves the
 * project through a presenter. The save button validates the names, fills projectDoResult,
 * compresses the last saved image and asks calculateCondition how many uploads are needed. Uploads
 * run askToken, then setS3Token, then uploadToAWS, whose completion listener records paths and
 * calls saveProjectIfSubset; with no uploads that method is called at once. It either creates a
 * parent project or adds an iteration under the existing one, and the presenter callbacks write
 * the result back and dismiss.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewmodel.CreationExtras

import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.belrofen.frame.http.HttpConfig
import com.belrofen.frame.http.RetrofitManager
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.ProjectContract
import com.belrofen.frame.mvp.contract.S3Contract
import com.belrofen.frame.mvp.presenter.ProjectPresenter
import com.belrofen.frame.mvp.presenter.S3Presenter
import com.belrofen.frame.mvp.result.ClientResult
import com.belrofen.frame.mvp.result.PriceCountResult
import com.belrofen.frame.mvp.result.PriceFrameEntity
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import com.belrofen.frame.mvp.result.QuoteResult
import com.belrofen.frame.mvp.result.S3ServiceResult

import app.adapter.FilterListAdapter
import app.adapter.FilterableListAdapter
import common.StringUtils
import app.colorboard.databinding.EditorViewBinding
import app.media.ImageHelper
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.Prefs
import app.util.ToastHolder.ToastHelper
import wheel.DatePickState
import common.ClickThrottle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.io.File

/**
 * Acts as the view for the S3 presenter (token delivery in setS3Token) and the project presenter
 * (iteration lists, save results). It also listens to the date picker, so a picked date lands in
 * onDatePicked.
 */
class MyConfirmSaveFragment: BaseFragmentDialog(), S3Contract.View, ProjectContract.View, OnDatePickedListener {

    /**
     * Created on first use; onViewCreated attaches this fragment to both presenters before any
     * request is sent.
     */
    private val mS3Presenter: S3Presenter by lazy { S3Presenter() }
    private val mProjectPresenter: ProjectPresenter by lazy { ProjectPresenter() }
    /**
     * Non-null only from onCreateView on; the binding getter below throws a NullPointerException
     * if it is used while this is still null.
     */
    private var _binding: EditorViewBinding? = null
    private val binding: EditorViewBinding get() = _binding!!
    /**
     * Assigned in initIterationName, which onViewCreated runs before it requests iterations, so
     * the request's result finds the adapter initialised.
     */
    private lateinit var iterationAdapter: FilterListAdapter
    private var clientAutoAdapter: FilterableListAdapter?=null
    /**
     * Built in onViewCreated, started only when an S3 token arrives, and cancelled by
     * endBeforeDismiss.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the object stored in the activity's static field when this fragment is constructed, so
     * every change made through it is visible to the activity.
     */
    private val photoSetResult = FrameMainActivity.photoSetResult
    private val clientList = ArrayList<ClientResult>()
    /**
     * Backing list of iterationAdapter, filled by setAllProjectIteration.
     */
    private val iterationNameList = ArrayList<String>()
    /**
     * Compressed copy of the last saved image, written during save. When it is non-null,
     * calculateCondition adds 2, and it is the file uploaded as the canvas.
     */
    private var compressFile:File?=null
    /**
     * Upload mode from calculateCondition: 0 none, 1 original only, 2 canvas only, 3 both. The
     * upload listener reads it again to decide where an uploaded path is stored.
     */
    internal var uploadNum: Int = 0
    /**
     * Matters only in mode 3. It is false while the original uploads and is set true before the
     * second uploadToAWS call, so that call uploads compressFile and records the canvas path.
     */
    internal var isCurrentUpload: Boolean = false
    /**
     * Project record filled from the form and the uploads, then sent by saveProjectIfSubset; the
     * parent project may end up referring to this same object.
     */
    internal val projectDoResult = ProjectDoResult()
    /**
     * Extension used both for the S3 object key and for the canvas attachment's file name.
     */
    private val fileType = ".JPG"

    /**
     * 獲取Token
     */
    private fun askToken(){
        // Requests the token on the main thread; setS3Token is the view callback that receives a
        // token and starts the upload.
        GlobalScope.launch(Dispatchers.Main) {
            mS3Presenter.getS3Token()
        }
    }


    /**
     * 1：上傳原圖，2：上傳畫布，3：兩者皆上傳，0：不需上傳
     */
    private fun calculateCondition(): Int {
        // The codes add up: 1 for a local original marked isDefPic, 2 when compressFile exists. A
        // local isDefPic path plus a compressed file gives 3. A path starting with "https:" is
        // already remote, so it contributes nothing and is copied straight into artImage; with a
        // compressed file the result is 2.
        val path = photoSetResult.path
        var conditionIndex = 0
        if (!TextUtils.isEmpty(path)) {
            val webPrefix = "https:"
            if (path!!.startsWith(webPrefix)) {
                projectDoResult.artImage = photoSetResult.path
            } else {
                // A local path that is not isDefPic is neither uploaded nor stored.
                if (photoSetResult.isDefPic) {
                    conditionIndex += 1
                }
            }
        }
        if (compressFile != null) {
            conditionIndex += 2
        }
        val conditionStr = "calculateCondition:"
        DebugLog.log(conditionStr + conditionIndex)
        return conditionIndex
    }


    /**
     * Returns true when the parent still matches. A stored clientName or name that passes
     * isValidValue and differs from projectDoResult makes it false. For example, parent clientName
     * "A" against current "B" gives false, so a new parent is created instead of an iteration. A
     * stored value rejected by isValidValue never counts as a difference.
     */
    private fun checkClientName(result: ProjectCompanyResult):Boolean{
        return !(FramePriceUtils.PriceCalculator.isValidValue(result.clientName)
                && result.clientName != projectDoResult.clientName) &&
                !(FramePriceUtils.PriceCalculator.isValidValue(result.name)
                        && result.name != projectDoResult.name)
    }


    /**
     * Runs after all needed uploads, or directly when none are needed, so canvasImage is set only
     * if a canvas upload completed.
     */
    internal fun saveProjectIfSubset() {
        // The canvas becomes an attachment of type 1. Only the first existing type-1 attachment is
        // replaced, and if there is none the entry is appended, so repeated saves keep one canvas
        // entry.
        if (!TextUtils.isEmpty(projectDoResult.canvasImage)) {
            val quoteResult = QuoteResult()
            val projectName = binding.secondEditText.text
            val iterationFileName = binding.autoTextView.text
            val canvasString = getString(R.string.frame_save_tips_canvas)
            // For example, name "Home", iteration "v2" and canvas label "X" give "Home_v2_
            // _X.JPG". The text is read from the views at this moment, not from projectDoResult.
            val fileName = "${projectName}_${iterationFileName}_ _${canvasString}$fileType"
            quoteResult.fileName = fileName
            quoteResult.fileType = 1
            quoteResult.fileUrl = projectDoResult.canvasImage
            quoteResult.projectId = projectDoResult.id
            if (projectDoResult.attachFiles != null && projectDoResult.attachFiles!!.size > 0) {
                // The first loop only detects whether a canvas entry exists; the second finds its
                // index and overwrites it with the new entry.
                var canvasFile: QuoteResult? = null
                for (file in projectDoResult.attachFiles!!) {
                    if (file.fileType == 1) {
                        canvasFile = file
                        break
                    }
                }
                if (canvasFile != null) {
                    var index = 0
                    val total = projectDoResult.attachFiles!!.size
                    while (index < total) {
                        if (projectDoResult.attachFiles!![index].fileType == 1) {
                            projectDoResult.attachFiles!![index] = quoteResult
                            projectDoResult.attachFiles!![index].fileName = fileName
                            break
                        }
                        index++
                    }
                } else {
                    projectDoResult.attachFiles!!.add(quoteResult)
                }
            } else {
                // An attachment list that is null or empty is replaced by a fresh list holding
                // just the canvas entry.
                projectDoResult.attachFiles = java.util.ArrayList()
                projectDoResult.attachFiles!!.add(quoteResult)
            }
        }
        // With no parent project or parent id, the record is wrapped in a new ProjectCompanyResult
        // with the same client, name, company and user. addCompanyProject then sends it to create
        // the parent.
        if (photoSetResult.projectCompanyResult == null || StringUtils.getCompanyProjectId(photoSetResult) == null) {
            val projectCompanyResult = ProjectCompanyResult()
            projectCompanyResult.clientId = projectDoResult.clientId
            projectCompanyResult.clientName = projectDoResult.clientName
            projectCompanyResult.companyProject = projectDoResult
            projectCompanyResult.name = projectDoResult.name
            projectCompanyResult.companyId = projectDoResult.companyId
            projectCompanyResult.userName = projectDoResult.userName
            // The user id comes from preferences, with 0 as the default, and is sent as a string.
            val userId = Prefs.getLong(0, "sp_userid")
            projectCompanyResult.userId = "$userId"
            DebugLog.log("saveProjectIfSubset:${projectCompanyResult.userId}id:${Prefs.getLong(0, "sp_userid")}")
            mProjectPresenter.addCompanyProject(projectCompanyResult)
        } else {
            val projectCompanyResult = photoSetResult.projectCompanyResult!!
            // A changed client or name means the record no longer fits the existing parent, so a
            // new parent is created exactly as in the branch above.
            val isSame = checkClientName(projectCompanyResult)
            if (!isSame) {
                val projectCompanyResult = ProjectCompanyResult()
                projectCompanyResult.clientId = projectDoResult.clientId
                projectCompanyResult.clientName = projectDoResult.clientName
                projectCompanyResult.companyProject = projectDoResult
                projectCompanyResult.name = projectDoResult.name
                projectCompanyResult.companyId = projectDoResult.companyId
                projectCompanyResult.userName = projectDoResult.userName
                projectCompanyResult.userId = Prefs.getLong(0, "sp_userid").toString()
                DebugLog.log("saveProjectIfSubset:${projectCompanyResult.userId}id:${Prefs.getLong(0, "sp_userid")}")
                mProjectPresenter.addCompanyProject(projectCompanyResult)
            } else {
                // For the same parent, its companyProject now refers to this record, and parentId
                // links the record to the parent before addProject saves it as an iteration.
                photoSetResult.projectCompanyResult?.companyProject = projectDoResult
                photoSetResult.projectCompanyResult?.companyProject
                    ?.clientId = projectDoResult.clientId
                photoSetResult.projectCompanyResult?.companyProject
                    ?.clientName = projectDoResult.clientName
                projectDoResult.parentId = photoSetResult.projectCompanyResult!!.id
                DebugLog.log("saveProjectIfSubset:ifid:${projectDoResult.clientId}name:${projectDoResult.clientName}")
                mProjectPresenter.addProject(projectDoResult)
            }
        }
    }

    /**
     * Checks the project name first and then the iteration name, showing a toast for the first
     * empty one. A false result stops the save before projectDoResult is touched.
     */
    private fun checkProjectNameNull():Boolean{
        if (TextUtils.isEmpty(binding.secondEditText.text.toString())){
            ToastHelper.getInstance().show(getString(R.string.frame_save_fail_name))
            return false
        }
        if (TextUtils.isEmpty(binding.autoTextView.text.toString())){
            ToastHelper.getInstance().show(getString(R.string.frame_save_fail_nickname))
            return false
        }
        return true
    }

    /**
     * Cancelling the timer keeps its onFinish from calling closeComingPop after the dialog is
     * gone. This runs from the close icon and again from onDismiss, and the second cancel does
     * nothing.
     */
    private fun endBeforeDismiss() {
        countDownTimer?.let {
            countDownTimer?.cancel()
        }
        hideCurrentInput()
    }

    private fun hideCurrentInput() {
        // requireActivity throws if the fragment is detached. The root layout's window token is
        // used, so the keyboard hides whichever field had focus.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.constraintLayout.windowToken, 0)
    }

    private fun initClick() {
        // A tap on the background clears focus from whichever of the four fields holds it and
        // hides the keyboard.
        binding.constraintLayout.setOnClickListener {
            if (binding.secondEditText.isFocused) {
                binding.secondEditText.clearFocus()
                hideCurrentInput()
            }

            if (binding.firstEditText.isFocused) {
                binding.firstEditText.clearFocus()
                hideCurrentInput()
            }

            if (binding.inputEditText.isFocused) {
                binding.inputEditText.clearFocus()
                hideCurrentInput()
            }

            if (binding.autoTextView.isFocused) {
                binding.autoTextView.clearFocus()
                hideCurrentInput()
            }
        }

        // Both client buttons pass through the password check in showPwdDialogPrepared: 1 opens
        // client selection and 2 opens adding a new client. Fast repeated taps are ignored.
        binding.counterText.setOnClickListener {
            if (!ClickThrottle.isFastClick()) {
                showPwdDialogPrepared(1)
            }
        }
        binding.ivPick.setOnClickListener {
            endBeforeDismiss()
            dismiss()
        }
        // The date label and its icon open the same picker.
        binding.labelText.setOnClickListener {
            showClientPickUpDateDialog()
        }
        binding.imageView.setOnClickListener {
            showClientPickUpDateDialog()
        }
        binding.titleText.setOnClickListener {
            if (!ClickThrottle.isFastClick()) {
                showPwdDialogPrepared(2)
            }
        }
        // Nothing is sent unless both names are present. Optional fields overwrite projectDoResult
        // only when non-empty, so earlier values in the record survive an empty field.
        binding.footerText.setOnClickListener {
            if (checkProjectNameNull()) {
                if (!TextUtils.isEmpty(binding.firstEditText.text)) {
                    projectDoResult.prepareder = binding.firstEditText.text.toString()
                }
                if (!TextUtils.isEmpty(binding.autoTextView.text)) {
                    projectDoResult.iterationName = binding.autoTextView.text.toString()
                }
                if (!TextUtils.isEmpty(binding.inputEditText.text)) {
                    projectDoResult.remark = binding.inputEditText.text.toString()
                }
                projectDoResult.userId = Prefs.getLong(0, "sp_userid").toString()
                // Read again from the activity's static field for building the price request.
                val photoSetResult = FrameMainActivity.photoSetResult
                val priceCountResult = PriceCountResult()


                // mountId is sent only when the framing method carries an id.
                if (photoSetResult.framingMethodResult != null && photoSetResult.framingMethodResult.id != null) {
                    priceCountResult.mountId = photoSetResult.framingMethodResult.id.toString()
                }
                priceCountResult.artType = photoSetResult.artType

                // cmOrInch false means centimetres (sizeUnit 1) and true means inches (sizeUnit
                // 2). Both send the size multiplied by 100 as a string.
                if (!photoSetResult.cmOrInch) {
                    priceCountResult.sizeUnit = 1
                    // For example, cmHight 30.5 becomes "3050.0" before formatDecimalRounded.
                    // artLength comes from cmHight and artWidth from cmWeight.
                    priceCountResult.artLength = 
                        FramePriceUtils.PriceCalculator.formatDecimalRounded(
                            (photoSetResult.cmHight * 100).toString()
                        )
                    
                    priceCountResult.artWidth = 
                        FramePriceUtils.PriceCalculator.formatDecimalRounded(
                            (photoSetResult.cmWeight * 100).toString()
                        )
                    
                } else {
                    priceCountResult.sizeUnit = 2
                    // The inch values are sent without the rounding step used for centimetres.
                    priceCountResult.artLength = (FramePriceUtils.PriceCalculator.getInchHeightValue(photoSetResult) * 100).toString()
                    priceCountResult.artWidth = (FramePriceUtils.PriceCalculator.getInchWeightValue(photoSetResult) * 100).toString()
                }

                // Category id from preferences, 0 when missing; it is reused below to pick the
                // labour margin.
                priceCountResult.categoryId = Prefs.getLong(0, "sp_categoryid").toString()
                // Frame data is sent only when at least one frame exists. multiFrameEditIndex
                // stays unset when currentFramePos is negative.
                if (photoSetResult.frameResultList.size > 0) {
                    if (photoSetResult.currentFramePos >= 0) {
                        priceCountResult.multiFrameEditIndex = photoSetResult.currentFramePos
                    }
                    // One PriceFrameEntity is built per frame, in list order.
                    val pfl: MutableList<PriceFrameEntity> = ArrayList()
                    for (child in photoSetResult.frameResultList) {
                        val priceFrameEntity = PriceFrameEntity()
                        priceFrameEntity.optionsId = child.optionsId
                        priceFrameEntity.frameId = child.id

                        // typeId selects how moulding width is sent. Type 1 sends
                        // mouldingWidthOriginal, type 2 sends the four side widths plus a derived
                        // width, and type 3 sends the four sides plus fixedPartWidth. A null
                        // typeId sends no moulding width.
                        if (child.typeId != null) {
                            if (child.typeId!!.toInt() == 1) {
                                priceFrameEntity.frameMouldingWidth = child.mouldingWidthOriginal
                            } else if (child.typeId!!.toInt() == 2) {

                                priceFrameEntity.frameMouldingWidthUp = child.frameMouldingWidthUp
                                priceFrameEntity.frameMouldingWidthDown = child.frameMouldingWidthDown
                                priceFrameEntity.frameMouldingWidthLeft = child.frameMouldingWidthLeft
                                priceFrameEntity.frameMouldingWidthRight = child.frameMouldingWidthRight

                                // With split margins and four equal sides whose top is above zero,
                                // the width is the left side minus variableAreaDefaultWidth (0
                                // when empty). For example, sides "5" and default "1.5" give 3.5
                                // before formatDecimalTwoTrimmed. Otherwise mouldingWidthOriginal
                                // is used, or 0 when it is empty.
                                if (child.splitMargin) {
                                    if (child.frameMouldingWidthUp != null && child.frameMouldingWidthUp!!.toInt() > 0 &&
                                        child.frameMouldingWidthUp == child.frameMouldingWidthDown
                                        && child.frameMouldingWidthUp == child.frameMouldingWidthLeft
                                        && child.frameMouldingWidthLeft == child.frameMouldingWidthRight
                                    ) {
                                        var defMar = 0f
                                        if (!TextUtils.isEmpty(child.variableAreaDefaultWidth)) {
                                            defMar = child.variableAreaDefaultWidth!!.toFloat()
                                        }
                                        priceFrameEntity.frameMouldingWidth =
                                            FramePriceUtils.PriceCalculator.formatDecimalTwoTrimmed(
                                                child.frameMouldingWidthLeft!!.toFloat() - defMar
                                            )

                                    } else {
                                        var orw = 0f
                                        if (!TextUtils.isEmpty(child.mouldingWidthOriginal)) {
                                            orw = child.mouldingWidthOriginal!!.toFloat()
                                        }

                                        priceFrameEntity.frameMouldingWidth =
                                            FramePriceUtils.PriceCalculator.formatDecimalTwoTrimmed(
                                                orw + 0f
                                            )
                                    }
                                } else {
                                    // Without split margins, the frame's current mouldingWidth is
                                    // sent as it is.
                                    priceFrameEntity.frameMouldingWidth = child.mouldingWidth
                                }
                            } else if (child.typeId!!.toInt() == 3) {

                                priceFrameEntity.frameMouldingWidthUp = child.frameMouldingWidthUp
                                priceFrameEntity.frameMouldingWidthDown = child.frameMouldingWidthDown
                                priceFrameEntity.frameMouldingWidthLeft = child.frameMouldingWidthLeft
                                priceFrameEntity.frameMouldingWidthRight = child.frameMouldingWidthRight
                                // fixedPartWidth (0 when empty) is sent through Float.toString, so
                                // "2" becomes "2.0".
                                var fixW = 0f
                                if (!TextUtils.isEmpty(child.fixedPartWidth)) {
                                    fixW = child.fixedPartWidth!!.toFloat()
                                }
                                if (child.splitMargin) {
                                    if (!(child.frameMouldingWidthUp != null && child.frameMouldingWidthUp!!.toInt() > 0 &&
                                        child.frameMouldingWidthUp == child.frameMouldingWidthDown
                                        && child.frameMouldingWidthUp == child.frameMouldingWidthLeft
                                        && child.frameMouldingWidthLeft == child.frameMouldingWidthRight)
                                    ) {
                                        if (!TextUtils.isEmpty(child.mouldingWidthOriginal)) {
                                            child.mouldingWidthOriginal!!.toFloat()
                                        }
                                    }
                                }
                                priceFrameEntity.frameMouldingWidth = fixW.toString()
                            }
                        }
                        priceFrameEntity.margin = child.margins
                        priceFrameEntity.margin2 = child.margins2
                        priceFrameEntity.margin3 = child.margins3
                        priceFrameEntity.isAllowChange = child.allowChange
                        // A colour flag sends colorValue. Otherwise mMarieGrain is sent as the
                        // texture image when non-empty, and neither is sent when it is empty.
                        if (child.colorFlag) {
                            priceFrameEntity.textureColor = child.colorValue
                        } else if (!TextUtils.isEmpty(child.mMarieGrain)) {
                            priceFrameEntity.textureImageUrl = child.mMarieGrain
                        }
                        priceFrameEntity.splitMargin = child.splitMargin
                        // toMutableList gives the entity its own lists, so later changes to them
                        // leave the frame's lists untouched.
                        priceFrameEntity.frameHtmlImgList = child.frameHtmlImgList.toMutableList()
                        priceFrameEntity.frameOptions = child.frameOptions.toMutableList()
                        // Checked sides form a bit mask with up 1, down 2, left 4 and right 8, so
                        // up and left checked give 5. Frames without split margins send no mask.
                        if (child.splitMargin) {
                            var selectedValue = 0
                            if (child.frameMouldingWidthUpCheck) {
                                selectedValue += 1
                            }
                            if (child.frameMouldingWidthDownCheck) {
                                selectedValue += 2
                            }
                            if (child.frameMouldingWidthLeftCheck) {
                                selectedValue += 4
                            }
                            if (child.frameMouldingWidthRightCheck) {
                                selectedValue += 8
                            }
                            priceFrameEntity.selectedOptions = selectedValue
                        }

                        pfl.add(priceFrameEntity)
                    }
                    priceCountResult.priceFrameEntities = pfl
                }
                // Mount data is sent only when the framing method has an id.
                if (photoSetResult.framingMethodResult.id != null) {
                    if (!photoSetResult.framingMethodResult.mountVariables.isEmpty()) {
                        for (videoEditor in photoSetResult.framingMethodResult.mountVariables) {
                            // These entries are the framing method's own objects, not copies.
                            // Resetting their widths to "0" and setting selectedOptions therefore
                            // also changes photoSetResult; the mask uses the same 1/2/4/8 weights
                            // as the frames.
                            if (!videoEditor.splitMargin) {
                                videoEditor.defaultWidthUp = "0"
                                videoEditor.defaultWidthDown = "0"
                                videoEditor.defaultWidthLeft = "0"
                                videoEditor.defaultWidthRight = "0"
                                var selectedValue = 0
                                if (videoEditor.defaultWidthUpCheck) {
                                    selectedValue += 1
                                }
                                if (videoEditor.defaultWidthDownCheck) {
                                    selectedValue += 2
                                }
                                if (videoEditor.defaultWidthLeftCheck) {
                                    selectedValue += 4
                                }
                                if (videoEditor.defaultWidthRightCheck) {
                                    selectedValue += 8
                                }
                                videoEditor.selectedOptions = selectedValue
                            }
                            // For a mat board with an id that is marked judgeDefault, its id,
                            // name, core colour and sheet thickness are copied into the variable.
                            // defaultUrl and colorFlag change only when imgUrlWithHead is
                            // non-empty.
                            if (videoEditor.matBoardResult.id != null) {
                                if (videoEditor.matBoardResult.judgeDefault) {
                                    if (!TextUtils.isEmpty(videoEditor.matBoardResult.imgUrlWithHead)) {
                                        videoEditor.defaultUrl = videoEditor.matBoardResult.imgUrlWithHead
                                        videoEditor.colorFlag = true
                                    }
                                    videoEditor.matId = videoEditor.matBoardResult.id.toString()
                                    videoEditor.matName = videoEditor.matBoardResult.textureName
                                    videoEditor.coreColorCode = videoEditor.matBoardResult.coreColorCode
                                    videoEditor.sheetThickness = videoEditor.matBoardResult.sheetThickness
                                    videoEditor.sheetThicknessUnit = videoEditor.matBoardResult.sheetThicknessUnit
                                }
                            }
                            priceCountResult.mountVariableList.add(videoEditor)
                        }
                    }
                    if (!photoSetResult.framingMethodResult.mountMaterialTypeFormulasVos.isEmpty()) {
                        for (childFor in photoSetResult.framingMethodResult.mountMaterialTypeFormulasVos) {
                            // Overrides are written to the result of clone, not to the formula in
                            // the list. The first mount variable whose name matches and whose mat
                            // board has an id supplies companyMatId, and materialId is cleared.
                            val mountMaterialVos = childFor.clone()
                            for (id in photoSetResult.framingMethodResult.mountVariables) {
                                if (id.name != null && id.name == childFor.mountVariableName
                                    && id.matBoardResult.id != null) {
                                    mountMaterialVos.companyMatId = id.matBoardResult.id.toString()
                                    mountMaterialVos.materialId = null
                                    break
                                }
                            }
                            priceCountResult.mountMaterialTypeFormulasVos.add(mountMaterialVos)
                        }
                    }
                    // The labour margin comes from the first material category whose id equals the
                    // saved category id; with no match it stays unset.
                    if (photoSetResult.framingMethodResult.labor != null) {
                        if (!photoSetResult.framingMethodResult.labor!!.mountMaterialCategories.isEmpty()) {
                            for (categoriesResult in photoSetResult.framingMethodResult.labor!!.mountMaterialCategories) {
                                if (categoriesResult.categoryId != null && categoriesResult.categoryId == Prefs.getLong(0, "sp_categoryid")) {
                                    priceCountResult.laborMargin = categoriesResult.margins
                                    break
                                }
                            }
                        }
                    }
                }

                if (photoSetResult.frameResultList.size > 0) {
                    // Likes are the keys of loveOutFrameList joined by joinListValues, and are
                    // sent only when frames exist.
                    if (!photoSetResult.loveOutFrameList.isEmpty()) {
                        projectDoResult.likes =
                            FramePriceUtils.PriceCalculator.joinListValues(
                                photoSetResult.loveOutFrameList.keys.toList()
                            )
                    }
                }
                // The name is always taken from the field, which checkProjectNameNull has already
                // required to be non-empty.
                projectDoResult.name = binding.secondEditText.text.toString()
                projectDoResult.priceCountEntity = priceCountResult
                if (!TextUtils.isEmpty(binding.labelText.text)) {
                    projectDoResult.pickdate = binding.labelText.text.toString()
                }
                // Liked mat boards are sent as comma-separated ids, so ids 4 and 9 give "4,9".
                // This happens only when the framing method has an id and at least one mat board
                // is counted.
                if (photoSetResult.framingMethodResult.id != null && StringUtils.countMatBoards(photoSetResult) > 0) {
                    if (photoSetResult.framingMethodResult.matBoardLikes.size > 0) {
                        val sb = java.lang.StringBuilder()
                        var isFirst = true
                        for (likes in photoSetResult.framingMethodResult.matBoardLikes) {
                            if (!isFirst) {
                                sb.append(",")
                            }
                            sb.append(likes.id)
                            isFirst = false
                        }
                        projectDoResult.matboardLikes = sb.toString()
                    }
                }
                // The loading view stays open until closeComingPop runs from a presenter callback,
                // a failed transfer or the 60-second timer, which starts only once a token
                // arrives.
                showCommonLoading()
                // Without a last saved image path, nothing is uploaded or saved and only the
                // loading view is closed.
                if (!TextUtils.isEmpty(ImageHelper.lastSavedPath)) {
                    // The first decode only reads the bounds and returns no bitmap. No sample size
                    // is set in between, so the second decode loads the image at full size.
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(ImageHelper.lastSavedPath, options)
                    options.inJustDecodeBounds = false
                    val bitmap = BitmapFactory.decodeFile(ImageHelper.lastSavedPath, options)
                    if (bitmap != null) {
                        // This compressed copy is the file that modes 2 and 3 upload as the
                        // canvas.
                        compressFile =
                            ImageHelper.BitmapOps.saveCompressedUpload(requireContext(), bitmap, 3 * 1024)
                    }

                    // Mode 0 saves at once. Any other mode first fetches a token, and saving
                    // continues from the upload listener.
                    uploadNum = calculateCondition()
                    if (uploadNum == 0) {
                        saveProjectIfSubset()
                    } else {
                        askToken()
                    }
                } else {
                    closeComingPop()
                }
            }
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras get() {
        return CreationExtras.Empty
    }

    private fun initIterationName() {
        // The adapter wraps iterationNameList, so names appended later appear after
        // notifyDataSetChanged.
        iterationAdapter = FilterListAdapter(iterationNameList)
        binding.autoTextView.setAdapter(iterationAdapter)
        // position indexes the adapter's filtered list, which can differ from iterationNameList
        // once the user has typed.
        binding.autoTextView.setOnItemClickListener { _, _, position, _ ->
            projectDoResult.iterationName = iterationAdapter.filteredData[position]
            DebugLog.log("filteredDataList:current: projectDoResult.iterationName=${projectDoResult.iterationName}")
        }
        // For area ids 68 and 74 the hint puts the month first, matching the order onDatePicked
        // writes for the same ids. -1 is the default when no area is stored.
        val areaId = Prefs.getInt(-1, "sp_company_area_id")
        if (areaId == 68 || areaId == 74) {
            binding.labelText.hint = "MM/dd/YY"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Views are usable from here on; the view returned to the dialog is the binding's
        // rootScrollView.
        _binding = EditorViewBinding.inflate(inflater, container)
        return binding.rootScrollView
    }

    /**
     * Builds an unpadded date: day/month/year by default, month/day/year for the same two area
     * ids. Day 5, month 3, year 2024 gives "5/3/2024" or "3/5/2024". The value goes to both the
     * label and projectDoResult.
     */
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        var date:String?
        date = day.toString() + "/" + month + "/" + year
        if (Prefs.getInt(-1, "sp_company_area_id") == 68 || Prefs.getInt(-1, "sp_company_area_id") == 74) {
            date = month.toString() + "/" + day + "/" + year
        }
        binding.labelText.text = date
        projectDoResult.pickdate = date
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The timer and keyboard are cleaned up before the base class handles the dismissal.
        endBeforeDismiss()
        super.onDismiss(dialog)
    }

    /**
     * A failed request shows its message and closes the loading view; onLoadSuccess only closes
     * it.
     */
    override fun onLoadFailed(msg: String) {
        ToastHelper.getInstance().show(msg)
        closeComingPop()
    }

    override fun onLoadSuccess(msg: String) {
        closeComingPop()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog takes a fraction of the screen, so 1080 by 1920 pixels gives 864 by 1632. The
        // background is transparent and the layout pans when the keyboard opens.
        val subFragWidth = (0.8f * resources.displayMetrics.widthPixels).toInt()
        val subFragHeight = (0.85f * resources.displayMetrics.heightPixels).toInt()
        dialog?.window?.setLayout(subFragWidth, subFragHeight)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Both presenters are attached before the iteration request below and before any save can
        // start.
        mS3Presenter.attachView(this)
        mProjectPresenter.attachView(this)
        //超過一分鐘自動關閉載入框
        countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            // Ticks are ignored. After 60 seconds, onFinish closes the loading view so a stalled
            // upload cannot leave it open.
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                closeComingPop()
                cancel()
            }
        }
        // When editing an existing project, the form is prefilled from it. The client label is
        // shown, and the client copied into projectDoResult, only for a valid client name.
        if (photoSetResult.projectResult != null) {
            if (FramePriceUtils.PriceCalculator.isValidValue(photoSetResult.projectResult?.clientName)) {
                binding.captionText.text =
                    photoSetResult.projectResult?.clientName?.toString()
                binding.captionText.visibility = View.VISIBLE
                projectDoResult.clientName = photoSetResult.projectResult?.clientName
                projectDoResult.clientId = photoSetResult.projectResult?.clientId
            }
            binding.secondEditText.setText(photoSetResult.projectResult?.name)
            binding.labelText.text = photoSetResult.projectResult?.pickdate
            binding.autoTextView.setText(photoSetResult.projectResult?.iterationName?.toString())
            binding.firstEditText.setText(photoSetResult.projectResult?.prepareder)
        }
        // initIterationName must run before the request below, since setAllProjectIteration uses
        // the adapter it creates.
        initClick()
        initIterationName()
        // Iterations are fetched only when a parent project with an id exists. The arguments are
        // positional, with the company id from preferences and the parent id last.
        if (photoSetResult.projectCompanyResult != null && StringUtils.getCompanyProjectId(
                photoSetResult
            ) != null
        ) {
            showCommonLoading()
            mProjectPresenter.getAllProjectIteration(null, null, null,
                    Prefs.getLong(0, "sp_companyid").toString(), null, StringUtils.getCompanyProjectId(
                    photoSetResult)
                )
        }
    }

    /**
     * Appends every non-empty iteration name, keeping duplicates and earlier contents. It then
     * refreshes the suggestions and closes the loading view opened in onViewCreated.
     */
    override fun setAllProjectIteration(iterationList: List<ProjectDoResult>) {
        for (projectDoResult in iterationList) {
            if (!TextUtils.isEmpty(projectDoResult.iterationName)) {
                iterationNameList.add(projectDoResult.iterationName!!)
            }
        }
        iterationAdapter.notifyDataSetChanged()
        closeComingPop()
    }

    override fun setS3Token(result: S3ServiceResult?) {
        // A null result does nothing, so neither the timer nor an upload starts. Otherwise the
        // timer starts before the upload.
        if (result != null) {
            if (this.countDownTimer != null) {
                this.countDownTimer!!.start()
            }
            uploadToAWS(result)
        }
    }

    /**
     * Builds a new S3 client and TransferUtility on each call from the session credentials, the
     * configured endpoint and bucket, with path-style access off. Each call uploads one file under
     * a fresh key. Mode 3 therefore makes two calls with two keys, the second started from the
     * first call's listener.
     */
    internal fun uploadToAWS(result: S3ServiceResult) {
        // Initialises the SDK's network-loss handler before any transfer is created.
        TransferNetworkLossHandler.getInstance(context)
        val myRegion: Region = Region.getRegion(Regions.EU_WEST_3)
        val awsCred = BasicSessionCredentials(result.accessKeyId, result.secretAccessKey, result.sessionToken)
        val credProvider: AWSCredentialsProvider = StaticCredentialsProvider(awsCred)
        val optionsBuilder = S3ClientOptions.builder()
        optionsBuilder.setPathStyleAccess(false)
        val s3ClientOptions: S3ClientOptions = optionsBuilder.build()
        val s3Client = AmazonS3Client(credProvider, myRegion)
        s3Client.setEndpoint(RetrofitManager.s3Endpoint)
        s3Client.setS3ClientOptions(S3ClientOptions(s3ClientOptions))
        val builder = TransferUtility.builder()
        var key :String
        builder.s3Client(s3Client)
        builder.defaultBucket(HttpConfig.S3_BUCKET)
        builder.context(getContext()!!.applicationContext)
        val transferUtility: TransferUtility = builder.build()
        val floderFolder = "frame/project/"
        val imageId = FramePriceUtils.PriceCalculator.generateUniqueId()
        // The key builder is passed the folder, a unique id and the extension.
        key = StringUtils.buildS3Key(floderFolder, imageId, fileType)
        // Only the path of the URL generated from this request is used; with its leading slash
        // removed, it becomes the stored image path.
        val request = GeneratePresignedUrlRequest(HttpConfig.S3_BUCKET, key)
        val observer: TransferObserver
        val transferListener: TransferListener = object : TransferListener {
            // Errors are only logged; the loading view closes when the transfer reaches FAILED or
            // when the timer ends.
            override fun onError(id: Int, e: Exception?) {
                val eMsg = e?.message
                DebugLog.logDebug("Upload fun onError：$eMsg")
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}
            override fun onStateChanged(id: Int, newState: TransferState?) {
                when (newState) {
                    TransferState.COMPLETED -> {
                        val url = s3Client.generatePresignedUrl(request)
                        if (!TextUtils.isEmpty(url.path)) {
                            var path = url.path
                            if (path.startsWith("/")) {
                                path = path.substring(1)
                            }
                            // Mode 1 stores the path as artImage and mode 2 as canvasImage. Mode 3
                            // stores the first upload as artImage, sets isCurrentUpload and
                            // uploads again; the second completion stores canvasImage. Saving
                            // happens only after the last upload.
                            if (uploadNum == 1) {
                                projectDoResult.artImage = path
                                saveProjectIfSubset()
                            } else if (uploadNum == 2) {
                                projectDoResult.canvasImage = path
                                saveProjectIfSubset()
                            } else if (uploadNum == 3) {
                                if (isCurrentUpload) {
                                    projectDoResult.canvasImage = path
                                    saveProjectIfSubset()
                                } else {
                                    projectDoResult.artImage = path
                                    isCurrentUpload = true
                                    uploadToAWS(result)
                                }
                            }
                        }
                        DebugLog.logDebug("Upload succeeded:" + url.path)
                    }
                    // A failed transfer closes the loading view without saving; projectDoResult
                    // keeps any path already recorded.
                    TransferState.FAILED -> {
                        closeComingPop()
                        DebugLog.logDebug("DemoUpload fail")
                    }
                    else -> {
                        DebugLog.logDebug("Upload else")
                    }
                }
            }
        }
        // The first call uploads the original for modes 1 and 3 and the compressed file for mode
        // 2. The second call in mode 3 uploads compressFile only when it exists.
        if (!isCurrentUpload) {
            if (uploadNum == 1 || uploadNum == 3) {
                var path: String? = FrameMainActivity.photoSetResult.path
                // A path that is null or only whitespace is treated as missing. For "  " the loop
                // finds no other character and emptyFlag stays true; for " a" it turns false at
                // the second character.
                var emptyFlag = false
                if (path == null) {
                    emptyFlag = true
                } else {
                    emptyFlag = true
                    for (anim in 0 until path.length) {
                        if (!Character.isWhitespace(path!![anim])) {
                            emptyFlag = false
                            break
                        }
                        emptyFlag = true
                    }
                }
                path = if (emptyFlag) {
                    null
                } else {
                    path
                }
                observer = transferUtility.upload(key, if (path == null) null else File(path))
                observer.setTransferListener(transferListener)
            } else if (uploadNum == 2) {
                observer = transferUtility.upload(key, compressFile)
                observer.setTransferListener(transferListener)
            }
        } else if (compressFile != null) {
            observer = transferUtility.upload(key, compressFile!!)
            observer.setTransferListener(transferListener)
        }
    }


    override fun setAllProjectByFather(projectDoList: List<ProjectCompanyResult>) {
    }

    override fun setAllProjectByClient(projectDoList: List<ProjectCompanyResult>) {
    }

    override fun setProjectIfComplete(addString: String?) {
    }


    /**
     * Handles a newly created parent: resets the drawing state, stores the parent and its project
     * in photoSetResult, then dismisses and closes the loading view.
     */
    override fun setProjectFirst(projectCompanyResult: ProjectCompanyResult) {
        updateProjectCurrentState()
        photoSetResult.projectCompanyResult = projectCompanyResult
        photoSetResult.projectResult = projectCompanyResult.companyProject
        dismiss()
        closeComingPop()
    }

    /**
     * A null result is ignored. Otherwise the saved iteration becomes the current project, and it
     * replaces the parent's companyProject only if the parent already had one.
     */
    override fun setProject(result: ProjectDoResult?) {
        result?.let {
            photoSetResult.projectResult = it
            if (photoSetResult.projectCompanyResult != null && photoSetResult.projectCompanyResult
                    ?.companyProject != null
            ) {
                photoSetResult.projectCompanyResult?.companyProject = it
            }
            updateProjectCurrentState()
            closeComingPop()
            dismiss()
        }
    }

    /**
     * Zeroes drawingNum and asks the activity to refresh. The cast throws if the host is not a
     * FrameMainActivity.
     */
    private fun updateProjectCurrentState() {
        photoSetResult.drawingNum = 0
        (requireActivity() as FrameMainActivity).refreshDrawingState()
    }

    override fun setProjectById(projectDoList: List<ProjectDoResult>) {
    }

    override fun setAllProject(projectDoList: List<ProjectDoResult>) {
    }

    override fun showLoading() {
    }

    override fun modifyProjectName(modifyString: String) {
    }


    override fun modifyProjectWithOutList(modifyString: String) {
    }

    override fun modifyProjectSelf(modifyString: ProjectDoResult?) {
    }


    /**
     * Only the exact text "uploadsuccess" closes the dialog; any other text is shown as a toast
     * and the dialog stays open.
     */
    override fun modifyProjectByNameByFather(modifyString: String) {
        closeComingPop()
        if (modifyString == "uploadsuccess") {
            dismiss()
        } else {
            ToastHelper.getInstance().show(modifyString)
        }
    }

    override fun deleteProject(deleteSting: String) {
    }

    override fun deleteProjectByFather(deleteSting: String) {
    }


    override fun addProjectSuccess(addString: String) {

    }

    /**
     * The text in addString is not shown; a fixed failure message from resources is used instead.
     */
    override fun addProjectFail(addString: String) {
        ToastHelper.getInstance().show(getString(R.string.frame_save_fail))
        closeComingPop()
    }

    /**
     * 密碼超時詢問
     */
    private fun showPwdDialogPrepared(preView: Int) {
        if (BaseActivity.sessionFlag) {
            var passwordDialog = MyPwdDialog(requireContext())
            if (passwordDialog.isNotNeedToShow) {
                withPwdHandle(preView)
            } else {
                if (BaseActivity.sessionFlag) {
                    if (BaseActivity.verifyTimerRunning) {
                        withPwdHandle(preView)
                    } else {
                        showPwdDialog(passwordDialog, preView)
                    }
                }
            }

        } else {
            withPwdHandle(preView)
        }
    }

    /**
     * 密碼超時彈窗
     */
    private fun showPwdDialog(passwordDialog: MyPwdDialog, preView: Int) {
        val popup = PopupInfo().apply {
            autoOpenSoftInput = false
            xPopupCallback = object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    if (passwordDialog.pwdTxt) {
                        val type = Prefs.getInt(1, "user_pwdverifytype")
                        if (type == 3 || type == 4 || type == 5) {
                            if (!BaseActivity.sessionFlag) BaseActivity.sessionFlag = true
                            (requireActivity() as BaseActivity).startVerifyTimer()
                        }
                        withPwdHandle(preView)
                    }
                }

                override fun onShow(popupView: BasePopupView) {}
            }
        }
        passwordDialog.popupInfo = popup
        passwordDialog.show()
    }


    /**
     * 1 opens the existing-client picker and 2 the new-client popup; other values do nothing. Both
     * are made non-cancelable, and the chosen client goes into projectDoResult and the caption.
     */
    private fun withPwdHandle(preView: Int) {
        if (preView == 1) {
            val dialogue = SelectDialogFragment()
            dialogue.show(requireActivity().supportFragmentManager, "SelectDialogFragment")
            dialogue.isCancelable = false
            dialogue.setOnClientSelectListener(object : OnClientSelectListener {
                override fun onDismss(result: ClientResult) {
                    if (result != null) {
                        projectDoResult.clientId = result.id
                        projectDoResult.clientName = result.name
                        DebugLog.log("withPwdHandleProject:${result.name}id:${result.id}")
                        binding.captionText.setText(result.name)
                        // The caption text is set for any name but made visible only for a valid
                        // one.
                        if (FramePriceUtils.PriceCalculator.isValidValue(result.name)) {
                            binding.captionText.setVisibility(View.VISIBLE)
                        }
                    }
                }
            })
        } else if (preView == 2) {
            val dialogue = AddNewClientPopupView()
            dialogue.show(requireActivity().supportFragmentManager, "AddNewClientPopupView")
            dialogue.isCancelable = false
            dialogue.setOnClientSelectListener(object : OnAddClientListener {
                override fun onDismss(result: ClientResult) {
                    if (result != null) {
                        projectDoResult.clientId = result.id
                        projectDoResult.clientName = result.name
                        binding.captionText.setText(result.name)
                        DebugLog.log("withPwdHandleProject:${result.name}id:${result.id}")
                        if (FramePriceUtils.PriceCalculator.isValidValue(result.name)) {
                            binding.captionText.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }
    /**
     * pickType is set even when a fast click is ignored. The picker starts on today within the
     * fixed range below, and the picked date arrives in onDatePicked. Sizes scale with screen
     * density: at density 2 the indicator is 4 pixels, and 14-sized text is 28 pixels when
     * scaledDensity is also 2.
     */
    private fun showClientPickUpDateDialog() {
        DatePickState.pickType = 3
        if ((!ClickThrottle.isFastClick())) {
            val myPicker = DatePicker(requireActivity())
            val layout: DateWheelLayout = myPicker.wheelLayout
            layout.setDateMode(0)
            layout.setDateFormatter(formatter.DateTextFormatter(1))
            layout.setRange(
                DateEntity.target(2023, 1, 1),
                DateEntity.target(2122, 12, 31),
                DateEntity.today()
            )
            layout.setCurtainEnabled(true)
            layout.setCurtainColor(-0x340000)
            layout.setIndicatorEnabled(true)
            layout.setIndicatorColor(-0x10000)
            layout.setIndicatorSize(2 * resources.displayMetrics.density)
            layout.setTextColor(-0x33340000)
            layout.setTextSize(14 * resources.displayMetrics.scaledDensity)
            layout.setStyle(R.style.WheelStyleDemo)
            layout.setSelectedTextColor(-0x616161)
            myPicker.setOnDatePickedListener(this)
            myPicker.wheelLayout.setResetWhenLinkage(false)
            myPicker.show()
        }

    }
}
