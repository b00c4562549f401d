/*
 * When the bottom input popup closes, writes the entered text into the matching field of the
 * activity's current quote and, for most fields, into the text view that opened the popup. The
 * field is found by comparing the given text view, by reference, with views from the activity's
 * header, foot and main bindings. In price mode the text is parsed as a number, a unit-price edit
 * also recomputes its row subtotal, and calculateTotals runs at the end. In text mode the string
 * is stored as is.
 */
package com.belrofen.frame.activities

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import app.util.FramePriceUtils.PriceCalculator
import app.util.Prefs
import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.dialog.CustomBottomPopup
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Each instance serves one popup and one target view; isPriceInput chooses numeric handling or
 * plain-text handling for that view.
 */
@SuppressLint("SetTextI18n")
class PopupDismissListener(
    private val popup: CustomBottomPopup,
    private val isPriceInput: Boolean,
    private val textView: TextView?,
    private val activity: ResultPlusActivity
) : SimpleCallback() {

    /**
     * Nothing is needed when the popup appears; all work happens on dismiss.
     */
    override fun onShow(popupView: BasePopupView) {
    }

    override fun onDismiss(popupView: BasePopupView) {
        val newValue = popup.comment
        // An empty entry leaves both the quote and the view unchanged and skips the totals
        // recalculation.
        if (TextUtils.isEmpty(newValue)) return

        if (isPriceInput) {
            if (textView != null) {
                if (textView == activity.getHeaderBinding().expense1UnitPriceText) { // firstUnitPrice
                    activity.currentQuote.firstUnitPrice = newValue.toFloat()
                    textView.text = PriceCalculator.formatPriceTrimmed(newValue.toDouble())
                    // The subtotal is unit price times quantity, rounded to two decimals; for
                    // example 12.5 at quantity 3 gives 37.5, which is then shown with the currency
                    // sign.
                    activity.currentQuote.firstSubTotal = PriceCalculator.roundToFloatTwoDecimals(activity.currentQuote.firstUnitPrice.toDouble() * activity.currentQuote.firstQty)
                    activity.getHeaderBinding().expense1SubtotalText.text = PriceCalculator.formatPriceWithCurrency(activity.currentQuote.firstSubTotal.toDouble())
                } else if (textView == activity.getHeaderBinding().expense2UnitPriceText) { // secondUnitPrice
                    activity.currentQuote.secondUnitPrice = newValue.toFloat()
                    textView.text = PriceCalculator.formatPriceTrimmed(newValue.toDouble())
                    // This subtotal is rounded to two decimals after multiplying, like the first.
                    activity.currentQuote.secondSubTotal = PriceCalculator.roundToFloatTwoDecimals(activity.currentQuote.secondUnitPrice.toDouble() * activity.currentQuote.secondQty)
                    activity.getHeaderBinding().expense2SubtotalText.text = PriceCalculator.formatPriceWithCurrency(activity.currentQuote.secondSubTotal.toDouble())
                } else if (textView == activity.getHeaderBinding().expense1QtyText) { // firstQty
                    // A quantity edit only updates the quote field; this branch changes neither
                    // the row subtotal nor the view text.
                    activity.currentQuote.firstQty = newValue.toInt()
                } else if (textView == activity.getHeaderBinding().expense2QtyText) { // secondQty
                    activity.currentQuote.secondQty = newValue.toInt()
                } else if (textView == activity.getHeaderBinding().otherSubtotalText) { // otherSubTotal
                    activity.currentQuote.otherSubTotal = newValue.toFloat()
                    textView.text = newValue + " " + Prefs.getString("sp_currencyunitsign", "")
                } else if (textView == activity.getFootBinding().discountPriceText) { // discount
                    // chooseDiscount records which discount was entered last, 2 for a fixed amount
                    // and 1 for a percentage, so editing one switches the mode away from the
                    // other.
                    activity.currentQuote.chooseDiscount = 2
                    activity.currentQuote.discountPrice = newValue.toFloat()
                    textView.text = "-" + Prefs.getString("sp_currencyunitsign", "") + " " + newValue
                } else if (textView == activity.getFootBinding().discountPercentText) { // discount percent
                    activity.currentQuote.chooseDiscount = 1
                    activity.currentQuote.discountPercent = newValue.toFloat()
                    textView.text = "-" + newValue + "%"
                } else if (textView == activity.getFootBinding().subtotalText) { // subtotalPrice
                    activity.currentQuote.subtotalPrice = newValue.toFloat()
                } else if (textView == activity.getFootBinding().grandTotalText) { // grandTotalPrice
                    activity.currentQuote.grandTotalPrice = newValue.toFloat()
                } else {
                    // Any other price view just shows the raw entry, and nothing is stored in the
                    // quote for it.
                    textView.text = newValue
                }
            }

            // Runs after every price-mode dismiss with a non-empty entry, even when textView is
            // null.
            activity.calculateTotals()
        } else {
            textView!!.text = newValue
            // A view not listed here has its text updated, but no quote field changes.
            when (textView) {
                activity.getHeaderBinding().framingTotalNameText -> activity.currentQuote.customFrmingTotalName = newValue
                activity.getHeaderBinding().otherNameText -> activity.currentQuote.otherName = newValue
                activity.getMainBinding().contactText -> activity.currentQuote.contact = newValue
                activity.getMainBinding().remarkText -> activity.currentQuote.vfRemark = newValue
                activity.getMainBinding().quoteNameText -> activity.currentQuote.quoteName = newValue
                activity.getMainBinding().vfNameText -> activity.currentQuote.vfName = newValue
                activity.getFootBinding().grandTotalNameText -> activity.currentQuote.grandTotalName = newValue
                activity.getFootBinding().disclaimerText -> activity.currentQuote.disclaimer = newValue
            }
        }
    }
}
