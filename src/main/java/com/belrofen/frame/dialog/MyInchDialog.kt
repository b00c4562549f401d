/*
 * Attach popup holding a vertical scale limited to 0 through 4. Each value the scale reports is
 * stored and forwarded to the listener set through setOnShowChangeListener.
 */
package com.belrofen.frame.dialog

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.belrofen.frame.R
import app.colorboard.databinding.VerticalScaleBinding

class MyInchDialog(context: Context) : AttachPopupView(context) {
    private var tempValue = 0
    /**
     * Declared lateinit, so setOnShowChangeListener must be called before the scale first reports
     * a change, or the access throws.
     */
    private lateinit var valueShowListener: ValueShowListener

    override fun getImplLayoutId(): Int {
        return R.layout.vertical_scale
    }
    private val binding : VerticalScaleBinding by lazy {
        VerticalScaleBinding.bind(popupImplView)
    }

    private fun notifyValueChanged(value: Int) {
        tempValue = value
        valueShowListener.onValueChanged(value)
    }

    /**
     * Reads 0 until the scale first reports a change.
     */
    val currentValue: Int
        get() = tempValue

    override fun initPopupContent() {
        super.initPopupContent()
        binding.scaleView.minValue = 0
        binding.scaleView.maxValue = 4
        binding.scaleView.setOnValueChangeListener { value -> notifyValueChanged(value) }
    }

    interface ValueShowListener {
        fun onValueChanged(value: Int)
    }

    fun setOnShowChangeListener(onValueChangeListener: ValueShowListener) {
        valueShowListener = onValueChangeListener
    }
}
