/*
 * Copies the pay method chosen in the dialog into the activity's pay method text view when the
 * popup closes; a null choice leaves the text already shown unchanged.
 */
package app.listeners

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.belrofen.frame.activities.GenerateStickActivity
import com.belrofen.frame.dialog.MyPayMethodDialog

class PayMethodDismissListener2(
    private val dialog: MyPayMethodDialog,
    private val activity: GenerateStickActivity
) : SimpleCallback() {

    override fun onDismiss(popupView: BasePopupView?) {
        val payMethodComment = dialog.payMethod
        if (payMethodComment != null) {
            activity.binding.tvPayMethod.text = payMethodComment
        }
    }

    override fun onShow(popupView: BasePopupView?) {
    }
}
