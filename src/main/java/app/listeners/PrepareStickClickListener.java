/*
 * Handles four click actions on PrepareStickActivity, chosen by branch: 0 and 1 prepare the name
 * and disclaimer fields for editing, 2 opens a payment method popup, and any other value opens the
 * date picker. Field preparation sets the activity's scroll value, puts the cursor at the end of
 * the text and applies a background drawable. The popup path is throttled through the static
 * ClickThrottle.lastClickTime, which other listeners read and write too, so a recent click handled
 * by any of them can suppress this one.
 */
package app.listeners;

import com.lxj.xpopup.core.PopupInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.belrofen.frame.activities.PrepareStickActivity;
import com.belrofen.frame.dialog.MyPayMethodDialog;

import common.ClickThrottle;

public final class PrepareStickClickListener implements View.OnClickListener {
    // 决定执行哪个分支
    public final int branch;
    public final PrepareStickActivity activity;

    public PrepareStickClickListener(PrepareStickActivity activity, int type) {
        this.branch = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(branch) {
            case 0:
                // Passes 2 for the name field and 3 for the disclaimer field, the same values
                // PrepareStickFocusListener passes when those fields gain focus.
                activity.setScrollX(2);
                // The cursor is moved and the drawable applied only while the field has no
                // background, so later clicks after the first leave the user's cursor position
                // alone.
                if (activity.getBinding().etVfName.getBackground() == null) {
                    activity.getBinding().etVfName.setSelection(activity.getBinding().etVfName.getText().length());
                    activity.getBinding().etVfName.setBackground(ResourcesCompat.getDrawable(activity.getResources(), 2131165369, null));
                }
                return;
            case 1:
                activity.setScrollX(3);
                if (activity.getBinding().etDisclaimer.getBackground() == null) {
                    // The cursor is placed at the end only when there is text; an empty field just
                    // gets the background.
                    if (!TextUtils.isEmpty(activity.getBinding().etDisclaimer.getText())) {
                        activity.getBinding().etDisclaimer.setSelection(activity.getBinding().etDisclaimer.getText().length());
                    }
                    activity.getBinding().etDisclaimer.setBackground(ResourcesCompat.getDrawable(activity.getResources(), 2131165369, null));
                }
                return;
            case 2:
                // 300ms 内的重复点击不处理
                long currentMills = System.currentTimeMillis();
                // For example, with a stored time of 1000 ms, a click at 1250 ms is ignored and
                // does not update the stored time, while a click at 1300 ms proceeds and stores
                // 1300.
                if (currentMills - ClickThrottle.lastClickTime < 300L) {
                    return;
                } else {
                    ClickThrottle.lastClickTime = currentMills;
                }
                // The dialog receives the text currently shown in tvPaymentMethod.
                MyPayMethodDialog dialog = new MyPayMethodDialog(activity, activity.getBinding().tvPaymentMethod.getText().toString());
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasShadowBg = Boolean.FALSE;
                popupInfo.atView = activity.getBinding().paymentMethodAnchor;
                // The popup has no shadow background, is positioned relative to
                // paymentMethodAnchor, and reports through a PayMethodDismissListener that holds
                // both the dialog and the activity; these options are attached before show() so
                // they apply when it is displayed.
                popupInfo.xPopupCallback = new PayMethodDismissListener(dialog, activity);
                dialog.popupInfo = popupInfo;
                dialog.show();
                return;
            default:
                activity.showDatePicker();
                return;
        }
    }
}
