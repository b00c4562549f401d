/*
 * Handles two buttons on the account screen, chosen by kind: 0 closes the activity, and any other
 * value runs a throttled check before navigateToGroup(1). The password dialog is shown unless its
 * isNotNeedToShow returns true, or both static BaseActivity flags sessionFlag and
 * verifyTimerRunning are true; in either case navigation happens directly.
 */
package app.listeners;

import com.lxj.xpopup.core.PopupInfo;
import android.view.View;

import com.belrofen.frame.activities.MyAccountActivity;
import com.belrofen.frame.base.BaseActivity;
import com.belrofen.frame.dialog.MyPwdDialog;

import common.ClickThrottle;

public final class MyAccountClickListener implements View.OnClickListener {

    public final int kind;

    public final MyAccountActivity activity;

    public MyAccountClickListener(MyAccountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0: {
                MyAccountActivity this$0 = activity;
                this$0.finish();
                break;

            }

            default: {
                MyAccountActivity this$0 = activity;
                long currentTimeMillis = System.currentTimeMillis();
                // The same 300 ms throttle shared through ClickThrottle with other listeners; a
                // blocked click leaves the stored time unchanged.
                boolean shouldBlock = currentTimeMillis - ClickThrottle.lastClickTime < 300;
                if (!shouldBlock) {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                }
                if (shouldBlock) {
                    return;
                }
                // The dialog is built before any decision, because isNotNeedToShow is asked on the
                // instance.
                MyPwdDialog myPwdDialog = new MyPwdDialog(this$0);
                if (myPwdDialog.isNotNeedToShow()) {
                    this$0.navigateToGroup(1);
                    return;
                }
                // Two separate checks: a false sessionFlag or a false verifyTimerRunning each show
                // the dialog, e.g. sessionFlag true with verifyTimerRunning false still shows it.
                if (!BaseActivity.sessionFlag) {
                    PopupInfo popupInfo = new PopupInfo();
                    Boolean bool = Boolean.TRUE;
                    popupInfo.autoOpenSoftInput = bool;
                    // PwdDismissListener receives the dialog and the activity; the keyboard opens
                    // with the popup.
                    popupInfo.xPopupCallback = new PwdDismissListener(myPwdDialog, this$0);
                    myPwdDialog.popupInfo = popupInfo;
                    myPwdDialog.show();
                    return;
                }
                if (!BaseActivity.verifyTimerRunning) {
                    PopupInfo popupInfo = new PopupInfo();
                    Boolean bool = Boolean.TRUE;
                    popupInfo.autoOpenSoftInput = bool;
                    popupInfo.xPopupCallback = new PwdDismissListener(myPwdDialog, this$0);
                    myPwdDialog.popupInfo = popupInfo;
                    myPwdDialog.show();
                    return;
                }
                this$0.navigateToGroup(1);
                break;

            }
        }
    }
}
