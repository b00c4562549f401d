/*
 * Writes the text entered in a bottom popup back into one quote line of the prepare-quote screen
 * when the popup is dismissed. The constructor fixes which row (position) is edited and whether
 * the text is a unit price or a name, so a separate listener is built for each edit. For a price
 * edit, the row's total is recomputed and the screen's totals are refreshed. For a name edit, only
 * the list is redrawn.
 */
package app.listeners

import android.text.TextUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.belrofen.frame.activities.PrepareQuoteActivity
import com.belrofen.frame.dialog.CustomBottomPopup
import com.belrofen.frame.mvp.result.PreQuoteResult

class PrepareQuotePopupDismissListener(
    private val popup: CustomBottomPopup,
    private val activity: PrepareQuoteActivity,
    private val position: Int,
    private val updatesPrice: Boolean
) : SimpleCallback() {

    override fun onDismiss(popupView: BasePopupView?) {
        val comment = popup.comment
        // Empty text or a position beyond the end of preQuoteResults skips the update, so
        // cancelling with an empty field changes nothing.
        if (!TextUtils.isEmpty(comment) && activity.preQuoteResults.size > position) {
            // The comment is parsed with toFloat, which throws on non-numeric text. The total is
            // unitPrice times num: for example, 2.5 and 4 give 10.0.
            if (updatesPrice) {
                (activity.preQuoteResults[position] as PreQuoteResult).unitPrice = comment!!.toFloat()
                (activity.preQuoteResults[position] as PreQuoteResult).total = (
                    (activity.preQuoteResults[position] as PreQuoteResult).unitPrice!!
                        .times((activity.preQuoteResults[position] as PreQuoteResult).num)
                )
                activity.preAdapter.notifyDataSetChanged()
                // Runs after the adapter refresh so the footer totals include the new line total.
                activity.recalculateTotals(activity.footBinding.addLineText)
            } else {
                (activity.preQuoteResults[position] as PreQuoteResult).name = comment
                activity.preAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onShow(popupView: BasePopupView?) {
    }
}
