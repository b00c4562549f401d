/*
 * Routes clicks on the photo edit screen to PhotoEditActivity by an action code fixed at
 * construction. Code 0 closes the activity, codes 4 and 5 hand off to selectFreeCrop and initCrop,
 * and code 3 sets the circle-square crop mode directly. Codes 1, 2, 6 and every unmatched value
 * each pick one ratio button. That button is appended to the activity's selectedButtons list,
 * updateButtonStates is called with it, and the crop view's mode is set, all skipped when the list
 * already holds that button.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.belrofen.frame.R;
import com.belrofen.frame.activities.PhotoEditActivity;
import com.belrofen.frame.croplib.CropImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoEditClickListener implements View.OnClickListener {
    /**
     * 0 to 6 have their own cases; any other value, negatives included, falls to the 4:3 branch.
     */
    public final int action;
    public final PhotoEditActivity activity;

    /**
     * Instances sharing one activity differ only by this code, so one class can serve several
     * views.
     */
    public PhotoEditClickListener(PhotoEditActivity photoEditActivity, int action) {
        this.action = action;
        this.activity = photoEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Activity photoEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                photoEditActivity.finish();
                return;
            }
            case 1: {
                PhotoEditActivity photoEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                // When the 2:3 button is already in selectedButtons the whole branch is skipped,
                // so a repeat tap neither adds it twice nor sets the crop mode again.
                if (!photoEditActivity.selectedButtons.contains((Button) photoEditActivity.findViewCached(R.id.button2_3))) {
                    List list = photoEditActivity.selectedButtons;
                    Button button = (Button) photoEditActivity.findViewCached(R.id.button2_3);
                    Intrinsics.checkNotNullExpressionValue(button, "button2_3");
                    list.add(button);
                    Button selected = (Button) photoEditActivity.findViewCached(R.id.button2_3);
                    Intrinsics.checkNotNullExpressionValue(selected, "button2_3");
                    // The button is added first, so the list already holds it when
                    // updateButtonStates runs.
                    photoEditActivity.updateButtonStates(selected);
                    ((CropImageView) photoEditActivity.findViewCached(R.id.crop_image_view)).setCropMode(CropImageView.CropMode.RATIO_2_3);
                }
                return;
            }
            case 2: {
                PhotoEditActivity photoEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                // Same guard, append and update steps as action 1, with buttonCustom and the
                // CUSTOM crop mode.
                if (!photoEditActivity.selectedButtons.contains((Button) photoEditActivity.findViewCached(R.id.buttonCustom))) {
                    List list = photoEditActivity.selectedButtons;
                    Button button = (Button) photoEditActivity.findViewCached(R.id.buttonCustom);
                    Intrinsics.checkNotNullExpressionValue(button, "buttonCustom");
                    list.add(button);
                    Button selected = (Button) photoEditActivity.findViewCached(R.id.buttonCustom);
                    Intrinsics.checkNotNullExpressionValue(selected, "buttonCustom");
                    photoEditActivity.updateButtonStates(selected);
                    ((CropImageView) photoEditActivity.findViewCached(R.id.crop_image_view)).setCropMode(CropImageView.CropMode.CUSTOM);
                }
                return;
            }
            case 3: {
                PhotoEditActivity photoEditActivity = this.activity;
                // Unlike the ratio branches this one has no guard and leaves selectedButtons and
                // the button states untouched, setting the mode on every tap.
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                ((CropImageView) photoEditActivity.findViewCached(R.id.crop_image_view)).setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                return;
            }
            case 4: {
                PhotoEditActivity photoEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                // All free crop handling is left to the activity.
                photoEditActivity.selectFreeCrop();
                return;
            }
            case 5: {
                PhotoEditActivity photoEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                // initCrop is called as is; what it sets up is decided by the activity.
                photoEditActivity.initCrop();
                return;
            }
            case 6: {
                PhotoEditActivity photoEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                // 1:1 uses the same guard on selectedButtons as actions 1 and 2, then the SQUARE
                // mode.
                if (!photoEditActivity.selectedButtons.contains((Button) photoEditActivity.findViewCached(R.id.button1_1))) {
                    List list = photoEditActivity.selectedButtons;
                    Button button = (Button) photoEditActivity.findViewCached(R.id.button1_1);
                    Intrinsics.checkNotNullExpressionValue(button, "button1_1");
                    list.add(button);
                    Button selected = (Button) photoEditActivity.findViewCached(R.id.button1_1);
                    Intrinsics.checkNotNullExpressionValue(selected, "button1_1");
                    photoEditActivity.updateButtonStates(selected);
                    ((CropImageView) photoEditActivity.findViewCached(R.id.crop_image_view)).setCropMode(CropImageView.CropMode.SQUARE);
                }
                return;
            }
            default: {
                PhotoEditActivity photoEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                // Any code not matched above arrives here and selects the 4:3 ratio through the
                // same guarded steps.
                if (!photoEditActivity.selectedButtons.contains((Button) photoEditActivity.findViewCached(R.id.button4_3))) {
                    List list = photoEditActivity.selectedButtons;
                    Button button = (Button) photoEditActivity.findViewCached(R.id.button4_3);
                    Intrinsics.checkNotNullExpressionValue(button, "button4_3");
                    list.add(button);
                    Button selected = (Button) photoEditActivity.findViewCached(R.id.button4_3);
                    Intrinsics.checkNotNullExpressionValue(selected, "button4_3");
                    photoEditActivity.updateButtonStates(selected);
                    ((CropImageView) photoEditActivity.findViewCached(R.id.crop_image_view)).setCropMode(CropImageView.CropMode.RATIO_4_3);
                }
                return;
            }
        }
    }
}
