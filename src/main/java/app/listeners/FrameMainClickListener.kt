/*
 * Handles every click on the frame main screen through one listener type, which picks its
 * behaviour from the action code given at construction. Actions 0, 1 and 5 are debounced through
 * ClickThrottle.lastClickTime, which is one shared timestamp, so a click on any control throttled
 * this way blocks the others for 300 ms. Codes 2 to 4 toggle the drawer, and 2 and 3 also open
 * another screen. Every code without its own branch shows the price popup.
 */
package app.listeners

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import common.ClickThrottle
import app.media.ImageHelper
import app.util.FramePriceUtils
import com.lxj.xpopup.core.PopupInfo
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.activities.MyAccountActivity
import com.belrofen.frame.activities.OtherOperationActivity
import com.belrofen.frame.activities.PicViewActivity
import com.belrofen.frame.dialog.MyConfirmSaveFragment
import com.belrofen.frame.dialog.MyPriceShowPopupView

class FrameMainClickListener(private val action:Int,private val activity: FrameMainActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            0 -> {
                // Worked example: with the last accepted click at 1000 ms, a click at 1250 ms (250
                // < 300) is dropped and the timestamp stays at 1000, while a click at 1300 ms
                // passes.
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ClickThrottle.lastClickTime < 300L) return
                ClickThrottle.lastClickTime = currentTimeMillis
                activity.requestCameraPermission()
            }
            1-> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ClickThrottle.lastClickTime < 300L) return
                ClickThrottle.lastClickTime = currentTimeMillis
                // Without storage permission the click does nothing, although the throttle
                // timestamp has already been updated.
                if (activity.hasStoragePermission()) {
                    // The bitmap on display is saved only when ImageHelper has no saved path yet;
                    // otherwise the viewer opens with the existing file.
                    if (TextUtils.isEmpty(ImageHelper.lastSavedPath)){
                        // The cast needs photoView to hold a non-null BitmapDrawable, or it
                        // throws.
                        val drawable = activity.viewBinding.content.photoView.drawable as BitmapDrawable
                        val bitmap = drawable.bitmap
                        bitmap?.let { ImageHelper.BitmapOps.saveImageToFiles(it, activity) }
                    }
                    // The activity's own intent is reused and pointed at the viewer, so any extras
                    // it already carries are passed along; putting an empty Bundle adds nothing.
                    activity.intent.setClass(activity, PicViewActivity().javaClass)
                    activity.intent.putExtras(Bundle())
                    activity.startActivity(activity.intent)
                }
            }
            2->{
                activity.toggleDrawer()
                activity.startActivity(Intent(activity, OtherOperationActivity().javaClass))
            }
            3->{
                activity.toggleDrawer()
                activity.startActivity(Intent(activity, MyAccountActivity().javaClass))
            }
            4->{
                activity.toggleDrawer()
            }
            5->{
                // The visibility check comes before the throttle, so clicks while the save layout
                // is hidden do not reset lastClickTime.
                if (activity.viewBinding.content.saveLayout.visibility == View.VISIBLE) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - ClickThrottle.lastClickTime < 300L) return
                    ClickThrottle.lastClickTime = currentTimeMillis
                    val confirmSaveFragment = MyConfirmSaveFragment()
                    confirmSaveFragment.show(activity.supportFragmentManager, "MyConfirmSaveFragment")
                    // Turning off cancelable stops back presses and outside touches from
                    // dismissing the dialog, so the user has to pick one of its buttons.
                    confirmSaveFragment.isCancelable = false
                }
            }
            else -> {
                // The price popup opens only when FramePriceUtils accepts photoSetResult and both
                // the adjust panel and the tool panel are GONE.
                if (FramePriceUtils.hasIdOrMethod(FrameMainActivity.photoSetResult)) {
                    if (activity.viewBinding.content.adjustPanel.visibility == View.GONE && activity.viewBinding.content.toolPanel.visibility == View.GONE) {
                        val builder = PopupInfo()
                        // The popup survives dismissal and ignores back presses and outside
                        // touches, so it is closed only from its own controls.
                        builder.isDestroyOnDismiss = false
                        builder.isDismissOnBackPressed = false
                        builder.isDismissOnTouchOutside = false
                        val priceShowPopupView = MyPriceShowPopupView(activity, activity)
                        priceShowPopupView.popupInfo = builder
                        // show() returns the view that is actually shown; the activity is
                        // registered as click handler only when that view is a
                        // MyPriceShowPopupView.
                        val shownView = priceShowPopupView.show()
                        if (shownView is MyPriceShowPopupView) {
                            shownView.setOnPriceShowClickListener(activity)
                        }
                    }
                }
            }
        }
    }
}
