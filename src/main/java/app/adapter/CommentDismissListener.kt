/*
 * Reacts to the bottom popup closing by reading its comment text and parsing it as a number. It
 * shows that number as a formatted price in the given TextView, then passes the raw text and this
 * row's position to the owner adapter's listener, if one is set.
 */
package app.adapter

import android.text.TextUtils
import android.widget.TextView
import com.lxj.xpopup.interfaces.SimpleCallback
import app.util.FramePriceUtils
import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.dialog.CustomBottomPopup

class CommentDismissListener internal constructor(
    private val popup: CustomBottomPopup,
    private val priceView: TextView,
    private val owner: MountMaterialTypeAdapter,
    private val position: Int
) : SimpleCallback() {
    private val commentEnabled: Boolean = true

    override fun onShow(popupView: BasePopupView?) {
    }

    override fun onDismiss(popupView: BasePopupView) {
        val comment = popup.comment
        if (!TextUtils.isEmpty(comment) && commentEnabled) {
            priceView.setText(FramePriceUtils.formatPriceWithCurrency(comment!!.toDouble()))
            val listener = owner.listener
            if (listener != null) {
                listener.onSelect(position, comment)
            }
        }
    }
}
