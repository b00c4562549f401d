/*
 * Runs a screen for preparing a receipt: it prefills a form from the quote attached to the current
 * project, loads company details through a presenter, and keeps a short list of receipt images
 * that grows as photos arrive. Photos are picked or taken, passed to PhotoEditActivity, and come
 * back as sticky EventBus events that fill the receipt slot at currentIndex. Uploads follow a
 * fixed order: uploadMode is set, askToken asks the S3 presenter for a token, and setS3Token then
 * sends either every receipt row or pdfFile. showShareUi and hideShareUi switch the page between
 * its editing look and a stripped look, and hideShareUi then posts SharePageRunnable. Presenters
 * and the EventBus subscription are attached in onCreate and released in onDestroy, and project
 * changes are written back into the shared FrameMainActivity.photoSetResult object.
 */
package com.belrofen.frame.activities

import com.belrofen.frame.http.HttpConfig
import com.belrofen.frame.http.RetrofitManager
import app.adapter.ReceiptAdapter
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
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
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.CompanyInfoContract
import com.belrofen.frame.mvp.contract.ProjectContract
import com.belrofen.frame.mvp.contract.S3Contract
import com.belrofen.frame.mvp.presenter.CompanyInfoPresenter
import com.belrofen.frame.mvp.presenter.ProjectPresenter
import com.belrofen.frame.mvp.presenter.S3Presenter
import com.belrofen.frame.mvp.result.CompanyResult
import com.belrofen.frame.mvp.result.NewVersionResult
import com.belrofen.frame.mvp.result.PhotoSetResult
import com.belrofen.frame.mvp.result.PhotoWithPrepareReceipt
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import com.belrofen.frame.mvp.result.QuoteResult
import com.belrofen.frame.mvp.result.ReceiptAdapterResult
import com.belrofen.frame.mvp.result.S3ServiceResult
import databinding.ActivityPrepareStickBinding
import app.media.ImageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listeners.KeyboardStateCallback
import app.listeners.KeyboardVisibilityListener
import app.listeners.PrepareStickClickListener
import app.listeners.PrepareStickFocusListener
import app.listeners.PrepareStickSubmitListener
import app.listeners.PrepareStickUploadListener
import app.listeners.SharePageRunnable
import app.listeners.StringToUnitLambda
import app.listeners.ThrowableToUnitLambda
import app.listeners.UploadSubscribeLambda
import app.input.CallbackHandler
import io.reactivex.Observable
import app.listeners.EnterNameFocusListener
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import common.ClickThrottle
import files.UriUtils
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.ImageLoader
import app.util.Prefs
import app.util.ToastHolder.ToastHelper
import java.io.File

