/*
 * When the comment popup closes, its text is read as a number, clamped into the host's width
 * limits and, if it differs from the text it opened with, applied to the frame through initFrame.
 */
package app.frame.ui

import android.text.TextUtils
import android.widget.EditText
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.belrofen.frame.R
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlin.jvm.internal.Ref

class CommentEditDismissListener(
    val holder: Ref.ObjectRef<BottomPopupView>,
    val initialText: String?,
    val host: OutFrameDetailFragment
) : SimpleCallback() {
    val enabled: Boolean = true

    override fun onShow(popupView: BasePopupView?) {}

    override fun onDismiss(popupView: BasePopupView?) {
        val sc =
            (holder.element as BottomPopupView).findViewById<EditText>(R.id.et_comment).text.toString()
        if (enabled && !TextUtils.isEmpty(sc)) {
            if (initialText != sc) {
                // Non-numeric text leaves every value as it is.
                host.frameCm = sc.toFloatOrNull() ?: return
                if (host.frameCm > host.maxFrameWidth) {
                    host.frameCm = host.maxFrameWidth
                }
                // The lower bound is checked against the parsed text and applied last, so it wins:
                // text 3 with variableAreaWidth 5 and maxFrameWidth 100 gives 5.
                if (sc.toFloat() < host.variableAreaWidth) {
                    host.frameCm = host.variableAreaWidth
                }
                host.visibleFrameWidth = host.frameCm
                // E.g. a visible width of 50 with groove width 2 and offset 0.5 gives 51.5.
                host.actualFrameWidth = host.visibleFrameWidth + host.currentGrooveWidth - host.grooveOffset
                host.initFrame()
            }
        }
    }
}
