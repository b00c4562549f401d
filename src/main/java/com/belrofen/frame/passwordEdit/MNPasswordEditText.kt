package com.belrofen.frame.passwordEdit

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

/**
 * The six-digit PIN field: each digit shows as a dot, and [onTextChangeListener] hears every
 * change, with isComplete true once all six digits are in.
 */
class MNPasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : SeparatedEditText(context, attrs, defStyleAttr) {

    interface OnTextChangeListener {
        fun onTextChange(text: String?, isComplete: Boolean)
    }

    var onTextChangeListener: OnTextChangeListener? = null

    override fun drawCell(canvas: Canvas, index: Int, char: Char, centerX: Float, centerY: Float) {
        canvas.drawCircle(centerX, centerY, textPaint.textSize / 4, textPaint)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val value = text?.toString()
        onTextChangeListener?.onTextChange(value, value != null && value.length == cellCount)
    }
}
