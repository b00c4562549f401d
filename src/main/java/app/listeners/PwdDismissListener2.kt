/*
 * Reacts to the password dialog closing. Only when the dialog's pwdTxt flag is set does it show
 * the iteration fragment at the stored position, first starting the activity's verify timer for
 * verify types 3, 4 and 5.
 */
package app.listeners

import com.lxj.xpopup.interfaces.SimpleCallback
import app.util.Prefs
import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.dialog.MyPwdDialog

class PwdDismissListener2(
    val dialog: MyPwdDialog,
    val activity: FrameMainActivity,
    val position: Int
) : SimpleCallback() {
    override fun onShow(popupView: BasePopupView) {
    }

    override fun onDismiss(popupView: BasePopupView) {
        if (dialog.pwdTxt) {
            val verifyType = Prefs.getInt(1, "user_pwdverifytype")
            if (verifyType == 3
                || verifyType == 4
                || verifyType == 5
            ) {
                // This listener only ever raises the shared session flag and never clears it, and
                // it does so before the timer starts.
                if (!BaseActivity.sessionFlag) {
                    BaseActivity.sessionFlag = true
                }
                activity.startVerifyTimer()
            }
            activity.showIterationFragment(position)
        }
    }
}