class PrepareStickActivity : BaseActivity(), OnDatePickedListener,
    CompanyInfoContract.View, S3Contract.View, ProjectContract.View,
    ReceiptAdapter.OnReceiptActionListener {
    /**
     * Must be set before setS3Token runs with uploadMode 2, which dereferences it with !! and
     * uploads it under a new key.
     */
    var pdfFile: File? = null
    /**
     * Latest scroll offsets reported through onValueChanged; this class only stores them.
     */
    var scrollX: Int = 0
    var scrollY: Int = 0
    /**
     * Inflated on first access, which is setContentView in onCreate; every later view lookup
     * reuses that instance.
     */
    val binding by lazy { ActivityPrepareStickBinding.inflate(layoutInflater) }
    val companyInfoPresenter: CompanyInfoPresenter by lazy {
        CompanyInfoPresenter()
    }
    /**
     * onActivityResult matches this code whatever the result code is, and then restores the
     * editing look through showShareUi.
     */
    val shareRequestCode: Int = 1000
    /**
     * Rows behind receiptAdapter: tag "1" marks an empty add slot and tag "0" a slot holding an
     * image. The list is changed in place and each change is followed by notifyDataSetChanged.
     */
    var receiptList: ArrayList<ReceiptAdapterResult> = ArrayList()
    /**
     * Taken once from FrameMainActivity.photoSetResult when the activity is built;
     * modifyProjectSelf writes into this object, so the changes are visible to any other holder of
     * it.
     */
    val photoSet: PhotoSetResult = FrameMainActivity.photoSetResult
    /**
     * Slot that postStickyEvent fills; the receipt name number is currentIndex + 1, so index 0
     * gives the first receipt name.
     */
    var currentIndex: Int = 0
    val s3Presenter: S3Presenter by lazy {
        S3Presenter()
    }
    val projectPresenter: ProjectPresenter by lazy {
        ProjectPresenter()
    }
    val imageSuffix: String = ".JPG"
    var receiptAdapter: ReceiptAdapter? = null
    val selectedPhotos = ArrayList<ReceiptAdapterResult>()
    /**
     * Added to the timestamped S3 key when the PDF is uploaded in mode 2.
     */
    val pdfSuffix: String = ".pdf"

    // 1 uploads the receipt images, 2 uploads the generated pdf
    var uploadMode: Int = 0
    var loadingTimer: CountDownTimer? = null
    /**
     * Set in onCreate from ImageHelper.lastSavedPath when the launching intent carries the
     * bundle_datas marker; null otherwise.
     */
    var imagePath: String? = null

    /**
     * In mode 1, receipts uploaded in an earlier run are cleared before new ones are collected. The upload
     * itself starts only in setS3Token, once the token arrives.
     */
    fun askToken() {
        if (uploadMode == 1) {
            selectedPhotos.clear()
        }
        showLoading2()
        // The token result does not come back here; the presenter reports it through setS3Token.
        GlobalScope.launch(Dispatchers.Main) {
            s3Presenter.getS3Token()
        }
    }

    /**
     * A null result returns without starting the timer or any upload.
     */
    override fun setS3Token(result: S3ServiceResult?) {
        if (result != null) {
            // Started before any transfer, so the loading dialog is dismissed after 90 seconds
            // unless something dismisses it earlier.
            loadingTimer?.start()
            if (uploadMode == 1) {
                // Mode 1 builds one Observable per receipt row, including any empty tag "1" slot,
                // and subscribes each on the io scheduler so the transfers can run in parallel.
                val list = ArrayList<Observable<Any>>()
                for (receipt in receiptList) {
                    // The emitter is handed to the EnterNameFocusListener, which starts the
                    // transfer for this row with the token's data.
                    val source = Observable.create<Any> { EnterNameFocusListener(this, result, receipt).startTransfer(it) }
                    list.add(source.subscribeOn(Schedulers.io()))
                }
                // zip waits until each source has emitted before calling the combiner; an error
                // from any source goes to ThrowableToUnitLambda.
                val zipped: Observable<String> = Observable.zip(list) { UploadSubscribeLambda(it) }
                zipped.subscribe({ StringToUnitLambda(it) }, { ThrowableToUnitLambda(it) })
            } else if (uploadMode == 2) {
                // Creates the SDK's network-loss handler singleton before the TransferUtility
                // below is built.
                TransferNetworkLossHandler.getInstance(this)
                // The region is given to the client, but setEndpoint below replaces the endpoint
                // the region would imply.
                val region = Region.getRegion(Regions.EU_WEST_3)
                // Temporary session credentials from the token; StaticCredentialsProvider never
                // refreshes them, so the upload relies on this token while it runs.
                val sessionCredentials = BasicSessionCredentials(
                    result.accessKeyId,
                    result.secretAccessKey,
                    result.sessionToken
                )
                @Suppress("DEPRECATION") val mCredentialsProvider =
                    StaticCredentialsProvider(sessionCredentials)

                @Suppress("DEPRECATION") val a =
                    S3ClientOptions.builder()
                // With path-style access off, the client addresses the bucket in the host name
                // instead of in the path.
                a.setPathStyleAccess(false)
                val build = a.build()
                val mS3Client = AmazonS3Client(mCredentialsProvider, region)
                mS3Client.setEndpoint(RetrofitManager.s3Endpoint)
                mS3Client.setS3ClientOptions(build)
                val transferUtility = TransferUtility.builder()
                    .s3Client(mS3Client)
                    .defaultBucket(HttpConfig.S3_BUCKET)
                    .context(applicationContext)
                    .build()
                // Example key: frame/Quotes/ + the timestamp from FramePriceUtils + ".pdf".
                val photoKey =
                    "frame/Quotes/" + FramePriceUtils.getFileTimestamp() + pdfSuffix
                // Built for the same bucket and key as the upload and handed with the client to
                // PrepareStickUploadListener.
                val mGeneratePresignedUrlRequest =
                    GeneratePresignedUrlRequest(HttpConfig.S3_BUCKET, photoKey)
                // upload returns as soon as the transfer is queued, so showShareUi runs before the
                // PDF has finished uploading.
                transferUtility.upload(photoKey, pdfFile!!)
                    .setTransferListener(PrepareStickUploadListener(mS3Client, mGeneratePresignedUrlRequest, this))
                showShareUi()
            }
        }
    }

    /**
     * This callback and the project callbacks below, up to setAllProjectIteration, are required by
     * the view contracts and do nothing here.
     */
    override fun setVersion(data: List<NewVersionResult>) {
    }

    override fun setAllProject(projectDoList: List<ProjectDoResult>) {
    }

    override fun setProjectById(projectDoList: List<ProjectDoResult>) {
    }

    override fun addProjectSuccess(addString: String) {
    }

    override fun modifyProjectName(modifyString: String) {
    }

    override fun modifyProjectWithOutList(modifyString: String) {
    }

    override fun deleteProject(deleteSting: String) {
    }

    override fun setProjectFirst(projectDo: ProjectCompanyResult) {
    }

    override fun setAllProjectByClient(projectDoList: List<ProjectCompanyResult>) {
    }

    override fun setProjectIfComplete(s: String?) {
    }

    override fun setProject(result: ProjectDoResult?) {
    }

    override fun setAllProjectByFather(projectDoList: List<ProjectCompanyResult>) {
    }

    override fun modifyProjectByNameByFather(modifyString: String) {
    }

    override fun deleteProjectByFather(deleteSting: String) {
    }

    override fun addProjectFail(addString: String) {
    }

    override fun setAllProjectIteration(projectDoList: List<ProjectDoResult>) {
    }

    /**
     * Both holders of the project are updated so photoSet.projectResult and the company project
     * agree. A null result skips that step but still shows the toast, flags a refresh, stops
     * loading and closes the screen.
     */
    override fun modifyProjectSelf(result: ProjectDoResult?) {
        if (result != null) {
            photoSet.projectResult = result
            photoSet.projectCompanyResult?.companyProject = result
        }
        ToastHelper.instance.show(getString(2131821147))
        // Marks the shared photo set so whoever reads it next knows the project data changed.
        photoSet.needRefresh = true
        dismissLoading()
        loadingTimer?.cancel()
        finish()
    }

    override fun setCompanyInfoAsSeller(data: CompanyResult) {
    }

    /**
     * Loading requests from the presenters use the same dialog as askToken.
     */
    override fun showLoading() {
        showLoading2()
    }

    /**
     * Fields are read back from ClickThrottle after saving, and each row is hidden when its value
     * is empty. A null result leaves every view as laid out.
     */
    override fun setCompanyInfoById(result: CompanyResult?) {
        if (result != null) {
            ClickThrottle.saveCompany(result)
            if (TextUtils.isEmpty(ClickThrottle.getCompanyLogo())) {
                binding.companyLogoImage.visibility = View.GONE
            } else {
                ImageLoader.getInstance().loadImage(this, ClickThrottle.getCompanyLogo(), binding.companyLogoImage)
            }
            if (TextUtils.isEmpty(ClickThrottle.getCompanyName())) {
                binding.companyNameText.visibility = View.GONE
            } else {
                binding.companyNameText.text = ClickThrottle.getCompanyName()
            }

            if (TextUtils.isEmpty(ClickThrottle.getCompanyAddress())) {
                binding.companyAddressText.visibility = View.GONE
            } else {
                binding.companyAddressText.text = ClickThrottle.getCompanyAddress()
            }

            if (TextUtils.isEmpty(ClickThrottle.getCompanyPhone())) {
                binding.companyPhoneText.visibility = View.GONE
            } else {
                binding.companyPhoneText.text = ClickThrottle.getCompanyPhone()
            }

            if (!TextUtils.isEmpty(ClickThrottle.getCompanyWebsite())) {
                binding.companyWebsiteText.text = ClickThrottle.getCompanyWebsite()
            } else {
                binding.companyWebsiteText.visibility = View.GONE
            }

            if (TextUtils.isEmpty(ClickThrottle.getCompanyEmail())) {
                binding.companyEmailText.visibility = View.GONE
            } else {
                binding.companyEmailText.text = ClickThrottle.getCompanyEmail()
            }

            if (TextUtils.isEmpty(ClickThrottle.getCompanyTaxNumber())) {
                binding.companyTaxNumberText.visibility = View.GONE
            } else {
                binding.companyTaxNumberText.text = ClickThrottle.getCompanyTaxNumber()
            }

            // City row: with a zip code it shows "zip city", for example "75001" and "Paris" give
            // "75001 Paris". Without a zip code it shows the city alone if there is one. When both
            // are empty the row keeps its laid-out text and stays visible.
            if (TextUtils.isEmpty(ClickThrottle.getCompanyZipCode())) {
                if (!TextUtils.isEmpty(ClickThrottle.getCompanyCity())) {
                    binding.companyCityText.text =
                        ClickThrottle.getCompanyCity()
                }
            } else {
                binding.companyCityText.text =
                    ClickThrottle.getCompanyZipCode() + " " + ClickThrottle.getCompanyCity()
            }

            // Both amount rows use the stored currency sign, or empty text if none is saved.
            binding.depositCurrencyText.text = Prefs.getString("sp_currencyunitsign", "")
            binding.balanceCurrencyText.text = Prefs.getString("sp_currencyunitsign", "")

            // Reads quote, which onCreate fills before requesting company info. The quote's own
            // disclaimer wins over the company default, and with neither the whole section is
            // hidden, which later stops showShareUi and hideShareUi from toggling its edit icon.
            if (FramePriceUtils.hasText(quote.disclaimer)) {
                binding.disclaimerEdit.setText(quote.disclaimer)
            } else if (!TextUtils.isEmpty(ClickThrottle.getDisclaimer())) {
                binding.disclaimerEdit.setText(ClickThrottle.getDisclaimer())
            } else {
                binding.disclaimerLayout.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(ClickThrottle.getBankInfo())) {
                binding.bankInfoText.text = ClickThrottle.getBankInfo()
            } else {
                binding.bankInfoLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Starts as an empty QuoteResult and is replaced in onCreate by the project's attached file
     * with fileType 5; its fields prefill the form.
     */
    var quote: QuoteResult = QuoteResult()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On success, both the gallery result and the camera result open PhotoEditActivity with
        // the prepare-receipt view marker.
        if (resultCode == RESULT_OK) {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(this,
                PhotoEditActivity()::class.java)
            when (requestCode) {
                // Gallery: the content URI is resolved to a file path; a null data intent opens
                // nothing.
                storageRequestCode -> if (data != null) {
                    bundle.putString(
                        "bundle_photos",
                        UriUtils.getRealPathFromUri(this, data.data)
                    )
                    bundle.putString(
                        "bundle_pic_view",
                        "bundle_pic_prepare_receipt"
                    )
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                // Camera: the photo path is passed to scanMediaFile and then sent with an extra
                // marker that tells the editor the photo was just taken.
                cameraRequestCode -> {
                    currentPhotoPath
                    scanMediaFile(currentPhotoPath)
                    val paths = currentPhotoPath
                    bundle.putString("bundle_photos", paths)
                    bundle.putString(
                        "bundle_take_photo",
                        "bundle_take_photo"
                    )
                    bundle.putString(
                        "bundle_pic_view",
                        "bundle_pic_prepare_receipt"
                    )
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
        // Checked separately from the result code, so returning from the share request restores
        // the editing look even if it was cancelled.
        if (requestCode == shareRequestCode) {
            showShareUi()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registering delivers any pending sticky PhotoWithPrepareReceipt at once. receiptList is
        // still empty at this point, so postStickyEvent's size check drops that event.
        EventBus.getDefault().register(this)
        // Presenters are attached before the company info request below, so their callbacks have a
        // view to reach.
        companyInfoPresenter.attachView(this)
        s3Presenter.attachView(this)
        projectPresenter.attachView(this)
        // The quote is the first attached file with fileType 5; a project without an id or without
        // attachments leaves the empty default.
        if (photoSet.projectResult != null
            && photoSet.projectResult?.id != null
            && null != photoSet.projectResult?.attachFiles
            && photoSet.projectResult?.attachFiles?.size!! > 0
        ) {
            for (item in photoSet.projectResult?.attachFiles!!) {
                if (item.fileType == 5) {
                    quote = item
                    break
                }
            }
        }
        if (intent.extras != null) {
            if (intent.extras?.getString("bundle_datas").equals("bundle_datas")) {
                if (!TextUtils.isEmpty(ImageHelper.lastSavedPath)) {
                    imagePath = ImageHelper.lastSavedPath
                }
            }
        }
        // A stored company id greater than 0 wins. Otherwise the parent company id string is used,
        // and toLong throws NumberFormatException if that text is not a number.
        if (Prefs.getLong(0L, "sp_companyid") > 0L) {
            companyInfoPresenter.getCompanyInfoById(Prefs.getLong(0L, "sp_companyid"))
        } else if (FramePriceUtils.hasText(
                Prefs.getString(
                    "sp_parentcompany_id",
                    ""
                )
            )
        ) {
            companyInfoPresenter.getCompanyInfoById(Prefs.getString("sp_parentcompany_id", "").toLong())
        }
        // Initial rows: without imagePath there is a single empty slot. With imagePath the first
        // row holds the image and is named as receipt 1, and an empty tag "1" slot is appended,
        // giving two rows.
        val receiptAdapterResult = ReceiptAdapterResult()
        receiptAdapterResult.tag = "1"
        receiptAdapterResult.fileUrlWithHead = imagePath
        if (!TextUtils.isEmpty(imagePath)) {
            receiptAdapterResult.name = FramePriceUtils.getReceiptName(this, currentIndex + 1)
        }
        receiptList.add(receiptAdapterResult)
        if (!TextUtils.isEmpty(imagePath)) {
            val addReceipt = ReceiptAdapterResult()
            addReceipt.tag = "1"
            receiptList.add(addReceipt)
        }
        val prepareStickAdapter = ReceiptAdapter(receiptList)
        prepareStickAdapter.listener = this
        receiptAdapter = prepareStickAdapter
        binding.receiptRecyclerView.adapter = prepareStickAdapter
        receiptAdapter?.addChildClickViewIds(
            2131231479,
            2131231437,
            2131232556,
            2131232022,
            2131232433,
            2131231480
        )
        receiptAdapter?.setOnItemChildClickListener(CallbackHandler(15, this))
        // Prefill from the quote. Receiver name and receipt date fall back to defaults; the other
        // fields stay empty when the quote has no value.
        if (FramePriceUtils.hasText(quote.client)) {
            binding.clientEdit.setText(quote.client)
        }
        if (FramePriceUtils.hasText(quote.pickDate)) {
            binding.pickDateText.setText(quote.pickDate)
            binding.pickDateShowText.setText(quote.pickDate)
        }
        if (FramePriceUtils.hasText(quote.vfName)) {
            binding.vfNameEdit.setText(quote.vfName)
        } else {
            binding.vfNameEdit.setText(FramePriceUtils.getDefaultVfName())
        }
        if (FramePriceUtils.hasText(quote.receiptDate)) {
            binding.receiptDateText.setText(quote.receiptDate)
        } else {
            binding.receiptDateText.setText(FramePriceUtils.getToday())
        }
        if (FramePriceUtils.hasText(quote.deposit)) {
            binding.depositEdit.setText(quote.deposit)
        }
        if (FramePriceUtils.hasText(quote.balance)) {
            binding.balanceEdit.setText(quote.balance)
        }
        if (FramePriceUtils.hasText(quote.paymentMethod)) {
            binding.paymentMethodText.setText(quote.paymentMethod)
        }
        if (FramePriceUtils.hasText(quote.remark)) {
            binding.remarkEdit.setText(quote.remark)
        }
        if (FramePriceUtils.hasText(quote.disclaimer)) {
            binding.disclaimerEdit.setText(quote.disclaimer)
        }
        // Receipt images saved on the quote replace every row built above, including the imagePath
        // row.
        if (quote.receiptImageList.size > 0) {
            receiptList.clear()
            receiptList.addAll(quote.receiptImageList)
            receiptAdapter?.notifyDataSetChanged()
        }
        val keyboardCallback = KeyboardStateCallback(this)
        val decorView = window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(
                decorView,
                Rect(),
                Ref.IntRef(),
                keyboardCallback,
                1
            )
        )
        binding.vfNameEdit.setOnXFocusChangeListener(PrepareStickFocusListener(this, 0))
        binding.editImage.setOnClickListener(PrepareStickClickListener(this, 0))
        binding.disclaimerEdit.setOnXFocusChangeListener(PrepareStickFocusListener(this,
            1))
        binding.disclaimerEditImage.setOnClickListener(PrepareStickClickListener(this, 1))
        binding.actionText.setOnClickListener(PrepareStickSubmitListener(this, 0))
        binding.bottomButtonLayout.setOnClickListener(PrepareStickClickListener(this, 2))
        binding.leftActionImage.setOnClickListener(PrepareStickSubmitListener(this, 1))
        binding.pickDateText.setOnClickListener(PrepareStickClickListener(this, 3))
        binding.projectActionImage.setOnClickListener(PrepareStickSubmitListener(this, 2))
        // Runs after the quote prefill, so the project's client name overwrites the quote's
        // client, and the preparer is set only when the project has one.
        if (null != photoSet.projectCompanyResult) {
            if (photoSet.projectResult?.id != null) {
                binding.projectActionImage.visibility = View.VISIBLE
                if (null != photoSet.projectCompanyResult?.companyProject?.prepareder) {
                    binding.preparerEdit.setText(
                        photoSet.projectCompanyResult?.companyProject?.prepareder
                    )
                }
                binding.clientEdit.setText(photoSet.projectCompanyResult?.clientName)
            }
        }
        // Hides the loading dialog if the upload does not finish within 90 seconds
        loadingTimer = object : CountDownTimer(90000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                dismissLoading()
                cancel()
            }
        }
    }

    /**
     * Dates are built without zero padding, for example 5 March 2024 gives "5/3/2024". Area ids 68
     * and 74 switch the order to "3/5/2024"; a missing area (-1) keeps day first.
     */
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        var date: String = "$day/$month/$year"
        if (Prefs.getInt(-1, "sp_company_area_id") == 68
            || Prefs.getInt(
                -1,
                "sp_company_area_id"
            ) == 74
        ) {
            date = "$month/$day/$year"
        }
        binding.pickDateText.setText(date)
        binding.pickDateShowText.setText(date)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears sticky events of every type on the default bus, so a later instance does not
        // receive a receipt meant for this one.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
        loadingTimer?.cancel()
        companyInfoPresenter.detachView()
        s3Presenter.detachView()
        projectPresenter.detachView()
    }

    fun showDatePicker() {
        val currentTimeMillis = System.currentTimeMillis()
        // Taps within 300 ms of the previous one are ignored. The timestamp is kept in
        // ClickThrottle, so any other writer of lastClickTime also counts.
        if (currentTimeMillis - ClickThrottle.lastClickTime < 300L) {
            return
        }
        ClickThrottle.lastClickTime = currentTimeMillis
        val picker = DatePicker(this)
        val wheelLayout: DateWheelLayout = picker.wheelLayout
        wheelLayout.setDateMode(0)
        wheelLayout.setDateFormatter(formatter.DateTextFormatter(1))
        // The range runs from 2021-01-01 to 2300-12-31 and opens on today.
        wheelLayout.setRange(
            DateEntity.target(2021, 1, 1),
            DateEntity.target(2300, 12, 31),
            DateEntity.today()
        )
        wheelLayout.setCurtainEnabled(true)
        wheelLayout.setCurtainColor(-3407872)
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setIndicatorColor(-65536)
        // Indicator size is 2 dp and text size is 14 sp, both converted to pixels with the display
        // metrics.
        wheelLayout.setIndicatorSize(resources.displayMetrics.density * 2)
        wheelLayout.setTextColor(-859045888)
        wheelLayout
            .setTextSize(14 * resources.displayMetrics.scaledDensity)
        wheelLayout.setStyle(2131886792)
        wheelLayout.setSelectedTextColor(-6381921)
        picker.setOnDatePickedListener(this)
        picker.wheelLayout.setResetWhenLinkage(false)
        picker.show()
    }

    /**
     * POSTING runs the handler on the poster's thread; sticky delivery also hands over an event
     * posted before this activity registered.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun postStickyEvent(receipt: PhotoWithPrepareReceipt?) {
        if (null != receipt) {
            val path = receipt.name
            if (!TextUtils.isEmpty(path)) {
                // The target slot must exist and the list must hold at most 5 rows; otherwise the
                // event is ignored.
                if (receiptList.size > currentIndex && receiptList.size <= 5) {
                    receiptList[currentIndex].tag = "0"
                    receiptList[currentIndex].fileUrlWithHead = path
                    // First fill of a slot: it gets the next receipt name, and an empty slot is
                    // appended if the last row is now named. Example: [empty] with currentIndex 0
                    // becomes [image, empty].
                    if (null == receiptList[currentIndex].name) {
                        receiptList[currentIndex].name = FramePriceUtils.getReceiptName(this,
                            currentIndex + 1)
                        if (null != receiptList[receiptList.size - 1].name) {
                            val addReceipt = ReceiptAdapterResult()
                            addReceipt.tag = "1"
                            receiptList.add(addReceipt)
                        }
                    }

                    // A single filled row also gets an empty slot after it. Example: re-filling an
                    // already named slot 0 in a one-row list appends here instead of in the branch
                    // above.
                    if (receiptList.size == 1) {
                        if (receiptList[0].tag.equals("1")) {

                        } else {
                            val addReceipt = ReceiptAdapterResult()
                            addReceipt.tag = "1"
                            receiptList.add(addReceipt)
                        }
                    }

                    DebugLog.log("mReceiptList:" + receiptList.size)
                    receiptAdapter?.notifyDataSetChanged()

                }
            }
        }
    }

    /**
     * The message from the failed request is shown before the loading dialog is closed.
     */
    override fun onLoadFailed(msg: String) {
        ToastHelper.instance.show(msg)
        dismissLoading()
    }

    override fun onLoadSuccess(msg: String) {
        dismissLoading()
    }

    /**
     * Called by ReceiptAdapter through OnReceiptActionListener.
     */
    override fun onValueChanged(
        scrollX: Int, scrollY: Int
    ) {
        this.scrollX = scrollX
        this.scrollY = scrollY
        return
    }

    /**
     * Reverses hideShareUi: it puts back editable backgrounds and edit icons, shows the date
     * editor, the client row and the amount rows, and switches the adapter's inEditMode off.
     */
    fun showShareUi() {
        binding.editModeImage.visibility = View.VISIBLE
        binding.preparerEdit.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        binding.clientEdit.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        binding.clientLayout.visibility = View.VISIBLE
        binding.pickDateEditLayout.visibility = View.VISIBLE
        binding.pickDateShowLayout.visibility = View.GONE
        binding.editImage.visibility = View.VISIBLE
        binding.editHintImage.visibility = View.VISIBLE
        binding.depositEdit.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        binding.balanceEdit.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        binding.remarkEdit.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        binding.receiptRecyclerView.visibility = View.VISIBLE
        receiptAdapter?.inEditMode = false
        receiptAdapter?.notifyDataSetChanged()
        // The edit icon returns only when the disclaimer section is visible, so a section hidden
        // by setCompanyInfoById stays without it.
        if (binding.disclaimerLayout.getVisibility() == View.VISIBLE) {
            binding.disclaimerEditImage.visibility = View.VISIBLE
        }
        binding.bottomButtonLayout.background = ResourcesCompat.getDrawable(resources, 2131165317, null)
        binding.depositLayout.visibility = View.VISIBLE
        binding.balanceLayout.visibility = View.VISIBLE
        binding.remarkLayout.visibility = View.VISIBLE
    }

    /**
     * Removes edit backgrounds and icons and hides empty optional rows. It then posts
     * SharePageRunnable, so it needs a thread with a Looper, as the !! below shows.
     */
    fun hideShareUi() {
        binding.disclaimerEdit.background
        binding.vfNameEdit.background
        binding.preparerEdit.background = null
        binding.clientEdit.background = null
        binding.editImage.visibility = View.GONE
        binding.editHintImage.visibility = View.GONE
        binding.depositEdit.background = null
        binding.balanceEdit.background = null
        binding.remarkEdit.background = null

        // The receipt list is hidden when it has no rows or only one row without an image;
        // otherwise the adapter's inEditMode is set to true.
        if (receiptList.size == 0) {
            DebugLog.log("shareHideUi:if")
            binding.receiptRecyclerView.visibility = View.GONE
        } else {
            if (receiptList.size == 1 && receiptList[0].fileUrlWithHead == null) {
                DebugLog.log("shareHideUi:else:")
                binding.receiptRecyclerView.visibility = View.GONE
            }
            receiptAdapter?.inEditMode = true
            receiptAdapter?.notifyDataSetChanged()
        }

        // An empty client hides the client row. Otherwise the date editor is hidden, and a set
        // date is shown in its read-only row.
        if (TextUtils.isEmpty(binding.clientEdit.text.toString())) {
            binding.clientLayout.visibility = View.GONE
        } else {
            if (!TextUtils.isEmpty(binding.pickDateText.text.toString())) {
                binding.pickDateShowLayout.visibility = View.VISIBLE
            }
            binding.pickDateEditLayout.visibility = View.GONE
        }
        if (binding.disclaimerLayout.getVisibility() == View.VISIBLE) {
            binding.disclaimerEditImage.visibility = View.GONE
        }
        binding.editModeImage.visibility = View.GONE
        binding.bottomButtonLayout.background = null
        if (TextUtils.isEmpty(binding.depositEdit.text.toString())) {
            binding.depositLayout.visibility = View.GONE
        }
        if (TextUtils.isEmpty(binding.balanceEdit.text.toString())) {
            binding.balanceLayout.visibility = View.GONE
        }
        if (TextUtils.isEmpty(binding.remarkEdit.text.toString())) {
            binding.remarkLayout.visibility = View.GONE
        }

        // The runnable is posted 300 ms later on the calling thread's looper, after the visibility
        // changes above have been queued.
        Handler(Looper.myLooper()!!).postDelayed(
            SharePageRunnable(16,
                this),
            300
        )
    }
}
