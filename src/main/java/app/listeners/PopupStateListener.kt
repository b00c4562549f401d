/*
 * Mirrors an XPopup's visibility into activity.isFrameDialogShown, which is set true in onShow and
 * false again in onDismiss.
 */
package app.listeners

import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.activities.FrameMainActivity
import com.lxj.xpopup.interfaces.SimpleCallback

class PopupStateListener(private val activity: FrameMainActivity) : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView) {
        activity.isFrameDialogShown = false
    }

    override fun onShow(popupView: BasePopupView) {
        activity.isFrameDialogShown = true
    }
}
