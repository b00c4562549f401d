/*
 * When the love dialog closes with a changed, non-negative choice, that position becomes the
 * activity's current outer frame, is selected in the fragment and saved.
 */
package app.frame.ui

import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.core.BasePopupView

class FrameLoveDialogDismissListener(private val fragment: FrameSelectFragment) : SimpleCallback() {
    override fun onShow(view: BasePopupView?) {}

    override fun onDismiss(view: BasePopupView?) {
        fragment.loveDialog ?.let {
            // A negative choosePosition means nothing was picked, and an unchanged choice skips
            // reselecting and saving.
            if (it.choosePosition >= 0 && it.isChange) {
                fragment.mActivity.currentOutFramePos = fragment.loveDialog!!.choosePosition
                fragment.selectOuterFrame(fragment.loveDialog!!.choosePosition)
                fragment.saveCurrentFrame()
            }
        }
    }
}
