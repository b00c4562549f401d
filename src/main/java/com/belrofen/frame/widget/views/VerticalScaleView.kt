/*
 * Draws one tick and label for each integer from minValue to maxValue down the view, plus a red
 * line at the current value. A touch's y position maps back to the nearest step. yOf handles the
 * mapping for drawing, and its two endpoints set the touch range, so the marks and the touch
 * positions line up. Setting either bound clamps value into the new range. Otherwise only touch
 * changes value, and the listener hears only real changes.
 */
package com.belrofen.frame.widget.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A vertical scale from [minValue] (top) to [maxValue] (bottom) with one mark per step; touching
 * or dragging picks the nearest step and reports it to the value listener.
 */
class VerticalScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var minValue: Int = 0
        set(value) {
            field = value
            // coerceIn throws when its minimum exceeds its maximum, so maxOf collapses the range
            // onto the new minimum. For example, value 3 with max 10, then min set to 12: the
            // range is 12..12 and value becomes 12.
            this.value = this.value.coerceIn(value, maxOf(value, maxValue))
            invalidate()
        }

    var maxValue: Int = 10
        set(value) {
            field = value
            // The same guard from the other side: with min 0, setting max to -2 gives the range
            // -2..-2.
            this.value = this.value.coerceIn(minOf(minValue, value), value)
            invalidate()
        }

    var value: Int = 0
        private set

    private var listener: ((Int) -> Unit)? = null
    private val density = resources.displayMetrics.density
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = density
        textSize = 12f * density
    }
    private val pickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        strokeWidth = 2f * density
    }

    fun setOnValueChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * At least 1, so yOf never divides by zero when the bounds are equal or crossed.
     */
    private fun steps(): Int = (maxValue - minValue).coerceAtLeast(1)

    private fun yOf(step: Int): Float {
        // The labels' text size is kept free above the first mark and below the last. Example:
        // height 300 px, text size 24 px, no padding, range 0..10. Then top is 24, bottom is 276,
        // and step 5 sits at 24 + 252 * 5 / 10 = 150.
        val top = paddingTop + markPaint.textSize
        val bottom = height - paddingBottom - markPaint.textSize
        return top + (bottom - top) * (step - minValue) / steps()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        for (step in minValue..maxValue) {
            val y = yOf(step)
            canvas.drawLine(left, y, left + 16f * density, y, markPaint)
            canvas.drawText(step.toString(), left + 20f * density, y + markPaint.textSize / 3, markPaint)
        }
        val y = yOf(value)
        canvas.drawLine(left, y, width - paddingRight.toFloat(), y, pickPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || height == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // While the finger is down or moving, a scrolling parent is told not to take the
                // drag; UP lets it intercept again.
                parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
                val top = yOf(minValue)
                val bottom = yOf(maxValue)
                // Touches beyond either end clamp to that end. Continuing the example, y 170 gives
                // (170 - 24) / 252 ≈ 0.579, and 0.579 * 10 = 5.79 rounds to step 6. With equal or
                // crossed bounds the fraction is 0 and the pick is minValue.
                val fraction = if (bottom > top) ((event.y - top) / (bottom - top)).coerceIn(0f, 1f) else 0f
                val picked = minValue + (fraction * steps()).roundToInt()
                if (picked != value) {
                    value = picked
                    invalidate()
                    listener?.invoke(picked)
                }
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Called from the UP branch so the view's click handling and accessibility click events still
     * fire for touch picks.
     */
    override fun performClick(): Boolean = super.performClick()
}
