/*
 * Shows the quote screen for a framing project and lets the user edit it and share it as a PDF.
 * onCreate reads the project held in FrameMainActivity.photoSetResult and picks the saved quote
 * and photo from its attach files. It then fills the detail, material-icon and price lists and
 * wires the editable views to ResultPlusClickListener or ResultPlusClickListener2, and
 * bindQuoteInfo fills the letterhead last. Edits flow through updateFrameCostViews and
 * calculateTotals, which recompute the subtotal, discount, tax and grand total into currentQuote
 * and the footer. Sharing calls resetViewStates, which hides the editing controls and posts
 * PdfShareRunnable; restoreLayoutAfterShare undoes this when request 1000 returns, setS3Token
 * uploads pdfFile, and modifyProjectSelf closes the screen once the project is saved.
 */
package com.belrofen.frame.activities

import com.belrofen.frame.http.HttpConfig
import com.belrofen.frame.http.RetrofitManager
import com.lxj.xpopup.core.PopupInfo
import app.adapter.FrameResultAdapter
import app.adapter.MountMaterialTypeAdapter
import app.adapter.PhotoSetDetailAdapter
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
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
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.dialog.CustomBottomPopup
import com.belrofen.frame.mvp.contract.ProjectContract
import com.belrofen.frame.mvp.contract.S3Contract
import com.belrofen.frame.mvp.presenter.ProjectPresenter
import com.belrofen.frame.mvp.presenter.S3Presenter
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import com.belrofen.frame.mvp.result.PhotoSetResult
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import com.belrofen.frame.mvp.result.QuoteResult
import com.belrofen.frame.mvp.result.S3ServiceResult
import app.colorboard.databinding.ResultPlusBinding
import app.colorboard.databinding.ResultPlusFootBinding
import app.colorboard.databinding.ResultPlusHeaderBinding
import app.listeners.LayoutHeightListener
import app.listeners.PdfShareRunnable
import app.listeners.PriceInputCallback
import app.listeners.ResultPlusClickListener
import app.listeners.ResultPlusClickListener2
import app.listeners.ResultPlusEmptyClickListener
import app.listeners.UploadTransferListener
import app.media.ImageHelper
import common.ClickThrottle
import app.util.DebugLog
import app.util.ImageLoader
import app.util.Prefs
import app.util.FramePriceUtils.PriceCalculator
import app.util.ToastHolder.ToastHelper
import java.io.File

/**
 * Implements S3Contract.View and ProjectContract.View. Only setS3Token, modifyProjectSelf and
 * onLoadFailed carry logic; the other contract callbacks at the end have empty bodies.
 */
class ResultPlusActivity : BaseActivity(), S3Contract.View, ProjectContract.View {

    /**
     * Quote PDF that setS3Token uploads with pdfFile!!. It has to be assigned before the token
     * callback arrives, or that call throws NullPointerException.
     */
    var pdfFile: File? = null

    var selectedFrameIndex = 0

    /**
     * Frame price rows from PriceCalculator.buildPriceDataList, assigned only in the price branch
     * of onCreate. calcFrameCost, calculateTotals and updateFrameCostViews all read it, so calling
     * them before that branch ran throws UninitializedPropertyAccessException. Each frameCostPrice
     * is a numeric string in cents, and tag 1, 2 or 3 decides how calculateTotals taxes a row.
     */
    lateinit var listForFrame: ArrayList<MountMaterialTypeResult>

    /**
     * Material rows shown by the price adapter. onCreate gives the adapter this exact list
     * instance, so in-place changes reach it after notifyDataSetChanged, but assigning a new list
     * to this field would not. costPrice values are in cents, and calculateTotals divides them by
     * 100.
     */
    var finalMaterialList: ArrayList<MountMaterialTypeResult> = ArrayList()

    /**
     * Project data read from FrameMainActivity.photoSetResult when the activity object is built.
     * onCreate and modifyProjectSelf write flags, price results and formula fields into it.
     */
    val projectData: PhotoSetResult = FrameMainActivity.photoSetResult

    /**
     * Quote being displayed and edited. It starts as an empty QuoteResult, and onCreate replaces
     * it with the project's attach file of fileType 3 when there is one. calculateTotals writes
     * its computed totals back into it.
     */
    var currentQuote: QuoteResult = QuoteResult()

    /**
     * Attach file of fileType 1. Its fileUrlWithHead takes priority as the photo in onCreate.
     */
    var attachedFileQuote: QuoteResult? = null

    /**
     * Created in onCreate and started by setS3Token. After 60 seconds its onFinish dismisses
     * loading; modifyProjectSelf and onDestroy cancel it.
     */
    var countdownTimer: CountDownTimer? = null

    /**
     * Material-length list adapter, assigned in onCreate only when the framing method has mount
     * variables.
     */
    lateinit var frameResultPlusMaterialLength: PhotoSetDetailAdapter

    /**
     * Material icon adapter, assigned only when the framing method has material-type formulas.
     */
    lateinit var frameResultPlusMaterialIconAdapter: FrameResultAdapter

    /**
     * Price list adapter that holds the header and footer bindings. It is assigned only when
     * PriceCalculator.hasIdOrMethod(projectData) is true, which is the same check resetViewStates
     * and restoreLayoutAfterShare make before touching it.
     */
    lateinit var frameResultPlusPriceAdapter: MountMaterialTypeAdapter

    /**
     * Totals in currency units, not cents, as last computed by calculateTotals. taxAmount also
     * seeds the running tax figure at the start of the next calculateTotals call.
     */
    var grandTotal = 0.0

    var subtotal = 0.0

    var taxAmount = 0.0

    /**
     * Presenters are built on first access. onCreate attaches this activity to both, and onDestroy
     * detaches them.
     */
    val s3PresenterLazy: Lazy<S3Presenter> = lazy { S3Presenter() }

    val projectPresenterLazy: Lazy<ProjectPresenter> = lazy { ProjectPresenter() }

    /**
     * Bindings are inflated on first access, which happens from onCreate once layoutInflater is
     * usable. Only the main binding becomes the content view; the header and footer roots are
     * added to the price adapter instead.
     */
    val mainBindingLazy: Lazy<ResultPlusBinding> = lazy { ResultPlusBinding.inflate(layoutInflater) }

    val headerBindingLazy: Lazy<ResultPlusHeaderBinding> = lazy { ResultPlusHeaderBinding.inflate(layoutInflater) }

    val footBindingLazy: Lazy<ResultPlusFootBinding> = lazy { ResultPlusFootBinding.inflate(layoutInflater) }

    /**
     * Suffix of the S3 object key built in setS3Token.
     */
    val pdfExtension = ".pdf"

    /**
     * Returns a frame cost in cents. With direction "down" it sums frameCostPrice over every row
     * of listForFrame, taking each row once when isUnitPrice is true and times qty otherwise. Any
     * other direction prices only the row for frameIndex 1, 2 or 3 (list index 0 to 2) and returns
     * 0 for other indexes. Blank prices count as 0, and non-numeric ones throw
     * NumberFormatException. Example: rows "1200" and "800" with qty 3 give 2000 as the unit price
     * and 6000 as the total; callers divide these by 100 to show 20.00 and 60.00.
     */
    fun calcFrameCost(direction: String, qty: Int, frameIndex: Int, isUnitPrice: Boolean): Float {
        var totalCost = 0.0f
        if (direction == "down") {
            if (listForFrame.isNotEmpty()) {
                for (i in listForFrame.indices) {
                    if (isUnitPrice) {
                        if (!TextUtils.isEmpty(listForFrame[i].frameCostPrice)) {
                            totalCost += listForFrame[i].frameCostPrice!!.toFloat()
                        }
                    } else {
                        if (!TextUtils.isEmpty(listForFrame[i].frameCostPrice)) {
                            totalCost += listForFrame[i].frameCostPrice!!.toFloat() * qty
                        }
                    }
                }
            }
        } else {
            // frameIndex must not exceed listForFrame.size, or the lookup throws.
            // updateFrameCostViews only asks for indexes up to the list size.
            val index = when (frameIndex) {
                1 -> 0
                2 -> 1
                3 -> 2
                else -> return totalCost
            }
            if (!TextUtils.isEmpty(listForFrame[index].frameCostPrice)) {
                totalCost =
                    if (isUnitPrice) listForFrame[index].frameCostPrice!!.toFloat()
                    else listForFrame[index].frameCostPrice!!.toFloat() * qty
            }
        }
        return totalCost
    }

