/*
 * Dialog button handler that finishes the AttachEyeActivity given at construction, whichever
 * button was pressed.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.belrofen.frame.activities.AttachEyeActivity;

public final class AttachEyeCloseListener implements DialogInterface.OnClickListener {
    public final AttachEyeActivity activity;

    public AttachEyeCloseListener(AttachEyeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        activity.finish();
    }
}
