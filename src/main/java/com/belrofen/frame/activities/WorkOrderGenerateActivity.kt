/*
 * Builds a two-step work-order form from the project held in FrameMainActivity.photoSetResult,
 * fills it in, and uploads a PDF of it to S3. onCreate prefills every field, preferring the saved
 * work-order attachment (fileType 6) and falling back to project and framing-method values. It
 * also builds marginList from the project's mount variables and mateList from its material-type
 * formulas, pairing them by variable name to compute inner material sizes. Adapters report row
 * edits back through the listener callbacks, which write into those same shared lists. setS3Token
 * uploads outputFile and starts a 90-second timer that dismisses the loading indicator, and
 * modifyProjectSelf stores the returned project and closes the screen.
 */
package com.belrofen.frame.activities

import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.HttpConfig
import app.adapter.FrameTypeAdapter
import app.adapter.MarginAdapter
import app.adapter.MaterialItemAdapter
import app.adapter.WorkOrderMaterialAdapter
import android.content.ContentUris
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.frame.callbacks.DispatchListener
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.CompanyInfoContract
import com.belrofen.frame.mvp.contract.ProjectContract
import com.belrofen.frame.mvp.contract.S3Contract
import com.belrofen.frame.mvp.presenter.CompanyInfoPresenter
import com.belrofen.frame.mvp.presenter.ProjectPresenter
import com.belrofen.frame.mvp.presenter.S3Presenter
import com.belrofen.frame.mvp.result.CompanyResult
import com.belrofen.frame.mvp.result.NewVersionResult
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import com.belrofen.frame.mvp.result.QuoteResult
import com.belrofen.frame.mvp.result.S3ServiceResult
import com.belrofen.frame.mvp.result.WorkOrderFrameResult
import com.belrofen.frame.mvp.result.WorkOrderMaterialResult
import com.belrofen.frame.mvp.result.WorkOrderVariableResult
import com.belrofen.frame.widget.views.MyNestScrollView
import com.belrofen.frame.widget.views.XEditText
import common.StringUtils
import common.ClickThrottle
import databinding.WorkOrderGenerateBinding
import java.io.File
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import app.listeners.KeyboardVisibilityListener
import app.listeners.UploadListener2
import app.listeners.WorkOrderClickListener
import app.listeners.WorkOrderGenerateClickListener
import app.listeners.WorkOrderKeyboardObserver
import files.UriUtils
import formatter.DateTextFormatter
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.ImageLoader
import app.util.Prefs
import app.util.ToastHolder
import com.belrofen.frame.R

/**
 * Acts as the date-picker listener, the margin and material adapter listener, and the view for
 * three presenters. Many ProjectContract and S3Contract callbacks have empty bodies here.
 */
