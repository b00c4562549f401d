/*
 * ViewPager whose swiping is off until setScroll(true) is called. Only touch handling is affected,
 * so paging from code still works.
 */
package com.belrofen.frame.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 能设置是否可以滑动的viewpager
 */
class NoScrollViewPager : ViewPager {
    private var scrollEnabled = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When disabled, this never intercepts, so child views still receive their touches.
        return if (scrollEnabled) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // When disabled, this returns true, consuming the touch without moving the pager.
        return if (scrollEnabled) super.onTouchEvent(ev) else true
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    //用来设置是否可滑动

    fun setScroll(enabled: Boolean) {
        scrollEnabled = enabled
    }

    constructor(context: Context?) : super(context!!)
}
