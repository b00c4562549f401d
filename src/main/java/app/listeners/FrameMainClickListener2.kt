/*
 * Runs one menu or drawer action on FrameMainActivity, picked by the position fixed at
 * construction: a permission request, opening AboutActivity, resetting the artwork state, toggling
 * the drawer, or showing a full-screen dialog. The reset path reads and writes the static
 * FrameMainActivity.photoSetResult and reaches the artwork page through the pager's fragment
 * manager. Positions 0, 1 and the fallback go through a 300 ms throttle whose timestamp lives in
 * ClickThrottle.lastClickTime, so every listener using that field shares one window; positions 2
 * and 3 are never throttled.
 */
package app.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.adapter.MainPagerAdapter
import common.ClickThrottle
import display.DensityUtils
import com.belrofen.frame.activities.AboutActivity
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.dialog.MyFullScreenDialog
import app.frame.ui.ArtWorkFragment
import com.lxj.xpopup.core.PopupInfo

class FrameMainClickListener2(val position: Int, val activity: FrameMainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                if (isFastClick()) return
                activity.requestStoragePermission()
            }

            1 -> {
                if (isFastClick()) return
                activity.toggleDrawer()
                val options = Intent()
                val bundle = Bundle()
                AboutActivity()
                options.setClass(activity, AboutActivity::class.java)
                bundle.putString("https://studio.example", "https://studio.example")
                options.putExtras(bundle)
                activity.startActivity(options)
            }

            2 -> {
                activity.toggleDrawer()
                DensityUtils.deleteDir(activity.getFilesDir().toString() + "/VIRTUAL_FRAMER_CROP/")

                activity.resetState()

                // Fails fast when the pager adapter has not been set up yet
                activity.viewAdapter
                // Page 0 of the pager is cast to ArtWorkFragment; any other type there, or a null
                // lookup, throws here before photoSetResult is touched.
                val fragment = MainPagerAdapter.findFragmentByPosition(activity.supportFragmentManager, 0) as ArtWorkFragment

                // With art types already loaded, the first one becomes the current artType and
                // artName; with an empty list, the fragment's presenter is asked for them and both
                // fields keep their old values.
                if (FrameMainActivity.photoSetResult!!.artTypeList.size > 0) {
                    FrameMainActivity.photoSetResult!!.artType = FrameMainActivity.photoSetResult!!.artTypeList!![0].id
                    FrameMainActivity.photoSetResult!!.artName = FrameMainActivity.photoSetResult!!.artTypeList!![0].name
                } else {
                    fragment.presenter.getArtType()
                }
                fragment.initFrame(FrameMainActivity.photoSetResult!!.cmOrInch)
                FrameMainActivity.photoSetResult!!.drawingNum = 0
                activity.refreshDrawingState()
            }

            3 -> {
                activity.toggleDrawer()
            }

            else -> {
                if (isFastClick()) return
                val popupInfo = PopupInfo().apply {
                    this.autoOpenSoftInput = false
                    this.isDestroyOnDismiss = false
                }
                val dialog = MyFullScreenDialog(activity)
                dialog.popupInfo = popupInfo
                // The activity becomes the art-price item listener only when show() returns a
                // MyFullScreenDialog.
                val allowShow = dialog.show()

                (allowShow as? MyFullScreenDialog)?.setOnItemArtPriceClickListener(activity)
            }
        }
    }

    // Returns true while less than 300 ms have passed since the last accepted click
    private fun isFastClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: if the last accepted click was at 1000 ms, a tap at 1250 is only 250 ms later,
        // so it is dropped and the stamp does not move; a tap at 1300 is accepted and stored.
        if (currentTimeMillis - ClickThrottle.lastClickTime >= 300L) {
            ClickThrottle.lastClickTime = currentTimeMillis
            return false
        }
        return true
    }
}
