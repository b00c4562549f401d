/*
 * Shows an inch ruler whose ticks slide under the view's center and reports the inch value found
 * there. setValue fixes the tick count, the lower offset bound and the start offset from
 * subdivisions and itemSpacing, so it has to run after configureScale and before ticks can be
 * drawn. Drags and fling frames go through snapToScale, which clamps offset to minOffset..0 and
 * updates value without snapping. Release and fling end go through notifyValueChange, which snaps
 * offset to the nearest tick and calls the listener when the value changed.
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
 * 自定义英寸尺
 */

public class DecimalScaleRulerViewInch extends View {
    /**
     * Set only by setValue; it stays 0 before that, so onDraw draws no ticks.
     */
    public int tickCount; // 刻度线数量

    public float value = 0; // 当前默认值
    /**
     * Last value passed to the listener; it starts at 0 and setValue does not touch it, so landing
     * again on a reported value fires no callback.
     */
    public float tempValue = 0; // 上一次通知的值
    public int lastX;
    public Scroller scroller;
    public int minFlingVelocity; // 最小触发fling的速度阈值
    /**
     * Pixels between neighbouring ticks; one tick equals perSpanValue / subdivisions inch.
     */
    public int itemSpacing;// 刻度间距
    public int viewWidth;
    public int lineWidth;
    public Paint textPaint;
    public Paint linePaint;
    /**
     * Horizontal shift of tick 0 from the center, kept between minOffset and 0; an offset of -i *
     * itemSpacing puts tick i under the center.
     */
    public float offset;// 偏移量 控制移动
    // 长刻度线长度
    public int longTickLength;
    // 中刻度线长度
    public int mediumTickLength;
    // 短刻度线长度
    public int shortTickLength;
    public int textOffset;

    public float baseValue = 0f;// 刻度基本值
    public int perSpanValue = 1; // 间距值 表示中分线的 占比
    public ValueChangeListener listener;
    public int deltaX;// 滑动的距离
    public VelocityTracker velocityTracker;
    /**
     * Ticks per labelled long tick; onDraw takes i % subdivisions, so a value of 0 would throw
     * ArithmeticException.
     */
    public int subdivisions = 16; // 长刻度分段
    public boolean isSimpleScale = true; // 是否为简单分蹶
    /**
     * Last touch action, kept for log output.
     */
    public int action;

    public float textHeight; // 文本的高度

    /**
     * Lowest allowed offset, 0 until setValue; with 641 ticks and itemSpacing 2 it is -1280, which
     * puts the last tick under the center.
     */
    public int minOffset;

