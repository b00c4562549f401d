/*
 * Autocomplete field that offers its suggestion dropdown with no typed text at all. Filtering is
 * allowed at any text length, runs when the view gains focus, and any touch opens the list.
 */
package com.belrofen.frame.widget.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * 自动完成提示控件，默认提示。
 */
class MyAutoTextView : AppCompatAutoCompleteTextView {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    )

    /**
     * Returning true ignores the threshold, so even empty text is filtered.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }

    override fun onFocusChanged(
        focused: Boolean, direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused && adapter != null) {
            // Refilters with the current text as soon as focus arrives, provided an adapter is
            // set.
            performFiltering(text, 0)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Empty text is passed to the superclass as a single space, so the superclass never
        // receives a length of 0 here.
        val textSb = if (text.isEmpty()) " " else text
        super.onTextChanged(textSb, start, lengthBefore, lengthAfter)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Runs on every touch event, including moves and lifts, before normal handling.
        showDropDown()
        return super.onTouchEvent(event)
    }
}
