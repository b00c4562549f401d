/*
 * Runs after the password dialog closes, and acts only when the dialog's pwdTxt flag is set. For
 * verify types 3, 4 and 5 read from Prefs, it first sets BaseActivity.sessionFlag and starts the
 * activity's verify timer. For every type it then binds the supplier and manufacturer on the
 * detail fragment.
 */
package app.frame.ui

import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.base.BaseActivity
import com.lxj.xpopup.interfaces.SimpleCallback
import com.belrofen.frame.dialog.MyPwdDialog
import app.util.Prefs

class PwdDialogDismissListener2(
    private val dialog: MyPwdDialog,
    private val fragment: MatBoardDetailFragment,
) : SimpleCallback() {

    override fun onDismiss(popupView: BasePopupView) {
        if (dialog.pwdTxt) {
            // Any other stored verify type skips the session flag and the timer.
            when (Prefs.getInt(1, "user_pwdverifytype")) {
                3, 4, 5 -> {
                    if (!BaseActivity.sessionFlag) {
                        BaseActivity.sessionFlag = true
                    }
                    fragment.mActivity.startVerifyTimer()
                }
            }
            //绑定 manufacturer  supplier
            fragment.bindSupplierAndManufacturer()
        }
    }

    override fun onShow(popupView: BasePopupView) {}
}