    /**
     * Puts the quote into its read-only look before the PDF is made. Edit and delete controls
     * become INVISIBLE so the rows keep their space, and editing backgrounds are swapped for the
     * share-mode drawable. The price list is expanded, empty expense rows are hidden, the discount
     * becomes one read-only line, and the share footer appears. It ends by scheduling
     * PdfShareRunnable; restoreLayoutAfterShare reverses these changes. It must run on a thread
     * with a Looper, normally the main thread, because Looper.myLooper()!! throws otherwise.
     */
    fun resetViewStates() {
        getFootBinding().actionIcon.visibility = View.INVISIBLE

        getHeaderBinding().frameExpandIcon.visibility = View.INVISIBLE
        getHeaderBinding().frameEditText.visibility = View.INVISIBLE
        getHeaderBinding().frameDeleteText.visibility = View.INVISIBLE
        getHeaderBinding().expense1EditText.visibility = View.INVISIBLE
        getHeaderBinding().expense2EditText.visibility = View.INVISIBLE
        getHeaderBinding().expense1DeleteText.visibility = View.INVISIBLE
        getHeaderBinding().expense2DeleteText.visibility = View.INVISIBLE
        getHeaderBinding().otherEditIcon.visibility = View.INVISIBLE

        getFootBinding().taxEditIcon.visibility = View.INVISIBLE
        getFootBinding().grandTotalEditIcon.visibility = View.INVISIBLE
        getFootBinding().subtotalEditIcon.visibility = View.INVISIBLE
        getFootBinding().discountEditIcon.visibility = View.INVISIBLE
        // frameResultPlusPriceAdapter exists only when this check passes, so the guard also keeps
        // the lateinit property from being read before it is set.
        if (PriceCalculator.hasIdOrMethod(projectData)) {
            frameResultPlusPriceAdapter.isExpand = true
            frameResultPlusPriceAdapter.notifyDataSetChanged()
        }

        getMainBinding().contactText.background = null
        getMainBinding().quoteInfoLayout.background = null
        getMainBinding().vfNameText.background = null
        getMainBinding().quoteNameText.background = null
        // These rows all get the same drawable resource here; restoreLayoutAfterShare gives them a
        // different one back.
        getHeaderBinding().expense1NameLayout.background = ResourcesCompat.getDrawable(resources, 2131034795, null)
        getHeaderBinding().expense2NameLayout.background = ResourcesCompat.getDrawable(resources, 2131034795, null)
        getHeaderBinding().frameQtyText.background = ResourcesCompat.getDrawable(resources, 2131034795, null)
        getHeaderBinding().expense1PriceLayout.background = ResourcesCompat.getDrawable(resources, 2131034795, null)
        getHeaderBinding().expense2PriceLayout.background = ResourcesCompat.getDrawable(resources, 2131034795, null)
        getHeaderBinding().frameBottomLayout.background = ResourcesCompat.getDrawable(resources, 2131034795, null)
        getHeaderBinding().expense1BottomLayout.background = ResourcesCompat.getDrawable(resources, 2131034795, null)
        getHeaderBinding().expense2BottomLayout.background = ResourcesCompat.getDrawable(resources, 2131034795, null)
        getHeaderBinding().expense1QtyText.background = null
        getHeaderBinding().expense2QtyText.background = null
        getHeaderBinding().expense1UnitPriceText.background = null
        getHeaderBinding().expense2UnitPriceText.background = null

        getFootBinding().subtotalLayout.visibility = View.VISIBLE
        getFootBinding().grandTotalLayout.visibility = View.VISIBLE

        // Replaces the editable discount percent and price fields with the share layout. The
        // current discount amount is copied over, and a label such as "<discount string>(-10.0%)"
        // is built from the percent text.
        getFootBinding().discountLabelText.visibility = View.GONE
        getFootBinding().discountShareLabelText.visibility = View.VISIBLE
        getFootBinding().discountPercentText.visibility = View.GONE
        getFootBinding().discountPercentLayout.visibility = View.GONE
        getFootBinding().discountPriceLayout.visibility = View.GONE
        getFootBinding().discountShareLayout.visibility = View.VISIBLE
        getFootBinding().discountShareText.text = getFootBinding().discountPriceText.text.toString()
        getFootBinding().discountShareLabelText.text =
            getString(R.string.discount) + "(" + getFootBinding().discountPercentText.text + ")"

        // An expense row is hidden when its name, unit price and subtotal texts are all empty. It
        // is also hidden when the name is empty, a unit price text is present and the quote's
        // stored unit price is zero or negative. A row with a non-empty name always stays visible.
        if (TextUtils.isEmpty(getHeaderBinding().expense1NameText.text.toString()) && TextUtils.isEmpty(getHeaderBinding().expense1UnitPriceText.text.toString()) && TextUtils.isEmpty(
                getHeaderBinding().expense1SubtotalText.text.toString()
            )
        ) {
            getHeaderBinding().expense1NameLayout.visibility = View.GONE
            getHeaderBinding().expense1BottomLayout.visibility = View.GONE
            getHeaderBinding().expense1PriceLayout.visibility = View.GONE
            getHeaderBinding().expense1Layout.visibility = View.GONE
        } else if (TextUtils.isEmpty(getHeaderBinding().expense1NameText.text.toString()) && !TextUtils.isEmpty(getHeaderBinding().expense1UnitPriceText.text.toString())) {
            if (currentQuote.firstUnitPrice <= 0.0f) {
                getHeaderBinding().expense1NameLayout.visibility = View.GONE
                getHeaderBinding().expense1BottomLayout.visibility = View.GONE
                getHeaderBinding().expense1PriceLayout.visibility = View.GONE
                getHeaderBinding().expense1Layout.visibility = View.GONE
            }
        }
        // Same rule as the first expense row, using secondUnitPrice.
        if (TextUtils.isEmpty(getHeaderBinding().expense2NameText.text.toString()) && TextUtils.isEmpty(getHeaderBinding().expense2UnitPriceText.text.toString()) && TextUtils.isEmpty(
                getHeaderBinding().expense2SubtotalText.text.toString()
            )
        ) {
            getHeaderBinding().expense2NameLayout.visibility = View.GONE
            getHeaderBinding().expense2BottomLayout.visibility = View.GONE
            getHeaderBinding().expense2PriceLayout.visibility = View.GONE
            getHeaderBinding().expense2Layout.visibility = View.GONE
        } else if (TextUtils.isEmpty(getHeaderBinding().expense2NameText.text.toString()) && !TextUtils.isEmpty(getHeaderBinding().expense2UnitPriceText.text.toString())) {
            if (currentQuote.secondUnitPrice <= 0.0f) {
                getHeaderBinding().expense2NameLayout.visibility = View.GONE
                getHeaderBinding().expense2BottomLayout.visibility = View.GONE
                getHeaderBinding().expense2PriceLayout.visibility = View.GONE
                getHeaderBinding().expense2Layout.visibility = View.GONE
            }
        }
        getMainBinding().shareFooterLayout.visibility = View.VISIBLE
        // The 300 ms delay lets the visibility and background changes above go through a layout
        // pass before PdfShareRunnable runs.
        Handler(Looper.myLooper()!!).postDelayed(PdfShareRunnable(11, this), 300L)
    }

    /**
     * Shortcuts to the lazily inflated bindings; each call returns the same instance.
     */
    fun getFootBinding(): ResultPlusFootBinding = footBindingLazy.value

    fun getHeaderBinding(): ResultPlusHeaderBinding = headerBindingLazy.value

    fun getMainBinding(): ResultPlusBinding = mainBindingLazy.value

