/*
 * Shows a picture fitted inside the view with a movable crop frame on top, and runs three kinds of
 * background work on it: decoding a picture from a Uri, cutting the framed part out, and writing a
 * bitmap to a file. The picture is kept in source; layoutImage fits it into imageRect (view
 * pixels), and frameRect always lies inside imageRect. Touch events move or resize frameRect, and
 * frameInBitmap turns it back into source pixels for cropping. The isLoading and isCropping flags
 * are set while the work runs, and rotation and touch are ignored while either flag is set.
 */
package com.belrofen.frame.croplib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import callbacks.CropLoadCallback;
import callbacks.CropResultCallback;
import callbacks.CropSaveCallback;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows a picture with a crop frame over it. The frame keeps the ratio of the crop mode, is moved by
 * dragging inside it and resized by dragging a corner. load, crop and save run off the main thread
 * and report to their callbacks on it.
 */
public class CropImageView extends AppCompatImageView {

    /**
     * Each mode carries its width and height ratio. FIT_IMAGE, FREE and CUSTOM carry 0, 0 because
     * ratio() gets their values elsewhere: from the picture, as no ratio at all, or from
     * customRatioX and customRatioY.
     */
    public enum CropMode {
        FIT_IMAGE(0, 0), RATIO_4_3(4, 3), RATIO_3_4(3, 4), SQUARE(1, 1), RATIO_16_9(16, 9), RATIO_9_16(9, 16),
        FREE(0, 0), CUSTOM(0, 0), CIRCLE(1, 1), CIRCLE_SQUARE(1, 1), RATIO_2_3(2, 3), RATIO_3_2(3, 2);

        final int ratioX;
        final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);

        public final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    /**
     * The largest side, in pixels, a decoded picture may have. Thumbnail loads allow half of it.
     */
    private static final int MAX_SIDE = 2048;

    private Bitmap source;
    private CropMode cropMode = CropMode.FREE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private final RectF imageRect = new RectF();
    private final RectF frameRect = new RectF();
    /**
     * A frame asked for by a load request. layoutImage uses it once and then clears it, so later
     * layouts centre the frame again.
     */
    private RectF initialFrame;
    private boolean isLoading;
    private boolean isCropping;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both sizes are in dp, turned into pixels with the screen density in the constructor: 24 dp
     * around each corner counts as that corner's handle, and 48 dp is the smallest side a resized
     * frame can have.
     */
    private final float handleSize;
    private final float minFrameSize;

