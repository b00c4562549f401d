/*
 * Shows an attached popup of payment methods; tapping one of seven views stores the matching
 * localized string and closes the popup. The choice lives in txtPayMethod, which starts as the
 * constructor value, so payMethod returns that original value if the popup is dismissed without a
 * tap.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.belrofen.frame.R

class MyPayMethodDialog(context: Context, currentPay: String) : AttachPopupView(context) {

    /**
     * Changed only by selectPayMethod, so it keeps currentPay until a view is tapped.
     */
    private var txtPayMethod = currentPay

    val payMethod: String get() = txtPayMethod

    override fun onCreate() {
        super.onCreate()
        // Each click handler picks from this list by its position, so reordering the entries
        // changes which string a view selects; the seven entries cover indexes 0 to 6.
        val oaPayMethods: List<String> = listOf(
            context.getString(R.string.text_cashcheck),
            context.getString(R.string.text_card),
            context.getString(R.string.text_pp),
            context.getString(R.string.text_gc),
            context.getString(R.string.text_online),
            context.getString(R.string.text_charged_on_account),
            context.getString(R.string.text_unpaid),
        )

        // Each view passes a fixed index, e.g. tvPP passes 4, which selects the fifth entry, the
        // text_online string.
        findViewById<TextView>(R.id.tvCashCheck).setOnClickListener { selectPayMethod(oaPayMethods, 0) }
        findViewById<TextView>(R.id.tvCashCheck2).setOnClickListener { selectPayMethod(oaPayMethods, 1) }
        findViewById<TextView>(R.id.tvCard).setOnClickListener { selectPayMethod(oaPayMethods, 2) }
        findViewById<TextView>(R.id.tvCard2).setOnClickListener { selectPayMethod(oaPayMethods, 3) }
        findViewById<TextView>(R.id.tvPP).setOnClickListener { selectPayMethod(oaPayMethods, 4) }
        findViewById<TextView>(R.id.tvPP2).setOnClickListener { selectPayMethod(oaPayMethods, 5) }
        findViewById<TextView>(R.id.tvGC).setOnClickListener { selectPayMethod(oaPayMethods, 6) }
    }

    /**
     * The value is stored before dismiss(), so any dismiss callback already sees the new
     * payMethod.
     */
    private fun selectPayMethod(oaPayMethods: List<String>, index: Int) {
        txtPayMethod = oaPayMethods[index]
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_paymethod

}