    /**
     * Fills the letterhead and quote labels in three layers. Generated values come first, a new VF
     * number and the current date. ClickThrottle values come next (logo URL, company name,
     * address, phone, email, website, VAT number, postcode and city), and each is hidden when
     * empty. Values saved on currentQuote come last and overwrite the generated ones when present.
     * When no framing-total label is stored, the default is written into currentQuote so that
     * updateFrameCostViews has a label to show later.
     */
    fun bindQuoteInfo() {
        getMainBinding().vfNameText.text = PriceCalculator.generateVfNumber()
        getMainBinding().dateText.text = PriceCalculator.getCurrentDate()
        if (TextUtils.isEmpty(ClickThrottle.getLogoUrl())) {
            getMainBinding().logoImage.visibility = View.GONE
        } else {
            ImageLoader.getInstance().setLoader(this, ClickThrottle.getLogoUrl(), getMainBinding().logoImage)
        }
        if (TextUtils.isEmpty(ClickThrottle.getCompanyName())) {
            getMainBinding().companyNameText.visibility = View.GONE
        } else {
            getMainBinding().companyNameText.text = ClickThrottle.getCompanyName()
        }
        if (TextUtils.isEmpty(ClickThrottle.getAddress())) {
            getMainBinding().addressText.visibility = View.GONE
        } else {
            getMainBinding().addressText.text = ClickThrottle.getAddress()
        }
        if (TextUtils.isEmpty(ClickThrottle.getPhone())) {
            getMainBinding().phoneText.visibility = View.GONE
        } else {
            getMainBinding().phoneText.text = ClickThrottle.getPhone()
        }
        if (!TextUtils.isEmpty(ClickThrottle.getEmail())) {
            getMainBinding().emailText.text = ClickThrottle.getEmail()
        } else {
            getMainBinding().emailText.visibility = View.GONE
        }
        if (TextUtils.isEmpty(ClickThrottle.getWebsite())) {
            getMainBinding().websiteText.visibility = View.GONE
        } else {
            getMainBinding().websiteText.text = ClickThrottle.getWebsite()
        }
        if (TextUtils.isEmpty(ClickThrottle.getVatNumber())) {
            getMainBinding().vatNumberText.visibility = View.GONE
        } else {
            getMainBinding().vatNumberText.text = ClickThrottle.getVatNumber()
        }
        // With a postcode the line reads "postcode city". Without one, only a non-empty city is
        // written, and when both are empty the view keeps its layout text and stays visible.
        if (TextUtils.isEmpty(ClickThrottle.getPostcode())) {
            if (!TextUtils.isEmpty(ClickThrottle.getCity())) {
                getMainBinding().cityText.text = ClickThrottle.getCity()
            }
        } else {
            getMainBinding().cityText.text = ClickThrottle.getPostcode() + " " + ClickThrottle.getCity()
        }
        if (!TextUtils.isEmpty(currentQuote.vfRemark)) {
            getMainBinding().remarkText.text = currentQuote.vfRemark
        }
        // The quote's own disclaimer wins over the ClickThrottle default. The disclaimer block is
        // hidden only when both are empty.
        if (!TextUtils.isEmpty(currentQuote.disclaimer)) {
            getFootBinding().disclaimerText.text = currentQuote.disclaimer
        } else {
            if (!TextUtils.isEmpty(ClickThrottle.getDisclaimer())) {
                getFootBinding().disclaimerText.text = ClickThrottle.getDisclaimer()
            } else {
                getFootBinding().disclaimerLayout.visibility = View.GONE
            }
        }
        //留言
        if (!TextUtils.isEmpty(ClickThrottle.getMessage())) {
            getFootBinding().messageText.text = ClickThrottle.getMessage()
        } else {
            getFootBinding().messageLayout.visibility = View.GONE
        }
        // Values saved on the quote replace the generated or company defaults set above; empty
        // ones leave those defaults in place.
        if (!TextUtils.isEmpty(currentQuote.contact)) {
            getMainBinding().contactText.text = currentQuote.contact
        }
        if (!TextUtils.isEmpty(currentQuote.quoteName)) {
            getMainBinding().quoteNameText.text = currentQuote.quoteName
        }

        if (!TextUtils.isEmpty(currentQuote.vfName)) {
            getMainBinding().vfNameText.text = currentQuote.vfName
        }
        if (!TextUtils.isEmpty(currentQuote.vfRemark)) {
            getMainBinding().remarkText.text = currentQuote.vfRemark
        }
        if (!TextUtils.isEmpty(currentQuote.receiptDate)) {
            getMainBinding().dateText.text = currentQuote.receiptDate
        }
        // When no custom label is stored, the default string goes into currentQuote rather than
        // onto the view. updateFrameCostViews or onCreate later copy it to framingTotalNameText.
        if (!TextUtils.isEmpty(currentQuote.customFrmingTotalName)) {
            DebugLog.log("apple:currentQuote.customFrmingTotalName：if")
            getHeaderBinding().framingTotalNameText.text = currentQuote.customFrmingTotalName
        } else {
            DebugLog.log("apple:currentQuote.customFrmingTotalName：else")
            currentQuote.customFrmingTotalName = getString(R.string.framing_total_price)
        }
        if (!TextUtils.isEmpty(currentQuote.otherName)) {
            getHeaderBinding().otherNameText.text = currentQuote.otherName
        }

        if (!TextUtils.isEmpty(currentQuote.grandTotalName)) {
            getFootBinding().grandTotalNameText.text = currentQuote.grandTotalName
        }
    }

