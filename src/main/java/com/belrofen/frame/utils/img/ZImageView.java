/*
 * Shows one bitmap in a custom View that one finger pans and two fingers pinch-zoom. It keeps the
 * scale and offset in fields, and onDraw turns them into a matrix after clamping the offset to the
 * view. onLayout centers the bitmap when it fits across and computes the scale limits.
 * onTouchEvent changes the offset and scale, and lifting the last finger pulls an out-of-range
 * scale back into limits. On its first draw the bitmap is centered vertically, and debug logging
 * traces loading, layout and drawing.
 */
package com.belrofen.frame.utils.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import bitmap.BitmapLoader;

import app.util.DebugLog;

public class ZImageView extends View {

    public float targetSize = 100;
    /**
     * 取View的高宽
     */
    public float viewWidth;
    public float viewHeight;
    public Bitmap bitmap;
    /**
     * Returns the decoded bitmap, which stays null until a file has loaded.
     */
    public Bitmap getPicBitmap()
    {
        return bitmap;
    }

    public float maxScale;
    public float minScale;

    public ZImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates the matrix that onDraw uses; loaded only turns true here, so a loaded view always
     * has a matrix.
     */
    private void setImageBitmap(String picPathName) {
        DebugLog.log("ZI:setImageBitmap：" + picPathName);
        File picFile;
        picFile = new File(picPathName);
        // Read before layout these sizes are 0; onLayout overwrites them once the view has a size.
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();

        if (!picFile.exists()) {
            loaded = false;
            return;
        }

        loaded = true;
        // Decodes the file through BitmapLoader and caches its size for onDraw and onLayout.
        bitmap = BitmapLoader.load(10000, picPathName);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        matrix = new Matrix();
    }

    public float bitmapWidth, bitmapHeight, scaledWidth, scaledHeight;

    /**
     * 双指捏动时的两指距离和中点
     */
    public float oldDistance = 0, midX, midY;

    public boolean loaded = false;
    public boolean touchInside = false;

    /**
     * 按下位置、上次触摸位置和平移量
     */
    public float downX, lastX = -1, lastY = -1, transX, transY;
    public float scale = 1;
    public int pointerUpFlag;
    public Matrix matrix;

    public final boolean isScaleOutOfRange() {
        return (scale > maxScale || scale < minScale);
    }

    /**
     * 放大的边界
     */
    public final void clampScale() {
        if (scale < minScale) {
            scale = minScale;
        } else if (scale > maxScale) {
            scale = maxScale;
        }

        transX -= scale * bitmap.getWidth() / 2;
        transY -= scale * bitmap.getHeight() / 2;
        invalidate();
    }

    /**
     * 首次绘制时图片垂直居中
     */
    public boolean firstLayout = true;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        DebugLog.log("ZI:onDraw：isLoaded:" + loaded);
        if (!loaded) {
            return;
        }
        DebugLog.log("ZI:imageZoomView");
        // 双指捏动 处理
        scaledWidth = bitmapWidth * scale;
        scaledHeight = bitmapHeight * scale;
        matrix.reset();

        matrix.postScale(scale, scale);

        if (transX < 0) {
            transX = 0;
        }

        // The first time transY is not positive, a bitmap shorter than the view is centered: view
        // 1920, scaled 1000 gives 460. firstLayout is cleared either way, and later draws pin it
        // to 0.
        if (transY <= 0) {
            if (firstLayout) {
                if (viewHeight > scaledHeight) {
                    transY = (viewHeight - scaledHeight) / 2;
                }
                firstLayout = false;
            } else {
                transY = 0;
            }
        }
        DebugLog.log("ZIt:" + transY);

        // This runs after the zero checks, so a bitmap wider than the view ends flush right: view
        // 1080, scaled 1500 gives transX -420.
        if ((transX + scaledWidth > viewWidth)) {
            transX = viewWidth - scaledWidth;
        }

        if ((transY + scaledHeight > viewHeight)) {
            transY = viewHeight - scaledHeight;
        }
        DebugLog.log("ZIty:" + transY + "screenH:" + viewHeight + "currentH:" + scaledHeight);

