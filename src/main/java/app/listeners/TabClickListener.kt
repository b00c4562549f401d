/*
 * Handles a tap on one main-screen tab, whose index is fixed at construction. Indices below 3 move
 * the inner pager and then either switch tabs, rearranging which containers and fragments are
 * visible, or, when the index already equals photoSetResult.currentChoosePos, refresh that tab in
 * place. Indices 3 and above open an iteration fragment directly, or only after a password popup
 * when the session flag is set and neither MyPwdDialog.isNotNeedToShow nor the verify timer lets
 * it through. Indices below 3 read the static FrameMainActivity.photoSetResult through !!, so it
 * must be set before such a tap.
 */
package app.listeners

import android.view.View
import app.adapter.MainPagerAdapter
import app.util.DebugLog
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.dialog.MyPwdDialog
import app.frame.ui.FrameSelectFragment
import com.lxj.xpopup.core.PopupInfo

class TabClickListener(val position: Int, val activity: FrameMainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        if(position < 3) {
            // This runs for every tap below 3, including a repeat of the current tab, before the
            // branch on currentChoosePos.
            activity.viewBinding.mainContent.IterationFlexmatBoardFragment.setCurrentItem(position, false)
            activity.hideIterationFragment()
            // A tab other than the recorded currentChoosePos is reconfigured here; tapping the
            // recorded tab again takes the refresh branch below.
            if (position != FrameMainActivity.photoSetResult!!.currentChoosePos) {
                activity.setMainCurrentTab(position)
                when (position) {
                    1 -> {
                        // Frame selection
                        activity.viewBinding.mainContent.vpViewPager.visibility = View.VISIBLE
                        // Tab 1 keeps vpViewPager visible and outerFrameFragment gone; tab 2 does
                        // the reverse, and tab 0 hides both.
                        activity.viewBinding.mainContent.outerFrameFragment.visibility = View.GONE
                        activity.selectArtType(null)
                        activity.hideFramingFragment()
                        
                        activity.hideFlexMatBoardFragment()
                        activity.hideFrameTabs()
                        // Update tab indicators based on frame selection state
                        if(FrameMainActivity.photoSetResult!!.frameResultList.size == 1){
                            activity.showFrameTip()
                        }
                        // More than one frame adds the outer-frame dot; exactly one frame shows
                        // the tip alone, and zero frames show neither.
                        if (FrameMainActivity.photoSetResult!!.frameResultList.size > 1){
                            activity.showFrameTip()
                            activity.showOutFrameDot2()
                        }
                        activity.refreshFrameFragment()
                        DebugLog.log("FRAME:postStickyEvent:when1")

                    }
                    2 -> {
                        // Frame modification
                        activity.viewBinding.mainContent.vpViewPager.visibility = View.GONE
                        activity.viewBinding.mainContent.outerFrameFragment.visibility = View.VISIBLE
                        activity.selectArtType(null)
                        activity.hideOutFrameFragment()
                        activity.hideFlexMatBoardFragment()
                        activity.hideFrameTabs()
                    }
                    0 -> {
                        // Art work selection
                        activity.viewBinding.mainContent.vpViewPager.visibility = View.GONE
                        activity.viewBinding.mainContent.outerFrameFragment.visibility = View.GONE
                        activity.selectArtType(null)
                        activity.hideOutFrameFragment()
                        activity.hideFramingFragment()
                        activity.hideFlexMatBoardFragment()
                        // Only this branch makes idList and idList2 visible; tabs 1 and 2 leave
                        // them unchanged here.
                        activity.viewBinding.mainContent.idList.visibility = View.VISIBLE
                        activity.viewBinding.mainContent.idList2.visibility = View.VISIBLE
                    }
                }
                // Tabs 0 and 2 hide the art-style and price-tag views; tab 1 leaves them as they
                // were.
                if(position != 1) {
                    activity.viewBinding.mainContent.showArtStyle.visibility = View.GONE
                    activity.viewBinding.mainContent.showPriceTagCrop.visibility = View.GONE
                }
            } else {
                when (position) {
                    2 -> {
                        activity.hideFramingFragment()
                        activity.selectArtType(null)
                    }
                    1 -> {
                        // Re-tapping tab 1 with exactly one frame turns allowOutFrameChooseMore
                        // on; nothing in this listener turns it back off.
                        if(FrameMainActivity.photoSetResult!!.frameResultList.size == 1
                            && !FrameMainActivity.photoSetResult!!.allowOutFrameChooseMore) {
                            FrameMainActivity.photoSetResult!!.allowOutFrameChooseMore = true
                        }
                        activity.refreshFrameFragment()
                        activity.hideOutFrameFragment()
                        activity.selectArtType(null)

                        // Fails fast when the pager adapter has not been set up yet
                        activity.viewAdapter
                        // Throws ClassCastException if the page at index 1 is not a FrameSelectFragment.
                        val frameSelectFragment = MainPagerAdapter.findFragmentByPosition(activity.supportFragmentManager, 1) as FrameSelectFragment

                        // Applies the same tip and dot rule as the tab switch above, and also
                        // refreshes the fragment's selection when there is more than one frame.
                        if(FrameMainActivity.photoSetResult!!.frameResultList.size == 1){
                            activity.showFrameTip()
                        }
                        if (FrameMainActivity.photoSetResult!!.frameResultList.size > 1){
                             frameSelectFragment.refreshFrameSelection()
                             activity.showFrameTip()
                             activity.showOutFrameDot2()
                        }
                        // The count comes from the fragment's own photoSet, not from
                        // photoSetResult; binding!! throws if the fragment's view binding is null.
                        if(frameSelectFragment.photoSet.frameResultList.size >= 1) {
                            frameSelectFragment.binding!!.btn1.visibility = View.VISIBLE
                            frameSelectFragment.binding!!.btnAdd.visibility = View.VISIBLE
                            frameSelectFragment.binding!!.btn2.visibility = View.VISIBLE
                            frameSelectFragment.outerAdapter?.setSelectedPosition(-1)
                            // The next frame number is the count plus one, capped at 4: one frame
                            // gives 2, two give 3, and three or more give 4.
                            frameSelectFragment.pendingPos = frameSelectFragment.photoSet.frameResultList.size + 1
                            if(frameSelectFragment.pendingPos >= 4){
                                frameSelectFragment.pendingPos = 4
                            }

                            // Label of the next frame
                            frameSelectFragment.binding!!.btn3.text = frameSelectFragment.getString(2131820790) + frameSelectFragment.frameNumberPrefix + frameSelectFragment.pendingPos
                        } else {
                            // With no frames, the three action buttons are hidden and the label
                            // ends in 1.
                            frameSelectFragment.binding!!.btn1.visibility = View.GONE
                            frameSelectFragment.binding!!.btnAdd.visibility = View.GONE
                            frameSelectFragment.binding!!.btn2.visibility = View.GONE
                            frameSelectFragment.binding!!.btn3.text = frameSelectFragment.getString(2131820790) + frameSelectFragment.frameNumberPrefix + "1"
                        }
                    }
                }
            }
        } else {
            // Without sessionFlag, the iteration fragment opens at once; with it, a MyPwdDialog is
            // built on every tap so that isNotNeedToShow can be checked.
            if(BaseActivity.sessionFlag) {
                val myPwdDialog = MyPwdDialog(activity)
                if (myPwdDialog.isNotNeedToShow) {
                    activity.showIterationFragment(position)
                } else {
                    if (BaseActivity.sessionFlag) {
                        // A running verify timer skips the password prompt.
                        if (BaseActivity.verifyTimerRunning) {
                            activity.showIterationFragment(position)
                        } else {
                            // Ask for the password before opening the tab
                            val popupInfo = PopupInfo()
                            popupInfo.autoOpenSoftInput = false
                            // The popup's callback receives the dialog, the activity and the tab
                            // position; this branch never calls showIterationFragment itself.
                            popupInfo.xPopupCallback = PwdDismissListener2(myPwdDialog, activity, position)
                            myPwdDialog.popupInfo = popupInfo
                            myPwdDialog.show()
                        }
                    }
                }
            } else {
                activity.showIterationFragment(position)
            }
        }
    }
}
