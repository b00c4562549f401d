/*
 * When the tag style dialog closes with a chosen tag, adds it to the host fragment's matTags,
 * refreshes its adapter and has the activity refresh mat board tags; closing with no choice does
 * nothing.
 */
package app.frame.ui

import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.dialog.MatBoardTagStyleDialog
import com.belrofen.frame.mvp.result.MatTagResult
import com.lxj.xpopup.interfaces.SimpleCallback

class MatBoardTagDismissListener(
    private val dialog: MatBoardTagStyleDialog,
    private val host: MatBoardTagFragment
) : SimpleCallback() {
    override fun onDismiss(v: BasePopupView?) {
        val chooseMatBoardStyle: MatTagResult? = dialog.chooseMatBoardStyle
        if (chooseMatBoardStyle != null) {
            host.matTags.add(chooseMatBoardStyle)
            host.flexChooseAdapter.notifyDataSetChanged()
            host.mActivity.refreshMatBoardTags()
        }
    }

    override fun onShow(v: BasePopupView?) {}
}