        matrix.postTranslate(transX, transY);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * 计算初始位置和缩放范围
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        DebugLog.log("ZI:onLayout:" + viewHeight);
        // Does nothing until a bitmap exists.
        if (changed && (bitmap != null)) {
            DebugLog.log("ZI:onLayout:" + viewHeight + "sz:" + bitmap.getWidth() + "bit:"
                    + bitmap.getHeight() + "xx:" + viewWidth);
            viewWidth = this.getWidth();
            viewHeight = this.getHeight();
            // Centers only when the bitmap at the current scale is narrower than the view;
            // otherwise the offsets are kept.
            if (viewWidth - scale * bitmap.getWidth() > 0) {
                transX = (viewWidth - scale * bitmap.getWidth()) / 2;
                transY = (viewHeight - scale * bitmap.getHeight()) / 2;
            }

            DebugLog.log("ZI:setMaxMinScale");
            /**
             * 缩放的最小尺寸 targetSize 像素
             */
            float a = targetSize / bitmapWidth;
            float b = targetSize / bitmapHeight;
            // The larger ratio belongs to the shorter side, so at minScale that side is targetSize
            // pixels: 400x200 gives 0.5.
            minScale = (a > b) ? a : b;

            a = bitmapWidth / viewWidth;
            b = bitmapHeight / viewHeight;
            // Both branches set maxScale to 1 over the larger ratio, the scale at which the whole
            // bitmap just fits the view: 2000x1000 in 1000x1000 gives 0.5.
            if (a > 1 || b > 1) {
                if (a > b) {
                    maxScale = 1 / a;
                } else {
                    maxScale = 1 / b;
                }
            } else {
                if (a > b) {
                    maxScale = 1 / a;
                } else {
                    maxScale = 1 / b;
                }
            }

            if (isScaleOutOfRange()) {
                clampScale();
            }
        }
    }

    public static float spacing(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 事件处理
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x;
        float y;
        float newDistance;

        if (!loaded) {
            // Returning true while not loaded still claims the gesture, so later events arrive
            // here.
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP:
                // Stops the remaining finger from panning until ACTION_UP clears the flag.
                pointerUpFlag = 1;
                if (isScaleOutOfRange()) {
                    transX = (event.getX(1) + event.getX(0)) / 2;
                    transY = (event.getY(1) + event.getY(0)) / 2;
                }
                break;
            case MotionEvent.ACTION_UP:
                // -1 means no previous position, so the next drag's first move adds nothing.
                lastX = -1;
                lastY = -1;
                pointerUpFlag = 0;
                if (isScaleOutOfRange()) {
                    clampScale();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                y = event.getY();
                // Panning only starts from a touch inside the bitmap as last drawn.
                if (transX <= downX && downX <= (transX + scaledWidth) && transY <= y
                        && y <= (transY + scaledHeight)) {
                    touchInside = true;
                } else {
                    touchInside = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(event);
                // A pinch is accepted if either of the first two pointers lies on the bitmap.
                if (transX <= event.getX(0) && event.getX(0) <= (transX + scaledWidth) && transY <= event.getY(0)
                        && event.getY(0) <= (transY + scaledHeight)) {
                    touchInside = true;
                } else if (transX <= event.getX(1) && event.getX(1) <= (transX + scaledWidth) && transY <= event.getY(1)
                        && event.getY(1) <= (transY + scaledHeight)) {
                    touchInside = true;
                } else {
                    touchInside = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float pointerCount = event.getPointerCount();

                if (pointerCount == 1 && pointerUpFlag == 0 && touchInside) {

                    x = event.getX();
                    y = event.getY();

                    if (lastX == -1 || lastY == -1) {
                        lastX = x;
                        lastY = y;
                    }

                    float dx = x - lastX;
                    float dy = y - lastY;

                    // Each move adds only the distance since the previous move.
                    transX += dx;
                    transY += dy;
                    lastX = x;
                    lastY = y;

                    invalidate();

                } else if (pointerCount == 2 && touchInside) {
                    midX = (event.getX(1) + event.getX(0)) / 2;
                    midY = (event.getY(1) + event.getY(0)) / 2;

                    newDistance = spacing(event);
                    // Moves of 1 px or less leave oldDistance unchanged, so small steps add up
                    // until they pass the threshold.
                    if (Math.abs(newDistance - oldDistance) > 1f) {

                        float scaleRatio = newDistance / oldDistance;
                        scale *= scaleRatio;

                        // Keeps the bitmap point under the midpoint in place: transX 100, midX
                        // 300, ratio 1.5 gives 0, and the point that was 200 px in is now 300 px
                        // in.
                        transX = transX * scaleRatio + midX * (1 - scaleRatio);
                        transY = transY * scaleRatio + midY * (1 - scaleRatio);
                        // Later ratios are measured from here, so scale compounds; the range is
                        // only enforced on ACTION_UP.
                        oldDistance = newDistance;

                        invalidate();
                    }
                }
                break;
        }

        return true;
    }
}
