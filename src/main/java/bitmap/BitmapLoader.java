package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes picture files at a reduced size. */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    /**
     * Decodes the file at path, halving its size until the longer side is at most maxSide pixels.
     * Returns null when the file cannot be decoded.
     */
    public static Bitmap load(int maxSide, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
