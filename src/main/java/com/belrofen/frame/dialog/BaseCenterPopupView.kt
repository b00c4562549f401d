/*
 * Gives center popups one blocking loading spinner. It is built on the first request and reused
 * afterwards, and it is closed only while it is showing.
 */
package com.belrofen.frame.dialog

import android.content.Context
import com.lxj.xpopup.XPopup.Builder
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.LoadingPopupView

open class BaseCenterPopupView(context: Context) : CenterPopupView(context) {

    fun closePop() {
        loadingPopupView?.let {
            if (it.isShow) {
                loadingPopupView!!.dismiss() //关闭loading
            }
        }
    }

    private var loadingPopupView: LoadingPopupView? = null
    fun showCommonLoading() {
        if (loadingPopupView == null) {
            // The back button and outside taps cannot dismiss the spinner. show() returns the
            // popup, which is cast back to the loading type.
            loadingPopupView = Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading().show() as LoadingPopupView
        } else {
            loadingPopupView!!.show()
        }

    }


}