    /** 0 none, 1 move, 2..5 the corners left-top, right-top, right-bottom, left-bottom. */
    private int touchMode;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        handleSize = 24 * density;
        minFrameSize = 48 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        overlayPaint.setColor(0xBB000000);
    }

    // The four handlers below are the subscribe and finally steps of the background work.
    static void onCropStateAccept(CropImageView view, Disposable disposable) {
        view.isLoading = true;
    }

    static void onCropStateRun(CropImageView view) {
        view.isLoading = false;
    }

    static void onCropResultAccept(CropImageView view, Disposable disposable) {
        view.isCropping = true;
    }

    static void onCropResultRun(CropImageView view) {
        view.isCropping = false;
    }

    /**
     * When the picture has not been laid out yet, imageRect is empty and resetFrame does nothing.
     * The new mode then takes effect at the next layout.
     */
    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        customRatioX = ratioX;
        customRatioY = ratioY;
        // Setting a custom ratio also switches to CUSTOM, because ratio() reads customRatioX and
        // customRatioY only in that mode.
        cropMode = CropMode.CUSTOM;
        resetFrame();
    }

    public CropMode getCropMode() {
        return cropMode;
    }

    public void rotateImage(RotateDegrees degrees) {
        if (source == null || isLoading || isCropping) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.value);
        // Only source is replaced, not the ImageView drawable. That is enough here because onDraw
        // draws source. The frame returns to its starting place, since initialFrame is already
        // cleared.
        source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        layoutImage();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // source is what onDraw, cropping and touch handling read, so every new bitmap must pass
        // through here to be fitted again.
        source = bm;
        layoutImage();
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(this, uri);
    }

    public CropRequest crop(Uri uri) {
        return new CropRequest(this, uri);
    }

    public SaveRequest save(Bitmap bitmap) {
        return new SaveRequest(this, bitmap);
    }

    /** Loads a picture; the frame starts at initialFrameRect (view coordinates) when one is given. */
    public static class LoadRequest {
        private final CropImageView view;
        private final Uri uri;
        private RectF initialFrameRect;
        private boolean useThumbnail;

        LoadRequest(CropImageView view, Uri uri) {
            this.view = view;
            this.uri = uri;
        }

        public LoadRequest initialFrameRect(RectF rect) {
            initialFrameRect = rect;
            return this;
        }

        public LoadRequest useThumbnail(boolean useThumbnail) {
            this.useThumbnail = useThumbnail;
            return this;
        }

        public void execute(final CropLoadCallback callback) {
            // For example, with a thumbnail the largest side is held to 1024 pixels instead of
            // 2048.
            Single.fromCallable(() -> view.decode(uri, useThumbnail ? MAX_SIDE / 2 : MAX_SIDE))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new CropStateHandler(view))
                    .doFinally(new CropStateHandler(view))
                    .subscribe(bitmap -> {
                        // initialFrame has to be set before setImageBitmap, because setImageBitmap
                        // runs layoutImage, which reads initialFrame and then clears it.
                        view.initialFrame = initialFrameRect;
                        view.setImageBitmap(bitmap);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }, error -> {
                        if (callback != null) {
                            callback.onError(error);
                        }
                    });
        }
    }

    /** Cuts the part of the picture inside the frame; the circle modes give a round picture. */
    public static class CropRequest {
        private final CropImageView view;

        CropRequest(CropImageView view, Uri uri) {
            this.view = view;
        }

        public void execute(final CropResultCallback callback) {
            // The bitmap and the frame area are taken now, on the calling thread. Moving the frame
            // while the crop runs does not change the result.
            final Bitmap bitmap = view.source;
            if (bitmap == null) {
                callback.onError(new IllegalStateException("No picture loaded"));
                return;
            }
            final RectF area = view.frameInBitmap();
            final boolean circle = view.cropMode == CropMode.CIRCLE || view.cropMode == CropMode.CIRCLE_SQUARE;
            Single.fromCallable(() -> cropBitmap(bitmap, area, circle))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new CropResultHandler(view))
                    .doFinally(new CropResultHandler(view))
                    .subscribe(callback::onCropped, callback::onError);
        }
    }

    /** Writes a picture into the app's pictures folder and hands its path to the callback. */
    public static class SaveRequest {
        private final CropImageView view;
        private final Bitmap bitmap;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

        SaveRequest(CropImageView view, Bitmap bitmap) {
            this.view = view;
            this.bitmap = bitmap;
        }

        public SaveRequest compressFormat(Bitmap.CompressFormat format) {
            compressFormat = format;
            return this;
        }

        public void execute(final Activity activity, final CropSaveCallback callback) {
            callback.onStart();
            final Bitmap.CompressFormat format = compressFormat;
            Single.fromCallable(() -> {
                // External storage may be unavailable, and then getExternalFilesDir gives null;
                // the app's internal files folder is used instead.
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = activity.getFilesDir();
                }
                dir.mkdirs();
                String ext = format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png";
                // The name is made unique by the current time in milliseconds. Two saves in the
                // same millisecond with the same format would write the same file.
                File file = new File(dir, "VF_crop_" + System.currentTimeMillis() + ext);
                try (OutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality of 100 matters only for JPEG and other lossy
                    // formats.
                    bitmap.compress(format, 100, out);
                }
                return file.getAbsolutePath();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new CropResultHandler(view))
                    .doFinally(new CropResultHandler(view))
                    .subscribe(callback::onSaved, callback::onError);
        }
    }

    Bitmap decode(Uri uri, int maxSide) throws Exception {
        // The first pass reads only the picture's size, so no pixels are allocated; the stream is
        // then opened again for the real decode.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        // The sample size doubles until the largest side divided by it fits. For example, 5000 by
        // 3000 with maxSide 2048 goes 5000, 2500, 1250, so sample is 4 and the picture decodes at
        // about 1250 by 750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Cannot decode " + uri);
        }
        return bitmap;
    }

    static Bitmap cropBitmap(Bitmap bitmap, RectF area, boolean circle) {
        // The area is rounded and clamped to the bitmap. For example, on a bitmap 1000 wide, an
        // area from 900.4 that is 150 wide becomes left 900 with width min(100, 150) = 100.
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(area.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(area.height())));
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        if (!circle) {
            return cropped;
        }
        Bitmap round = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The oval is drawn first. SRC_IN then keeps the cropped pixels only where the oval is, so
        // the corners outside the circle stay transparent.
        canvas.drawOval(new RectF(0, 0, width, height), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return round;
    }

    /** The frame in the picture's own pixels. */
    RectF frameInBitmap() {
        // One scale serves both axes because layoutImage fits the picture with a single factor.
        // For example, a source 2000 wide shown 500 wide gives 4, so a frame edge 50 pixels right
        // of the image's left edge maps to 200.
        float scale = source.getWidth() / imageRect.width();
        return new RectF((frameRect.left - imageRect.left) * scale, (frameRect.top - imageRect.top) * scale,
                (frameRect.right - imageRect.left) * scale, (frameRect.bottom - imageRect.top) * scale);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Fits the picture in the view, centred, and puts the frame back to its starting place. */
    private void layoutImage() {
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (source == null || viewWidth <= 0 || viewHeight <= 0) {
            invalidate();
            return;
        }
        // The smaller factor makes the whole picture fit. For example, a 1000 by 800 area and a
        // 2000 by 1000 picture give min(0.5, 0.8) = 0.5, so the picture is shown 1000 by 500, with
        // top = padding + 150.
        float scale = Math.min(viewWidth / source.getWidth(), viewHeight / source.getHeight());
        float width = source.getWidth() * scale;
        float height = source.getHeight() * scale;
        float left = getPaddingLeft() + (viewWidth - width) / 2;
        float top = getPaddingTop() + (viewHeight - height) / 2;
        imageRect.set(left, top, left + width, top + height);
        if (initialFrame != null) {
            frameRect.set(initialFrame);
            // The requested frame is cut down to the part lying on the picture.
            frameRect.intersect(imageRect);
            initialFrame = null;
            invalidate();
        } else {
            resetFrame();
        }
    }

    /** The width-to-height ratio of the frame, or 0 when the frame is free. */
    private float ratio() {
        switch (cropMode) {
            case FREE:
                return 0;
            case FIT_IMAGE:
                // FIT_IMAGE follows the picture's own proportions, or is free when there is no
                // picture.
                return source == null ? 0 : (float) source.getWidth() / source.getHeight();
            case CUSTOM:
                return (float) customRatioX / customRatioY;
            default:
                return (float) cropMode.ratioX / cropMode.ratioY;
        }
    }

    private void resetFrame() {
        if (imageRect.isEmpty()) {
            return;
        }
        float ratio = ratio();
        float width = imageRect.width();
        float height = imageRect.height();
        // The frame is the largest rectangle of the ratio that fits in the picture, centred. For
        // example, an 800 by 400 picture with ratio 1 gives 800/400 = 2 > 1, so the width becomes
        // 400 and the frame is 400 by 400.
        if (ratio > 0) {
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float cx = imageRect.centerX();
        float cy = imageRect.centerY();
        frameRect.set(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null) {
            return;
        }
        // super.onDraw is not called, so only source is shown.
        canvas.drawBitmap(source, null, imageRect, bitmapPaint);
        Path outside = new Path();
        // EVEN_ODD leaves the frame's area as a hole, so overlayPaint darkens only the picture
        // outside the frame.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageRect, Path.Direction.CW);
        boolean circle = cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE;
        if (circle) {
            outside.addOval(frameRect, Path.Direction.CW);
        } else {
            outside.addRect(frameRect, Path.Direction.CW);
        }
        canvas.drawPath(outside, overlayPaint);
        // The rectangle outline is drawn in the circle modes as well, with the oval drawn inside
        // it.
        canvas.drawRect(frameRect, framePaint);
        if (circle) {
            canvas.drawOval(frameRect, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null || isLoading || isCropping) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = touchedArea(x, y);
                lastX = x;
                lastY = y;
                // Returning false for a touch outside the frame and its handles leaves the gesture
                // to other views, and this view gets no further events for it.
                return touchMode != 0;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    moveFrame(x - lastX, y - lastY);
                } else if (touchMode > 1) {
                    resizeFrame(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = 0;
                return true;
            default:
                return false;
        }
    }

    private int touchedArea(float x, float y) {
        // Corners are tested before the frame's inside, so a handle reaches handleSize beyond the
        // frame. On a frame smaller than two handles, the earlier corner in this order wins.
        if (near(x, y, frameRect.left, frameRect.top)) return 2;
        if (near(x, y, frameRect.right, frameRect.top)) return 3;
        if (near(x, y, frameRect.right, frameRect.bottom)) return 4;
        if (near(x, y, frameRect.left, frameRect.bottom)) return 5;
        return frameRect.contains(x, y) ? 1 : 0;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.abs(x - px) <= handleSize && Math.abs(y - py) <= handleSize;
    }

    private void moveFrame(float dx, float dy) {
        // dx is held between the room on the left (zero or negative) and the room on the right
        // (zero or positive). For example, with the image 10 to the left of the frame, a drag of
        // -25 becomes -10.
        dx = Math.max(imageRect.left - frameRect.left, Math.min(imageRect.right - frameRect.right, dx));
        dy = Math.max(imageRect.top - frameRect.top, Math.min(imageRect.bottom - frameRect.bottom, dy));
        frameRect.offset(dx, dy);
    }

    /** Moves the touched corner to (x, y), keeping the opposite corner fixed and the ratio if any. */
    private void resizeFrame(float x, float y) {
        // The corner opposite the touched one stays fixed. Corners 2 and 5 are on the left, so the
        // right edge is the anchor for them; corners 2 and 3 are on top, so the bottom edge is the
        // anchor for them.
        float anchorX = (touchMode == 2 || touchMode == 5) ? frameRect.right : frameRect.left;
        float anchorY = (touchMode == 2 || touchMode == 3) ? frameRect.bottom : frameRect.top;
        // The finger is held inside the picture before the new size is measured from the anchor.
        x = Math.max(imageRect.left, Math.min(imageRect.right, x));
        y = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
        float width = Math.max(minFrameSize, Math.abs(x - anchorX));
        float height = Math.max(minFrameSize, Math.abs(y - anchorY));
        float ratio = ratio();
        if (ratio > 0) {
            // The ratio is kept by growing the shorter side, never by shrinking the longer one.
            // For example, 300 by 200 with a ratio of 4/3 gives 1.5 > 1.33, so the height becomes
            // 225.
            if (width / height > ratio) {
                height = width / ratio;
            } else {
                width = height * ratio;
            }
        }
        // A sign of -1 makes the frame grow left or up from the anchor, for the corners that lie
        // on those sides.
        float signX = (touchMode == 2 || touchMode == 5) ? -1 : 1;
        float signY = (touchMode == 2 || touchMode == 3) ? -1 : 1;
        RectF next = new RectF(Math.min(anchorX, anchorX + signX * width), Math.min(anchorY, anchorY + signY * height),
                Math.max(anchorX, anchorX + signX * width), Math.max(anchorY, anchorY + signY * height));
        // A size that would reach past the picture is dropped whole, and the frame stays as it
        // was. Growing the shorter side can cause this even when the finger is inside the picture.
        if (imageRect.contains(next)) {
            frameRect.set(next);
        }
    }
}
