/*
 * Builds and edits a receipt for a frame project: onCreate loads the saved quote (the first
 * project attachment with fileType 5) from the shared FrameMainActivity.photoSetResult, fills the
 * form, and asks CompanyInfoPresenter for company data, which setCompanyInfoById shows in the
 * header. Receipt images live in receiptList, shown by ReceiptAdapter. Slots tagged "1" are empty
 * and those tagged "0" hold a photo. Sticky PhotoWithPrepareReceipt events fill the slot at
 * selectedIndex. Gallery and camera results are passed on to PhotoEditActivity. onCreate registers
 * with EventBus and attaches the presenter before any request, and onDestroy undoes both.
 */
package com.belrofen.frame.activities

import common.StringUtils
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.adapter.ReceiptAdapter
import databinding.GenerateStickBinding
import app.listeners.GenerateStickClickListener
import app.listeners.GenerateStickClickListener2
import app.listeners.GenerateStickEventListener
import app.listeners.GenerateStickKeyboardObserver
import app.media.ImageHelper
import app.util.FramePriceUtils
import app.util.ImageLoader
import app.util.Prefs
import app.util.ToastHolder
import common.ClickThrottle
import files.UriUtils.getRealPathFromUri
import formatter.DateTextFormatter
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.CompanyInfoContract
import com.belrofen.frame.mvp.presenter.CompanyInfoPresenter
import com.belrofen.frame.mvp.result.CompanyResult
import com.belrofen.frame.mvp.result.NewVersionResult
import com.belrofen.frame.mvp.result.PhotoWithPrepareReceipt
import com.belrofen.frame.mvp.result.QuoteResult
import com.belrofen.frame.mvp.result.ReceiptAdapterResult
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GenerateStickActivity : BaseActivity(), OnDatePickedListener, CompanyInfoContract.View,
    ReceiptAdapter.OnReceiptActionListener {
    /**
     * Set in onCreate from ImageHelper.lastSavedPath only when the "bundle_datas" extra equals its
     * own key; otherwise it stays null and the first receipt slot has no image.
     */
    var photoPath: String? = null
    var photoFile: File? = null
    val binding by lazy {
        GenerateStickBinding.inflate(layoutInflater)
    }
    /**
     * Taken from FrameMainActivity when this activity is constructed; its projectResult supplies
     * the saved quote and its projectCompanyResult supplies the prepared-by and client names.
     */
    val photoSetResult = FrameMainActivity.photoSetResult
    /**
     * Written only by onValueChanged in this class.
     */
    var displayWidth: Int = 0
    var displayHeight: Int = 0
    var receiptAdapter: ReceiptAdapter? = null
    /**
     * Stays an empty QuoteResult unless onCreate finds a fileType 5 attachment, so every
     * isValidValue check in onCreate then leaves its view unchanged or uses the generated default.
     */
    var quote = QuoteResult()
    /**
     * Only read in this class; at 0 the first slot gets frame title number 1 from buildFrameTitle.
     */
    var selectedIndex: Int = 0
    /**
     * Puts the form back into display mode: layouts shown, the empty layout hidden, field
     * backgrounds reset, and the adapter taken out of edit mode with every row rebound. imgEdit
     * comes back only while layoutTaxInfo is visible, so a disclaimer section hidden by
     * setCompanyInfoById keeps its edit button hidden.
     */
    fun refreshViews() {
        binding.imgBack.visibility = View.VISIBLE
        binding.editPrepared.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        binding.editClient.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        binding.layoutSeller.visibility = View.VISIBLE
        binding.layoutClient.visibility = View.VISIBLE
        binding.layoutEmpty.visibility = View.GONE
        binding.imgAdd.visibility = View.VISIBLE
        binding.imgTop.visibility = View.VISIBLE
        binding.editDeposit.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        binding.editBalance.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        binding.editRemark.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        binding.recyclerReceipts.visibility = View.VISIBLE
        receiptAdapter?.apply {
            inEditMode = false
            notifyDataSetChanged()
        }
        if (binding.layoutTaxInfo.visibility == View.VISIBLE) {
            binding.imgEdit.visibility = View.VISIBLE
        }
        binding.btnPickDate.background = ResourcesCompat.getDrawable(resources, 2131165317, null)
        binding.layoutAmount.visibility = View.VISIBLE
        binding.layoutReceipt.visibility = View.VISIBLE
        binding.layoutPayment.visibility = View.VISIBLE
    }

    /**
     * Builds a new wheel DatePicker on each accepted click, limited to 2021-01-01 through
     * 2300-12-31 and starting on today; the picked date comes back through onDatePicked because
     * this activity is the listener.
     */
    fun showDatePicker() {
        // Ignore clicks that follow the previous one within 300 ms
        val currentTimeMillis = System.currentTimeMillis()
        val isFastClick: Boolean
        // lastClickTime lives in ClickThrottle and is shared with other screens, and only
        // accepted clicks update it. Example: clicks at 0, 250 and 350 ms open at 0 and 350; the
        // one at 250 is dropped.
        if (currentTimeMillis - ClickThrottle.lastClickTime < 300L) {
            isFastClick = true
        } else {
            ClickThrottle.lastClickTime = currentTimeMillis
            isFastClick = false
        }
        if (isFastClick) return
        val picker = DatePicker(this)
        val wheelLayout = picker.wheelLayout
        wheelLayout.setDateMode(0)
        wheelLayout.setDateFormatter(DateTextFormatter(1))
        wheelLayout.setRange(
            DateEntity.target(2021, 1, 1),
            DateEntity.target(2300, 12, 31),
            DateEntity.today()
        )
        wheelLayout.setCurtainEnabled(true)
        wheelLayout.setCurtainColor(-0x340000)
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setIndicatorColor(0xFFFF0000.toInt())
        // Sizes are multiplied by density and scaledDensity; on a device where both are 3 the
        // indicator is 6 px and the text 42 px, and the text also follows the user's font scale.
        wheelLayout.setIndicatorSize(2f * resources.displayMetrics.density)
        wheelLayout.setTextColor(-0x33340000)
        wheelLayout.setTextSize(14f * resources.displayMetrics.scaledDensity)

        wheelLayout.setStyle(R.style.WheelStyleDemo)
        wheelLayout.setSelectedTextColor(-0x616161)
        picker.setOnDatePickedListener(this)
        picker.wheelLayout.setResetWhenLinkage(false)
        picker.show()
    }


    /**
     * Only RESULT_OK results start PhotoEditActivity. The gallery path comes from the returned
     * Uri, while the camera path uses currentPhotoPath and adds the "bundle_take_photo" marker.
     * Both tell the editor the photo belongs to the prepare-receipt view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(this, PhotoEditActivity()::class.java)
            if (requestCode == storageRequestCode) {
                // A gallery result without data starts nothing.
                if (data != null) {
                    val photoPath = getRealPathFromUri(this, data.data)
                    bundle.putString("bundle_photos", photoPath)
                    bundle.putString("bundle_pic_view", "bundle_pic_prepare_receipt")
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            } else if (requestCode == cameraRequestCode) {
                currentPhotoPath
                scanMediaFile(currentPhotoPath)
                bundle.putString("bundle_photos", currentPhotoPath)
                bundle.putString("bundle_take_photo", "bundle_take_photo")
                bundle.putString("bundle_pic_view", "bundle_pic_prepare_receipt")
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        // Checked outside the RESULT_OK branch, so any result code for refreshRequestCode restores
        // the display state.
        if (requestCode == refreshRequestCode) refreshViews()
    }

    /**
     * The EventBus registration and presenter.attachView come first, so that sticky events and the
     * company request below have a registered receiver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        presenter.attachView(this)
        // 进行加载进入数据
        photoSetResult.projectResult?.let {
            // The project must have an id and at least one attachment; break keeps the first
            // fileType 5 match if there are several.
            if (it.id != null && it.attachFiles != null && it.attachFiles!!.size > 0) {
                it.attachFiles?.let { t1 ->
                    for (obj in t1) {
                        if (obj.fileType == 5) {
                            quote = obj
                            break
                        }
                    }
                }
            }
        }

        if (intent.extras != null && intent.extras!!.getString("bundle_datas") == "bundle_datas"
        ) {
            photoPath =
                if (!TextUtils.isEmpty(ImageHelper.lastSavedPath)) ImageHelper.lastSavedPath else photoPath
        }

        // A positive stored company id is requested directly. Otherwise the parent company id
        // string is parsed to Long only when isValidValue accepts it. With neither, no request is
        // made and the header keeps its layout defaults.
        if (Prefs.getLong(0, "sp_companyid") > 0) {
            presenter.getCompanyInfoById(Prefs.getLong(0, "sp_companyid"))
        } else {
            if (FramePriceUtils.isValidValue(
                    Prefs.getString(
                        "sp_parentcompany_id",
                        ""
                    )
                )
            ) presenter.getCompanyInfoById(
                Prefs.getString(
                    "sp_parentcompany_id",
                    ""
                ).toLong()
            )
        }

        // With a photo, receiptList becomes [photo slot titled 1, empty slot]. Without one, it
        // becomes a single empty slot. The first slot carries tag "1" either way.
        val receiptResult = ReceiptAdapterResult()
        receiptResult.tag = "1"
        receiptResult.fileUrlWithHead = photoPath
        if (!TextUtils.isEmpty(photoPath)) {
            receiptResult.name = FramePriceUtils.buildFrameTitle(this, selectedIndex + 1)
        }
        receiptList.add(receiptResult)

        if (!TextUtils.isEmpty(photoPath)) {
            val receiptResult1 = ReceiptAdapterResult()
            receiptResult1.tag = "1"
            receiptList.add(receiptResult1)
        }

        // The adapter holds this same receiptList object, so every later change to the list is
        // followed by notifyDataSetChanged.
        receiptAdapter = ReceiptAdapter(receiptList)
        receiptAdapter?.listener = this
        binding.recyclerReceipts.adapter = receiptAdapter
        // Taps on these child views of a row go to GenerateStickEventListener built with index 2.
        receiptAdapter?.addChildClickViewIds(
            R.id.iv_main_pic,
            R.id.iv_del,
            R.id.tv_upload_photo,
            R.id.tv_confirm,
            R.id.tv_replace,
            R.id.iv_main_pic_default
        )
        receiptAdapter?.setOnItemChildClickListener(
            GenerateStickEventListener(this, 2))

        // 加载已保存的数据
        if (FramePriceUtils.isValidValue(quote.client)) {
            binding.editClient.setText(quote.client)
        }
        if (FramePriceUtils.isValidValue(quote.pickDate)) {
            binding.textPickDate.text = quote.pickDate
            binding.textPickDate2.text = quote.pickDate
        }
        if (FramePriceUtils.isValidValue(quote.vfName)) {
            binding.editVfName.setText(quote.vfName)
        } else {
            binding.editVfName.setText(FramePriceUtils.generateReceiptNumber())
        }
        if (FramePriceUtils.isValidValue(quote.receiptDate)) {
            binding.textReceiptDate.text = quote.receiptDate
        } else {
            binding.textReceiptDate.text = FramePriceUtils.getCurrentDate()
        }
        if (FramePriceUtils.isValidValue(quote.deposit)) {
            binding.editDeposit.setText(quote.deposit)
        }
        if (FramePriceUtils.isValidValue(quote.balance)) {
            binding.editBalance.setText(quote.balance)
        }
        if (FramePriceUtils.isValidValue(quote.paymentMethod)) {
            binding.textPaymentMethod.text = quote.paymentMethod
        }
        if (FramePriceUtils.isValidValue(quote.remark)) {
            binding.editRemark.setText(quote.remark)
        }
        if (FramePriceUtils.isValidValue(quote.disclaimer)) {
            binding.editDisclaimer.setText(quote.disclaimer)
        }
        // A saved image list replaces every slot built above, including the empty trailing one.
        if (quote.receiptImageList.size > 0) {
            receiptList.clear()
            receiptList.addAll(quote.receiptImageList)
            receiptAdapter?.notifyDataSetChanged()
        }

        // Each listener gets this activity and an index, and the same listener class is reused
        // with different indices for different views.
        binding.btnAddReceipt.setOnClickListener(
            GenerateStickClickListener(this, 0)
        )
        binding.editVfName.setOnXFocusChangeListener(
            GenerateStickEventListener(this, 0)
        )

        binding.imgAdd.setOnClickListener(
            GenerateStickClickListener(this, 1)
        )
        binding.editDisclaimer.setOnXFocusChangeListener(
            GenerateStickEventListener(this, 1)
        )

        binding.imgEdit.setOnClickListener(
            GenerateStickClickListener(this, 2)
        )

        binding.btnPickDate.setOnClickListener(
            GenerateStickClickListener2(this, 0)
        )

        binding.imgClose.setOnClickListener(
            GenerateStickClickListener(this, 3)
        )

        binding.textPickDate.setOnClickListener(
            GenerateStickClickListener2(this, 1)
        )
        // Follow the soft keyboard through layout changes of the decor view
        val observer = GenerateStickKeyboardObserver(this)
        val decorView = window.decorView
        val rect = Rect()
        // Starts false and is captured by the lambda, so the observer is not called on layout
        // passes while the keyboard stays hidden.
        var keyboardShown = false
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            decorView.getWindowVisibleDisplayFrame(rect)
            // The root window insets report whether the soft keyboard is visible. The observer
            // fires only on a change, not on every layout pass.
            val shown = ViewCompat.getRootWindowInsets(decorView)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (shown != keyboardShown) {
                keyboardShown = shown
                observer(shown)
            }
        }
        binding.imgConfirm.setOnClickListener(
            GenerateStickClickListener(this, 4)
        )

        // Only for an existing project (company result present and project with an id). This runs
        // after the quote fields, so the client name from projectCompanyResult replaces
        // quote.client, even when clientName is null.
        if (photoSetResult.projectCompanyResult != null && photoSetResult.projectResult != null
            && photoSetResult.projectResult!!.id != null
        ) {
            binding.imgDelete.visibility = View.VISIBLE

            if (photoSetResult.projectCompanyResult?.companyProject?.prepareder != null) {
                binding.editPrepared.setText(photoSetResult.projectCompanyResult?.companyProject?.prepareder)
            }

            binding.editClient.setText(photoSetResult.projectCompanyResult?.clientName)
        }
    }

    /**
     * Day/month/year by default; a stored area id of 68 or 74 switches to month/day/year. Example:
     * 5 March 2024 gives "5/3/2024", or "3/5/2024" in those areas, with no zero padding. Both
     * pick-date views get the same text.
     */
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        var dateStr = "$day/$month/$year"
        if (Prefs.getInt(-1, "sp_company_area_id") == 68
            || Prefs.getInt(
                -1,
                "sp_company_area_id"
            ) == 74
        ) {
            dateStr = "$month/$day/$year"
        }
        binding.textPickDate.text = dateStr
        binding.textPickDate2.text = dateStr
    }

    /**
     * removeAllStickyEvents clears every sticky event on the default bus, not only this
     * activity's, before this subscriber is unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
        presenter.detachView()
    }

    /**
     * Sticky, so an event posted before registration is delivered when onCreate registers, and
     * POSTING runs it on the poster's thread. A non-empty name becomes the image of slot
     * selectedIndex, which is marked "0". The list must already contain that index and hold at
     * most 5 items. Example: [titled photo, empty] with selectedIndex 1 fills slot 1, titles it 2,
     * and appends a new empty slot, giving 3 items.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun postStickyEvent(prepareReceipt: PhotoWithPrepareReceipt?) {
        prepareReceipt?.let { prepareReceipt ->
            prepareReceipt.name?.let {
                if (!TextUtils.isEmpty(it) && receiptList.size > selectedIndex && receiptList.size <= 5) {
                    receiptList[selectedIndex].tag = "0"
                    receiptList[selectedIndex].fileUrlWithHead = it
                    if (receiptList[selectedIndex].name == null) {
                        receiptList[selectedIndex].name =
                            FramePriceUtils.buildFrameTitle(this, selectedIndex + 1)
                        val receiptResult1 = ReceiptAdapterResult()
                        // A new empty slot is added only when the last item is titled, so the list
                        // never ends in two empty slots from this path.
                        if (receiptList[receiptList.size - 1].name != null) {
                            receiptResult1.tag = "1"
                            receiptList.add(receiptResult1)
                        }
                    }
                    // A one-item list whose only slot is not empty gets an empty slot after it, so
                    // another photo can still be added.
                    if (receiptList.size == 1 && receiptList[0].tag != "1") {
                        val receiptResult1 = ReceiptAdapterResult()
                        receiptResult1.tag = "1"
                        receiptList.add(receiptResult1)
                    }
                    StringUtils.logValue("mReceiptList:", receiptList.size)
                    receiptAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Failure shows the message and ends the loading indicator; success only ends it.
     */
    override fun onLoadFailed(msg: String) {
        ToastHolder.instance.show(msg)
        dismissLoading()
    }

    override fun onLoadSuccess(msg: String) {
        dismissLoading()
    }

    override fun showLoading() {
        showLoading2()
    }

    /**
     * Null data changes nothing.
     */
    override fun setCompanyInfoById(data: CompanyResult?) {
        data?.let {
            // Saved first; every field below is read back from ClickThrottle, not from data.
            // Each empty field hides its view.
            ClickThrottle.saveCompanyInfo(it)
            if (TextUtils.isEmpty(ClickThrottle.logoUrl)) {
                binding.imgLogo.visibility = View.GONE
            } else {
                ImageLoader.getInstance()
                    .load(this, ClickThrottle.logoUrl, binding.imgLogo)
            }
            if (TextUtils.isEmpty(ClickThrottle.companyName)) {
                binding.textCompanyName.visibility = View.GONE
            } else {
                binding.textCompanyName.text = ClickThrottle.companyName
            }
            if (TextUtils.isEmpty(ClickThrottle.companyTitle)) {
                binding.textCompanyTitle.visibility = View.GONE
            } else {
                binding.textCompanyTitle.text = ClickThrottle.companyTitle
            }
            if (TextUtils.isEmpty(ClickThrottle.phone)) {
                binding.textCompanyPhone.visibility = View.GONE
            } else {
                binding.textCompanyPhone.text = ClickThrottle.phone
            }
            if (!TextUtils.isEmpty(ClickThrottle.email)) {
                binding.textCompanyEmail.text = ClickThrottle.email
            } else {
                binding.textCompanyEmail.visibility = View.GONE
            }
            if (TextUtils.isEmpty(ClickThrottle.website)) {
                binding.textCompanyWebsite.visibility = View.GONE
            } else {
                binding.textCompanyWebsite.text = ClickThrottle.website
            }
            if (TextUtils.isEmpty(ClickThrottle.fax)) {
                binding.textCompanyFax.visibility = View.GONE
            } else {
                binding.textCompanyFax.text = ClickThrottle.fax
            }
            // With no prefix, the suffix alone is shown when present, and otherwise the address
            // view keeps its text. With a prefix, prefix and suffix are joined with a space.
            if (TextUtils.isEmpty(ClickThrottle.addressPrefix)) {
                if (!TextUtils.isEmpty(ClickThrottle.addressSuffix)) {
                    binding.textCompanyAddress.text = ClickThrottle.addressSuffix
                }
            } else {
                StringUtils.setSpacedText(
                    ClickThrottle.addressPrefix, " ",
                    ClickThrottle.addressSuffix,
                    binding.textCompanyAddress
                )
            }
            // Both currency labels use the same stored sign and read an empty string when none is
            // saved.
            binding.textCurrencySign.text =
                Prefs.getString("sp_currencyunitsign", "")
            binding.textBalanceUnit.text =
                Prefs.getString("sp_currencyunitsign", "")
            if (!TextUtils.isEmpty(ClickThrottle.disclaimer)) {
                binding.editDisclaimer.setText(ClickThrottle.disclaimer)
            } else {
                // Hiding layoutTaxInfo here also keeps imgEdit hidden in later refreshViews calls.
                binding.layoutTaxInfo.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(ClickThrottle.bankInfo)) {
                binding.textBankInfo.text = ClickThrottle.bankInfo
            } else {
                binding.layoutCompany.visibility = View.GONE
            }
        }
    }
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Created on first access, which is attachView in onCreate.
     */
    val presenter by lazy {
        CompanyInfoPresenter()
    }

    /**
     * Matched in onActivityResult to call refreshViews.
     */
    val refreshRequestCode = 1000
    /**
     * Stores the two values as display width and height.
     */
    override fun onValueChanged(value: Int, right: Int) {
        displayWidth = value
        displayHeight = right
    }

    /**
     * Property initializers run during construction, so this list already exists when onCreate
     * fills it, even though it is declared after onCreate.
     */
    var receiptList = arrayListOf<ReceiptAdapterResult>()
    override fun setVersion(data: List<NewVersionResult>) {
    }

    override fun setCompanyInfoAsSeller(data: CompanyResult) {

    }
}
