/*
 * Draws the image clipped to a rounded rectangle with a 6 dp corner radius, then strokes a 1 dp
 * border along the same outline on top of it. The border paint starts transparent, so no border
 * shows until setBorderColor gives it a colour. The path and rectangle are reused on every draw
 * instead of being allocated each frame.
 */
package com.belrofen.frame.widget.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An ImageView with rounded corners and a coloured border. */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val cornerRadius = 6f * density
    private val clipPath = Path()
    private val rect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f * density
        color = Color.TRANSPARENT
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        // The save and restore pair limits the rounded clip to the image; the border is drawn
        // after restore.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        // Moving the outline in by half the stroke keeps the whole border inside the view. For
        // example, at density 2 the stroke is 2 px, so each edge moves in 1 px.
        val inset = borderPaint.strokeWidth / 2
        rect.inset(inset, inset)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)
    }
}
