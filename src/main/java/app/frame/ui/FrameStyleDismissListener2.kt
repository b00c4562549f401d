/*
 * When a MyFramingStyleDialog popup is dismissed, redraws the material adapter item at pendingFlag
 * (if an adapter exists) and logs the dialog's isClick state. Only when isClick is true does it
 * ask the fragment's activity to refresh the price.
 */
package app.frame.ui

import com.lxj.xpopup.interfaces.SimpleCallback
import app.util.DebugLog
import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.dialog.MyFramingStyleDialog

internal class FrameStyleDismissListener2(private val fragment: FramingPartFragment, private val pendingFlag: Int, private val dialog: MyFramingStyleDialog) :
    SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView) {
        this.fragment.materialAdapter?.let { adapter ->
            adapter.notifyItemChanged(this.pendingFlag)
        }

        DebugLog.log("isClick:myFrameStyleDialog:" + this.dialog.isClick + this.pendingFlag)

        if (dialog.isClick) {
            fragment.mActivity.refreshPrice()
        }
    }

    override fun onShow(popupView: BasePopupView) {
    }
}
