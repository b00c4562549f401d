package callbacks;

import android.graphics.Bitmap;

/** Outcome of cropping the picture of a CropImageView. */
public interface CropResultCallback {
    void onCropped(Bitmap bitmap);

    void onError(Throwable e);
}
