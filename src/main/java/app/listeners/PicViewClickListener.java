/*
 * Handles taps on the picture viewer: id 0 finishes the activity, and any other id saves the
 * current picture. The save happens only when hasStoragePermission returns true; otherwise the tap
 * does nothing here.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.belrofen.frame.activities.PicViewActivity;

public final class PicViewClickListener implements View.OnClickListener {
    public final PicViewActivity activity;
    public final int id;

    public PicViewClickListener(PicViewActivity picViewActivity, int id) {
        this.id = id;
        this.activity = picViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                Activity activity = this.activity;
                activity.finish();
                return;
            default:
                PicViewActivity picViewActivity = this.activity;
                if (picViewActivity.hasStoragePermission()) {
                    picViewActivity.saveCurrentPic();
                    return;
                }
                return;
        }
    }
}
