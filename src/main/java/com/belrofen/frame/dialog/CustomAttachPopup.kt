/*
 * A horizontal attach popup that shows the given name and three marking options. Each option
 * records a state code and dismisses the popup, and the caller reads the choice afterwards through
 * getCurrentState.
 */
package com.belrofen.frame.dialog

import android.content.Context
import com.lxj.xpopup.core.HorizontalAttachPopupView
import com.belrofen.frame.R
import databinding.CustomAttachPopupBinding

class CustomAttachPopup(context: Context, val iterationName: String?) : HorizontalAttachPopupView(context) {
    override fun getImplLayoutId() = R.layout.custom_attach_popup

    private val binding: CustomAttachPopupBinding by lazy { CustomAttachPopupBinding.bind(popupImplView) }
    /**
     * Stays 0 unless an option is tapped. The printed option also sets 0, so it cannot be told
     * apart from the untouched default.
     */
    private var isState: Int = 0
    override fun onCreate() {
        super.onCreate()
        binding.apply {
            // 1.设置数据
            markingStatus.text = iterationName
            // 2.设置点击事件
            markingUnprinted.setOnClickListener {
                isState = 1
                dismiss()
            }
            markingOverall.setOnClickListener {
                isState = 2
                dismiss()
            }
            markingPrinted.setOnClickListener {
                isState = 0
                dismiss()
            }
        }
    }

    fun getCurrentState(): Int = isState
}
