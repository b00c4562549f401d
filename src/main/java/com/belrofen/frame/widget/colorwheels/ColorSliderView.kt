/*
 * Brightness bar that takes hue and saturation from a colour handed to updateColor and its own
 * value from the touch position, 0 at the left (black) to 1 at the right. The gradient is rebuilt
 * from baseHsv on every colour update and every resize, since it depends on both the colour and
 * the width. Subscribers hear the combined colour on each touch event and, when propagate is set,
 * on each update.
 */
package com.belrofen.frame.widget.colorwheels

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import colorpicker.ColorObserver

/**
 * A brightness slider under a colour wheel: it shows the wheel's colour from black (left) to
 * full (right), and reports the colour at the picked position to its subscribers.
 */
class ColorSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val baseHsv = floatArrayOf(0f, 0f, 1f)
    /**
     * Brightness 0 to 1; starting at 1 passes an incoming colour at full brightness until the user
     * drags.
     */
    private var position = 1f
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = Color.GRAY
    }
    /**
     * The incoming colour's own value in baseHsv[2] is never used; color and the gradient replace
     * it with position or 1.
     */
    private val observers = ArrayList<ColorObserver>()

    /** The colour at the picked position. */
    val color: Int
        get() = Color.HSVToColor(floatArrayOf(baseHsv[0], baseHsv[1], position))

    fun subscribe(observer: ColorObserver) {
        observers.add(observer)
    }

    /** Follows the wheel's [color]; passes the result on when [propagate] is set. */
    fun updateColor(color: Int, fromUser: Boolean, propagate: Boolean) {
        Color.colorToHSV(color, baseHsv)
        updateShader()
        invalidate()
        if (propagate) notifyColor(fromUser)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    private fun updateShader() {
        val full = Color.HSVToColor(floatArrayOf(baseHsv[0], baseHsv[1], 1f))
        // coerceAtLeast keeps the end point apart from the start before layout, when width is
        // still 0.
        barPaint.shader = LinearGradient(0f, 0f, width.toFloat().coerceAtLeast(1f), 0f, Color.BLACK, full, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), barPaint)
        // The thumb sits at position times width: 0.25 on a 400 px bar puts it at x 100, four
        // stroke widths wide.
        val x = position * width
        canvas.drawRect(x - thumbPaint.strokeWidth * 2, 0f, x + thumbPaint.strokeWidth * 2, height.toFloat(), thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The width check also keeps the division in the position formula from dividing by zero.
        if (!isEnabled || width == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
                // Drags past either end clamp to 0 or 1.
                position = (event.x / width).coerceIn(0f, 1f)
                invalidate()
                notifyColor(true)
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private fun notifyColor(fromUser: Boolean) {
        val picked = color
        // Touches always propagate, unlike updateColor, where the caller decides.
        for (observer in observers) observer.onColor(picked, fromUser, true)
    }
}
