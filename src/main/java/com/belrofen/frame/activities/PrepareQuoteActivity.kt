/*
 * Builds a quote-editing screen: a list of quote lines with a summary footer, a header filled from
 * company data, and an optional photo. onCreate seeds two blank lines, wires numbered click
 * listeners and asks the presenter for company info, which comes back through setCompanyInfoById.
 * Footer values are edited in a bottom popup whose dismissal writes the entered number into one of
 * the JvmField fields and calls recalculateTotals, which derives subtotal, tax and grand total and
 * rewrites the linked footer texts. Picked or captured photos go to PhotoEditActivity, and the
 * edited image returns as a sticky EventBus event handled by postStickyEvent. refreshViewState
 * restores the editing look after the share screen returns.
 */
package com.belrofen.frame.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import app.adapter.QuoteItemAdapter
import databinding.PrepareQuoteFootBinding
import databinding.PrepareQuoteMainBinding
import app.frame.callbacks.DispatchListener
import app.input.CallbackHandler
import app.listeners.PrepareQuoteClickListener
import app.listeners.PrepareQuoteClickListener2
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.ImageLoader
import app.util.Prefs

import common.StringUtils
import common.ClickThrottle
import files.UriUtils

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.dialog.CustomBottomPopup
import com.belrofen.frame.mvp.contract.CompanyInfoContract
import com.belrofen.frame.mvp.presenter.CompanyInfoPresenter
import com.belrofen.frame.mvp.result.CompanyResult
import com.belrofen.frame.mvp.result.NewVersionResult
import com.belrofen.frame.mvp.result.PhotoWithPrepareQuote
import com.belrofen.frame.mvp.result.PreQuoteResult

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrepareQuoteActivity : BaseActivity(), CompanyInfoContract.View {
    /**
     * Both bindings are inflated lazily on first access, so mainBinding exists once setContentView
     * reads it and footBinding once it is first used to set the adapter footer.
     */
    val mainBinding by lazy { PrepareQuoteMainBinding.inflate(layoutInflater) }
    val footBinding by lazy { PrepareQuoteFootBinding.inflate(layoutInflater) }
    private val presenter by lazy { CompanyInfoPresenter() }
    /**
     * Assigned in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var preAdapter: QuoteItemAdapter
    /**
     * The adapter receives this same list through a cast rather than a copy, so adding or changing
     * a PreQuoteResult here changes what the adapter shows after a notify call.
     */
    val preQuoteResults = ArrayList<PreQuoteResult>()
    /**
     * total is the pre-tax amount and grandTotal adds taxAmount to it; both are overwritten on
     * every recalculateTotals call.
     */
    private var total = 0.0
    private var grandTotal = 0.0
    private var taxAmount = 0.0
    /**
     * Copy of discountAmount taken at the start of recalculateTotals and subtracted from total.
     */
    private var extraFee = 0.0
    /**
     * JvmField exposes these as plain public fields with no getters or setters, so Java code can
     * read and assign them directly.
     */
    @JvmField
    var discountPercent = 0.0f
    @JvmField
    var surchargePercent = 0.0f
    @JvmField var discountAmount = 0.0
    @JvmField
    var taxInclusivePrice = 0.0
    @JvmField var taxExclusivePrice = 0.0
    /**
     * Compared in onActivityResult to tell the share screen's return apart from the photo
     * requests.
     */
    private val SHARE_REQUEST_CODE = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mainBinding.root)
        // Registration comes after setContentView because a pending sticky PhotoWithPrepareQuote
        // is delivered during register and postStickyEvent writes into mainBinding views.
        EventBus.getDefault().register(this)
        presenter.attachView(this)
        // A stored company id above 0 wins; the parent company id is used only when isValidValue
        // accepts the stored string, which guards the toLong conversion below.
        if (Prefs.getLong(0L, "sp_companyid") > 0) {
            presenter.getCompanyInfoById(Prefs.getLong(0L, "sp_companyid"))
        } else {
            if (FramePriceUtils.PriceCalculator.isValidValue(Prefs.getString("sp_parentcompany_id", ""))) {
                presenter.getCompanyInfoById(Prefs.getString("sp_parentcompany_id", "").toLong())
            }
        }
        // DEFAULT_INDEX is 0, so the loop adds exactly two rows, each with quantity 1 and the
        // stored currency sign as price tag.
        var i = DEFAULT_INDEX
        while (i < 2) {
            val preQuoteResult: PreQuoteResult = PreQuoteResult()
            preQuoteResult.num = 1
            preQuoteResult.priceTag = Prefs.getString("sp_currencyunitsign", "")
            preQuoteResults.add(preQuoteResult)
            i++
        }
        preAdapter = QuoteItemAdapter(R.layout.adapter_quote_item, 1, preQuoteResults as ArrayList<Any>)
        mainBinding.quoteList.adapter = preAdapter
        preAdapter.notifyDataSetChanged()
        // The footer holds every summary field the rest of this class reads, so it must be
        // attached before any of those views are shown.
        preAdapter.addFooterView(footBinding.root)
        footBinding.addLineText.text = "+ ${getString(R.string.add_new_line)}"
        mainBinding.quoteNumberText.text = FramePriceUtils.PriceCalculator.generateVfNumber()
        mainBinding.quoteDateText.text = FramePriceUtils.PriceCalculator.getCurrentDate()
        footBinding.discountCurrencyText.text = Prefs.getString("sp_currencyunitsign", "")
        footBinding.discountAmountCurrencyText.text = Prefs.getString("sp_currencyunitsign", "")
        footBinding.surchargeCurrencyText.text = Prefs.getString("sp_currencyunitsign", "")
        footBinding.taxExclusiveCurrencyText.text = Prefs.getString("sp_currencyunitsign", "")
        footBinding.taxInclusiveCurrencyText.text = Prefs.getString("sp_currencyunitsign", "")
        footBinding.taxCurrencyText.text = Prefs.getString("sp_currencyunitsign", "")
        // Codes repeat between PrepareQuoteClickListener and PrepareQuoteClickListener2, for
        // example 7 on titleText and on addPhotoIcon, so a code only has meaning together with the
        // class it is passed to.
        mainBinding.titleText.setOnClickListener(PrepareQuoteClickListener(this, 7))
        mainBinding.addPhotoIcon.setOnClickListener(PrepareQuoteClickListener2(this, 7))
        mainBinding.addPhotoText.setOnClickListener(PrepareQuoteClickListener(this, 8))
        mainBinding.photoHintIcon.setOnClickListener(PrepareQuoteClickListener2(this, 8))
        mainBinding.photoHintBackground.setOnClickListener(PrepareQuoteClickListener(this, 9))
        mainBinding.photoEditIcon.setOnClickListener(PrepareQuoteClickListener2(this, 9))
        mainBinding.actionIcon.setOnClickListener(PrepareQuoteClickListener(this, 10))
        footBinding.addLineText.setOnClickListener(PrepareQuoteClickListener2(this, 10))
        mainBinding.recipientText.setOnClickListener(PrepareQuoteClickListener(this, 0))
        mainBinding.subjectText.setOnClickListener(PrepareQuoteClickListener2(this, 3))
        mainBinding.referenceText.setOnClickListener(PrepareQuoteClickListener(this, 4))
        mainBinding.quoteNumberText.setOnClickListener(PrepareQuoteClickListener2(this, 4))
        mainBinding.shareText.setOnClickListener(PrepareQuoteClickListener(this, 5))
        mainBinding.noteText.setOnClickListener(PrepareQuoteClickListener2(this, 5))
        // Only these four child view ids produce child click callbacks; a taps on any other view
        // in a row is not routed to DispatchListener.
        preAdapter.addChildClickViewIds(R.id.et_left_second_obj_blank_01, R.id.tv_first_blank, R.id.tv_second_obj_minus_one, R.id.tv_second_obj_plus)
        preAdapter.setOnItemChildClickListener(DispatchListener(12, this))
        preAdapter.setOnItemChildLongClickListener(CallbackHandler(14, this))
        footBinding.taxRateText.setOnClickListener(PrepareQuoteClickListener(this, 6))
        footBinding.discountPercentText.setOnClickListener(PrepareQuoteClickListener2(this, 6))
        footBinding.surchargeText.setOnClickListener(PrepareQuoteClickListener2(this, 0))
        footBinding.discountAmountText.setOnClickListener(PrepareQuoteClickListener(this, 1))
        footBinding.taxInclusiveText.setOnClickListener(PrepareQuoteClickListener2(this, 1))
        footBinding.taxExclusiveText.setOnClickListener(PrepareQuoteClickListener(this, 2))
        footBinding.disclaimerText.setOnClickListener(PrepareQuoteClickListener2(this, 2))
        footBinding.disclaimerEditIcon.setOnClickListener(PrepareQuoteClickListener(this, 3))
    }

    /**
     * This restores the editing look after a share: note, bottom bar, sign card and recipient shown, field backgrounds
     * reset and adapter selection cleared. The photo controls follow whether an image is loaded.
     */
    private fun refreshViewState() {
        mainBinding.noteText.visibility = View.VISIBLE
        mainBinding.bottomLayout.visibility = View.VISIBLE
        mainBinding.quoteCardLayout.visibility = View.VISIBLE
        mainBinding.recipientText.visibility = View.VISIBLE
        mainBinding.quoteCardLayout.background = ResourcesCompat.getDrawable(resources, 2131165365, null)
        mainBinding.noteText.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        preAdapter.setSelected(false)
        if (mainBinding.photoImage.getDrawable() == null) {
            mainBinding.addPhotoIcon.visibility = View.VISIBLE
            mainBinding.addPhotoText.visibility = View.VISIBLE
            mainBinding.photoEditIcon.visibility = View.GONE
        } else {
            mainBinding.addPhotoIcon.visibility = View.GONE
            mainBinding.addPhotoText.visibility = View.GONE
            mainBinding.photoEditIcon.visibility = View.VISIBLE
        }
        mainBinding.subjectText.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        mainBinding.recipientText.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        mainBinding.recipientLayout.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        mainBinding.quoteNumberText.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        mainBinding.referenceText.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
        footBinding.summaryLayout.visibility = View.VISIBLE
        if (footBinding.disclaimerLayout.visibility == View.VISIBLE) {
            footBinding.disclaimerEditIcon.visibility = View.VISIBLE
        }
    }

    /**
     * With editOrFill true the entry is taken as a number for a footer amount and totals are
     * recomputed; with false the text is only copied into textView.
     */
    fun showCommentPopup(textView: TextView, str: String, editOrFill: Boolean) {
        var popupInfo: PopupInfo
        val customBottomPopup = CustomBottomPopup(this, str, editOrFill)
        popupInfo = PopupInfo()
        // Opens the soft keyboard as the popup appears so the user can type at once.
        popupInfo.autoOpenSoftInput = true
        popupInfo.xPopupCallback =
            object : SimpleCallback() {
                override fun onShow(popUpView: BasePopupView) {
                }

                // The comment is read on every dismissal; an empty comment leaves textView and all
                // fields unchanged.
                override fun onDismiss(popUpView: BasePopupView) {
                    var comment = customBottomPopup.comment
                    if (editOrFill && !TextUtils.isEmpty(
                            comment
                        )
                    ) {
                        // Identity checks map the tapped view to its backing field; a textView
                        // that matches none still gets the new text and a recalculation, but no
                        // field changes.
                        if (textView === footBinding.discountPercentText) {
                            discountPercent = comment.toFloat()
                        } else if (textView === footBinding.surchargeText) {
                            surchargePercent = comment.toFloat()
                        } else if (textView === footBinding.discountAmountText) {
                            discountAmount = comment.toDouble()
                        } else if (textView === footBinding.taxInclusiveText) {
                            taxInclusivePrice = comment.toDouble()
                        } else if (textView === footBinding.taxExclusiveText) {
                            taxExclusivePrice = comment.toDouble()
                        }
                        textView.text = comment
                        // Passing textView tells recalculateTotals which of the tax-inclusive and
                        // tax-exclusive prices is the input and which to derive.
                        recalculateTotals(textView)
                    } else if (!TextUtils.isEmpty(comment)) {
                        textView.text = comment
                    }
                }
            }
        customBottomPopup.popupInfo = popupInfo
        customBottomPopup.show()
    }


    /**
     * Sums every line total, applies the percent fields and the discount amount, adds tax, then
     * updates the footer; which footer values are derived depends on whether textView is the
     * tax-inclusive text, the tax-exclusive text, or anything else.
     */
    fun recalculateTotals(textView: TextView) {
        var prePriceSum = 0.0
        var discountPercent = 0.0
        var remiseAmount = 0.0
        if (preQuoteResults.size != 0) {
            for (preQuote: PreQuoteResult in preQuoteResults) {
                // Lines without a total, such as the two blank rows from onCreate, add nothing to
                // the sum.
                if (preQuote.total == null) {
                    continue
                }
                var preQuoeTotal: Double = preQuote.total!!.toDouble()
                prePriceSum += preQuoeTotal
            }
        }
        if (footBinding.discountPercentText.text != null) {
            discountPercent -= this.discountPercent.toDouble()
        }
        if (footBinding.surchargeText.text != null) {
            discountPercent += this.surchargePercent.toDouble()
        }
        if (footBinding.discountAmountText.text != null) {
            // extraFee takes the value discountAmount had before this call; the tax branches below
            // overwrite discountAmount only afterwards, so the new value counts from the next call
            // on.
            this.extraFee = this.discountAmount
        }
        // The local discountPercent shadows the field and holds the surcharge minus the discount
        // percentage, applied as a rate to the line sum; the discount amount is then subtracted.
        this.total = prePriceSum + prePriceSum * discountPercent / 100.0 - extraFee
        // the tax rate is stored in ten-thousandths
        this.taxAmount =
            (this.total * ClickThrottle.getTaxRate().toFloat()) / 10000.0
        this.grandTotal = this.total + this.taxAmount
        // total, taxAmount and grandTotal are already updated above in every branch, even when the
        // footer shows derived values from a typed price.
        if (textView === footBinding.taxInclusiveText) {
            // Strips tax from the typed gross price: 120 at a rate of 2000 gives 120 / 1.2 = 100
            // exclusive and 20 tax.
            val calculatePriceByTaxPrice: Double =
                this.taxInclusivePrice / ((ClickThrottle.getTaxRate()
                    .toFloat() / 10000.0f) + 1.0)
            // The discount amount absorbs whatever gap remains between the derived exclusive price
            // and the line sum plus the percent fields. With lines summing to 180.0 and empty
            // percent fields, the discount amount is -20.0, and it is written back into discountAmount.
            remiseAmount =
                prePriceSum + prePriceSum * discountPercent / 100.0 - calculatePriceByTaxPrice
                // Each amount is multiplied by 100 and passed as a string to formatCentsToMoney
                // before being shown.
                footBinding.taxExclusiveText.text = FramePriceUtils.PriceCalculator.formatCentsToMoney(calculatePriceByTaxPrice.times(
                    100.0).toString())
                this.taxExclusivePrice = calculatePriceByTaxPrice
                footBinding.taxAmountText.text = FramePriceUtils.PriceCalculator.formatCentsToMoney((this.taxInclusivePrice - calculatePriceByTaxPrice).times(
                    100.0).toString())
                footBinding.discountAmountText.text = FramePriceUtils.PriceCalculator.formatCentsToMoney(remiseAmount.times(
                    100.0).toString())
                this.discountAmount = remiseAmount
        }  else if (textView === footBinding.taxExclusiveText) {
            // Adds tax to the typed net price: 150 at a rate of 2000 gives tax 30 and an inclusive
            // price of 180; with lines summing to 180 and empty percent fields the discount amount
            // becomes 180 - 150 = 30.
            val priceWithoutTax = this.taxExclusivePrice
            val taxPart = ClickThrottle.getTaxRate()
                    .toFloat() * priceWithoutTax / 10000.0
            val priceWithTax: Double = priceWithoutTax + taxPart
            remiseAmount = prePriceSum + prePriceSum * discountPercent / 100.0 - priceWithoutTax
            footBinding.taxInclusiveText.text =
                    FramePriceUtils.PriceCalculator.formatCentsToMoney((priceWithTax * 100.0).toString())
            this.taxInclusivePrice = priceWithTax
                    footBinding.taxAmountText.text = FramePriceUtils.PriceCalculator.formatCentsToMoney((taxPart * 100.0).toString())
                    footBinding.discountAmountText.text = FramePriceUtils.PriceCalculator.formatCentsToMoney((remiseAmount * 100.0).toString())
                    this.discountAmount = remiseAmount
        } else {
            // Default branch: footer prices follow the computed totals, and discountAmount is left
            // as the user entered it.
            footBinding.taxInclusiveText.text =
                FramePriceUtils.PriceCalculator.formatCentsToMoney(this.grandTotal.times(100.0).toString())
            this.taxInclusivePrice = this.grandTotal
            footBinding.taxExclusiveText.text = FramePriceUtils.PriceCalculator.formatCentsToMoney(this.total.times(
                100.0).toString())
            this.taxExclusivePrice = this.total
            footBinding.taxAmountText.text = FramePriceUtils.PriceCalculator.formatCentsToMoney(this.taxAmount.times(
                100.0).toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both photo sources continue to PhotoEditActivity with the same bundle_pic_view value; a
        // cancelled pick or capture starts nothing.
        if (resultCode == RESULT_OK) {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(this, PhotoEditActivity()::class.java)
            if (requestCode == storageRequestCode) {
                // A gallery result with null data is ignored; otherwise the content Uri is
                // resolved to a file path for the editor.
                data?.let {
                    val file = UriUtils.getRealPathFromUri(this, it.data)
                    bundle.putString("bundle_photos", file)
                    bundle.putString("bundle_pic_view", "bundle_pic_prepare_quote")
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            } else if (requestCode == cameraRequestCode) {
                // The captured file is scanned into the media store before the editor opens it;
                // the camera path needs no result data.
                scanMediaFile(currentPhotoPath)
                bundle.putString("bundle_photos", currentPhotoPath)
                bundle.putString("bundle_take_photo", "bundle_take_photo")
                bundle.putString("bundle_pic_view", "bundle_pic_prepare_quote")
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        // Checked outside the RESULT_OK test, so the editing look is restored whatever result code
        // the share screen returns.
        if (requestCode == SHARE_REQUEST_CODE) {
            DebugLog.log("share:success:")
            refreshViewState()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every sticky event on the default bus, not only PhotoWithPrepareQuote, so a photo
        // posted for this screen does not reappear when it is opened again.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
        presenter.detachView()
    }

    override fun showLoading() {
        showLoading2()
    }

    override fun onLoadFailed(msg: String) {
        dismissLoading()
    }

    override fun onLoadSuccess(msg: String) {
        dismissLoading()
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun postStickyEvent(eventImage: PhotoWithPrepareQuote?) {
        if(eventImage != null) {
            val path = eventImage.name
            if (TextUtils.isEmpty(path)) {
            } else {
                // After the image loads, the hint and add controls hide and the edit icon shows,
                // the same state refreshViewState picks when photoImage has a drawable.
                ImageLoader.getInstance().loadImage(this@PrepareQuoteActivity, path, mainBinding.photoImage)
                    mainBinding.photoHintIcon.visibility = View.GONE
                    mainBinding.photoHintBackground.visibility = View.GONE
                    mainBinding.photoEditIcon.visibility = View.VISIBLE
                    mainBinding.addPhotoIcon.visibility = View.GONE
                    mainBinding.addPhotoText.visibility = View.GONE
            }
        }
    }

    override fun setCompanyInfoAsSeller(data: CompanyResult) {}
    /**
     * A null result changes nothing; otherwise the data is saved into ClickThrottle first and
     * every header field is then read back from there.
     */
    override fun setCompanyInfoById(companyResult: CompanyResult?) {
        if (companyResult != null) {
            ClickThrottle.saveCompanyInfo(companyResult)
            // Each empty company field hides its view instead of showing blank text; hidden views
            // are never shown again here.
            if (TextUtils.isEmpty(ClickThrottle.getCompanyName())) {
                mainBinding.companyNameText.visibility = View.GONE
            } else {
                mainBinding.companyNameText.text = ClickThrottle.getCompanyName()
            }
            if (!TextUtils.isEmpty(ClickThrottle.getCompanyLogo())) {
                ImageLoader.getInstance()
                    .loadImage(
                        this@PrepareQuoteActivity,
                        ClickThrottle.getCompanyLogo(),
                        mainBinding.companyLogo
                    )
            }
            if (TextUtils.isEmpty(ClickThrottle.getCompanyPhone())) {
                mainBinding.companyPhoneText.visibility = View.GONE
            } else {
                mainBinding.companyPhoneText.setText(ClickThrottle.getCompanyPhone())
            }
            if (TextUtils.isEmpty(ClickThrottle.getCompanyEmail())) {
                mainBinding.companyEmailText.visibility = View.GONE
            } else {
                mainBinding.companyEmailText.setText(ClickThrottle.getCompanyEmail())
            }
            if (!TextUtils.isEmpty(ClickThrottle.getCompanyAddress())) {
                mainBinding.companyAddressText.setText(ClickThrottle.getCompanyAddress())
            } else {
                mainBinding.companyAddressText.visibility = View.GONE
            }
            if (TextUtils.isEmpty(ClickThrottle.getCompanyWebsite())) {
                mainBinding.companyWebsiteText.visibility = View.GONE
            } else {
                mainBinding.companyWebsiteText.setText(ClickThrottle.getCompanyWebsite())
            }
            // Without a title only the name is shown, and if both are empty contactText keeps its
            // layout text; with a title the two are joined by a space.
            if (TextUtils.isEmpty(ClickThrottle.getContactTitle())) {
                if (!TextUtils.isEmpty(ClickThrottle.getContactName())) {
                    mainBinding.contactText.setText(ClickThrottle.getContactName())
                }
            } else {
                StringUtils.setJoinedText(ClickThrottle.getContactTitle(), " ", ClickThrottle.getContactName(), mainBinding.contactText)
            }
            if (TextUtils.isEmpty(ClickThrottle.getTaxId())) {
                mainBinding.taxIdText.visibility = View.GONE
            } else {
                mainBinding.taxIdText.setText(ClickThrottle.getTaxId())
            }
            // The disclaimer comes from Prefs instead of ClickThrottle; hiding disclaimerLayout
            // here also keeps refreshViewState from showing disclaimerEditIcon later.
            if (!TextUtils.isEmpty(Prefs.getString("company_quotedisclaimer", ""))) {
                footBinding.disclaimerText.setText(Prefs.getString("company_quotedisclaimer", ""))
            } else {
                footBinding.disclaimerLayout.visibility = View.GONE
            }
            // An empty quote remark hides the whole remark layout.
            if (!TextUtils.isEmpty(ClickThrottle.getQuoteRemark())) {
                footBinding.remarkText.setText(ClickThrottle.getQuoteRemark())
            } else {
                footBinding.remarkLayout.visibility = View.GONE
            }
        }
    }

    override fun setVersion(data: List<NewVersionResult>) {}

    companion object {
        /**
         * Start index of the seeding loop in onCreate; with the bound of 2 it sets how many blank
         * rows appear.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
