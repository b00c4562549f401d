package com.belrofen.frame.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import com.belrofen.frame.rules.DecimalScaleRulerViewInch
import com.belrofen.frame.widget.colorwheels.ColorPickerView

/**
 * ScrollView that won't intercept touches landing inside a registered ColorPickerView or ruler, so
 * those views receive their drags. It also ignores flings.
 */
class MyScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    var colorPickerView: ColorPickerView? = null
    var ruler: DecimalScaleRulerViewInch? = null
    fun setColorPickView(view: ColorPickerView) {
        colorPickerView = view
    }

    fun setRulerTouchEvent(scaleR: DecimalScaleRulerViewInch) {
        ruler = scaleR
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The color picker is checked first, then the ruler. A hit on either returns false.
        return if (colorPickerView != null && isTouchInside(colorPickerView!!, ev)) {
            false
        } else if (ruler != null && isTouchInside(ruler!!, ev)) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Left empty, so lifting a finger with velocity does not keep the view scrolling.
     */
    override fun fling(velocityY: Int) {}

    companion object {
        /**
         * Compares raw screen coordinates with the view's current on-screen rectangle, so a hit is
         * still found after scrolling. Bounds are strict: for a view at (0, 500) sized 300 by 100,
         * rawY 550 is inside and rawY 500 is not.
         */
        private fun isTouchInside(view: View, event: MotionEvent): Boolean {
            val rawX = event.rawX
            val rawY = event.rawY
            val loc = IntArray(2)
            view.getLocationOnScreen(loc)
            return rawX > loc[0] && rawX < loc[0] + view.width && rawY > loc[1] && rawY < loc[1] + view.height
        }
    }
}
