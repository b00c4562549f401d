/*
 * Handles taps on the photo crop screen, with the id choosing what a tap does on the activity's
 * CropImageView. Ids 0, 1, 5 and 6, and every other id, select an aspect or fit mode only when
 * their button is not yet in selectedButtons. In that case they add the button, pass it to
 * updateButtonStates and then set the mode. Id 2 sets circle mode with no such check, id 3 starts
 * a crop into cropUri, and id 4 rotates the image. Every view is looked up through findViewCached.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import com.belrofen.frame.R;
import com.belrofen.frame.activities.PhotoEditActivity;
import com.belrofen.frame.croplib.CropImageView;

import app.util.DebugLog;

public final class PhotoEditClickListener2 implements View.OnClickListener {
    /**
     * 0 is 9:16, 1 is 3:2, 2 is circle, 3 is crop, 4 is rotate, 5 is fit image, 6 is 3:4, and any
     * other value is 16:9.
     */
    public final int id;
    public final PhotoEditActivity activity;

    public PhotoEditClickListener2(PhotoEditActivity photoEditActivity, int id) {
        this.id = id;
        this.activity = photoEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                PhotoEditActivity photoEditActivity = this.activity;
                // A button already in selectedButtons makes the click do nothing, so the crop mode
                // is not reapplied and the button is not added twice.
                if (!photoEditActivity.selectedButtons.contains((Button) photoEditActivity.findViewCached(R.id.button9_16))) {
                    photoEditActivity.selectedButtons.add((Button) photoEditActivity.findViewCached(R.id.button9_16));
                    Button button9_16 = (Button) photoEditActivity.findViewCached(R.id.button9_16);
                    // updateButtonStates receives the newly added button before the crop mode
                    // changes.
                    photoEditActivity.updateButtonStates(button9_16);
                    ((CropImageView) photoEditActivity.findViewCached(R.id.crop_image_view)).setCropMode(CropImageView.CropMode.RATIO_9_16);
                    return;
                }
                return;
            case 1:
                PhotoEditActivity photoEditActivity2 = this.activity;
                if (!photoEditActivity2.selectedButtons.contains((Button) photoEditActivity2.findViewCached(R.id.button3_2))) {
                    photoEditActivity2.selectedButtons.add((Button) photoEditActivity2.findViewCached(R.id.button3_2));
                    Button button3_2 = (Button) photoEditActivity2.findViewCached(R.id.button3_2);
                    photoEditActivity2.updateButtonStates(button3_2);
                    ((CropImageView) photoEditActivity2.findViewCached(R.id.crop_image_view)).setCropMode(CropImageView.CropMode.RATIO_3_2);
                    return;
                }
                return;
            case 2:
                PhotoEditActivity photoEditActivity3 = this.activity;
                ((CropImageView) photoEditActivity3.findViewCached(R.id.crop_image_view)).setCropMode(CropImageView.CropMode.CIRCLE);
                return;
            case 3:
                PhotoEditActivity photoEditActivity4 = this.activity;
                long currentTimeMillis = System.currentTimeMillis();
                boolean logEnabled = DebugLog.enabled;
                DebugLog.log("sTime:开始：" + currentTimeMillis);
                ((CropImageView) photoEditActivity4.findViewCached(R.id.crop_image_view)).crop(photoEditActivity4.cropUri).execute(photoEditActivity4.cropCallback);
                return;
            case 4:
                PhotoEditActivity photoEditActivity5 = this.activity;
                ((CropImageView) photoEditActivity5.findViewCached(R.id.crop_image_view)).rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                return;
            case 5:
                PhotoEditActivity photoEditActivity6 = this.activity;
                // Fit-image mode uses the same guard-and-add sequence as the ratio buttons.
                if (!photoEditActivity6.selectedButtons.contains((Button) photoEditActivity6.findViewCached(R.id.buttonFitImage))) {
                    photoEditActivity6.selectedButtons.add((Button) photoEditActivity6.findViewCached(R.id.buttonFitImage));
                    Button buttonFitImage = (Button) photoEditActivity6.findViewCached(R.id.buttonFitImage);
                    photoEditActivity6.updateButtonStates(buttonFitImage);
                    ((CropImageView) photoEditActivity6.findViewCached(R.id.crop_image_view)).setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    return;
                }
                return;
            case 6:
                PhotoEditActivity photoEditActivity7 = this.activity;
                if (!photoEditActivity7.selectedButtons.contains((Button) photoEditActivity7.findViewCached(R.id.button3_4))) {
                    photoEditActivity7.selectedButtons.add((Button) photoEditActivity7.findViewCached(R.id.button3_4));
                    Button button3_4 = (Button) photoEditActivity7.findViewCached(R.id.button3_4);
                    photoEditActivity7.updateButtonStates(button3_4);
                    ((CropImageView) photoEditActivity7.findViewCached(R.id.crop_image_view)).setCropMode(CropImageView.CropMode.RATIO_3_4);
                    return;
                }
                return;
            // Any id outside 0 to 6 ends up here, so an unexpected id behaves as the 16:9 button.
            default:
                PhotoEditActivity photoEditActivity8 = this.activity;
                if (!photoEditActivity8.selectedButtons.contains((Button) photoEditActivity8.findViewCached(R.id.button16_9))) {
                    photoEditActivity8.selectedButtons.add((Button) photoEditActivity8.findViewCached(R.id.button16_9));
                    Button button16_9 = (Button) photoEditActivity8.findViewCached(R.id.button16_9);
                    photoEditActivity8.updateButtonStates(button16_9);
                    ((CropImageView) photoEditActivity8.findViewCached(R.id.crop_image_view)).setCropMode(CropImageView.CropMode.RATIO_16_9);
                    return;
                }
                return;
        }
    }
}
