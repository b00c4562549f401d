/*
 * A base dialog fragment with three helpers: a lazily built loading spinner that the user cannot
 * dismiss, keyboard hiding when a non-text view in a hierarchy is touched, and empty view-model
 * creation extras.
 */
package com.belrofen.frame.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.lxj.xpopup.XPopup.Builder
import com.lxj.xpopup.impl.LoadingPopupView

open class BaseFragmentDialog : DialogFragment() {


    fun closeComingPop() {
        loadingPopupView?.dismiss() //关闭loading
    }


    private var loadingPopupView: LoadingPopupView? = null
    fun showCommonLoading() {
        // On the first call the popup is built and shown, and then show() runs again on the same
        // instance. Later calls only reshow it.
        if (loadingPopupView == null) {
            loadingPopupView = Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading().show() as LoadingPopupView
        }
        loadingPopupView!!.show()
    }


    open fun hideSoftKeyboard(activity: Activity) {
        val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Without a focused view there is no window token, so nothing is hidden.
        if (activity.currentFocus != null) {
            //让InputMethodManager单例模式的对象来隐藏虚拟键盘
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

    fun setOutHideSoft(view: View, activity: Activity) {
        // EditText views get no listener, so touching a field never triggers the hide. The
        // listener returns false, so touches still reach the view.
        if (view !is EditText) {
            view.setOnTouchListener { _, _ -> hideSoftKeyboard(activity);false }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                // Recursion covers every nested child, so one call on the root view covers the
                // whole layout.
                setOutHideSoft(innerView, activity)
            }
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras get() {
        return CreationExtras.Empty
    }


}
