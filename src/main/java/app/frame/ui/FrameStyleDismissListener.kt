/*
 * Applies the style picked in the frame style dialog once it closes. The style is toggled by id in
 * both mTags and tagItems. The inner adapter and the search bar dot are then updated. styleId is
 * rebuilt from mTags, and the refresh layout auto-refreshes so the list reloads under the new
 * filter.
 */
package app.frame.ui

import android.view.View
import app.colorboard.databinding.FrameSelectBinding
import com.lxj.xpopup.interfaces.SimpleCallback
import app.util.FramePriceUtils
import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.dialog.MyFrameStyleDialog
import com.belrofen.frame.mvp.result.FrameTypeResult

/**
 *   Description:相框风格监听
 */
class FrameStyleDismissListener(
    private val dialog: MyFrameStyleDialog,
    private val fragment: FrameSelectFragment
) : SimpleCallback() {
    override fun onShow(view: BasePopupView?) {}

    override fun onDismiss(view: BasePopupView?) {
        val pos = dialog.choosePos
        val frameStyle = dialog.chooseOutFrameStyle
        // A choosePos of -1 or a null style means the dialog closed without a pick, and nothing
        // changes.
        if (pos != -1 && frameStyle != null) {
            // Matching is by id, not by object. For example, picking id 7 twice adds it and then
            // removes it from both lists.
            if (fragment.mTags.size > 0) {
                val bool = fragment.mTags.any { it.id == frameStyle.id }
                if (bool) {
                    //如果包含就移除该条目
                    fragment.mTags.removeIf { frame: FrameTypeResult -> frame.id == frameStyle.id }
                } else {
                    fragment.mTags.add(frameStyle)
                }

                if (fragment.tagItems.any { it.id == frameStyle.id }) {
                    fragment.tagItems.removeIf { frame: FrameTypeResult -> frame.id == frameStyle.id }
                } else {
                    fragment.tagItems.add(frameStyle)
                }
            } else {
                // With no tags yet, the style is added to both lists without checking tagItems.
                fragment.mTags.add(frameStyle)
                fragment.tagItems.add(frameStyle)
            }
            fragment.innerAdapter?.notifyDataSetChanged()

            //把搜索栏目出现小蓝点
            fragment.mActivity.viewBinding.searchBar.dotView.visibility = View.VISIBLE

            // styleId comes only from mTags, read after the toggle, so a removed style drops out
            // of the filter.
            val strings = FramePriceUtils.PriceCalculator.joinFrameTypeIds(fragment.mTags)
            fragment.styleId = strings

            (fragment.binding!! as FrameSelectBinding).refreshLayout.autoRefresh()
            fragment.updateCurrentSelection()
        }
    }
}
