package app.listeners

import android.text.TextUtils
import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.activities.AttachmentActivity
import com.belrofen.frame.dialog.CustomBottomTextPopup
import app.attach.viewmodel.UpdateNoteCoroutine
import app.attach.viewmodel.UpdatePhotoCoroutine
import lifecycle.ViewBindings
import com.lxj.xpopup.interfaces.SimpleCallback as BasePopupListener

class CommentDismissListener(
    private val popup: CustomBottomTextPopup,
    private val type: Int,
    private val activity: AttachmentActivity
) : BasePopupListener() {

    override fun onShow(popupView: BasePopupView) {}

    override fun onDismiss(popupView: BasePopupView) {
        val comment = popup.getComment()
        // A whitespace-only comment passes this check and is stored as an empty string after
        // trimming.
        if (!TextUtils.isEmpty(comment)) {
            // Type 1 edits the photo at selectedPosition and type 2 the attachment at
            // pendingPosition. Other types are ignored.
            when (type) {
                1 -> {
                    // Guards against a position past the end of the list.
                    if (activity.photoItems.size > activity.selectedPosition) {
                        activity.photoItems[activity.selectedPosition].comment = comment.trim().toString()
                        // The list and adapter change before the update is launched, without
                        // waiting for it.
                        activity.photoAdapter?.notifyDataSetChanged()
                        // Runs in the view model's scope, so it is tied to that scope rather than
                        // to the popup.
                        ViewBindings.launch(
                            ViewBindings.scopeOf(activity.viewModel),
                            UpdatePhotoCoroutine(activity.viewModel, activity.photoItems[activity.selectedPosition], null)
                        )
                    }
                }

                2 -> {
                    if (activity.attachmentItems.size > activity.pendingPosition) {
                        activity.attachmentItems[activity.pendingPosition].comment = comment.trim().toString()
                        activity.attachmentAdapter?.notifyDataSetChanged()
                        ViewBindings.launch(
                            ViewBindings.scopeOf(activity.viewModel),
                            UpdateNoteCoroutine(activity.viewModel, activity.attachmentItems[activity.pendingPosition], null)
                        )
                    }
                }
            }
        }
    }
}
