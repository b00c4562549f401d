/*
 * Routes clicks on the OtherOperationActivity screen by the action code fixed at construction.
 * Code 0 closes the screen, code 1 may open a password dialog, and any other code opens
 * GenerateStickActivity. That last branch reads and writes the static ClickThrottle.lastClickTime,
 * which other listeners also use. A fast click accepted elsewhere can therefore suppress a click
 * here.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrofen.frame.activities.GenerateStickActivity;
import com.belrofen.frame.activities.OtherOperationActivity;
import com.belrofen.frame.base.BaseActivity;
import com.belrofen.frame.dialog.MyPwdDialog;
import common.ClickThrottle;
import kotlin.jvm.internal.Intrinsics;
import com.lxj.xpopup.core.PopupInfo;

public final class OtherOperationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls to the default branch.
     */
    public final int action;
    public final OtherOperationActivity activity;

    public OtherOperationClickListener(OtherOperationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Activity host = this.activity;
                // The Kotlin check throws a NullPointerException when the activity is null, before
                // the screen is touched.
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.finish();
                return;
            }
            case 1: {
                OtherOperationActivity host = this.activity;
                int flag = 0;
                Intrinsics.checkNotNullParameter(host, "this$0");
                MyPwdDialog myPwdDialog = new MyPwdDialog(host);
                // No dialog appears when the dialog reports isNotNeedToShow. Otherwise, with
                // sessionFlag set it opens only while verifyTimerRunning is false, and with
                // sessionFlag clear it opens with no further check.
                if (!myPwdDialog.isNotNeedToShow()) {
                    if (BaseActivity.sessionFlag) {
                        if (!BaseActivity.verifyTimerRunning) {
                            PopupInfo popupInfo = new PopupInfo();
                            popupInfo.autoOpenSoftInput = Boolean.TRUE;
                            // Each path that shows the dialog builds a fresh PopupInfo with the
                            // soft keyboard opening automatically. Its dismiss callback receives
                            // both the dialog and the host activity.
                            popupInfo.xPopupCallback = new PwdDialogDismissListener(myPwdDialog, host);
                            myPwdDialog.popupInfo = popupInfo;
                            myPwdDialog.show();
                        }
                    } else {
                        PopupInfo popupInfo2 = new PopupInfo();
                        popupInfo2.autoOpenSoftInput = Boolean.TRUE;
                        popupInfo2.xPopupCallback = new PwdDialogDismissListener(myPwdDialog, host);
                        myPwdDialog.popupInfo = popupInfo2;
                        myPwdDialog.show();
                    }
                }
                return;
            }
            default: {
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                long currentTimeMillis = System.currentTimeMillis();
                // ignore repeated clicks within 300 ms
                boolean allowed = true;
                // Example: with the last accepted click at 800 ms, a click at 1000 ms gives 200 <
                // 300 and is dropped without moving lastClickTime. A click at 1150 ms gives 350,
                // is accepted, and stores 1150.
                if (currentTimeMillis - ClickThrottle.lastClickTime < 300) {
                    allowed = false;
                } else {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                }
                if (allowed) {
                    new GenerateStickActivity();
                    context.startActivity(new Intent(context, GenerateStickActivity.class));
                }
                return;
            }
        }
    }
}
