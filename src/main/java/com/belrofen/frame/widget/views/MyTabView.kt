/*
 * Tab item inflated from view_cell_tab_item that cross-fades two stacked icons according to a
 * selection progress.
 */
package com.belrofen.frame.widget.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.belrofen.frame.R

class MyTabView(
context: Context,
attrs : AttributeSet?
) : FrameLayout(context, attrs) {
    val selectedIcon: ImageView
    val icon: ImageView
    /**
     * At 0 only icon shows and at 1 only selectedIcon. At 0.25, icon has alpha 0.75 and
     * selectedIcon 0.25.
     */
    fun setProgress(progress: Float) {
        icon.alpha = 1 - progress
        selectedIcon.alpha = progress
    }

    companion object {
        @ColorInt
        val blackColor = Color.parseColor("#FF000000")
        @ColorInt
        val greenColor = Color.parseColor("#FF45C01A")
    }

    /**
     * Runs after property declarations. Both icons are assigned here before setProgress(0f), so
     * the tab starts unselected.
     */
    init {
        inflate(context, R.layout.view_cell_tab_item, this)
        icon = findViewById<View>(R.id.iv_icon) as ImageView
        selectedIcon = findViewById<View>(R.id.iv_icon_select) as ImageView
        val title = findViewById<View>(R.id.tv_title) as TextView

        setProgress(0f)
    }
}
