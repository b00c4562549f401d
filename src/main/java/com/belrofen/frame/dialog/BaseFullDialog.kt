/*
 * A full-screen popup base that owns one loading spinner. The spinner is built on the first
 * showCommonLoading call with back press and outside taps disabled, reshown on later calls, and
 * dismissed by closeComingPop.
 */
package com.belrofen.frame.dialog

import android.content.Context
import com.lxj.xpopup.XPopup.Builder
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.LoadingPopupView

open class BaseFullDialog(context: Context) : FullScreenPopupView(context) {

    fun closeComingPop() {
        loadingPopupView?.dismiss() //关闭loading
    }

    private var loadingPopupView: LoadingPopupView? = null
    fun showCommonLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading().show() as LoadingPopupView
        }
        loadingPopupView!!.show()
    }


}
