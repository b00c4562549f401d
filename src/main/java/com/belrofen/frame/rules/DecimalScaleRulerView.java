/*
 * Turns horizontal drags and flings into a numeric value read from a ruler. A drag moves offset,
 * which is kept at or below zero, and recomputes value in tenths from how many itemSpacing steps
 * offset spans. On release, a fast enough swipe starts a Scroller fling, and snapToScale takes in
 * the pending move and pulls offset onto the nearest step. computeScroll feeds each fling frame
 * back through snapToScale, whose postInvalidate asks for the next frame.
 */
package com.belrofen.frame.rules;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import display.DensityUtils;

import app.util.DebugLog;

/**
 * 自定义尺码尺
 */

public class DecimalScaleRulerView extends View {
    /**
     * Recomputed from offset in the move and snap paths as the number of itemSpacing steps times
     * perSpanValue over 10, so one step is 0.1 when perSpanValue is 1.
     */
    public float value = 0; //当前值
    /**
     * Last touch x during a drag, or last Scroller x during a fling; snapToScale resets it to 0,
     * which matches the fling start x of 0.
     */
    public int lastX;
    public Scroller scroller;
    public int minFlingVelocity; // 最小触发fling的速度阈值
    public int itemSpacing;// 刻度间距
    public int viewWidth;
    public int lineWidth;
    public Paint textPaint;
    public Paint linePaint;
    /**
     * Pixel shift of the scale; the move and snap paths clamp it at or below 0, and its magnitude
     * drives value.
     */
    public float offset;// 偏移量 控制移动
    public int perSpanValue = 1; // 间距值 表示中分线的 占比
    /**
     * Pending shift not yet taken into offset, computed as lastX minus the new x, so moving right
     * gives a negative delta and raises offset.
     */
    public int deltaX;// 滑动的距离
    public VelocityTracker velocityTracker;

    public DecimalScaleRulerView(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        itemSpacing = DensityUtils.dpToPx(0.5F);
        lineWidth = DensityUtils.dpToPx(1);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(16);
        textPaint.setColor(0x80222222);
        float descent = textPaint.getFontMetrics().descent;
        // 初始化线paint
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(0x80222222); // 设置画刻度线的颜色
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 获取尺子的宽度
        if (w <= 0 || h <= 0) return;
        // Reached only for positive sizes, so a zero-size pass keeps the last real width.
        viewWidth = w;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = viewWidth / 2;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 手动拖拽
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        // The tracker is obtained on the first event of a gesture and released on up or cancel, so
        // each gesture gets a fresh one.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = x;
                deltaX = 0;
                lastX = x;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: lastX 100 and x 110 give deltaX -10, so offset grows by 10 toward 0.
                deltaX = lastX - x;
                offset -= deltaX;
                // Both branches hold offset at 0 when it would go past it and stop the scroller so
                // a fling cannot push beyond that end.
                if (offset > 0) {
                    offset = 0;
                    deltaX = 0;
                    scroller.forceFinished(true);
                } else if (offset >= 0) {
                    offset = 0;
                    deltaX = 0;
                    scroller.forceFinished(true);
                }

                // Example with itemSpacing 2 and offset -37: 37 / 2 = 18.5 rounds to 19, and 19 *
                // 1 / 10 gives value 1.9; offset itself is not snapped here.
                value = 0 + (float) ((float) Math.round(Math.abs(offset) * 1.0F / itemSpacing) * perSpanValue / 10);
                DebugLog.INSTANCE.i("countMoveEnd:changeMoveAndValue:" + value + "mMinValue:" + 0.0F);
                postInvalidate();
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second; the tracker is recycled and nulled before the
                // fling so the next down starts a new one.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(xVelocity) > minFlingVelocity) {
                    // 初始位置
                    int startX = 0;
                    // 最小和最大X值
                    int minX = Integer.MIN_VALUE;
                    int maxX = Integer.MAX_VALUE;
                    // The fling runs from x 0 with no bounds; computeScroll turns Scroller
                    // position changes into offset moves, and offset is clamped there.
                    scroller.fling(startX, 0, (int) xVelocity, 0, minX, maxX, 0, 0);
                }
                // Takes in the pending deltaX, snaps offset to a step and zeroes lastX so fling
                // positions, which start at 0, line up with it.
                snapToScale();
                // computeScrollOffset returns false once the scroller has finished, so the M log
                // is written only then; the call also advances a running fling.
                boolean isFinished = scroller.computeScrollOffset();
                if (!isFinished) {
                    DebugLog.INSTANCE.i("computeScroll:M" + System.currentTimeMillis() + "value:" + value);
                }
                DebugLog.INSTANCE.i("computeScroll:TM" + System.currentTimeMillis() + "value:" + value);
                return false;
            default:
                lastX = x;
                break;
        }

        return true;
    }

    // 数值变化监听器
    public void setValueChangeListener(ValueChangeListener listener) {
    }

    public interface ValueChangeListener {
        void onValueChange();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 滑行计算
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public final void computeScroll() {
        super.computeScroll();
        // Runs while a fling is active; each snapToScale call posts an invalidate, which brings
        // the next computeScroll.
        if (scroller.computeScrollOffset()) {
            // At the end point deltaX is already 0 from the previous snap, so snapToScale only
            // re-snaps the current offset.
            if (scroller.getCurrX() == scroller.getFinalX()) {
                snapToScale();
                DebugLog.INSTANCE.i("computeScroll:T" + System.currentTimeMillis());
            } else {
                int currentX = scroller.getCurrX();
                // Example: lastX 0 and currX 30 give deltaX -30, raising offset by 30 before it is
                // snapped.
                deltaX = lastX - currentX;
                snapToScale();
                DebugLog.INSTANCE.i("computeScroll:F" + System.currentTimeMillis());
                lastX = currentX;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 滑动结束或 fling 过程中执行。结算之前的位移量，
    // 如果位置的出现位置在 精确刻度点之间，纠正位置到最靠近的精准位置
    ///////////////////////////////////////////////////////////////////////////
    public final void snapToScale() {
        // Takes the pending drag or fling shift into offset before snapping.
        offset -= deltaX;
        if (offset > 0) {
            offset = 0;
        } else if (offset >= 0) {
            offset = 0f;
        }
        lastX = deltaX = 0;
        DebugLog.INSTANCE.i("countMoveEnd:mOffset" + Math.abs(offset));
        DebugLog.INSTANCE.i("countMoveEnd" + offset + "mItemSpacing:" + itemSpacing + "mPerSpanValue:" + perSpanValue);
        DebugLog.INSTANCE.i("countMoveEnd" + 0.0F + "math:" + Math.round(Math.abs(offset) * 1.0F / itemSpacing) * perSpanValue / 10.0F);
        value = 0f + (float) ((float) Math.round(Math.abs(offset) * 1.0F / itemSpacing) * perSpanValue / 10);
        // Turns value back into pixels so offset sits on a step: value 1.9 with itemSpacing 2
        // gives -(1.9 * 10 / 1) * 2 = -38.
        offset = (0f - value) * 10 / perSpanValue * itemSpacing;
        DebugLog.INSTANCE.i("countMoveEnd:mOffset:" + "mOffset:" + offset);
        postInvalidate();
    }

}
