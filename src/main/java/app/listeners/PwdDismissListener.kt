/*
 * When the password dialog closes with pwdTxt set, moves the account screen to group 1. If the
 * stored verify type is 3, 4 or 5, it first sets the session flag and starts the verify timer.
 */
package app.listeners

import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.activities.MyAccountActivity
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.dialog.MyPwdDialog
import app.util.Prefs
import com.lxj.xpopup.interfaces.SimpleCallback

class PwdDismissListener(
    private val dialog: MyPwdDialog,
    private val activity: MyAccountActivity
) : SimpleCallback() {

    override fun onShow(popupView: BasePopupView) {}

    override fun onDismiss(popupView: BasePopupView) {
        if (dialog.pwdTxt) {
            val pwdVerifyType = Prefs.getInt(1, "user_pwdverifytype")
            if (pwdVerifyType == 3 || pwdVerifyType == 4 || pwdVerifyType == 5) {
                // The flag lives on BaseActivity itself, so setting it here is visible to every
                // activity.
                if (!BaseActivity.sessionFlag) {
                    BaseActivity.sessionFlag = true
                }
                activity.startVerifyTimer()
            }
            activity.navigateToGroup(1)
        }
    }
}
