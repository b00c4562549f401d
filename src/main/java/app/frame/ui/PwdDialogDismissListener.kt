/*
 * After the password dialog closes with pwdTxt set, verify types 3 to 5 start the activity's
 * verify timer, and the host's reference info is bound in every such case.
 */
package app.frame.ui

import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.dialog.MyPwdDialog
import app.util.Prefs
import com.lxj.xpopup.interfaces.SimpleCallback

class PwdDialogDismissListener(
    val dialog: MyPwdDialog,
    val host: OutFrameDetailFragment
) : SimpleCallback() {
    override fun onShow(popupView: BasePopupView?) {}

    override fun onDismiss(popupView: BasePopupView?) {
        if (dialog.pwdTxt) {
            // The stored type defaults to 1, which skips the timer.
            val code = Prefs.getInt(1, "user_pwdverifytype")
            if (code == 3 || code == 4 || code == 5) {
                if (!BaseActivity.sessionFlag) {
                    BaseActivity.sessionFlag = true
                }
                host.mActivity.startVerifyTimer()
            }
            host.bindReferenceInfo()
        }
    }
}