    /**
     * Recomputes the subtotal, tax and grand total in currency units from the frame rows,
     * materials and expenses. It applies the discount, shows the results in the footer and stores
     * them in currentQuote. finalTouchTag decides what is fixed: 0 drops the other amount, 1 and 4
     * add it, 2 keeps the stored subtotal and 3 keeps the stored grand total, deriving the other
     * amount backwards. chooseDiscount 1 derives the discount amount from discountPercent, and 2
     * derives the percent from discountPrice. listForFrame must already be set.
     */
    fun calculateTotals() {
        val expense1 = currentQuote.firstSubTotal
        val expense2 = currentQuote.secondSubTotal
        val expense3 = currentQuote.otherSubTotal
        // The company_tax preference is scaled by 10000, so "2000" gives a rate of 0.2. When
        // projectData.taxState is true, no tax is applied. A non-numeric preference throws
        // NumberFormatException.
        val taxRate = if (!projectData.taxState) {
            DebugLog.log("getCompanyTax:" + Prefs.getString("company_tax", ""))
            Prefs.getString("company_tax", "0").toFloat() / 10000.0f
        } else {
            0.0f
        }
        val frameQty = currentQuote.frameQty
        var frameTotalPrice1 = 0.0
        var frameTotalPrice2 = 0.0
        // Sum of frame prices times the frame quantity, still in cents: rows "1200" and "800" at
        // quantity 2 give 4000.
        if (listForFrame.isNotEmpty()) {
            for (i in listForFrame.indices) {
                if (!TextUtils.isEmpty(listForFrame[i].frameCostPrice)) {
                    frameTotalPrice1 = listForFrame[i].frameCostPrice!!.toDouble() * frameQty + frameTotalPrice1
                }
            }
        }
        // The previous taxAmount is saved and added again after the loop below, on top of per-row
        // tax. Tag 1 rows are multiplied by the frame quantity, tags 2 and 3 are not, and other
        // tags add nothing. Each finalTouchTag branch from 0 to 4 reassigns taxAmount from the
        // final subtotal, so this running figure only lasts when finalTouchTag has another value.
        val taxAmountTemp = taxAmount
        val finalSubQty = currentQuote.frameQty
        if (listForFrame.isNotEmpty()) {
            for (i in listForFrame.indices) {
                if (listForFrame[i].tag == 1) {
                    if (!TextUtils.isEmpty(listForFrame[i].frameCostPrice)) {
                        DebugLog.log("getCompanyTax:" + Prefs.getString("company_tax", ""))
                        val companyTax = Prefs.getString("company_tax", "0").toFloat()
                        taxAmount += (listForFrame[i].frameCostPrice!!.toFloat() * companyTax).toDouble() * finalSubQty / 10000.0f
                    }
                } else if (listForFrame[i].tag == 2) {
                    if (!TextUtils.isEmpty(listForFrame[i].frameCostPrice)) {
                        DebugLog.log("getCompanyTax:" + Prefs.getString("company_tax", ""))
                        val companyTax = Prefs.getString("company_tax", "0").toFloat()
                        taxAmount += (listForFrame[i].frameCostPrice!!.toFloat() * companyTax).toDouble() / 10000.0f
                    }
                } else if (listForFrame[i].tag == 3) {
                    if (!TextUtils.isEmpty(listForFrame[i].frameCostPrice)) {
                        DebugLog.log("getCompanyTax:" + Prefs.getString("company_tax", ""))
                        val companyTax = Prefs.getString("company_tax", "0").toFloat()
                        taxAmount += (listForFrame[i].frameCostPrice!!.toFloat() * companyTax).toDouble() / 10000.0f
                    }
                }
            }
        }
        taxAmount = taxAmountTemp + taxAmount
        // Materials are converted to currency units as they are summed, so frameTotalPrice2 is not
        // in cents, unlike frameTotalPrice1. At each step taxAmount gains the rate times the
        // running material sum.
        if (finalMaterialList.isNotEmpty()) {
            for (material in finalMaterialList) {
                if (!TextUtils.isEmpty(material.costPrice)) {
                    frameTotalPrice2 += (material.costPrice!!.toFloat() / 100.0f).toDouble()
                }
                taxAmount = taxRate * frameTotalPrice2 + taxAmount
            }
        }
        // amounts are summed in cents, then converted back
        val baseSubtotal =
            (frameTotalPrice2 * 100L + frameTotalPrice1.toLong() + expense1 * 100.0f + 100.0f * expense2) / 100.0
        // A finalTouchTag outside 0 to 4 changes no view and keeps subtotal and grandTotal from
        // the previous call.
        when (currentQuote.finalTouchTag) {
            0 -> {
                // Mode 0 leaves the other amount out: it is reset to 0 and shown as "0.0" followed
                // by the currency sign.
                subtotal = baseSubtotal
                currentQuote.otherSubTotal = 0.0f
                getHeaderBinding().otherSubtotalText.text = currentQuote.otherSubTotal.toString() + " " + Prefs.getString("sp_currencyunitsign", "")
                when (currentQuote.chooseDiscount) {
                    // Percent mode works on the base before the discount: a base of 70.00 at 10
                    // percent gives a discount of 7.00 and a subtotal of 63.00. When
                    // PriceCalculator.isNonZero rejects the percent, the subtotal and the shown
                    // discount text stay unchanged.
                    1 -> {
                        if (PriceCalculator.isNonZero(currentQuote.discountPercent)) {
                            currentQuote.discountPrice = PriceCalculator.roundToFloatTwoDecimals(baseSubtotal * currentQuote.discountPercent / 100.0)
                            getFootBinding().discountPriceText.text = "-" + PriceCalculator.formatPriceWithCurrency(currentQuote.discountPrice.toDouble())
                            subtotal -= currentQuote.discountPrice.toDouble()
                        }
                    }
                    // Amount mode divides the discount by the undiscounted subtotal, so 7.00 off
                    // 70.00 shows "-10.0%". The amount is subtracted afterwards.
                    2 -> {
                        if (PriceCalculator.isNonZero(currentQuote.discountPrice)) {
                            currentQuote.discountPercent = PriceCalculator.roundToFloatTwoDecimals(currentQuote.discountPrice / subtotal * 100.0)
                            DebugLog.log("currentQuote.discount:" + currentQuote.discountPercent)
                            getFootBinding().discountPercentText.text = "-" + currentQuote.discountPercent + "%"
                            subtotal -= currentQuote.discountPrice.toDouble()
                        }
                    }
                }
                // Tax is charged on the discounted subtotal: 63.00 at a rate of 0.2 gives 12.60
                // tax and a grand total of 75.60.
                taxAmount = taxRate * subtotal
                grandTotal = subtotal + taxAmount
                getFootBinding().subtotalText.text = PriceCalculator.formatPriceWithCurrency(subtotal)
                getFootBinding().taxText.text = PriceCalculator.formatPriceWithCurrency(taxAmount)
                getFootBinding().grandTotalText.text = PriceCalculator.formatPriceWithCurrency(grandTotal)
            }
            1 -> {
                // Unlike mode 0, the other amount stored on the quote is added before the
                // discount, so the percent or amount applies to the base plus the other amount.
                subtotal = baseSubtotal + expense3
                when (currentQuote.chooseDiscount) {
                    1 -> {
                        if (PriceCalculator.isNonZero(currentQuote.discountPercent)) {
                            currentQuote.discountPrice = PriceCalculator.roundToFloatTwoDecimals(subtotal * currentQuote.discountPercent / 100.0)
                            getFootBinding().discountPriceText.text = "-" + PriceCalculator.formatPriceWithCurrency(currentQuote.discountPrice.toDouble())
                            subtotal -= currentQuote.discountPrice.toDouble()
                        }
                    }
                    2 -> {
                        if (PriceCalculator.isNonZero(currentQuote.discountPrice)) {
                            currentQuote.discountPercent = PriceCalculator.roundToFloatTwoDecimals(currentQuote.discountPrice / subtotal * 100.0)
                            getFootBinding().discountPercentText.text = "-" + currentQuote.discountPercent + "%"
                            subtotal -= currentQuote.discountPrice.toDouble()
                        }
                    }
                }
                taxAmount = taxRate * subtotal
                grandTotal = subtotal + taxAmount
                getFootBinding().subtotalText.text = PriceCalculator.formatPriceWithCurrency(subtotal)
                getFootBinding().taxText.text = PriceCalculator.formatPriceWithCurrency(taxAmount)
                getFootBinding().grandTotalText.text = PriceCalculator.formatPriceWithCurrency(grandTotal)
            }
            2 -> {
                // Mode 2 treats the subtotal stored on the quote as the figure after discount and
                // applies tax to it. The other amount absorbs whatever gap remains to the computed
                // base, which can come out negative.
                subtotal = currentQuote.subtotalPrice.toDouble()
                taxAmount = taxRate * subtotal
                currentQuote.otherSubTotal = PriceCalculator.roundToFloatTwoDecimals(subtotal - baseSubtotal)
                when (currentQuote.chooseDiscount) {
                    1 -> {
                        if (PriceCalculator.isNonZero(currentQuote.discountPercent)) {
                            // The discount is grossed up from the post-discount subtotal: 90.00 at
                            // 10 percent gives 90 / 0.9 - 90 = 10.00, and the other amount becomes
                            // 90 + 10 - base. discountPercent must stay below 100 for a finite
                            // result.
                            currentQuote.discountPrice = PriceCalculator.roundToFloatTwoDecimals(subtotal / (1 - currentQuote.discountPercent / 100.0f) - subtotal)
                            getFootBinding().discountPriceText.text = "-" + PriceCalculator.formatPriceWithCurrency(currentQuote.discountPrice.toDouble())
                            currentQuote.otherSubTotal = (subtotal + currentQuote.discountPrice - baseSubtotal).toFloat()
                        }
                    }
                    2 -> {
                        if (PriceCalculator.isNonZero(currentQuote.discountPrice)) {
                            // The percent is taken against the pre-discount figure: 10.00 off a
                            // kept subtotal of 90.00 gives 10 / 100 = 10 percent.
                            currentQuote.discountPercent = PriceCalculator.roundToFloatTwoDecimals(currentQuote.discountPrice / (subtotal + currentQuote.discountPrice) * 100.0)
                            getFootBinding().discountPercentText.text = "-" + currentQuote.discountPercent + "%"
                            currentQuote.otherSubTotal = (subtotal + currentQuote.discountPrice - baseSubtotal).toFloat()
                        }
                    }
                }
                grandTotal = subtotal + taxAmount
                getFootBinding().subtotalText.text = PriceCalculator.formatPriceWithCurrency(subtotal)
                getFootBinding().taxText.text = PriceCalculator.formatPriceWithCurrency(taxAmount)
                getFootBinding().grandTotalText.text = PriceCalculator.formatPriceWithCurrency(grandTotal)
                // Modes 0, 2 and 3 rewrite the other amount's text because they reset or recompute
                // it. Modes 1 and 4 leave it as shown.
                getHeaderBinding().otherSubtotalText.text = PriceCalculator.formatPriceTrimmed(currentQuote.otherSubTotal.toDouble()) + " " + Prefs.getString("sp_currencyunitsign", "")
            }

            3 -> {
                // Mode 3 keeps the stored grand total and takes the tax out backwards: 120.00 at a
                // rate of 0.2 gives a subtotal of 100.00 and tax of 20.00. With taxState true the
                // rate is 0, so the subtotal equals the grand total. The discount and the other
                // amount then follow the mode 2 rules.
                val grandTotalPrice = currentQuote.grandTotalPrice.toDouble()
                grandTotal = grandTotalPrice
                subtotal = grandTotalPrice / (taxRate + 1.0f)
                taxAmount = grandTotalPrice - subtotal
                currentQuote.otherSubTotal = PriceCalculator.roundToFloatTwoDecimals(subtotal - baseSubtotal)
                when (currentQuote.chooseDiscount) {
                    1 -> {
                        if (PriceCalculator.isNonZero(currentQuote.discountPercent)) {
                            currentQuote.discountPrice = PriceCalculator.roundToFloatTwoDecimals(subtotal / (1 - currentQuote.discountPercent / 100.0f) - subtotal)
                            getFootBinding().discountPriceText.text = "-" + PriceCalculator.formatPriceWithCurrency(currentQuote.discountPrice.toDouble())
                            currentQuote.otherSubTotal = (subtotal + currentQuote.discountPrice - baseSubtotal).toFloat()
                        }
                    }
                    2 -> {
                        if (PriceCalculator.isNonZero(currentQuote.discountPrice)) {
                            currentQuote.discountPercent = PriceCalculator.roundToFloatTwoDecimals(currentQuote.discountPrice / (subtotal + currentQuote.discountPrice) * 100.0)
                            getFootBinding().discountPercentText.text = "-" + currentQuote.discountPercent + "%"
                            currentQuote.otherSubTotal = (subtotal + currentQuote.discountPrice - baseSubtotal).toFloat()
                        }
                    }
                }
                // Adding tax back to the subtotal returns the stored grand total, up to
                // floating-point rounding.
                grandTotal = subtotal + taxAmount
                getFootBinding().subtotalText.text = PriceCalculator.formatPriceWithCurrency(subtotal)
                getFootBinding().taxText.text = PriceCalculator.formatPriceWithCurrency(taxAmount)
                getFootBinding().grandTotalText.text = PriceCalculator.formatPriceWithCurrency(grandTotal)
                getHeaderBinding().otherSubtotalText.text = PriceCalculator.formatPriceTrimmed(currentQuote.otherSubTotal.toDouble()) + " " + Prefs.getString("sp_currencyunitsign", "")
            }

            4 -> {
                // Mode 4 computes exactly as mode 1.
                subtotal = baseSubtotal + expense3
                when (currentQuote.chooseDiscount) {
                    1 -> {
                        if (PriceCalculator.isNonZero(currentQuote.discountPercent)) {
                            currentQuote.discountPrice = PriceCalculator.roundToFloatTwoDecimals(subtotal * currentQuote.discountPercent / 100.0)
                            getFootBinding().discountPriceText.text = "-" + PriceCalculator.formatPriceWithCurrency(currentQuote.discountPrice.toDouble())
                            subtotal -= currentQuote.discountPrice.toDouble()
                        }
                    }
                    2 -> {
                        if (PriceCalculator.isNonZero(currentQuote.discountPrice)) {
                            currentQuote.discountPercent = PriceCalculator.roundToFloatTwoDecimals(currentQuote.discountPrice / subtotal * 100.0)
                            getFootBinding().discountPercentText.text = "-" + currentQuote.discountPercent + "%"
                            subtotal -= currentQuote.discountPrice.toDouble()
                        }
                    }
                }
                taxAmount = taxRate * subtotal
                grandTotal = subtotal + taxAmount
                getFootBinding().subtotalText.text = PriceCalculator.formatPriceWithCurrency(subtotal)
                getFootBinding().taxText.text = PriceCalculator.formatPriceWithCurrency(taxAmount)
                getFootBinding().grandTotalText.text = PriceCalculator.formatPriceWithCurrency(grandTotal)
            }
        }
        // Only the tax is rounded to two decimals before it is stored; the subtotal and grand
        // total are stored at float precision.
        currentQuote.totalTax = PriceCalculator.roundToFloatTwoDecimals(taxAmount)
        currentQuote.subtotalPrice = subtotal.toFloat()
        currentQuote.grandTotalPrice = grandTotal.toFloat()
        DebugLog.log("TYP:" + getHeaderBinding().frameExpandIcon.tag + "currentQuote.totalTax:" + currentQuote.totalTax)
        // When the frame rows are collapsed, the frame row is redrawn to include the other amount.
        // This overwrites the texts that updateFrameCostViews set just before calling here.
        if (getHeaderBinding().frameExpandIcon.tag == "down") {
            DebugLog.log("TYP:if:" + getHeaderBinding().frameExpandIcon.tag)
            updateOtherSubtotal(currentQuote.frameQty)
        }
    }

