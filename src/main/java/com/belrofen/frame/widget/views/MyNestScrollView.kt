/*
 * NestedScrollView that leaves mostly horizontal drags to its children. The ACTION_DOWN position
 * is remembered. On each ACTION_MOVE, if the horizontal distance from that point is larger than
 * the vertical one, interception is declined.
 */
package com.belrofen.frame.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class MyNestScrollView : NestedScrollView {
    /***记录TouchEvent事件的坐标  */
    private var lastTouchX = 0
    private var lastTouchY = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x.toInt()
                lastTouchY = ev.y.toInt()
            }
            // Example: down at (100, 200), move to (140, 215). dx = 40 is greater than dy = 15, so
            // false is returned and the child keeps the gesture.
            MotionEvent.ACTION_MOVE -> {
                val touchY = ev.y

                /*** 如果是左右移动则不拦截 ***/
                if (abs(ev.x - lastTouchX) > abs(touchY - lastTouchY)) {
                    return false
                }
                return super.onInterceptTouchEvent(ev)
            }
        }
        // For DOWN this lets the superclass record its own starting state too.
        return super.onInterceptTouchEvent(ev)
        /**      true  自己处理       false  父辈处理  */
    }
}
