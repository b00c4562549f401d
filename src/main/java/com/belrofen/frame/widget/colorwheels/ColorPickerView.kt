/*
 * Wheel picker whose current colour lives in one HSV array: touches write hue and saturation into
 * it, onDraw places the selector from it, and color converts it back, with the value component
 * only ever set by setInitialColor. onSizeChanged must run before drawing or touching does
 * anything, since the radius stays 0 until then. notifyColor passes each change to the
 * ColorObserver and ColorChangeListener lists, and only user picks to the ColorListener list.
 */
package com.belrofen.frame.widget.colorwheels

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.colorwheels.ColorChangeListener
import colorpicker.ColorObserver
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A colour wheel: the angle picks the hue, the distance from the centre the saturation. The
 * colour picked is reported to every subscriber, on each move or (see
 * [setOnlyUpdateOnTouchEventUp]) only when the finger lifts.
 */
class ColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Hue in degrees, saturation 0 to 1, value; it starts as white (saturation 0, value 1).
     */
    private val hsv = floatArrayOf(0f, 0f, 1f)
    private val wheelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val observers = ArrayList<ColorObserver>()
    private val changeListeners = ArrayList<ColorChangeListener>()
    private val listeners = ArrayList<ColorListener>()
    /**
     * When true, drags only redraw, and subscribers hear the colour once, on ACTION_UP.
     */
    private var onlyUpdateOnTouchEventUp = false
    private var radius = 0f
    private var centerX = 0f
    private var centerY = 0f

    /** The colour picked now. */
    val color: Int
        get() = Color.HSVToColor(hsv)

    fun setOnlyUpdateOnTouchEventUp(onlyUp: Boolean) {
        onlyUpdateOnTouchEventUp = onlyUp
    }

    /** Shows [color] as the picked one; subscribers hear of it as not chosen by the user. */
    fun setInitialColor(color: Int) {
        Color.colorToHSV(color, hsv)
        invalidate()
        notifyColor(false, true)
    }

    fun setOnColorChangedListener(observer: ColorObserver) = subscribe(observer)

    fun subscribe(observer: ColorObserver) {
        observers.add(observer)
    }

    fun subscribe(listener: ColorChangeListener) {
        changeListeners.add(listener)
    }

    fun subscribe(listener: ColorListener) {
        listeners.add(listener)
    }

    fun unsubscribe(observer: ColorObserver) {
        observers.remove(observer)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Centre of the padded area and half its smaller side: a 300 x 200 view without padding
        // gives centre (150, 100) and radius 100.
        centerX = (w - paddingLeft - paddingRight) / 2f + paddingLeft
        centerY = (h - paddingTop - paddingBottom) / 2f + paddingTop
        radius = min(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom) / 2f
        if (radius <= 0f) return
        // Stops at 0, 30, up to 330 degrees, and 12 * 30 % 360 = 0, so the last stop repeats red
        // and the sweep closes without a seam.
        val hues = IntArray(13) { Color.HSVToColor(floatArrayOf((it * 30 % 360).toFloat(), 1f, 1f)) }
        val sweep = SweepGradient(centerX, centerY, hues, null)
        // White at the centre fading to transparent white at the rim, drawn over the hues, makes
        // the centre saturation 0 and the rim full hue.
        val radial = RadialGradient(centerX, centerY, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP)
        wheelPaint.shader = ComposeShader(sweep, radial, PorterDuff.Mode.SRC_OVER)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (radius <= 0f) return
        canvas.drawCircle(centerX, centerY, radius, wheelPaint)
        // Hue is the angle from the positive x axis and saturation the fraction of the radius; y
        // grows downwards, so angles turn clockwise, as atan2 in onTouchEvent measures them. Hue
        // 90 with saturation 0.5 and radius 100 puts the selector 50 px below the centre.
        val angle = Math.toRadians(hsv[0].toDouble())
        val distance = hsv[1] * radius
        val x = centerX + (cos(angle) * distance).toFloat()
        val y = centerY + (sin(angle) * distance).toFloat()
        canvas.drawCircle(x, y, selectorPaint.strokeWidth * 3, selectorPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Before the first layout the radius is 0, so touches are ignored.
        if (!isEnabled || radius <= 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Stops scrolling parents from taking the drag; released when the finger lifts.
                parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
                val dx = event.x - centerX
                val dy = event.y - centerY
                // atan2 gives -180 to 180 degrees: a touch straight above the centre (dx 0, dy
                // -50) gives -90, which becomes hue 270.
                var hue = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).toFloat()
                if (hue < 0f) hue += 360f
                hsv[0] = hue
                // Touches beyond the rim clamp to saturation 1, so the selector stays on the edge.
                hsv[1] = min(1f, hypot(dx, dy) / radius)
                invalidate()
                if (!onlyUpdateOnTouchEventUp || event.actionMasked == MotionEvent.ACTION_UP) {
                    notifyColor(true, true)
                }
                // A lift counts as a click, so click listeners and accessibility hear it.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    /**
     * Both callers pass propagate true; fromUser is false only from setInitialColor, so
     * ColorListener subscribers never hear an initial colour.
     */
    private fun notifyColor(fromUser: Boolean, propagate: Boolean) {
        val picked = color
        for (observer in observers) observer.onColor(picked, fromUser, propagate)
        for (listener in changeListeners) listener.onColorChanged(picked, fromUser, propagate)
        if (fromUser) for (listener in listeners) listener.onColorSelected(picked)
    }
}
