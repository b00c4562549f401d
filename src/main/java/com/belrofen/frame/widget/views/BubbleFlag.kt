package com.belrofen.frame.widget.views

import android.content.Context
import android.view.View
import com.belrofen.frame.R
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.flag.FlagView

/** The bubble over the colour picker's selector, filled with the colour under it. */
class BubbleFlag(context: Context) : FlagView(context, R.layout.layout_flag) {
    private val swatch: View = findViewById(R.id.flag_color)

    override fun onRefresh(colorEnvelope: ColorEnvelope) {
        swatch.setBackgroundColor(colorEnvelope.color)
    }

    override fun onFlipped(isFlipped: Boolean?) {
        rotation = if (isFlipped == true) 180f else 0f
    }
}