    /**
     * Redraws the frame price rows for quantity i, then recomputes all totals. When listForFrame
     * is empty, nothing is updated, not even the totals. Collapsed rows (expand icon tag "down")
     * show the summed cost of every frame under the framing-total label. Expanded rows show up to
     * three frames, one per header row, depending on the list size.
     */
    fun updateFrameCostViews(i: Int) {
        if (listForFrame.isNotEmpty()) {
            if (getHeaderBinding().frameExpandIcon.tag == "down") {
                getHeaderBinding().framingTotalNameText.text = currentQuote.customFrmingTotalName
                getHeaderBinding().frameDetailNameText.text = ""
                getHeaderBinding().frameUnitPriceText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("down", i, -1, true) / 100.0)
                getHeaderBinding().frameTotalText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("down", i, -1, false) / 100.0)
            } else {
                if (!TextUtils.isEmpty(currentQuote.otherName)) {
                    getHeaderBinding().otherNameText.text = currentQuote.otherName
                }
                // A list size outside 1 to 3 leaves the per-frame texts as they were.
                when (listForFrame.size) {
                    1 -> {
                        getHeaderBinding().frameUnitPriceText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("up", i, 1, true) / 100.0)
                        getHeaderBinding().frameTotalText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("up", i, 1, false) / 100.0)
                    }
                    2 -> {
                        getHeaderBinding().frameUnitPriceText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("up", i, 1, true) / 100.0)
                        getHeaderBinding().frameTotalText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("up", i, 1, false) / 100.0)
                        getHeaderBinding().secondFrameUnitPriceText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("up", i, 2, true) / 100.0)
                        getHeaderBinding().secondFrameTotalText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("up", i, 2, false) / 100.0)
                    }
                    3 -> {
                        getHeaderBinding().frameUnitPriceText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("up", i, 1, true) / 100.0)
                        getHeaderBinding().frameTotalText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("up", i, 1, false) / 100.0)
                        getHeaderBinding().secondFrameUnitPriceText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("up", i, 2, true) / 100.0)
                        getHeaderBinding().secondFrameTotalText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("up", i, 2, false) / 100.0)
                        getHeaderBinding().thirdFrameUnitPriceText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("up", i, 3, true) / 100.0)
                        getHeaderBinding().thirdFrameTotalText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("up", i, 3, false) / 100.0)
                    }
                }
            }
            // Called last so that, in collapsed mode, calculateTotals can overwrite the frame row
            // with the version that includes the other amount.
            calculateTotals()
        }
    }

    /**
     * Undoes resetViewStates after sharing. It shows every edit and delete control again and makes
     * all expense rows VISIBLE, whether empty or not. It brings back the editable discount fields
     * in place of the share line, restores the editing backgrounds, collapses the price adapter
     * and hides the share footer.
     */
    fun restoreLayoutAfterShare() {
        getHeaderBinding().expense1NameLayout.visibility = View.VISIBLE
        getHeaderBinding().expense1BottomLayout.visibility = View.VISIBLE
        getHeaderBinding().expense1PriceLayout.visibility = View.VISIBLE
        getHeaderBinding().expense1Layout.visibility = View.VISIBLE

        getHeaderBinding().expense2NameLayout.visibility = View.VISIBLE
        getHeaderBinding().expense2BottomLayout.visibility = View.VISIBLE
        getHeaderBinding().expense2PriceLayout.visibility = View.VISIBLE
        getHeaderBinding().expense2Layout.visibility = View.VISIBLE

        getFootBinding().discountEditIcon.visibility = View.VISIBLE
        getFootBinding().actionIcon.visibility = View.VISIBLE

        getHeaderBinding().frameExpandIcon.visibility = View.VISIBLE
        getHeaderBinding().frameEditText.visibility = View.VISIBLE
        getHeaderBinding().frameDeleteText.visibility = View.VISIBLE
        getHeaderBinding().expense1EditText.visibility = View.VISIBLE
        getHeaderBinding().expense2EditText.visibility = View.VISIBLE
        getHeaderBinding().expense1DeleteText.visibility = View.VISIBLE
        getHeaderBinding().expense2DeleteText.visibility = View.VISIBLE
        getHeaderBinding().otherEditIcon.visibility = View.VISIBLE

        getFootBinding().taxEditIcon.visibility = View.VISIBLE
        getFootBinding().grandTotalEditIcon.visibility = View.VISIBLE
        getFootBinding().subtotalEditIcon.visibility = View.VISIBLE

        getFootBinding().subtotalLayout.visibility = View.VISIBLE
        getFootBinding().grandTotalLayout.visibility = View.VISIBLE

        getFootBinding().discountPercentText.visibility = View.VISIBLE
        getFootBinding().discountPercentLayout.visibility = View.VISIBLE
        getFootBinding().discountPriceLayout.visibility = View.VISIBLE

        getFootBinding().discountLabelText.visibility = View.VISIBLE
        getFootBinding().discountShareLabelText.visibility = View.GONE
        getFootBinding().discountShareLayout.visibility = View.GONE

        // Most editable views get one drawable back; the bottom layouts get another, and the two
        // price layouts get none.
        getMainBinding().contactText.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        getMainBinding().quoteInfoLayout.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        getMainBinding().vfNameText.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        getMainBinding().quoteNameText.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        getHeaderBinding().expense1NameLayout.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        getHeaderBinding().expense2NameLayout.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        getHeaderBinding().frameQtyText.background = ResourcesCompat.getDrawable(resources, 2131165369, null)

        getHeaderBinding().expense1PriceLayout.background = null
        getHeaderBinding().expense2PriceLayout.background = null
        getHeaderBinding().frameBottomLayout.background = ResourcesCompat.getDrawable(resources, 2131034820, null)
        getHeaderBinding().expense1BottomLayout.background = ResourcesCompat.getDrawable(resources, 2131034820, null)
        getHeaderBinding().expense2BottomLayout.background = ResourcesCompat.getDrawable(resources, 2131034820, null)
        getHeaderBinding().expense1QtyText.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        getHeaderBinding().expense2QtyText.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        getHeaderBinding().expense1UnitPriceText.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        getHeaderBinding().expense2UnitPriceText.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        // Same guard as in resetViewStates, since the adapter exists only when this check holds.
        if (PriceCalculator.hasIdOrMethod(projectData)) {
            frameResultPlusPriceAdapter.isExpand = false
            frameResultPlusPriceAdapter.notifyDataSetChanged()
        }
        // The share footer is hidden last, matching the final visible change resetViewStates made.
        getMainBinding().shareFooterLayout.visibility = View.GONE
    }

    /**
     * Opens a CustomBottomPopup with the keyboard raised. The popup, the isExpenseList flag and
     * the target TextView are handed to PopupDismissListener as the popup callback; a null btn is
     * passed through as it is.
     */
    fun showCustomPopup(btn: TextView?, title: String?, isExpenseList: Boolean) {
        val popup = CustomBottomPopup(this, title, isExpenseList)
        val popupInfo = PopupInfo()
        popupInfo.autoOpenSoftInput = true
        popupInfo.xPopupCallback = PopupDismissListener(popup, isExpenseList, btn, this)
        popup.popupInfo = popupInfo
        popup.show()
    }

    /**
     * Shows the collapsed frame row with the other amount folded in. Example: an other amount of
     * 10.00 and frame rows "1200" and "800" at quantity 2 give 1000 + 4000 = 5000 cents, shown as
     * 50.00 total and 25.00 per unit.
     */
    fun updateOtherSubtotal(i: Int) {
        val frameCost = calcFrameCost("down", i, -1, false)
        val total = currentQuote.otherSubTotal * 100.0f + frameCost
        getHeaderBinding().frameTotalText.text = PriceCalculator.formatPriceWithCurrency(total / 100.0)
        // i must be positive; with 0 the float division yields Infinity or NaN instead of
        // throwing.
        getHeaderBinding().frameUnitPriceText.text = PriceCalculator.formatPriceWithCurrency(total / i / 100.0)
    }

    /**
     * Save callback. A non-null result is copied into projectData, flagged for refresh and
     * attached to the company project when one exists. The method then confirms, stops the loading
     * timer and closes the screen. A null result skips the copy but still shows the success toast
     * and finishes.
     */
    override fun modifyProjectSelf(result: ProjectDoResult?) {
        result?.let {
            this.projectData.needRefresh = true
            this.projectData.projectResult = result
            this.projectData.projectCompanyResult?.companyProject = result
        }
        ToastHelper.getInstance().show(getString(R.string.save_success))
        this.dismissLoading()
        countdownTimer?.cancel()
        finish()
    }

    /**
     * Request code 1000 is treated as the return from sharing. The editing layout is restored
     * whatever resultCode or data arrive.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            DebugLog.log("share:" + "success:")
            restoreLayoutAfterShare()
        }
    }

    /**
     * Builds the screen in a fixed order. It attaches the presenters, picks the quote and photo
     * and fills the framing section. Only when hasIdOrMethod holds does it build listForFrame,
     * finalMaterialList and the price adapter with its header and footer, and show stored or
     * default prices. Click listeners are wired next, and bindQuoteInfo runs last, so its saved
     * labels override earlier ones. Anything that reads listForFrame or the price adapter must run
     * after this method, and only when the price branch ran.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(getMainBinding().root)
        s3PresenterLazy.value.attachView(this)
        projectPresenterLazy.value.attachView(this)
        // Only onFinish acts. 60 seconds after setS3Token starts the timer, loading is dismissed
        // even if the upload is still running.
        countdownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onFinish() {
                dismissLoading()
                cancel()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
        intent.extras?.getInt("bundle_result_flag")
        getMainBinding().confirmButton.setOnClickListener(ResultPlusClickListener(this, 0))
        // Scans every attach file of a saved project. When several have fileType 3 or 1, the last
        // one wins, and a project without an id keeps the empty QuoteResult.
        if (projectData.projectResult != null) {
            if (projectData.projectResult?.id != null) {
                if (projectData.projectResult?.attachFiles != null) {
                    if (projectData.projectResult?.attachFiles!!.size > 0) {
                        for (projectQuoteIterations in projectData.projectResult?.attachFiles!!) {
                            if (projectQuoteIterations.fileType == 3) {
                                currentQuote = projectQuoteIterations
                            } else if (projectQuoteIterations.fileType == 1) {
                                attachedFileQuote = projectQuoteIterations
                            }
                        }
                    }
                }
            }
        }
        DebugLog.log("setOnIterationChangeListener:" + "if" + ":" + "ressult:" + "id:" + projectData.projectResult?.id + "currentQuote:" + currentQuote.id)
        // 不显示总额
        if (projectData.hidePriceState) {
            projectData.taxState = false
        }
        // projectResult.prepareder goes into contactText only when the project has both a company
        // id and a project id and the value passes PriceCalculator.isValidValue.
        if (projectData.projectCompanyResult?.id != null && projectData.projectResult?.id != null) {
            if (PriceCalculator.isValidValue(projectData.projectResult?.prepareder)) {
                getMainBinding().contactText.text = projectData.projectResult?.prepareder
            }
        }
        // Photo sources are tried in order: the attached file's URL, then
        // ImageHelper.lastSavedPath, then projectData.path. The same image goes to both the large
        // and the small image views.
        val attachedQuote = attachedFileQuote
        if (attachedQuote != null && PriceCalculator.isValidValue(attachedQuote.fileUrlWithHead)) {
            ImageLoader.getInstance().setLoader(this, attachedFileQuote?.fileUrlWithHead, getMainBinding().photoImage)
            ImageLoader.getInstance().setLoader(this, attachedFileQuote?.fileUrlWithHead, getMainBinding().photoSmallImage)
        } else {
            if (!TextUtils.isEmpty(ImageHelper.lastSavedPath)) {
                ImageLoader.getInstance().setLoader(this, ImageHelper.lastSavedPath, getMainBinding().photoImage)
                ImageLoader.getInstance().setLoader(this, ImageHelper.lastSavedPath, getMainBinding().photoSmallImage)
            } else {
                projectData.path?.let { ImageLoader.getInstance().setLoader(this, it, getMainBinding().photoImage) }
                projectData.path?.let { ImageLoader.getInstance().setLoader(this, it, getMainBinding().photoSmallImage) }
            }
        }
        if (projectData.cmOrInch) {
            getString(R.string.in_tag)
        }
        //框架总额为空给默认值
        if (TextUtils.isEmpty(currentQuote.customFrmingTotalName)) {
            currentQuote.customFrmingTotalName = getString(R.string.framing_total_price)
        }
        val frameResultAdapter = PhotoSetDetailAdapter(projectData.frameResultList, this.projectData)
        getMainBinding().frameResultRecycler.adapter = frameResultAdapter
        // With two or more mount images the second is shown, and with one the first. An empty or
        // null list leaves the view untouched.
        if (projectData.framingMethodResult.mountImgs != null) {
            if (projectData.framingMethodResult.mountImgs!!.size > 0) {
                if (projectData.framingMethodResult.mountImgs!!.size >= 2) {
                    ImageLoader.getInstance().setLoader(this, projectData.framingMethodResult.mountImgs!![1].imgUrlWithHead, getMainBinding().mountImage)
                } else {
                    ImageLoader.getInstance().setLoader(this, projectData.framingMethodResult.mountImgs!![0].imgUrlWithHead, getMainBinding().mountImage)
                }
            }
        }

        // Without a framing method id, the whole framing section is hidden and no detail adapters
        // are created.
        if (projectData.framingMethodResult.id != null) {
            if (!TextUtils.isEmpty(projectData.framingMethodResult.name)) {
                getMainBinding().framingMethodText.text = getString(R.string.framing_method) + " " + projectData.framingMethodResult.name
            }
            // 显示数据 - 材料信息
            if (projectData.framingMethodResult.mountVariables.size > 0) {
                frameResultPlusMaterialLength = PhotoSetDetailAdapter(projectData, projectData.framingMethodResult.mountVariables)
                getMainBinding().materialLengthRecycler.adapter = frameResultPlusMaterialLength
                frameResultPlusMaterialLength.notifyDataSetChanged()
            } else {
                getMainBinding().materialLengthRecycler.visibility = View.GONE
            }
            // Only formulas with baseTypeId 9, 10, 11 or 13 become icons; a null baseTypeId is
            // skipped. Each formula is matched to mount variables by exact, case-sensitive name. A
            // match that has a mat board copies its colour, texture, grain image, reference and
            // board into the formula; otherwise only the variable's default colour is copied. When
            // several variables share the name, the last match wins, and these writes change the
            // formula objects inside projectData.
            if (projectData.framingMethodResult.mountMaterialTypeFormulasVos.isNotEmpty()) {
                val mountMaterialTypeResultListTemp = ArrayList<MountMaterialTypeResult>()
                for (mountMaterialTypeFormulas in projectData.framingMethodResult.mountMaterialTypeFormulasVos) {
                    if (mountMaterialTypeFormulas.baseTypeId != null) {
                        val baseTypeId = mountMaterialTypeFormulas.baseTypeId!!.toInt()
                        if (baseTypeId == 9 || baseTypeId == 10 || baseTypeId == 11 || baseTypeId == 13) {
                            if (projectData.framingMethodResult.mountVariables.size > 0) {
                                for (variable in projectData.framingMethodResult.mountVariables) {
                                    if (variable.name.equals(mountMaterialTypeFormulas.mountVariableName, ignoreCase = false)) {
                                        if (variable.matBoardResult.id != null) {
                                            mountMaterialTypeFormulas.colorFlag = true
                                            mountMaterialTypeFormulas.defaultColor = variable.matBoardResult.colorName
                                            mountMaterialTypeFormulas.textureName = variable.matBoardResult.textureName
                                            mountMaterialTypeFormulas.grain = variable.matBoardResult.imgUrlWithHead
                                            mountMaterialTypeFormulas.materialName = variable.matBoardResult.myRef
                                            mountMaterialTypeFormulas.matBoardResult = variable.matBoardResult
                                        } else {
                                            mountMaterialTypeFormulas.colorFlag = false
                                            mountMaterialTypeFormulas.defaultColor = variable.defaultColor
                                        }
                                    }
                                }
                            }
                            mountMaterialTypeResultListTemp.add(mountMaterialTypeFormulas)
                        }
                    }
                }
                //物料图标
                frameResultPlusMaterialIconAdapter = FrameResultAdapter(projectData, mountMaterialTypeResultListTemp as ArrayList<Any>)
                getMainBinding().materialIconRecycler.adapter = frameResultPlusMaterialIconAdapter
                frameResultPlusMaterialIconAdapter.notifyDataSetChanged()
            } else {
                getMainBinding().materialIconRecycler.visibility = View.GONE
            }
        } else {
            getMainBinding().framingLayout.visibility = View.GONE
        }
        //价格
        if (!PriceCalculator.hasIdOrMethod(projectData)) {
            getMainBinding().priceRecycler.visibility = View.GONE
        } else {
            // On a quote's first pass, the stored totals are seeded from the calculated price
            // result, which is in cents: a totalPrice of 7000 becomes 70.00.
            if (!currentQuote.firstEnter && projectData.priceFinalResult != null) {
                if (projectData.priceFinalResult!!.totalPrice != null) {
                    currentQuote.subtotalPrice = projectData.priceFinalResult!!.totalPrice!!.toFloat() / 100.0f
                }
                if (projectData.priceFinalResult!!.totalPriceTaxInclude != null) {
                    currentQuote.grandTotalPrice =
                        projectData.priceFinalResult!!.totalPriceTaxInclude!!.toFloat() / 100.0f
                }
            }
            getMainBinding().priceRecycler.setHasFixedSize(true)
            getMainBinding().priceRecycler.isNestedScrollingEnabled = false
            // On the first pass, the material list is built from formulas whose baseTypeId is 16,
            // 17, 19 or 20, and each copies costPrice into frameCostPrice when it is set. Later
            // passes reuse the list saved on the quote.
            if (!currentQuote.firstEnter) {
                val mountMaterialTypeFormulasVos: List<MountMaterialTypeResult> = projectData.framingMethodResult.mountMaterialTypeFormulasVos

                //物料列表
                val mountMaterialTypeFormulasListTemp = ArrayList<MountMaterialTypeResult>()
                val mountMaterialTypeFormulasFrameList = ArrayList<MountMaterialTypeResult>()
                if (mountMaterialTypeFormulasVos.isNotEmpty()) {
                    for (mountMaterialTypeFormulas in mountMaterialTypeFormulasVos) {
                        if (mountMaterialTypeFormulas.baseTypeId != null) {
                            val baseTypeId = mountMaterialTypeFormulas.baseTypeId!!.toInt()
                            if (baseTypeId == 16 || baseTypeId == 17 || baseTypeId == 19 || baseTypeId == 20) {
                                if (!TextUtils.isEmpty(mountMaterialTypeFormulas.costPrice)) {
                                    mountMaterialTypeFormulas.frameCostPrice = mountMaterialTypeFormulas.costPrice
                                }
                                DebugLog.log("mount:" + mountMaterialTypeFormulas.id + ":" + mountMaterialTypeFormulas.mountId)
                                mountMaterialTypeFormulasFrameList.add(mountMaterialTypeFormulas)
                            }
                        }
                    }
                }
                if (!mountMaterialTypeFormulasFrameList.isEmpty()) {
                    for (mountMaterialTypeFormulas in mountMaterialTypeFormulasFrameList) {
                        mountMaterialTypeFormulasListTemp.add(mountMaterialTypeFormulas)
                    }
                }
                finalMaterialList = mountMaterialTypeFormulasListTemp
            } else {
                // Elements are appended into this activity's own list, so the adapter does not
                // hold the quote's list instance.
                if (currentQuote.finalMaterialList.size > 0) {
                    finalMaterialList.addAll(currentQuote.finalMaterialList)
                }
            }
            // Set whichever path was taken, so the next visit with this quote takes the saved-list
            // path and skips the seeding above.
            currentQuote.firstEnter = true
            // For a saved project, the price result falls back to priceResultEntity. A quote
            // without an id always takes it, while a saved quote takes it only when no result is
            // set yet. listForFrame is built the same way for saved and new projects.
            if (projectData.projectResult?.id != null) {
                if (currentQuote.id == null) {
                    if (projectData.projectResult?.priceResultEntity != null) {
                        projectData.priceFinalResult = projectData.projectResult?.priceResultEntity
                    }
                } else {
                    if (projectData.priceFinalResult == null) {
                        if (projectData.projectResult?.priceResultEntity != null) {
                            projectData.priceFinalResult = projectData.projectResult?.priceResultEntity
                        }
                    }
                }
                listForFrame = PriceCalculator.buildPriceDataList(this, projectData)
            } else {
                listForFrame = PriceCalculator.buildPriceDataList(this, projectData)
            }
            // The header and footer are added before the adapter is set on the recycler. The cast
            // keeps the same list instance rather than copying it.
            frameResultPlusPriceAdapter = MountMaterialTypeAdapter(finalMaterialList as MutableList<Any>, projectData.hidePriceState)
            frameResultPlusPriceAdapter.addHeaderView(getHeaderBinding().root)
            frameResultPlusPriceAdapter.addFooterView(getFootBinding().root)

            // Expense quantities are always written; names are written only when stored, so an
            // empty name keeps the layout's text.
            getHeaderBinding().frameQtyText.text = currentQuote.frameQty.toString()
            //Expense1
            if (!TextUtils.isEmpty(currentQuote.firstName)) {
                getHeaderBinding().expense1NameText.text = currentQuote.firstName
            }
            getHeaderBinding().expense1QtyText.text = currentQuote.firstQty.toString()

            //Expense2
            if (!TextUtils.isEmpty(currentQuote.secondName)) {
                getHeaderBinding().expense2NameText.text = currentQuote.secondName
            }

            getHeaderBinding().expense2QtyText.text = currentQuote.secondQty.toString()

            // LayoutHeightListener is called on each global layout pass of the header's view tree.
            getHeaderBinding().frameHeaderLayout.viewTreeObserver.addOnGlobalLayoutListener(LayoutHeightListener(this))
            // 设置单位符号
            getHeaderBinding().expense1CurrencyText.text = Prefs.getString("sp_currencyunitsign", "")
            getHeaderBinding().expense2CurrencyText.text = Prefs.getString("sp_currencyunitsign", "")
            getHeaderBinding().otherSubtotalText.text = PriceCalculator.formatPriceTrimmed(currentQuote.otherSubTotal.toDouble()) + " " + Prefs.getString("sp_currencyunitsign", "")
            // With no frame rows, the frame total row is hidden entirely.
            if (listForFrame.isEmpty()) {
                getHeaderBinding().frameTotalLayout.visibility = View.GONE
            }
            // Collapsed on entry: the frame row shows the summed cost of all frames, or "0" when
            // prices are hidden.
            if (getHeaderBinding().frameExpandIcon.tag == "down") {
                getHeaderBinding().framingTotalNameText.text = currentQuote.customFrmingTotalName
                getHeaderBinding().frameDetailNameText.text = ""
                if (projectData.hidePriceState) {
                    getHeaderBinding().frameUnitPriceText.text = "0"
                    getHeaderBinding().frameTotalText.text = "0"
                } else {
                    getHeaderBinding().frameUnitPriceText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("down", currentQuote.frameQty, -1, true) / 100.0)
                    getHeaderBinding().frameTotalText.text = PriceCalculator.formatPriceWithCurrency(calcFrameCost("down", currentQuote.frameQty, -1, false) / 100.0)
                }
            }
            // The price input callback is set after the adapter is attached to the recycler.
            getMainBinding().priceRecycler.adapter = frameResultPlusPriceAdapter
            frameResultPlusPriceAdapter.notifyDataSetChanged()
            // 修改监听
            frameResultPlusPriceAdapter.listener = PriceInputCallback(this)
            var tax = 0.0f
            // 是否报价不显示总额
            if (projectData.hidePriceState) {
                val strSumQty = Prefs.getString("sp_currencyunitsign", "") + " 0"
                getHeaderBinding().expense1UnitPriceText.text = "0"
                getHeaderBinding().expense1SubtotalText.text = strSumQty
                getHeaderBinding().expense2UnitPriceText.text = "0"
                getHeaderBinding().expense2SubtotalText.text = strSumQty
                getFootBinding().grandTotalText.text = strSumQty
                getFootBinding().subtotalText.text = strSumQty
                getFootBinding().taxText.text = strSumQty
                getFootBinding().discountPercentText.text = "0%"
                getFootBinding().discountPriceText.text = strSumQty
            } else {
                // Only a new quote (no id) takes its totals from the price result; a saved quote
                // keeps its stored totals.
                if (currentQuote.id == null && projectData.priceFinalResult != null) {
                    if (PriceCalculator.isValidValue(projectData.priceFinalResult?.totalPriceTaxInclude)) {
                        currentQuote.grandTotalPrice = projectData.priceFinalResult?.totalPriceTaxInclude!!.toFloat() / 100.0f
                    }
                    if (PriceCalculator.isValidValue(projectData.priceFinalResult?.totalPrice)) {
                        currentQuote.subtotalPrice = projectData.priceFinalResult?.totalPrice!!.toFloat() / 100.0f
                    }
                }
                // The tax shown is the stored grand total minus the subtotal, floored at 0: 120.00
                // and 100.00 give 20.00, while 90.00 and 100.00 give 0.
                val taxDifference = currentQuote.grandTotalPrice - currentQuote.subtotalPrice
                if (!(taxDifference < 0.0f)) {
                    tax = taxDifference
                }

                getHeaderBinding().expense1UnitPriceText.text = PriceCalculator.formatPriceTrimmed(currentQuote.firstUnitPrice.toDouble())
                getHeaderBinding().expense1SubtotalText.text = PriceCalculator.formatPriceWithCurrency(currentQuote.firstSubTotal.toDouble())
                getHeaderBinding().expense2UnitPriceText.text = PriceCalculator.formatPriceTrimmed(currentQuote.secondUnitPrice.toDouble())
                getHeaderBinding().expense2SubtotalText.text = PriceCalculator.formatPriceWithCurrency(currentQuote.secondSubTotal.toDouble())
                getFootBinding().grandTotalText.text = PriceCalculator.formatPriceWithCurrency(currentQuote.grandTotalPrice.toDouble())
                getFootBinding().subtotalText.text = PriceCalculator.formatPriceWithCurrency(currentQuote.subtotalPrice.toDouble())
                getFootBinding().taxText.text = PriceCalculator.formatPriceWithCurrency(tax.toDouble())
                getFootBinding().discountPercentText.text = "-" + currentQuote.discountPercent + "%"
                getFootBinding().discountPriceText.text = PriceCalculator.formatPriceWithCurrency(currentQuote.discountPrice.toDouble())
            }
            // totalTax is set here only inside the price branch; it is later replaced whenever
            // calculateTotals runs.
            currentQuote.totalTax = PriceCalculator.roundToFloatTwoDecimals(tax.toDouble())
        }
        // Both listener classes take an action code and reuse the same codes for different views,
        // so a handler is identified by the class and the code together.
        getHeaderBinding().frameExpandIcon.setOnClickListener(ResultPlusClickListener2(this, 0))
        getMainBinding().frameSelectIcon.setOnClickListener(ResultPlusClickListener(this, 6))
        getMainBinding().customTextIcon.setOnClickListener(ResultPlusClickListener2(this, 11))
        getMainBinding().quoteNameText.setOnClickListener(ResultPlusClickListener2(this, 12))
        getMainBinding().vfNameText.setOnClickListener(ResultPlusClickListener(this, 13))
        getMainBinding().remarkText.setOnClickListener(ResultPlusClickListener2(this, 13))
        getMainBinding().contactText.setOnClickListener(ResultPlusEmptyClickListener())
        getHeaderBinding().otherNameText.setOnClickListener(ResultPlusClickListener2(this, 14))
        getHeaderBinding().expense1NameText.setOnClickListener(ResultPlusClickListener(this, 14))
        getHeaderBinding().expense2NameText.setOnClickListener(ResultPlusClickListener2(this, 15))
        getHeaderBinding().framingTotalNameText.setOnClickListener(ResultPlusClickListener(this, 1))
        getFootBinding().grandTotalNameText.setOnClickListener(ResultPlusClickListener2(this, 1))
        getFootBinding().actionIcon.setOnClickListener(ResultPlusClickListener(this, 2))
        getHeaderBinding().expense1UnitPriceText.setOnClickListener(ResultPlusClickListener2(this, 2))
        getHeaderBinding().expense2UnitPriceText.setOnClickListener(ResultPlusClickListener(this, 3))
        getHeaderBinding().otherSubtotalText.setOnClickListener(ResultPlusClickListener2(this, 3))
        getHeaderBinding().otherEditIcon.setOnClickListener(ResultPlusClickListener(this, 4))
        getFootBinding().discountPercentText.setOnClickListener(ResultPlusClickListener2(this, 4))
        getFootBinding().discountPriceText.setOnClickListener(ResultPlusClickListener(this, 5))
        getFootBinding().grandTotalText.setOnClickListener(ResultPlusClickListener2(this, 5))
        getFootBinding().taxEditIcon.setOnClickListener(ResultPlusClickListener2(this, 6))
        getFootBinding().subtotalText.setOnClickListener(ResultPlusClickListener(this, 7))
        getFootBinding().grandTotalEditIcon.setOnClickListener(ResultPlusClickListener2(this, 7))
        getHeaderBinding().frameEditText.setOnClickListener(ResultPlusClickListener(this, 8))
        getHeaderBinding().frameDeleteText.setOnClickListener(ResultPlusClickListener2(this, 8))
        getHeaderBinding().expense1EditText.setOnClickListener(ResultPlusClickListener(this, 9))
        getHeaderBinding().expense1DeleteText.setOnClickListener(ResultPlusClickListener2(this, 9))
        getHeaderBinding().expense2EditText.setOnClickListener(ResultPlusClickListener(this, 10))
        getHeaderBinding().expense2DeleteText.setOnClickListener(ResultPlusClickListener2(this, 10))
        getFootBinding().discountEditIcon.setOnClickListener(ResultPlusClickListener(this, 11))
        getFootBinding().disclaimerText.setOnClickListener(ResultPlusClickListener(this, 12))
        // Runs last so that the quote's saved labels override what was set above.
        bindQuoteInfo()
    }

    /**
     * The timer is cancelled first so that its onFinish cannot call dismissLoading after the
     * activity is gone. The presenters are detached after super.onDestroy.
     */
    public override fun onDestroy() {
        countdownTimer?.cancel()
        super.onDestroy()
        projectPresenterLazy.value.detachView()
        s3PresenterLazy.value.detachView()
    }

    /**
     * On a failure from a presenter, the message is shown as a toast and loading is dismissed.
     */
    override fun onLoadFailed(msg: String) {
        ToastHelper.getInstance().show(msg)
        dismissLoading()
    }

    /**
     * Upload step once temporary credentials arrive; a null result does nothing. It starts the
     * 60-second timer and builds an S3 client from the session key, secret and token for the
     * EU_WEST_3 region, with its endpoint set to RetrofitManager.s3Endpoint. It then uploads
     * pdfFile to HttpConfig.S3_BUCKET under a fresh key. UploadTransferListener receives the
     * client and a presigned-URL request for that same bucket and key.
     */
    override fun setS3Token(result: S3ServiceResult?) {
        result?.let {
            // Starting the timer here means loading is dismissed after 60 seconds even if the
            // upload never reports back.
            countdownTimer?.start()
            // TransferNetworkLossHandler.getInstance is called before TransferUtility is built,
            // which that SDK expects before it runs uploads.
            TransferNetworkLossHandler.getInstance(this)
            val region = Region.getRegion(Regions.EU_WEST_3)

            val credentialsProvider = StaticCredentialsProvider(
                BasicSessionCredentials(
                    it.accessKeyId,
                    it.secretAccessKey,
                    it.sessionToken
                )
            )
            // Path-style access is off, so requests to the custom endpoint put the bucket in the
            // host name.
            val s3ClientOptions = S3ClientOptions.builder().setPathStyleAccess(false).build()
            val s3Client = AmazonS3Client(credentialsProvider, region)
            s3Client.setEndpoint(RetrofitManager.s3Endpoint)
            s3Client.setS3ClientOptions(s3ClientOptions)
            val transferUtility = TransferUtility.builder().s3Client(s3Client).defaultBucket(HttpConfig.S3_BUCKET).context(applicationContext).build()
            // 拼接上传地址和名称
            val host = "frame/Quotes/" + PriceCalculator.generateUniqueId() + pdfExtension
            val request = GeneratePresignedUrlRequest(HttpConfig.S3_BUCKET, host)
            // 上传回调
            val uploadListener = UploadTransferListener(s3Client, request, this)
            // pdfFile!! throws NullPointerException when no PDF has been assigned yet.
            transferUtility.upload(host, pdfFile!!).setTransferListener(uploadListener)
        }
    }

    /**
     * Every callback from here down has an empty body; this screen reacts only to
     * modifyProjectSelf, onLoadFailed and setS3Token.
     */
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

    override fun onLoadSuccess(msg: String) {
    }

    override fun setAllProject(projectDoList: List<ProjectDoResult>) {
    }

    override fun setAllProjectByClient(projectDoList: List<ProjectCompanyResult>) {
    }

    override fun setAllProjectByFather(projectDoList: List<ProjectCompanyResult>) {
    }

    override fun setAllProjectIteration(projectDoList: List<ProjectDoResult>) {
    }

    override fun setProject(result: ProjectDoResult?) {
    }

    override fun setProjectById(projectDoList: List<ProjectDoResult>) {
    }

    override fun setProjectFirst(projectDo: ProjectCompanyResult) {
    }

    override fun setProjectIfComplete(s: String?) {
    }

    /**
     * Empty, so a showLoading call from a presenter changes nothing on this screen, while
     * dismissLoading from the base activity is still used above.
     */
    override fun showLoading() {
    }
    companion object { const val DEFAULT_RESULT_FLAG: Int = 0 }
}
