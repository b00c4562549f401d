/*
 * Attaches a popup whose content comes from the dialog_consumption_frame layout. Once the popup
 * has created its view, tapping the tvGlossBack image dismisses it; if the layout has no such
 * view, nothing is wired.
 */
package com.belrofen.frame.adapters

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.AttachPopupView
import com.belrofen.frame.R

class MySpecialFrameDialog(context: Context) : AttachPopupView(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun setContinue(b: Boolean) {
    }

    override fun onCreate() {
        super.onCreate()
        val tvGlossBack = findViewById<ImageView>(R.id.tvGlossBack)
        tvGlossBack?.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_consumption_frame
    }

}
