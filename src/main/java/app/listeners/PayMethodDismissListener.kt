/*
 * Copies the pay method chosen in the dialog into the activity's pay method label when the popup
 * closes. A null choice leaves the label unchanged.
 */
package app.listeners

import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.activities.PrepareStickActivity
import com.belrofen.frame.dialog.MyPayMethodDialog
import com.lxj.xpopup.interfaces.SimpleCallback

class PayMethodDismissListener(
    private val dialog: MyPayMethodDialog,
    private val activity: PrepareStickActivity
) : SimpleCallback() {

    override fun onShow(popupView: BasePopupView) {}

    override fun onDismiss(popupView: BasePopupView) {
        dialog.payMethod?.let { activity.binding.payMethod.text = it }
    }

}
