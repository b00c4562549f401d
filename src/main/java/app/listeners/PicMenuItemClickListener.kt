/*
 * Routes the picture screen's menu items, from the action bar or a popup menu, to PicViewActivity
 * or to a share listener. It returns true for save, share and export, and false for reset and for
 * any unknown or null item.
 */
package app.listeners

import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.PopupMenu
import app.util.DebugLog
import com.belrofen.frame.R
import com.belrofen.frame.activities.PicViewActivity

class PicMenuItemClickListener(
    val activity: PicViewActivity
) : ActionMenuView.OnMenuItemClickListener, PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_save -> {
                activity.saveCurrentPic()
                return true
            }
            // Reset clears both the background and the drawable of the image view, then falls
            // through to return false without consuming the click.
            R.id.action_reset -> {
                DebugLog.log("action_reset black")
                activity.binding.imageView.setBackgroundResource(0)
                activity.binding.imageView.setImageDrawable(null)
            }
            R.id.action_share -> {
                // Kind 1 sends the share listener straight into its file-sharing branch instead of
                // reopening this menu.
                PicShareClickListener(activity, 1).onClick(activity.binding.btnShare)
                return true
            }
            R.id.action_export -> {
                activity.exportPic()
                return true
            }
        }
        return false
    }
}