    public DecimalScaleRulerViewInch(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerViewInch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecimalScaleRulerViewInch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        itemSpacing = DensityUtils.dpToPx(0.5F);
        lineWidth = DensityUtils.dpToPx(1);
        // 默认英寸尺的各部分刻度线长度
        longTickLength = DensityUtils.dpToPx(42);
        mediumTickLength = DensityUtils.dpToPx(31);
        shortTickLength = DensityUtils.dpToPx(17);
        textOffset = DensityUtils.dpToPx(11);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(16);
        textPaint.setColor(0x80222222);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Full line height of the text, used to place labels below the long ticks.
        textHeight = fontMetrics.descent - fontMetrics.ascent;
        // 初始化刻度线paint
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(0x80222222); // 设置画刻度线的颜色
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 获取尺子的宽度
        if (w <= 0 || h <= 0) return;
        viewWidth = w;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = viewWidth / 2;
        int length = 0;
        // 按照精度画刻度单位
        for (int i = 0; i < tickCount; i++) {
            // Example: centerX 300, offset -96 and itemSpacing 2 put tick 48 at x 300 and tick 0
            // at 204.
            float startX = centerX + offset + i * itemSpacing; // 计算X坐标，考虑offset
            // 如果刻度线不在视图范围内，则不绘制它
            if (startX < 0 || startX > viewWidth) continue;
            // Simple pattern: long every subdivisions ticks, medium every 5th, short otherwise;
            // with 16 subdivisions tick 80 is long because the first test wins.
            if (isSimpleScale) {
                if (i % subdivisions == 0) {
                    // 长刻度线
                    length = longTickLength;
                } else if (i % (5) == 0) {
                    // 中刻度线
                    length = mediumTickLength;
                } else {
                    // 短刻度线
                    length = shortTickLength;
                }
            } else {
                // Fine pattern: long every subdivisions ticks, medium every 8th, then 50 px every
                // 4th and 40 px every 2nd, short for the rest; with 16 subdivisions tick 4 gets
                // 50, tick 6 gets 40 and tick 3 is short.
                if (i % (subdivisions) == 0) {
                    // 长刻度线
                    length = longTickLength;
                } else if (i % (8) == 0) {
                    // 中刻度线
                    length = mediumTickLength;
                } else if (i % (4) == 0) {
                    // 中刻度线
                    length = i % (8) == 0 ? 0 : 50;
                } else if (i % (2) == 0) {
                    // Ticks divisible by 4 were taken by the branch above, so this yields 40, just
                    // as that branch always yields 50 because multiples of 8 were taken before it.
                    length = i % (4) == 0 ? 0 : 40;
                } else {
                    // 短刻度线
                    length = shortTickLength;
                }
            }
            // 画刻度线
            linePaint.setAlpha(255);
            // Ticks hang down from the top edge, so length is the tick's bottom y in pixels.
            canvas.drawLine(startX, 0, startX, length, linePaint);
            // 绘制刻度值
            if (i % (subdivisions) == 0) {
                // i is a multiple of subdivisions here, so the integer division is exact: i 32
                // with 16 subdivisions and perSpanValue 1 gives the label 2.
                String text = String.valueOf((int) (baseValue + (float) (i * perSpanValue / subdivisions)));
                textPaint.setAlpha(255);
                float textWidth = textPaint.measureText(text);
                // Centres the label on the tick and sets its baseline one text height plus
                // textOffset, less 3 dp, below the tick's end.
                canvas.drawText(text, startX - textWidth / 2, length + textHeight + textOffset - DensityUtils.dpToPx(3), textPaint);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 手动拖拽
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // currentAction 是view内记录的手势状态
        action = event.getAction();
        // 当前触摸的X坐标
        int x = (int) event.getX();
        // velocityTracker 获取滑行速度时需要用这个对象记录
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event of the gesture feeds the tracker so the up event can read a velocity.
        velocityTracker.addMovement(event);
        DebugLog.INSTANCE.i("DecimalScaleRulerViewInch：DECC:" + action + "mValue:" + value);
        switch (action) {
            // 按下时停止滑行并记录触摸点
            case MotionEvent.ACTION_DOWN:
                // Stops any fling so the drag continues from the current offset.
                scroller.forceFinished(true);
                // 保存当前的触摸点
                lastX = x;
                deltaX = 0;
                lastX = x;
                return true;
            // Example: lastX 100 and x 90 give deltaX 10; snapToScale lowers offset by 10,
            // bringing higher ticks toward the center.
            case MotionEvent.ACTION_MOVE:
                // 计算手指移动的距离
                deltaX = lastX - x;
                // 更新偏移量
                snapToScale();
                // 更新上一次的触摸X坐标
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps offset to a tick and reports the value before any fling; it also zeroes
                // lastX, matching the fling start x of 0 that computeScroll measures from.
                notifyValueChange();
                // 计算快速滑动下的速度
                VelocityTracker velocityTracker = this.velocityTracker;
                velocityTracker.computeCurrentVelocity(1000); // 像素/秒
                float xVelocity = velocityTracker.getXVelocity();
                // 如果速度足够快，数值滑行
                if (Math.abs(xVelocity) > this.minFlingVelocity) {
                    // Unbounded fling from x 0; the bounds come from snapToScale, which stops the
                    // scroller at minOffset or 0.
                    scroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                    DebugLog.INSTANCE.i("countVelocityTracker:" + value + "mOffset:" + offset);
                }
                // The field is cleared before the local reference is recycled, so the next down
                // obtains a new tracker.
                this.velocityTracker = null;
                velocityTracker.recycle();
                // Requests a draw, which lets computeScroll start pulling fling frames.
                invalidate();
                return false;
            default:
                lastX = x;
                break;
        }
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 滑行计算
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public final void computeScroll() {
        super.computeScroll();
        // 如果滚动已完成，直接返回
        if (!scroller.computeScrollOffset()) return;
        // 滚动未完成，计算滚动是否已达到最终位置
        DebugLog.INSTANCE.i("notifyValueChange:computeScroll:if:" + scroller.getCurrX() + "to:" + scroller.getFinalX());
        // When snapToScale hits a bound it force-finishes the scroller, so later frames return
        // early above and do not reach this check.
        if (scroller.getCurrX() == scroller.getFinalX()) {
            //如果已达到最终位置，调用 notifyValueChange() 并记录日志
            DebugLog.INSTANCE.i("notifyValueChange:computeScroll:if");
            // deltaX is 0 here after the last frame's snapToScale, so this only snaps the final
            // offset and reports it.
            notifyValueChange();
        } else {
            // 如果未达到最终位置，调用 snapToScale() 并记录日志
            DebugLog.INSTANCE.i("notifyValueChange:computeScroll:else ");
            // 获取当前的滚动位置
            int currentX = scroller.getCurrX();
            // 计算移动距离
            deltaX = lastX - currentX;
            DebugLog.INSTANCE.i("notifyValueChange:computeScroll:else:mMove: " + deltaX);
            // Moves offset by the frame delta; the postInvalidate inside keeps frames coming until
            // the scroller ends.
            snapToScale();
            // 更新上一次的X坐标
            lastX = currentX;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 拖动或滑行过程中执行。结算之前的位移量，处理边界并更新当前值
    ///////////////////////////////////////////////////////////////////////////
    public final void snapToScale() {
        // Applies the pending shift at once and clears it so it is not taken twice.
        offset -= deltaX;
        deltaX = 0;
        // Clamps to minOffset..0 and stops any fling at either end; before setValue minOffset is
        // 0, so offset stays pinned at 0.
        if (offset <= minOffset) {
            offset = minOffset;
            deltaX = 0;
            scroller.forceFinished(true);
        } else if (offset >= 0) {
            offset = 0f;
            deltaX = 0;
            scroller.forceFinished(true);
        }
        // Value follows the unsnapped offset: offset -37, itemSpacing 2 and 16 subdivisions give
        // round(18.5) = 19 ticks and 19 / 16 = 1.1875, while offset stays -37.
        value = baseValue + (float) ((float) Math.round(Math.abs(offset) * 1.0F / itemSpacing) * perSpanValue / subdivisions);
        postInvalidate();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 滑动结束或 fling 结束后执行。结算之前的位移量，
    // 如果位置的出现位置在 精确刻度点之间，纠正位置到最靠近的精准位置
    ///////////////////////////////////////////////////////////////////////////
    public final void notifyValueChange() {
        // 处理边界滑动
        offset -= deltaX;
        // Same bounds as snapToScale without stopping the scroller; after clamping, offset is
        // rounded to the nearest tick, so -37 with itemSpacing 2 becomes value 1.1875 and offset
        // -38.
        if (offset <= minOffset) {
            offset = minOffset;
        } else if (offset >= 0) {
            offset = 0f;
        }
        // 重置触摸记录
        lastX = deltaX = 0;

        // 精确定位到最近的刻度点
        value = baseValue + (float) (Math.round(Math.abs(offset) * 1.0F / itemSpacing) * perSpanValue / (float) subdivisions);
        // 微调偏移量使其对齐到刻度线
        offset = (baseValue - value) * subdivisions / perSpanValue * itemSpacing;

        DebugLog.INSTANCE.i("notifyValueChange:mOffset:" + "mOffset:" + offset);

        DebugLog.INSTANCE.i("notifyValueChange：mValue:" + value + "mTempValue:" + tempValue);
        float tempNewValue = value;
        // 如果数值不相等，更新 tempValue 并调用监听器的 onValueChange() 方法
        if (tempValue != tempNewValue) {
            tempValue = tempNewValue;
            DebugLog.INSTANCE.i("countMoveEnd:notifyValueChange：" + tempNewValue + "currentAction:" + action);
            if (listener != null) {
                // Called directly from the touch or scroll path with the snapped value.
                listener.onValueChange(tempNewValue);
            }
        }
    }

    // 数值变化监听器
    public void setValueChangeListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    public interface ValueChangeListener {
        void onValueChange(float v);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 参数设置
    ///////////////////////////////////////////////////////////////////////////

    /**
     * @param scaleSpacing    一个中刻线离另一个中刻度线的的距离
     * @param longLength      长刻度线的长度
     * @param mediumLength    中刻度线的长度
     * @param shortLength     短刻度线的长度
     * @param lineSpacing     刻度线部分和文字部分的间距
     * @param scaleTextSize   文字部分的大小
     * @param divideNum       刻度线的刻度线分割的长刻拨
     * @param isSimpleM       是否为简单长度尺
     */
    public final void configureScale(int scaleSpacing, int longLength, int mediumLength,
                               int shortLength, int lineSpacing, int scaleTextSize, int divideNum, boolean isSimpleM) {
        // None of these recompute tickCount, minOffset or offset, and no redraw is requested, so
        // setValue has to follow to apply the new spacing and subdivisions.
        itemSpacing = scaleSpacing;
        longTickLength = longLength;
        mediumTickLength = mediumLength;
        shortTickLength = shortLength;
        textOffset = lineSpacing;
        textPaint.setTextSize(scaleTextSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Taken again because label placement depends on the new text size.
        textHeight = fontMetrics.descent - fontMetrics.ascent;
        this.subdivisions = divideNum;
        this.isSimpleScale = isSimpleM;
    }

    /**
     * 设置英寸长度尺默认值,操作
     */
    public final void setValue(float value) {
        // value is stored as given, not rounded to a tick; baseValue and perSpanValue are reset,
        // so the scale starts at 0 with one inch per labelled tick.
        this.value = value;
        this.baseValue = 0F;
        this.perSpanValue = 1;
        // Example with 16 subdivisions and itemSpacing 2: tickCount = 40 * 16 / 1 + 1 = 641,
        // covering 0 to 40 inches, and minOffset = -640 * 2 = -1280.
        this.minOffset = -((tickCount = (int) ((40 * subdivisions - 0 * subdivisions) / (perSpanValue)) + 1) - 1) * itemSpacing;
        // Puts the tick for value under the center: value 3 gives -3 * 2 * 16 = -96, which maps
        // back to 48 ticks, or 3.0.
        this.offset = (0f - value) / (perSpanValue) * itemSpacing * (subdivisions);
        invalidate();
        setVisibility(View.VISIBLE);
    }

}
