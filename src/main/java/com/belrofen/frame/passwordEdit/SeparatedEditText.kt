/*
 * Numeric entry field that draws itself: an optional hint label, then a row of boxes sized from
 * the view width, with each typed character centred in its box through drawCell, which subclasses
 * override. The length filter caps input at cellCount, and the selection override pins the caret
 * to the end, so typing only appends or deletes at the end, matching the left-to-right boxes.
 */
package com.belrofen.frame.passwordEdit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit field drawn as a row of [cellCount] boxes, one character in each, under its hint, which
 * stays as the field's label; it takes digits only and at most [cellCount] of them.
 */
open class SeparatedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Shared by the length filter, the box layout and MNPasswordEditText's completeness check, so
     * all three change together.
     */
    protected val cellCount = 6
    /**
     * Scales every pixel size here (stroke, text sizes, gap, corner radius) to the screen.
     */
    private val density = resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.GRAY
    }
    protected val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        textSize = 20f * density
    }
    private val hintPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 16f * density
    }
    private val box = RectF()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(cellCount))
        // onDraw does not call super, so the platform never draws the text, hint or caret;
        // everything visible comes from onDraw.
        isCursorVisible = false
        setBackgroundColor(Color.TRANSPARENT)
    }

    /** How the character at [index] is shown. */
    protected open fun drawCell(canvas: Canvas, index: Int, char: Char, centerX: Float, centerY: Float) {
        // ascent is negative, so subtracting (descent + ascent) / 2 lowers the baseline by half
        // the glyph height: ascent -18 and descent 5 put it at centerY + 6.5.
        canvas.drawText(char.toString(), centerX, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    override fun onDraw(canvas: Canvas) {
        val gap = 6f * density
        // Five gaps sit between six boxes: a 360 px content width at density 2 gives gap 12 and
        // (360 - 60) / 6 = 50 px per box.
        val cell = (width - paddingLeft - paddingRight - gap * (cellCount - 1)) / cellCount
        var top = paddingTop.toFloat()
        // The hint stays above the boxes as the field's label.
        if (!hint.isNullOrEmpty()) {
            val label = TextUtils.ellipsize(hint, hintPaint, (width - paddingLeft - paddingRight).toFloat(), TextUtils.TruncateAt.END)
            // A baseline at top minus ascent puts the label's top edge at the top padding.
            canvas.drawText(label, 0, label.length, paddingLeft.toFloat(), top - hintPaint.ascent(), hintPaint)
            // The boxes start one label line plus one gap lower.
            top += hintPaint.descent() - hintPaint.ascent() + gap
        }
        val bottom = (height - paddingBottom).toFloat()
        val content = text?.toString() ?: ""
        for (i in 0 until cellCount) {
            val left = paddingLeft + i * (cell + gap)
            box.set(left, top, left + cell, bottom)
            canvas.drawRoundRect(box, 4f * density, 4f * density, boxPaint)
            // Boxes past the text length stay empty, so "12" fills only the first two.
            if (i < content.length) drawCell(canvas, i, content[i], box.centerX(), box.centerY())
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The caret always stays after the last character.
        val end = text?.length ?: 0
        // setSelection re-enters this method with both ends at end, which then reaches super, so
        // there is no loop.
        if (selStart != end || selEnd != end) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }
}
