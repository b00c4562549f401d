/*
 * When the comment popup closes, stores its trimmed text on the selected photo (type 1) or pending
 * attachment (type 2). It then refreshes that list's adapter and launches a view-model coroutine
 * to save the item. The activity's lists and positions are shared state, read at dismissal time.
 */
package app.listeners

import android.text.TextUtils
import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.activities.AttachmentActivity
import com.belrofen.frame.dialog.CustomBottomTextPopup
import androidx.lifecycle.viewModelScope
import app.attach.viewmodel.updateNoteCoroutine
import app.attach.viewmodel.updatePhotoCoroutine
import kotlinx.coroutines.launch
import com.lxj.xpopup.interfaces.SimpleCallback

class CommentDismissListener(
    private val popup: CustomBottomTextPopup,
    private val type: Int,
    private val activity: AttachmentActivity
) : SimpleCallback() {

    override fun onShow(popupView: BasePopupView) {}

    override fun onDismiss(popupView: BasePopupView) {
        val comment = popup.comment
        // An empty comment leaves the item untouched, so closing without typing keeps any existing
        // comment.
        if (!TextUtils.isEmpty(comment)) {
            when (type) {
                1 -> {
                    // Guards the index: with 3 photos, a selectedPosition of 3 changes nothing.
                    if (activity.photoItems.size > activity.selectedPosition) {
                        activity.photoItems[activity.selectedPosition].comment = comment.trim().toString()
                        activity.photoAdapter?.notifyDataSetChanged()
                        // Read after the change, so the saved item carries the new comment.
                        val photo = activity.photoItems[activity.selectedPosition]
                        activity.viewModel.viewModelScope.launch { activity.viewModel.updatePhotoCoroutine(photo) }
                    }
                }

                2 -> {
                    // Attachments are indexed by pendingPosition, not selectedPosition.
                    if (activity.attachmentItems.size > activity.pendingPosition) {
                        activity.attachmentItems[activity.pendingPosition].comment = comment.trim().toString()
                        activity.attachmentAdapter?.notifyDataSetChanged()
                        val note = activity.attachmentItems[activity.pendingPosition]
                        activity.viewModel.viewModelScope.launch { activity.viewModel.updateNoteCoroutine(note) }
                    }
                }
            }
        }
    }
}
