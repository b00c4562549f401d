/*
 * Dialog button handler that calls savePhoto on the given AttachEyeActivity with the boolean
 * captured at construction; which button fired is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.belrofen.frame.activities.AttachEyeActivity;

public final class AttachEyeConfirmListener implements DialogInterface.OnClickListener {

    public final AttachEyeActivity activity;
    /**
     * Passed unchanged to savePhoto on every click.
     */
    public final boolean f;

    public AttachEyeConfirmListener(AttachEyeActivity activity, boolean f) {
        this.activity = activity;
        this.f = f;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AttachEyeActivity this_r = this.activity;
        boolean flag = this.f;
        this_r.savePhoto(flag);
    }
}
