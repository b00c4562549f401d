/*
 * Centered popup for the file at localPath, with its layout bound lazily through
 * DialogPrintAndShareBinding. doPhotoPrint decodes that file into a bitmap and passes it to
 * PrintHelper, scaled to fit the page.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.graphics.BitmapFactory
import databinding.DialogPrintAndShareBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.belrofen.frame.R
import androidx.print.PrintHelper

/**
 * Centered popup for the file at localPath. Its width is capped at half of XPopupUtils.getScreenWidth(context).
 */
class PrintAndShareDialog(
    context: Context,
    val localPath: String,
    val fileType: Int
) : CenterPopupView(context) {
    /**
     * Binds to popupImplView on first access, so it must be read only after the layout has been
     * inflated.
     */
    private val binding: DialogPrintAndShareBinding by lazy { DialogPrintAndShareBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.dialog_print_and_share
    override fun onCreate() {
        super.onCreate()
    }

    private fun doPhotoPrint() {
        // Nothing is printed when the popup has no activity.
        activity?.let {
            val printHelper = PrintHelper(it)
            // SCALE_MODE_FIT keeps the whole image on the page.
            printHelper.scaleMode = PrintHelper.SCALE_MODE_FIT
            printHelper.printBitmap("droids.jpg - test print", BitmapFactory.decodeFile(localPath))
        }
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(getContext()) * 0.5F).toInt()
    }
}
