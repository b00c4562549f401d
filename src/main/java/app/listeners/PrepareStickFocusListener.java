/*
 * Reacts when one of two XEditText fields on PrepareStickActivity gains focus: branch 0 handles
 * the name field and any other value the disclaimer field. On focus it sets the activity's scroll
 * value to 2 or 3, moves the cursor to the end when there is text, and applies the same background
 * drawable the click listener uses. Losing focus does nothing.
 */
package app.listeners;

import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.belrofen.frame.activities.PrepareStickActivity;
import com.belrofen.frame.widget.views.XEditText;

public final class PrepareStickFocusListener implements XEditText.FocusListener {
    // 决定执行哪个分支
    public final int branch;
    public final PrepareStickActivity activity;

    public PrepareStickFocusListener(PrepareStickActivity activity, int type) {
        this.branch = type;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(boolean hasFocus) {
        switch (branch) {
            case 0:
                if (hasFocus) {
                    activity.setScrollX(2);
                    if (!TextUtils.isEmpty(activity.getBinding().etVfName.getText())) {
                        activity.getBinding().etVfName.setSelection(activity.getBinding().etVfName.getText().length());
                    }
                    // Unlike the click path, the background is applied on every focus gain,
                    // whether or not one is already set.
                    activity.getBinding().etVfName.setBackground(ResourcesCompat.getDrawable(activity.getResources(), 2131165369, null));
                }
                return;
            default:
                if (hasFocus) {
                    activity.setScrollX(3);
                    if (!TextUtils.isEmpty(activity.getBinding().etDisclaimer.getText())) {
                        activity.getBinding().etDisclaimer.setSelection(activity.getBinding().etDisclaimer.getText().length());
                    }
                    activity.getBinding().etDisclaimer.setBackground(ResourcesCompat.getDrawable(activity.getResources(), 2131165369, null));
                }
                return;
        }
    }
}
