/*
 * When the password dialog is dismissed with its pwdTxt flag set and a stored verify type of 3, 4
 * or 5, it sets the shared BaseActivity.sessionFlag and starts the activity's verify timer.
 * Showing the dialog does nothing.
 */
package app.listeners

import com.lxj.xpopup.interfaces.SimpleCallback
import app.util.Prefs
import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.activities.OtherOperationActivity
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.dialog.MyPwdDialog

class PwdDialogDismissListener(private val dialog: MyPwdDialog, private val activity: OtherOperationActivity) : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView) {
        if (dialog.pwdTxt) {
            val userType = Prefs.getInt(1, "user_pwdverifytype")
            if (userType == 3 || userType == 4 || userType == 5) {
                // The check only skips a redundant write, since the flag ends up true either way.
                if (!BaseActivity.sessionFlag) {
                    BaseActivity.sessionFlag = true
                }
                activity.startVerifyTimer()
            }
        }
    }

    override fun onShow(popupView: BasePopupView) {

    }

}