class WorkOrderGenerateActivity : BaseActivity(), OnDatePickedListener,
    CompanyInfoContract.View, WorkOrderMaterialAdapter.OnMaterialListener,
    MarginAdapter.MarginChangeListener, S3Contract.View, ProjectContract.View {
    /**
     * The file setS3Token passes to TransferUtility.upload as the ".pdf" object.
     */
    var outputFile: File? = null
    /**
     * The field and row last reported by onSizeEdited, stored with xCurrentPos below.
     */
    var xCurrentEdit = 0
    var xCurrentPos = 0
    /**
     * Set in onCreate to true when the first frame's sizeUnit is 2, which that code treats as
     * centimetres. It is false for any other or null unit.
     */
    var xISCMUNIT = false
    /**
     * Unit code and row last passed to onSizeChange, stored before its range check.
     */
    var xMATERIALTYPE = 0
    var xMATERIAL_POS = 0
    /**
     * Adapter for rvMargin, created in onCreate only when the project has mount variables, so it
     * can stay null.
     */
    var xVARIABLEADAPTER: MarginAdapter? = null
    var xMATERIALADAPTER: WorkOrderMaterialAdapter? = null
    /**
     * Chooses what setFrameImage updates: 1 writes a path into the chosen frame's first image, and
     * 3 loads the picture into ivFramingImage. Any other value leaves everything unchanged.
     */
    var xTARGET_IMAGE = 0
    /**
     * When true, onDatePicked writes into the receipt-date field, otherwise into the delivery-date
     * field. onDatePicked never resets it.
     */
    var xCHOOSE_RECEIPT_DATE = false
    /**
     * Preview adapter on rvMarginPreview. It holds the same marginList instance as
     * xVARIABLEADAPTER, so an edit from either side is seen by both.
     */
    var xMaterialTypeAdapter: FrameTypeAdapter? = null
    var frameAdapter: MaterialItemAdapter? = null
    /**
     * Started by setS3Token and cancelled in modifyProjectSelf and onDestroy.
     */
    var countdownTime //等待时间
            : CountDownTimer? = null

    var page = 1
    /**
     * Frames of this work order. Either the saved frameEntities, or one frame seeded from the
     * project in onCreate.
     */
    var frameList = ArrayList<WorkOrderFrameResult>()
    /**
     * Margin rows built once in onCreate. Callbacks index into it by adapter position, so removing
     * items would shift those indices.
     */
    var marginList = ArrayList<WorkOrderVariableResult>()
    /**
     * Material rows shared by MaterialItemAdapter and WorkOrderMaterialAdapter. onItemClick
     * removes from it by position.
     */
    var mateList = ArrayList<WorkOrderMaterialResult>()
    /**
     * Index into xORDERCREATE.frameResultList used by setFrameImage. -1 means no frame is chosen,
     * and setFrameImage then writes nothing.
     */
    var chosenMountPosition = -1
    /**
     * Replaced in onCreate by the project attachment with fileType 6. Its fields prefill the form.
     */
    var quotes = QuoteResult()
    var xSIGN_IMG = QuoteResult()
    /**
     * Replaced in onCreate by the project attachment with fileType 1. Its fileUrlWithHead fills
     * both quote picture views.
     */
    var xUPLOAD_ORDERS = QuoteResult()
    /**
     * Read when the activity object is constructed, before onCreate. Project, framing-method and
     * frame data are all read from here, and modifyProjectSelf writes the returned project back
     * into it.
     */
    val xORDERCREATE = FrameMainActivity.photoSetResult.deepCopy()
    /**
     * Both presenters are created lazily on first access. onCreate touches them in attachView and
     * onDestroy in detachView.
     */
    val s3Presenter by lazy { S3Presenter() }
    val projectPresenter by lazy { ProjectPresenter() }
    /**
     * The view binding is assembled by hand. Each findRequired throws a NullPointerException
     * naming the missing resource, so a layout change fails on first access rather than later. The
     * views are passed to the WorkOrderGenerateBinding constructor by position, so their order
     * must match its parameter list.
     */
    val binding: WorkOrderGenerateBinding by lazy {
        // Inflated without a parent. The root is cast to RelativeLayout below, so the layout's top
        // element must be one, or that cast throws.
        val view = layoutInflater.inflate(2131427399, null, false)

        // 查找必需的子视图，缺失时抛出异常
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Lookups whose result is discarded still throw if the view is missing, so they only check
        // that the layout contains it.
        findRequired<ConstraintLayout>(2131230913)
        findRequired<ConstraintLayout>(2131230956)
        val clFrameContent = findRequired<ConstraintLayout>(2131230957)
        val clFrameCal = findRequired<ConstraintLayout>(2131230961)
        val clMaterialCalculate = findRequired<ConstraintLayout>(2131230970)
        val clMarginOptions = findRequired<ConstraintLayout>(2131230972)
        findRequired<ConstraintLayout>(2131230983)
        findRequired<ConstraintLayout>(2131231041)
        val clFrameSize = findRequired<ConstraintLayout>(2131231054)
        findRequired<ConstraintLayout>(2131231061)
        val clFramingImage = findRequired<ConstraintLayout>(2131231094)
        val clHeight = findRequired<ConstraintLayout>(2131231095)
        findRequired<ConstraintLayout>(2131231112)
        val clMarginList = findRequired<ConstraintLayout>(2131231113)
        findRequired<ConstraintLayout>(2131231151)
        val clFramingType = findRequired<ConstraintLayout>(2131231180)
        findRequired<Guideline>(2131231343)
        val ivFrameImageAdd = findRequired<ImageView>(2131231415)
        val ivFramingAdd = findRequired<ImageView>(2131231416)
        val ivQuotePicThumb = findRequired<ImageView>(2131231418)
        val ivMarginOptions = findRequired<ImageView>(2131231458)
        val ivCompanyLogo = findRequired<ImageView>(2131231474)
        val ivFrameAdd = findRequired<ImageView>(2131231491)
        val ivQuotePic = findRequired<ImageView>(2131231492)
        val ivQuotePicAdd = findRequired<ImageView>(2131231494)
        val ivFramingIcon = findRequired<ImageView>(2131231495)
        val ivFramingChange = findRequired<ImageView>(2131231497)
        val ivFrameImageEdit = findRequired<ImageView>(2131231498)
        val ivQuotePicChange = findRequired<ImageView>(2131231499)
        val ivFramingHint = findRequired<ImageView>(2131231500)
        val ivCurrentDate = findRequired<ImageView>(2131231504)
        val ivDeliveryDate = findRequired<ImageView>(2131231505)
        val ivFirstImageFrame = findRequired<ImageView>(2131231547)
        val ivFramingImage = findRequired<ImageView>(2131231548)
        val ivSign = findRequired<ImageView>(2131231550)
        val root = view as RelativeLayout
        val rvMargin = findRequired<RecyclerView>(2131231798)
        val rvMarginPreview = findRequired<RecyclerView>(2131231799)
        val rvMaterial = findRequired<RecyclerView>(2131231801)
        val rvMaterialItem = findRequired<RecyclerView>(2131231802)
        findRequired<MyNestScrollView>(2131231859)
        val tvFrameAdd = findRequired<TextView>(2131231958)
        val tvFrameCalTitle = findRequired<TextView>(2131231959)
        val tvGenerate = findRequired<TextView>(2131231972)
        val tvClientInput = findRequired<XEditText>(2131231990)
        val tvContactPhoneInput = findRequired<XEditText>(2131231998)
        val tvContactPhone = findRequired<TextView>(2131231999)
        findRequired<TextView>(2131232000)
        findRequired<TextView>(2131232001)
        val tvClient = findRequired<TextView>(2131232002)
        findRequired<TextView>(2131232003)
        findRequired<TextView>(2131232004)
        val tvEmailCompany = findRequired<TextView>(2131232019)
        val tvStepIndicator = findRequired<TextView>(2131232043)
        val tvCurrentDateInput = findRequired<TextView>(2131232045)
        val tvCurrentDate = findRequired<TextView>(2131232046)
        findRequired<TextView>(2131232047)
        findRequired<TextView>(2131232048)
        val tvDeliveryDateInput = findRequired<TextView>(2131232068)
        val tvDeliveryDate = findRequired<TextView>(2131232069)
        findRequired<TextView>(2131232070)
        findRequired<TextView>(2131232071)
        val tvDescCompany = findRequired<TextView>(2131232073)
        val tvStepIndicatorBottom = findRequired<TextView>(2131232075)
        val tvFramingType = findRequired<XEditText>(2131232090)
        findRequired<TextView>(2131232091)
        val tvFramingReference = findRequired<XEditText>(2131232092)
        findRequired<TextView>(2131232093)
        val tvMarginOptions = findRequired<TextView>(2131232111)
        val tvLocation = findRequired<XEditText>(2131232114)
        findRequired<TextView>(2131232115)
        val tvSalesPerson = findRequired<TextView>(2131232254)
        val tvNextStep = findRequired<TextView>(2131232256)
        findRequired<TextView>(2131232260)
        findRequired<TextView>(2131232261)
        val tvUnitIn_in = findRequired<TextView>(2131232273)
        findRequired<TextView>(2131232276)
        val tvHeight = findRequired<XEditText>(2131232280)
        val tvHeightTitle = findRequired<TextView>(2131232281)
        findRequired<TextView>(2131232294)
        val tvReferenceInches = findRequired<XEditText>(2131232295)
        findRequired<TextView>(2131232297)
        val tvReferenceTitle = findRequired<TextView>(2131232298)
        val tvWidth = findRequired<XEditText>(2131232302)
        val tvUnitCm_in = findRequired<TextView>(2131232303)
        val tvMoreNotes = findRequired<XEditText>(2131232331)
        findRequired<TextView>(2131232332)
        val tvReferenceCompany = findRequired<TextView>(2131232365)
        val tvPreviousStep = findRequired<TextView>(2131232387)
        findRequired<TextView>(2131232403)
        findRequired<TextView>(2131232406)
        val tvAddressCompany = findRequired<TextView>(2131232425)
        val tvVfRemark = findRequired<XEditText>(2131232426)
        findRequired<TextView>(2131232431)
        val tvPhoneCompany = findRequired<TextView>(2131232490)
        val tvCheckFramingImagesFirst = findRequired<TextView>(2131232551)
        val tvCheckFramingImages = findRequired<TextView>(2131232552)
        val tvFramingHint = findRequired<TextView>(2131232553)
        val tvFramingAdd = findRequired<TextView>(2131232554)
        findRequired<TextView>(2131232584)
        // Arguments are positional. Swapping two views of the same type would compile but bind the
        // wrong widgets.
        WorkOrderGenerateBinding(
            root, clFrameContent, clFrameCal,
            clMaterialCalculate, clMarginOptions, clFrameSize, clFramingImage,
            clHeight, clMarginList, clFramingType, ivFrameImageAdd, ivFramingAdd,
            ivQuotePicThumb, ivMarginOptions, ivCompanyLogo, ivFrameAdd, ivQuotePic,
            ivQuotePicAdd, ivFramingIcon, ivFramingChange, ivFrameImageEdit, ivQuotePicChange,
            ivFramingHint, ivCurrentDate, ivDeliveryDate, ivFirstImageFrame, ivFramingImage,
            ivSign, rvMargin, rvMarginPreview, rvMaterial, rvMaterialItem,
            tvFrameAdd, tvFrameCalTitle, tvGenerate, tvClientInput, tvContactPhoneInput,
            tvContactPhone, tvClient, tvEmailCompany, tvStepIndicator, tvCurrentDateInput,
            tvCurrentDate, tvDeliveryDateInput, tvDeliveryDate, tvDescCompany, tvStepIndicatorBottom,
            tvFramingType, tvFramingReference, tvMarginOptions, tvLocation, tvSalesPerson,
            tvNextStep, tvUnitIn_in, tvHeight, tvHeightTitle, tvReferenceInches,
            tvReferenceTitle, tvWidth, tvUnitCm_in, tvMoreNotes, tvReferenceCompany,
            tvPreviousStep, tvAddressCompany, tvVfRemark, tvPhoneCompany, tvCheckFramingImagesFirst,
            tvCheckFramingImages, tvFramingHint, tvFramingAdd
        )
    }
    /**
     * Company presenter. Its result arrives in setCompanyInfoById.
     */
    val presenter by lazy { CompanyInfoPresenter() }
    /**
     * Appended to the generated object key in setS3Token, giving keys of the form
     * frame/Quotes/<id>.pdf.
     */
    val pdfSuffix = ".pdf"

    /**
     * Only recolours the two unit labels. It neither converts the size fields nor updates
     * xISCMUNIT, so callers must keep those in step themselves.
     */
    fun setUnitToggle(cm: Boolean) {
        // The selected unit gets white text on black, the other unit black text on the light
        // grey.
        if (cm) {
            binding.tvUnitCm_in.setTextColor(this.let { ContextCompat.getColor(it, 2131034820) })
            binding.tvUnitCm_in.setBackgroundColor(this.let { ContextCompat.getColor(it, 2131034167) })
            binding.tvUnitIn_in.setTextColor(this.let { ContextCompat.getColor(it, 2131034167) })
            binding.tvUnitIn_in.setBackgroundColor(this.let { ContextCompat.getColor(it, 2131034163) })
        } else {
            binding.tvUnitIn_in.setTextColor(this.let { ContextCompat.getColor(it, 2131034820) })
            binding.tvUnitIn_in.setBackgroundColor(this.let { ContextCompat.getColor(it, 2131034167) })
            binding.tvUnitCm_in.setTextColor(this.let { ContextCompat.getColor(it, 2131034167) })
            binding.tvUnitCm_in.setBackgroundColor(this.let { ContextCompat.getColor(it, 2131034163) })
        }
    }

    /**
     * Shows the calculation section and hides the framing-type section. It then calls
     * copyDateTexts so step 2's labels show what was typed in step 1.
     */
    fun showSecondStep() {
        binding.clFrameCal.visibility = View.VISIBLE
        binding.tvPreviousStep.visibility = View.VISIBLE
        binding.clFramingType.visibility = View.GONE
        binding.tvNextStep.visibility = View.GONE
        binding.tvStepIndicator.text = "2/2"
        binding.tvStepIndicatorBottom.text = "2/2"

        copyDateTexts()
    }

    /**
     * Reverses showSecondStep. It does not copy texts back, because the input fields still hold
     * the values.
     */
    fun showFirstStep() {
        binding.clFrameCal.visibility = View.GONE
        binding.tvPreviousStep.visibility = View.GONE
        binding.clFramingType.visibility = View.VISIBLE
        binding.tvNextStep.visibility = View.VISIBLE
        binding.tvStepIndicator.text = "1/2"
        binding.tvStepIndicatorBottom.text = "1/2"
    }

    /**
     * onSizeChange takes three arguments. A position at or beyond marginList.size is still
     * recorded in xMATERIAL_POS but changes no row.
     */
    override fun onSizeChange(widthList: String?, unit: Int, position: Int) {
        xMATERIAL_POS = position
        xMATERIALTYPE = unit
        // position is a row of the margin list that calls this, so it acts only when position is
        // inside marginList. Only unit 6 changes anything: a widthList of "2" sets sizeUnit 2,
        // and any other value sets sizeUnit 1.
        if (marginList.size > position) {
            if (unit == 6) {
                if ("2" == widthList) {
                    marginList[position].sizeUnit = 2

                } else {
                    marginList[position].sizeUnit = 1
                }
                // Only the preview adapter is refreshed here, and rvMargin's adapter is not
                // notified.
                xMaterialTypeAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Removes the material row at variablePos from mateList. An index outside the list is ignored.
     * Only xMATERIALADAPTER is notified, although frameAdapter shares the same list.
     */
    override fun onItemClick(variablePos: Int) {
        if (mateList.size > variablePos) {
            mateList.removeAt(variablePos)
            xMATERIALADAPTER?.notifyDataSetChanged()
        }
    }

    /**
     * Stores the position and field of the size currently being edited, for later use by this
     * class.
     */
    override fun onSizeEdited(currentPos: Int, currentEdit: Int) {
        xCurrentEdit = currentEdit
        xCurrentPos = currentPos
        DebugLog.log("xCurrentEdit:onGetState:$currentEdit" + "currentPos:$currentPos")
    }

    /**
     * Stores a typed margin as a string at 100 times its value. For example, "2.5" becomes
     * "250.0". A value that passes isValidValue but fails toFloat is swallowed and leaves
     * defaultWidth unchanged. In every in-range case splitMargin is switched off, so the row falls
     * back to the single-width calculation.
     */
    override fun onItemChange(pos: Int, value: String) {
        if (marginList.size > 0) {
            if (marginList.size > pos) {
                try {
                    if (FramePriceUtils.PriceCalculator.isValidValue(value)) {
                        // The ×100 scale matches onCreate, which divides stored heights and widths
                        // by 100 before showing them.
                        marginList[pos].defaultWidth =
                            (value!!.toFloat() * 100).toString()
                    }
                } catch (e: Exception) {
                }
                marginList[pos].splitMargin = false
            }
        }
    }

    /**
     * Sets sizeUnit on the first margin row whose name equals value, notifies xMATERIALADAPTER and
     * stops. If no row has that name, nothing changes.
     */
    override fun onUnitChanged(unit: Int, value: String) {
        if (FramePriceUtils.PriceCalculator.isValidValue(value) && marginList.size > 0) {
            for (frameAdd in marginList) {
                if (frameAdd.name == value) {
                    frameAdd.sizeUnit = unit
                    xMATERIALADAPTER?.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    /**
     * Each side is checked and stored independently, using the same ×100 scale as onItemChange,
     * for example "1.2" becomes "120.0". All four sides share one try block: if marginUp stores
     * but marginDown throws in toFloat, left and right are not stored either. splitMargin is left
     * as it was.
     */
    override fun onMarginsChange(
        pos: Int, marginUp: String?,
        marginDown: String?,
        marginLeft: String?,
        marginRight: String?
    ) {
        if (marginList.size > 0) {
            if (marginList.size > pos) {
                try {
                    if (FramePriceUtils.PriceCalculator.isValidValue(marginUp)) {
                        marginList[pos].defaultWidthUp =
                            (marginUp!!.toFloat() * 100).toString()
                    }
                    if (FramePriceUtils.PriceCalculator.isValidValue(marginDown)) {
                        marginList[pos].defaultWidthDown =
                            (marginDown!!.toFloat() * 100).toString()
                    }
                    if (FramePriceUtils.PriceCalculator.isValidValue(marginLeft)) {
                        marginList[pos].defaultWidthLeft =
                            (marginLeft!!.toFloat() * 100).toString()
                    }
                    if (FramePriceUtils.PriceCalculator.isValidValue(marginRight)) {
                        marginList[pos].defaultWidthRight =
                            (marginRight!!.toFloat() * 100).toString()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Routes a picked or captured picture by xTARGET_IMAGE. Exactly one of uri and path is
     * expected: onActivityResult passes a Uri for gallery picks and a path for camera shots.
     */
    fun setFrameImage(uri: Uri?, path: String?) {
        var contentUri: Uri? = null
        var filePath: String? = null
        // Target 3 only touches the framing image views and swaps the placeholder icons for the
        // change button. Target 1 turns the Uri into a file path for the chosen frame.
        if (xTARGET_IMAGE != 1) {
            if (xTARGET_IMAGE == 3) {
                if (uri != null) {
                    ImageLoader.getInstance().loadUri(this, uri, binding.ivFramingImage)
                } else {
                    ImageLoader.getInstance().loadUrl(this, path, binding.ivFramingImage)
                }
                binding.ivFramingIcon.visibility = View.GONE
                binding.ivFramingHint.visibility = View.GONE
                binding.ivFramingChange.visibility = View.VISIBLE
                binding.ivFramingAdd.visibility = View.GONE
                binding.tvFramingAdd.visibility = View.GONE
                binding.clFramingImage.background = null
            }
        } else {
            // Requires chosenMountPosition to be inside frameResultList. Writing frameImgList[0]
            // also needs that frame to have at least one image entry.
            val size = xORDERCREATE.frameResultList.size
            if (size > chosenMountPosition && chosenMountPosition >= 0) {
                if (uri != null) {
                    val frameImg = xORDERCREATE.frameResultList[chosenMountPosition].frameImgList[0]
                    // 将 Uri 解析为文件路径
                    if (DocumentsContract.isDocumentUri(this, uri)) {
                        // An external-storage id such as "primary:Pictures/a.jpg" becomes the
                        // external storage directory plus "/Pictures/a.jpg". Ids of other volumes
                        // leave filePath null.
                        if ("com.android.externalstorage.documents" == uri.authority) {
                            val split = DocumentsContract.getDocumentId(uri).split(":".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            if ("primary".equals(split[0], ignoreCase = true)) {
                                filePath = "${Environment.getExternalStorageDirectory()}/${split[1]}"
                            }
                        } else if ("com.android.providers.downloads.documents" == uri.authority) {
                            // A "raw:" downloads id carries the file path itself. Any other id
                            // that is not numeric is resolved through the document Uri.
                            val documentId = DocumentsContract.getDocumentId(uri)
                            // For example, a numeric id 42 is appended to the public downloads Uri
                            // and its data column is queried. An id like "raw:/x/a.jpg" yields
                            // "/x/a.jpg" directly.
                            val downloadId = documentId.toLongOrNull()
                            filePath = if (documentId.startsWith("raw:")) {
                                documentId.substring(4)
                            } else if (downloadId == null) {
                                UriUtils.getDataColumn(this, uri, null, null)
                            } else UriUtils.getDataColumn(
                                this,
                                ContentUris.withAppendedId(
                                    Uri.parse("content://downloads/public_downloads"),
                                    downloadId
                                ), null, null
                            )
                        } else if ("com.android.providers.media.documents" == uri.authority) {
                            // A media id such as "image:42" splits into the type "image" and the
                            // row id "42". That id is then looked up in the matching MediaStore
                            // table. A type other than image, video or audio leaves contentUri
                            // null for the query.
                            val split = DocumentsContract.getDocumentId(uri).split(":".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            val type = split[0]
                            if ("image" == type) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            } else if ("video" == type) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            } else if ("audio" == type) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                            filePath = UriUtils.getDataColumn(this, contentUri, "_id=?", arrayOf(split[1]))
                        }
                    } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                        // A Google Photos content Uri uses its last path segment as the path. Any
                        // other content Uri is resolved through its data column.
                        filePath = if ("com.google.android.apps.photos.content" == uri.authority)
                            uri.lastPathSegment else UriUtils.getDataColumn(this, uri, null, null)
                    } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                        filePath = uri.path
                    }
                    // Written even when no branch produced a path, in which case imgUrlWithHead
                    // becomes null.
                    frameImg.imgUrlWithHead = filePath
                } else {
                    // A camera capture arrives as a plain path and is stored as is.
                    xORDERCREATE.frameResultList[chosenMountPosition].frameImgList[0].imgUrlWithHead = path
                }
            }
        }
    }

    /**
     * Used by onCreate when there is no frame to show, to collapse the size block and hide the
     * frame image edit button.
     */
    fun hideFrameViews() {
        binding.clFrameSize.visibility = View.GONE
        binding.clHeight.visibility = View.INVISIBLE
        binding.ivFrameImageEdit.visibility = View.GONE
        binding.ivFrameImageEdit.visibility = View.GONE
    }

    /**
     * Mirrors the step-one inputs into their read-only labels. It runs after the onCreate prefill
     * and on every move to step two, so the labels follow the latest input.
     */
    fun copyDateTexts() {
        binding.tvCurrentDate.text = binding.tvCurrentDateInput.text
        binding.tvDeliveryDate.text = binding.tvDeliveryDateInput.text
        binding.tvClient.text = binding.tvClientInput.text
        binding.tvContactPhone.text = binding.tvContactPhoneInput.text
    }

    /**
     * Opens the date wheel unless the last accepted click was under 300 ms ago. For example,
     * clicks at 1000 and 1200 ms accept only the first, and an ignored click does not move
     * lastClickTime, so a click at 1350 ms opens. The throttle time lives in ClickThrottle, so it
     * is shared with any other code using that field.
     */
    fun showDatePicker() {
        val currentTimeMillis = System.currentTimeMillis()
        // 300 毫秒内的重复点击不处理
        val isFastClick: Boolean
        if (currentTimeMillis - ClickThrottle.lastClickTime < 300L) {
            isFastClick = true
        } else {
            ClickThrottle.lastClickTime = currentTimeMillis
            isFastClick = false
        }
        if (!isFastClick) {
            val dateWheelDialog = DatePicker(this@WorkOrderGenerateActivity)
            val dateWheelLayout = dateWheelDialog.wheelLayout
            dateWheelLayout.setDateMode(0)
            dateWheelLayout.setDateFormatter(DateTextFormatter(1))
            // Dates can be chosen from the start of 2021 to the end of 2300, starting on today.
            dateWheelLayout.setRange(
                DateEntity.target(2021, 1, 1), DateEntity.target(2300, 12, 31),
                DateEntity.today()
            )
            dateWheelLayout.setCurtainEnabled(true)
            dateWheelLayout.setCurtainColor(-0x340000)
            dateWheelLayout.setIndicatorEnabled(true)
            dateWheelLayout.setIndicatorColor(-0x10000)
            dateWheelLayout.setIndicatorSize(
                resources.displayMetrics.density * 2
            )
            dateWheelLayout.setTextColor(-0x33340000)
            dateWheelLayout.setTextSize(
                14 * resources.displayMetrics.scaledDensity
            )
            dateWheelLayout.setStyle(2131886792)
            dateWheelLayout.setSelectedTextColor(-0x616161)
            // The chosen date comes back through onDatePicked on this activity.
            dateWheelDialog.setOnDatePickedListener(this)
            // Turned off on the wheel layout itself, after the listener is set and before the
            // dialog is shown.
            dateWheelDialog.wheelLayout.setResetWhenLinkage(false)
            dateWheelDialog.show()
        }
    }

    /**
     * Stores a non-null result as both projectResult and, when present, the company project's
     * companyProject. The success toast, refresh flag and finish happen even for a null result.
     * needRefresh is set on the shared FrameMainActivity.photoSetResult, not on xORDERCREATE. The
     * timer is cancelled before the screen closes.
     */
    override fun modifyProjectSelf(result: ProjectDoResult?) {
        if (result != null) {
            xORDERCREATE.projectResult = result
            xORDERCREATE.projectCompanyResult?.companyProject = result
        }
        ToastHolder.ToastHelper.getInstance().show(getString(2131821147))
        FrameMainActivity.photoSetResult.needRefresh = true
        if (countdownTime != null) {
            countdownTime!!.cancel()
        }
        finish()
    }


    //选择日期结果
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        // Pads single digits with a leading zero. For example, month 3 and day 7 give day1 "07"
        // and month1 "03", so the default text is "07/03/" followed by the year.
        var month1 = month.toString()
        var day1 = day.toString()
        if (day < 10) {
            day1 = StringUtils.concat("0", day1)
        }
        if (month < 10) {
            month1 = StringUtils.concat("0", month1)
        }
        var date = "$day1/$month1/$year"
        // Company areas 68 and 74 get month-first dates instead. A missing preference reads as -1
        // and keeps the day-first order.
        if (Prefs.getInt(-1, "sp_company_area_id") == 68 ||
            Prefs.getInt(-1, "sp_company_area_id") == 74
        ) {
            date = "$month1/$day1/$year"
        }

        // Only the input field changes. The step-two labels pick it up on the next copyDateTexts.
        if (xCHOOSE_RECEIPT_DATE) {
            binding.tvCurrentDateInput.setText(date)
        } else {
            binding.tvDeliveryDateInput.setText(date)
        }
    }

    //拾取照片之后处理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == storageRequestCode) {
                if (data != null) {
                    val mCropImageUri = data.data!!
                    this.setFrameImage(mCropImageUri, null)
                }
            } else if (requestCode == cameraRequestCode) {
                this.currentPhotoPath
                this.scanMediaFile(this.currentPhotoPath)
                this.setFrameImage(null, this.currentPhotoPath)
            }
        }
    }

    /**
     * Any presenter success only dismisses the loading indicator. Data arrives through the
     * dedicated callbacks.
     */
    override fun onLoadSuccess(msg: String) {
        dismissLoading()
    }

    /**
     * A null result changes nothing, leaving the company views as laid out.
     */
    override fun setCompanyInfoById(result: CompanyResult?) {
        if (result != null) {
            // The result is saved first, and the fields are then read back from ClickThrottle. An
            // empty field hides its view: the logo and address use GONE and collapse, and the
            // others use INVISIBLE and keep their space.
            ClickThrottle.saveCompany(result)
            if (TextUtils.isEmpty(ClickThrottle.getLogo())) {
                binding.ivCompanyLogo.visibility = View.GONE
            } else {
                val logo = ClickThrottle.getLogo()
                ImageLoader.getInstance().loadUrl(this, logo, binding.ivCompanyLogo)
            }
            if (TextUtils.isEmpty(ClickThrottle.getEmail())) {
                binding.tvEmailCompany.visibility = View.INVISIBLE
            } else {
                binding.tvEmailCompany.text = ClickThrottle.getEmail()
            }
            if (TextUtils.isEmpty(ClickThrottle.getPhone())) {
                binding.tvPhoneCompany.visibility = View.INVISIBLE
            } else {
                binding.tvPhoneCompany.text = ClickThrottle.getPhone()
            }
            if (TextUtils.isEmpty(ClickThrottle.getDescription())) {
                binding.tvDescCompany.visibility = View.INVISIBLE
            } else {
                binding.tvDescCompany.text = ClickThrottle.getDescription()
            }
            if (!TextUtils.isEmpty(ClickThrottle.getAddress())) {
                binding.tvAddressCompany.text = ClickThrottle.getAddress()
            } else {
                binding.tvAddressCompany.visibility = View.GONE
            }
            if (TextUtils.isEmpty(ClickThrottle.getReference())) {
                binding.tvReferenceCompany.visibility = View.INVISIBLE
            } else {
                binding.tvReferenceCompany.text = ClickThrottle.getReference()
            }
            if (TextUtils.isEmpty(ClickThrottle.getSalesPerson())) {
                binding.tvSalesPerson.visibility = View.INVISIBLE
            } else {
                binding.tvSalesPerson.text = ClickThrottle.getSalesPerson()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here performs the lazy inflation. It must come before any other binding
        // access, or all those lookups would run earlier.
        setContentView(binding.root)

        // The presenters are attached before any request below, so their callbacks reach this
        // view.
        presenter.attachView(this)
        s3Presenter.attachView(this)
        projectPresenter.attachView(this)
        // A 90-second timer with 1-second ticks. Ticks do nothing, and finishing dismisses
        // loading, so an upload with no reply still clears the indicator.
        countdownTime = object : CountDownTimer(90000, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                dismissLoading()
                cancel()
            }
        }
        // Uses the company id when it is above 0. Otherwise it uses the parent company id string,
        // parsed with toLong, when isValidValue accepts it. If neither applies, no company request
        // is made.
        if (Prefs.getLong(0L, "sp_companyid") > 0L) {
            presenter.getCompanyInfoById(
                Prefs.getLong(0L, "sp_companyid")
            )
        } else {
            if (FramePriceUtils.PriceCalculator.isValidValue(
                    Prefs.getString(
                        "sp_parentcompany_id", ""
                    )
                )
            ) presenter.getCompanyInfoById(
                Prefs.getString("sp_parentcompany_id", "").toLong()
            )
        }
        val projectSelf = xORDERCREATE.projectResult
        // Scans the project's attachments. A later attachment of the same type replaces an earlier
        // one, so the last fileType 6 and fileType 1 entries win.
        if (projectSelf != null && projectSelf.id != null && projectSelf.attachFiles != null) {
            val fileList = projectSelf.attachFiles!!
            if (fileList.size > 0) {
                for (quoteResult in fileList) {
                    if (quoteResult.fileType == 6) {
                        quotes = quoteResult
                    } else if (quoteResult.fileType == 1) {
                        xUPLOAD_ORDERS = quoteResult
                    }
                }
            }
        }

        // The uploaded order picture fills both the main view and the thumbnail from the same URL.
        // The thumbnail is made visible only in this case.
        if (FramePriceUtils.PriceCalculator.isValidValue(xUPLOAD_ORDERS.fileUrlWithHead)) {
            val imgUrl = xUPLOAD_ORDERS.fileUrlWithHead
            ImageLoader.getInstance().loadUrl(
                this@WorkOrderGenerateActivity,
                imgUrl,
                binding.ivQuotePic
            )
            binding.ivQuotePicThumb.visibility = View.VISIBLE
            val thumbUrl = xUPLOAD_ORDERS.fileUrlWithHead
            ImageLoader.getInstance().loadUrl(
                this@WorkOrderGenerateActivity,
                thumbUrl,
                binding.ivQuotePicThumb
            )
        }
        // The receipt date defaults to getCurrentDate when none was saved. The delivery date stays
        // empty without a saved pickDate.
        if (FramePriceUtils.PriceCalculator.isValidValue(quotes.receiptDate)) {
            binding.tvCurrentDateInput.text = quotes.receiptDate
        } else {
            binding.tvCurrentDateInput.text = FramePriceUtils.PriceCalculator.getCurrentDate()
        }
        if (FramePriceUtils.PriceCalculator.isValidValue(quotes.pickDate)) {
            binding.tvDeliveryDateInput.text = quotes.pickDate
        }

        // The project's client, unless the saved work order names its own.
        binding.tvClientInput.setText(xORDERCREATE.projectCompanyResult?.clientName)
        if (FramePriceUtils.PriceCalculator.isValidValue(quotes.client)) {
            binding.tvClientInput.setText(quotes.client)
        }
        if (FramePriceUtils.PriceCalculator.isValidValue(quotes.clientPhoneNumber)) {
            binding.tvContactPhoneInput.setText(quotes.clientPhoneNumber)
        }
        if (FramePriceUtils.PriceCalculator.isValidValue(quotes.vfRemark)) {
            binding.tvVfRemark.setText(quotes.vfRemark)
        }
        // Runs after every input above is filled, so the read-only labels start in step with the
        // inputs.
        copyDateTexts()
        StringUtils.setPrefixedText(
            "+ ",
            getString(2131820590),
            binding.tvFrameAdd
        )

        // Saved frames take priority. Only when none exist is a single frame seeded from the
        // project.
        if (quotes.frameEntities != null && quotes.frameEntities!!.size > 0) { //有保存数据
            frameList.addAll(quotes.frameEntities!!)
        } else { //无保存数据
            if (xORDERCREATE.projectResult != null) {
                if (projectSelf != null && projectSelf.priceCountEntity != null) {
                    projectSelf.priceCountEntity.priceFrameEntities.size
                }
            }
            // Without a saved project there is no frame to start from: say so and close.
            if (projectSelf == null || projectSelf.priceCountEntity.priceFrameEntities.isEmpty()) {
                ToastHolder.getInstance().show(getString(R.string.work_order_no_project))
                finish()
                return
            }
            //默认生成一个
            val frameResult = WorkOrderFrameResult()
            frameResult.sizeUnit = projectSelf!!.priceCountEntity.sizeUnit
            frameResult.frameId =
                projectSelf.priceCountEntity.priceFrameEntities
                    .get(0).frameId
            val frameInfoResult =
                projectSelf.priceCountEntity.priceFrameEntities
                    .get(0).frameInfo
            frameResult.myReference =
                frameInfoResult?.myReference
            if (projectSelf.priceCountEntity.priceFrameEntities
                    .get(0).frameHtmlImgList != null
            ) {
                if (projectSelf.priceCountEntity.priceFrameEntities
                        .get(0).frameHtmlImgList.size > 0
                ) {
                    frameResult.fileUrl =
                        projectSelf.priceCountEntity.priceFrameEntities
                            .get(0).frameHtmlImgList[0].imgUrlWithHead
                }
            }
            if (xORDERCREATE.projectResult != null && projectSelf.priceResultEntity != null) {
                if (projectSelf.priceResultEntity.resultFrames.size > 0) {
                    // These inner sizes use the same ×100 scale as the rest of the frame data,
                    // since the display code below divides them by 100.
                    frameResult.height =
                        projectSelf.priceResultEntity.resultFrames.get(0).frameInnerHeight
                    frameResult.width =
                        projectSelf.priceResultEntity.resultFrames.get(0).frameInnerWidth
                }
            }
            frameList.add(frameResult)
        }
        // Size and image views are shown only when hasFrames accepts xORDERCREATE and frameList
        // has an entry. Otherwise hideFrameViews collapses them.
        if (FramePriceUtils.PriceCalculator.hasFrames(
                xORDERCREATE
            ) &&
            frameList.size > 0
        ) {
            val quoteFrameFirst = frameList[0]
            // A first frame with an image replaces the add button and both prompts with its
            // picture and the edit button.
            if (FramePriceUtils.PriceCalculator.isValidValue(quoteFrameFirst.fileUrl)) {
                val imgUrl = quoteFrameFirst.fileUrl
                ImageLoader.getInstance().loadUrl(
                    this@WorkOrderGenerateActivity,
                    imgUrl,
                    binding.ivFirstImageFrame
                )
                binding.ivFrameImageAdd.visibility = View.GONE
                binding.ivFrameImageEdit.visibility = View.VISIBLE
                binding.tvCheckFramingImages.visibility = View.GONE
                binding.tvCheckFramingImagesFirst.visibility = View.GONE
            }
            binding.tvReferenceInches.setText(quoteFrameFirst.myReference)
            val sizeUnit = quoteFrameFirst.sizeUnit
            // For a cm unit, a stored 12345 shows as 123.45. It is divided by 100, rounded half-up
            // to 4 places (123.4500) and stripped of trailing zeros. toPlainString matters for
            // whole values: 1000 gives 10.0000, which stripTrailingZeros turns into 1E+1, and the
            // plain form is "10".
            if (sizeUnit != null && sizeUnit == 2) {
                //cm
                xISCMUNIT = true
                setUnitToggle(true)
                if (quoteFrameFirst.height != null) {
                    val heightCm = quoteFrameFirst.height!!.toDouble() / 100
                    val stripped = BigDecimal(heightCm)
                        .setScale(4, BigDecimal.ROUND_HALF_UP)
                        .stripTrailingZeros()
                    val str = stripped.toPlainString()
                    binding.tvHeight.setText(str)
                }
                if (quoteFrameFirst.width != null) {
                    val widthCm = quoteFrameFirst.width!!.toDouble() / 100
                    val stripped = BigDecimal(widthCm)
                        .setScale(4, BigDecimal.ROUND_HALF_UP)
                        .stripTrailingZeros()
                    val str = stripped.toPlainString()
                    binding.tvWidth.setText(str)
                }
            } else { //in
                xISCMUNIT = false
                setUnitToggle(false)
                if (quoteFrameFirst.height != null) {
                    val heightInch = quoteFrameFirst.height!!.toDouble() / 100
                    binding.tvHeight.setText(
                        FramePriceUtils.PriceCalculator.formatDecimalTwoTrimmed(heightInch)
                    )
                }
                if (quoteFrameFirst.width != null) {
                    val widthInches = quoteFrameFirst.width!!.toDouble() / 100
                    binding.tvWidth.setText(
                        FramePriceUtils.PriceCalculator.formatDecimalTwoTrimmed(widthInches)
                    )
                }
            }
        } else {
            hideFrameViews()
        }
        // The saved remark goes into the location field. Without one, the field keeps its layout
        // default.
        if (FramePriceUtils.PriceCalculator.isValidValue(quotes.remark)) {
            binding.tvLocation.setText(quotes.remark)
        }
        // The saved framing name and reference win. Otherwise the framing method's name and
        // mountRef are used.
        if (FramePriceUtils.PriceCalculator.isValidValue(quotes.framingName)) {
            binding.tvFramingType.setText(quotes.framingName)
        } else {
            binding.tvFramingType.setText(xORDERCREATE.framingMethodResult.name)
        }

        if (FramePriceUtils.PriceCalculator.isValidValue(quotes.framingRef)) {
            binding.tvFramingReference.setText(quotes.framingRef)
        } else {
            binding.tvFramingReference.setText(xORDERCREATE.framingMethodResult.mountRef)
        }
        // The framing image is shown only when the framing method has at least one mount image. A
        // saved framingUrl is preferred over the first mount image, and the placeholder icons and
        // hint are then hidden.
        if (xORDERCREATE.framingMethodResult.mountImgs != null) {
            val framingImgList = xORDERCREATE.framingMethodResult.mountImgs!!
            if (framingImgList.size > 0) { //有默认图
                if (FramePriceUtils.PriceCalculator.isValidValue(quotes.framingUrl)) {
                    val framingUrl = quotes.framingUrl
                    ImageLoader.getInstance().loadUrl(this@WorkOrderGenerateActivity, framingUrl, binding.ivFramingImage)
                } else {
                    val defaultMountImg =
                        xORDERCREATE.framingMethodResult.mountImgs!![0].imgUrlWithHead
                    ImageLoader.getInstance().loadUrl(
                        this@WorkOrderGenerateActivity,
                        defaultMountImg,
                        binding.ivFramingImage
                    )
                }
                binding.ivFramingAdd.visibility = View.GONE
                binding.tvFramingHint.visibility = View.GONE
                binding.tvFramingAdd.visibility = View.GONE
                binding.ivFramingIcon.visibility = View.GONE
                binding.ivFramingHint.visibility = View.GONE
                binding.clFramingImage.background = null
            }
        }
        // Builds one margin row per mount variable by copying its fields. sizeUnit is taken from
        // defaultWidthUnit.
        if (projectSelf != null && projectSelf.priceCountEntity != null) {
            if (projectSelf.priceCountEntity.mountVariableList.size > 0) {
                for (mountABCVariableResult in projectSelf.priceCountEntity.mountVariableList) {
                    val workOrderVariableResult = WorkOrderVariableResult()
                    workOrderVariableResult.id = mountABCVariableResult.id
                    if (mountABCVariableResult.matBoardResult != null) {
                        workOrderVariableResult.colorName =
                            mountABCVariableResult.matBoardResult.colorName
                    }
                    workOrderVariableResult.coreColorCode =
                        mountABCVariableResult.coreColorCode
                    workOrderVariableResult.defaultColor =
                        mountABCVariableResult.defaultColor
                    workOrderVariableResult.defaultUrl =
                        mountABCVariableResult.defaultUrl
                    workOrderVariableResult.defaultWidth =
                        mountABCVariableResult.defaultWidth
                    workOrderVariableResult.defaultWidthDown =
                        mountABCVariableResult.defaultWidthDown
                    workOrderVariableResult.defaultWidthIn =
                        mountABCVariableResult.defaultWidthIn
                    workOrderVariableResult.defaultWidthLeft =
                        mountABCVariableResult.defaultWidthLeft
                    workOrderVariableResult.defaultWidthRight =
                        mountABCVariableResult.defaultWidthRight
                    workOrderVariableResult.defaultWidthUnit =
                        mountABCVariableResult.defaultWidthUnit
                    workOrderVariableResult.defaultWidthUp =
                        mountABCVariableResult.defaultWidthUp
                    workOrderVariableResult.matId =
                        mountABCVariableResult.matId
                    workOrderVariableResult.matName =
                        mountABCVariableResult.matName
                    workOrderVariableResult.materialId =
                        mountABCVariableResult.mountId
                    workOrderVariableResult.inclBevel =
                        mountABCVariableResult.inclBevel
                    workOrderVariableResult.name =
                        mountABCVariableResult.name
                    workOrderVariableResult.selectedOptions =
                        mountABCVariableResult.selectedOptions
                    workOrderVariableResult.sheetThickness =
                        mountABCVariableResult.sheetThickness
                    workOrderVariableResult.sheetThicknessUnit =
                        mountABCVariableResult.sheetThicknessUnit
                    workOrderVariableResult.showT =
                        mountABCVariableResult.showT
                    workOrderVariableResult.showV =
                        mountABCVariableResult.showV
                    workOrderVariableResult.windowOpen =
                        mountABCVariableResult.windowOpen
                    workOrderVariableResult.splitMargin =
                        mountABCVariableResult.splitMargin
                    workOrderVariableResult.sizeUnit =
                        mountABCVariableResult.defaultWidthUnit
                    // When a variable has only a colour code, with no image URL and no colour
                    // name, the code is used as the colour name so the row still shows something.
                    if (FramePriceUtils.PriceCalculator.isValidValue(mountABCVariableResult.defaultColor)
                        && !FramePriceUtils.PriceCalculator.isValidValue(mountABCVariableResult.defaultUrl)
                        && !FramePriceUtils.PriceCalculator.isValidValue(workOrderVariableResult.colorName)
                    ) {
                        workOrderVariableResult.colorName =
                            mountABCVariableResult.defaultColor
                    }
                    marginList.add(workOrderVariableResult)
                }
                // Both margin adapters get the same marginList instance. The listener is set after
                // the adapter is attached, so the callbacks above see edits from then on.
                xVARIABLEADAPTER = MarginAdapter(marginList, xORDERCREATE)

                binding.rvMargin.setAdapter(xVARIABLEADAPTER)

                // The unchecked cast keeps the same list object, so the preview reflects margin
                // edits after notifyDataSetChanged.
                xMaterialTypeAdapter = FrameTypeAdapter(marginList as ArrayList<Any>)
                binding.rvMarginPreview.setAdapter(xMaterialTypeAdapter)
                xVARIABLEADAPTER?.listener = this
            } else {
                // Without mount variables, the whole margin section is hidden, both its header and
                // its list.
                binding.tvMarginOptions.visibility = View.GONE
                binding.ivMarginOptions.visibility = View.GONE
                binding.clMarginOptions.visibility = View.GONE
                binding.clMarginList.visibility = View.GONE
            }
        } else {
            binding.tvMarginOptions.visibility = View.GONE
            binding.ivMarginOptions.visibility = View.GONE
            binding.clMarginOptions.visibility = View.GONE
            binding.clMarginList.visibility = View.GONE
        }
        if (projectSelf != null && projectSelf.priceCountEntity != null) {
            // One material row per formula, skipping defaultType 3. Lengths and widths come from
            // the formula's inch fields.
            if (projectSelf.priceCountEntity.mountMaterialTypeFormulasVos.size > 0) {
                for (mountMaterialTypeResult in projectSelf.priceCountEntity.mountMaterialTypeFormulasVos) {
                    val defaultType = mountMaterialTypeResult.defaultType
                    if (defaultType == null || defaultType != 3) {
                        val workOrderMaterialResult = WorkOrderMaterialResult()
                        workOrderMaterialResult.mountMaterialTypeResult = mountMaterialTypeResult
                        workOrderMaterialResult.materialLength = mountMaterialTypeResult.materialLengthIn
                        workOrderMaterialResult.materialWidth = mountMaterialTypeResult.materialWidthIn
                        workOrderMaterialResult.sizeUnit = mountMaterialTypeResult.sizeUnit
                        workOrderMaterialResult.typeName = mountMaterialTypeResult.typeName
                        workOrderMaterialResult.materialName = mountMaterialTypeResult.materialName
                        mateList.add(workOrderMaterialResult)
                    }
                }
                // Each material is paired with every margin row whose non-null name equals the
                // formula's mountVariableName. If several rows match, the last one's values
                // remain.
                if (mateList.size > 0 && marginList.size > 0) {
                    for (mountMaterialTypeResult in mateList) {
                        for (workOrderVariableResult in marginList) {
                            if (workOrderVariableResult.name == mountMaterialTypeResult
                                    .mountMaterialTypeResult
                                    ?.mountVariableName
                                && workOrderVariableResult.name != null
                            ) {
                                mountMaterialTypeResult.mountVariableName =
                                    mountMaterialTypeResult.mountMaterialTypeResult?.mountVariableName
                                mountMaterialTypeResult.windowChooseType = 1
                                val splitMargin = workOrderVariableResult.splitMargin
                                //收集 4边的边框宽
                                var marginUp = "0"
                                var marginDown = "0"
                                var marginLeft = "0"
                                var marginRight = "0"
                                // Split margins take each side's own width, with null read as "0".
                                // Inner length is length minus top and bottom, and inner width is
                                // width minus right and left. For example, "5000" with top "300"
                                // and bottom "200" gives "4500.0".
                                if (splitMargin) {
                                    marginUp =
                                        if (workOrderVariableResult.defaultWidthUp !=
                                            null
                                        ) workOrderVariableResult.defaultWidthUp!! else "0"
                                    marginDown =
                                        if (workOrderVariableResult
                                                .defaultWidthDown != null
                                        ) workOrderVariableResult.defaultWidthDown!! else "0"
                                    marginLeft =
                                        if (workOrderVariableResult
                                                .defaultWidthLeft != null
                                        ) workOrderVariableResult.defaultWidthLeft!! else "0"
                                    marginRight =
                                        if (workOrderVariableResult
                                                .defaultWidthRight != null
                                        ) workOrderVariableResult.defaultWidthRight!! else "0"
                                    // Inner sizes are computed only when both material dimensions
                                    // pass isValidValue. Otherwise they keep their previous
                                    // values.
                                    if (FramePriceUtils
                                            .PriceCalculator
                                            .isValidValue(mountMaterialTypeResult.materialLength)
                                        && FramePriceUtils
                                            .PriceCalculator
                                            .isValidValue(mountMaterialTypeResult.materialWidth)
                                    ) {
                                        mountMaterialTypeResult.materialInnerLength =
                                            (
                                                mountMaterialTypeResult.materialLength!!.toFloat()
                                                    - marginUp.toFloat()
                                                    - marginDown.toFloat()).toString()
                                        mountMaterialTypeResult.materialInnerWidth =
                                            (mountMaterialTypeResult.materialWidth!!.toFloat()
                                                - marginRight.toFloat()
                                                - marginLeft.toFloat()
                                                ).toString()
                                    }
                                } else { //不切割的计算
                                    // A uniform margin applies defaultWidth to all four sides, so
                                    // each inner size loses twice that width. For example, 5000
                                    // with width 250 gives "4500.0". With no defaultWidth, all
                                    // margins stay "0" and the inner size equals the material
                                    // size.
                                    if (workOrderVariableResult.defaultWidth != null) {
                                        marginUp =
                                            workOrderVariableResult.defaultWidth!!
                                        marginDown = marginUp
                                        marginLeft = marginDown
                                        marginRight = marginLeft
                                        mountMaterialTypeResult.defaultWidth = marginUp
                                    }
                                    if (FramePriceUtils
                                            .PriceCalculator
                                            .isValidValue(mountMaterialTypeResult.materialLength)
                                        && FramePriceUtils
                                            .PriceCalculator
                                            .isValidValue(mountMaterialTypeResult.materialWidth)
                                    ) {
                                        mountMaterialTypeResult.materialInnerLength =
                                            (
                                                mountMaterialTypeResult.materialLength!!.toFloat()
                                                    - marginUp.toFloat() * 2).toString()
                                        mountMaterialTypeResult.materialInnerWidth =
                                            (mountMaterialTypeResult.materialWidth!!.toFloat()
                                                - marginUp.toFloat() * 2).toString()
                                    }
                                }
                                // Whichever branch ran, the material row then takes the four side
                                // margins and the unit and colour data of its paired margin row.
                                mountMaterialTypeResult.windowChooseType = 1
                                mountMaterialTypeResult.windowOpen = 1
                                mountMaterialTypeResult.defaultWidthUp = marginUp
                                mountMaterialTypeResult.defaultWidthDown = marginDown
                                mountMaterialTypeResult.defaultWidthLeft = marginLeft
                                mountMaterialTypeResult.defaultWidthRight = marginRight
                                mountMaterialTypeResult.sizeUnit = workOrderVariableResult
                                    .sizeUnit
                                mountMaterialTypeResult.defaultColor = workOrderVariableResult
                                    .defaultColor
                                mountMaterialTypeResult.defaultUrl = workOrderVariableResult
                                    .defaultUrl
                                // The same colour-name fallback as for margin rows, applied to the
                                // material row.
                                if (FramePriceUtils
                                        .PriceCalculator
                                        .isValidValue(mountMaterialTypeResult.defaultColor)
                                    && !FramePriceUtils.PriceCalculator
                                        .isValidValue(mountMaterialTypeResult.defaultUrl)
                                    && !FramePriceUtils
                                        .PriceCalculator
                                        .isValidValue(mountMaterialTypeResult.colorName)
                                ) {
                                    mountMaterialTypeResult.colorName =
                                        mountMaterialTypeResult.defaultColor
                                }
                            }
                        }
                    }
                }
            } else {
                // Without material formulas, or without count data, the material calculation
                // section is hidden. mateList stays empty, and the adapters below still attach.
                binding.clMaterialCalculate.visibility = View.GONE
            }
        } else {
            binding.clMaterialCalculate.visibility = View.GONE
        }

        // Both material adapters share mateList, so a removal through onItemClick changes both.
        frameAdapter = MaterialItemAdapter(2131427525, 0, mateList)
        binding.rvMaterialItem.setAdapter(frameAdapter)

        xMATERIALADAPTER = WorkOrderMaterialAdapter(mateList)
        binding.rvMaterial.setAdapter(xMATERIALADAPTER)

        // Child clicks on the registered id are routed through DispatchListener. Row-level
        // callbacks arrive through listener.
        xMATERIALADAPTER?.addChildClickViewIds(2131231438)
        xMATERIALADAPTER?.setOnItemChildClickListener(DispatchListener(14, this))
        xMATERIALADAPTER?.listener = this
        // Each view gets one of two listener classes with an integer code. Both classes use codes
        // 0 to 9, so a code means something only together with its class.
        binding.tvGenerate.setOnClickListener(WorkOrderClickListener(this, 0))
        binding.tvCurrentDateInput.setOnClickListener(WorkOrderGenerateClickListener(this, 5))
        binding.ivCurrentDate.setOnClickListener(WorkOrderClickListener(this, 6))
        binding.tvDeliveryDateInput.setOnClickListener(WorkOrderGenerateClickListener(this, 6))
        binding.ivDeliveryDate.setOnClickListener(WorkOrderClickListener(this, 7))
        binding.ivFrameImageAdd.setOnClickListener(WorkOrderGenerateClickListener(this, 7))
        binding.ivQuotePicAdd.setOnClickListener(WorkOrderClickListener(this, 8))
        binding.ivQuotePicChange.setOnClickListener(WorkOrderGenerateClickListener(this, 8))
        binding.tvNextStep.setOnClickListener(WorkOrderClickListener(this, 9))
        binding.tvPreviousStep.setOnClickListener(WorkOrderGenerateClickListener(this, 9))
        binding.tvMarginOptions.setOnClickListener(WorkOrderGenerateClickListener(this, 0))
        binding.ivFramingChange.setOnClickListener(WorkOrderClickListener(this, 1))
        binding.ivFramingAdd.setOnClickListener(WorkOrderGenerateClickListener(this, 1))
        binding.ivFramingIcon.setOnClickListener(WorkOrderClickListener(this, 2))
        binding.ivFramingHint.setOnClickListener(WorkOrderGenerateClickListener(this, 2))
        binding.tvFrameAdd.setOnClickListener(WorkOrderClickListener(this, 3))
        binding.ivFrameAdd.setOnClickListener(WorkOrderGenerateClickListener(this, 3))
        binding.tvUnitCm_in.setOnClickListener(WorkOrderClickListener(this, 4))
        binding.tvUnitIn_in.setOnClickListener(WorkOrderGenerateClickListener(this, 4))
        binding.ivSign.setOnClickListener(WorkOrderClickListener(this, 5))
        // 监听软键盘显示状态
        val keyboardObserver = WorkOrderKeyboardObserver(this)
        val decorView = this.window.decorView
        // The Rect and IntRef are created once and handed to the listener. The same objects
        // are reused on every layout pass.
        val rect = Rect()
        val keyboardState = Ref.IntRef()
        decorView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(decorView, rect, keyboardState, keyboardObserver, 2)
        )
    }

    /**
     * Cancelling stops the timer from calling dismissLoading after the activity is gone. Detaching
     * stops the three presenters from calling back into it.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownTime?.cancel()
        presenter.detachView()
        s3Presenter.detachView()
        projectPresenter.detachView()
    }

    /**
     * A null token result does nothing and does not start the timer. Otherwise the timer starts
     * before the upload is set up, and the temporary key, secret and session token become the S3
     * credentials.
     */
    override fun setS3Token(result: S3ServiceResult?) {
        if (result != null) {
            countdownTime?.start()
            //先激活NetworkLossHandler
            TransferNetworkLossHandler.getInstance(this)
            // The client is created for EU_WEST_3. The endpoint is then replaced with
            // RetrofitManager.s3Endpoint, and transfer acceleration is switched off.
            val sEndpoint: Region = Region.getRegion(Regions.EU_WEST_3)
            val sBasicSessionCredentials = BasicSessionCredentials(
                result.accessKeyId,
                result.secretAccessKey,
                result.sessionToken
            )
            val sStaticCredentialsProvider =
                StaticCredentialsProvider(sBasicSessionCredentials)
            val s3ClientOptions = S3ClientOptions.builder()
                .setAccelerateModeEnabled(false).build()
            val s3client = AmazonS3Client(sStaticCredentialsProvider, sEndpoint)
            s3client.setEndpoint(RetrofitManager.s3Endpoint)
            s3client.setS3ClientOptions(s3ClientOptions)
            val transferUtility = TransferUtility.builder()
                .s3Client(s3client)
                .defaultBucket(HttpConfig.S3_BUCKET)
                .context(applicationContext)
                .build()
            // Each call builds a new key from generateUniqueId, so repeated uploads do not reuse
            // an object name.
            val objectKeyName = StringUtils.join(
                "frame/Quotes/",
                FramePriceUtils.PriceCalculator.generateUniqueId(),
                pdfSuffix
            )
            // A presign request for the same bucket and key is handed, with the client, to
            // UploadListener2.
            val request = GeneratePresignedUrlRequest(HttpConfig.S3_BUCKET, objectKeyName)

            // Progress and completion are reported to UploadListener2, which also receives this
            // activity.
            transferUtility.upload(objectKeyName, outputFile)
                .setTransferListener(UploadListener2(s3client, request, this))
        }
    }

    override fun addProjectFail(addString: String) {
    }

    override fun addProjectSuccess(addString: String) {
    }

    override fun deleteProject(deleteSting: String) {
    }

    override fun deleteProjectByFather(deleteSting: String) {
    }

    override fun modifyProjectByNameByFather(modifyString: String) {
    }

    override fun modifyProjectName(modifyString: String) {
    }

    override fun modifyProjectWithOutList(modifyString: String) {
    }

    /**
     * Failures do nothing here. Only onLoadSuccess or the timer's finish dismisses the loading
     * indicator.
     */
    override fun onLoadFailed(msg: String) {
    }

    override fun setAllProject(projectDoList: List<ProjectDoResult>) {
    }

    override fun setAllProjectByClient(projectDoList: List<ProjectCompanyResult>) {
    }

    override fun setAllProjectByFather(projectDoList: List<ProjectCompanyResult>) {
    }

    override fun setAllProjectIteration(projectDoList: List<ProjectDoResult>) {
    }

    override fun setCompanyInfoAsSeller(data: CompanyResult) {
    }

    override fun setProject(result: ProjectDoResult?) {}

    override fun setProjectById(projectDoList: List<ProjectDoResult>) {
    }

    override fun setProjectFirst(projectDo: ProjectCompanyResult) {
    }

    override fun setProjectIfComplete(s: String?) {}

    override fun setVersion(data: List<NewVersionResult>) {
    }

    /**
     * Showing loading does nothing in this activity.
     */
    override fun showLoading() {}
}
