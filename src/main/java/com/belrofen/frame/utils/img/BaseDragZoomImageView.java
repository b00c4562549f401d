/*
 * Lets an ImageView be panned with one finger and pinch-zoomed with two by editing its image
 * matrix. Each gesture copies the current matrix into savedMatrix. Each move rebuilds drawMatrix
 * from that copy plus the offset or scale since the gesture began, so changes never compound.
 * touchMode picks which of the two a move applies, and drawMatrix is pushed to the view after
 * every event.
 */
package com.belrofen.frame.utils.img;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class BaseDragZoomImageView extends ImageView implements View.OnTouchListener {

    public PointF midPoint;

    public PointF startPoint = new PointF();

    public float oldDistance;

    final int NONE = 0;

    final int DRAG = 1;

    final int ZOOM = 2;

    public int touchMode = NONE;

    public Matrix drawMatrix = new Matrix();

    public Matrix savedMatrix = new Matrix();

    /**
     * Every constructor chains to the three-argument one, so the view is always its own touch
     * listener.
     */
    public BaseDragZoomImageView(Context context) {
        this(context, null);

        setOnTouchListener(this);
    }

    public BaseDragZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setOnTouchListener(this);
    }

    public BaseDragZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnTouchListener(this);
    }

    /**
     * Straight-line distance between pointers 0 and 1, so the event must carry at least two
     * pointers.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {
                // An ImageView only uses its image matrix in MATRIX scale type, so the switch is
                // made before the first edit.
                if (getScaleType() != ScaleType.MATRIX) {
                    setScaleType(ScaleType.MATRIX);
                }
                touchMode = DRAG;
                // Snapshot at touch-down that drags are measured against.
                savedMatrix.set(getImageMatrix());
                drawMatrix.set(savedMatrix);
                startPoint.set(event.getX(), event.getY());
                break;

            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                oldDistance = spacing(event);
                // With fingers 10 px or less apart, ZOOM is not entered and the earlier mode,
                // midPoint and snapshot are kept.
                if (oldDistance > 10f) {
                    touchMode = ZOOM;
                    float centerX = (event.getX(0) + event.getX(1)) / 2;
                    float centerY = (event.getY(0) + event.getY(1)) / 2;
                    midPoint = new PointF(centerX, centerY);
                    savedMatrix.set(getImageMatrix());
                }
                break;

            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Lifting any finger ends the gesture, so the remaining finger does not drag until
                // every finger lifts and a new touch starts.
                touchMode = NONE;
                break;
            }
            case MotionEvent.ACTION_UP: {
                touchMode = NONE;
                break;
            }

            case MotionEvent.ACTION_MOVE: {

                if (touchMode == DRAG) {
                    // The offset is from the down position, not the last move, so applying it to a
                    // fresh copy of savedMatrix keeps the image under the finger.
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    drawMatrix.set(savedMatrix);
                    drawMatrix.postTranslate(dx, dy);
                } else if (touchMode == ZOOM) {
                    float newDistance = spacing(event);
                    if (newDistance > 10f) {
                        // Ratio to the pointer-down distance: fingers 100 px apart spread to 150
                        // give 1.5, applied to the snapshot around the fingers' midpoint.
                        float scale = (newDistance / oldDistance);
                        drawMatrix.set(savedMatrix);
                        drawMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;

            }
        }
        // Returning true keeps the rest of the gesture coming to this listener.
        setImageMatrix(drawMatrix);
        return true;
    }

}
