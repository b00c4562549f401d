package callbacks;

import android.graphics.Bitmap;

/** Outcome of cropping the picture of a CropImageView. */
public interface CompanyStore {
    void onCropped(Bitmap bitmap);

    void onError(Throwable e);
}
