/*
 * Applies a width typed into a bottom popup once that popup closes. onDismiss reads the popup's
 * EditText into the adapter's inputValue and compares it with previousValue. When the text is a
 * new positive number, it stores the number in hundredths in the global mount list at index. It
 * then updates the label and ruler, schedules the adapter's refresh and recomputes the totals row.
 */
package app.adapter

import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.result.MountABCVariableResult
import com.belrofen.frame.rules.DecimalScaleRulerViewInch
import kotlin.jvm.internal.Ref

/**
 * index selects the model entry that is changed, while position only decides, inside
 * updateMountLabels, whether this row shows the totals.
 */
class CommentDismissListener2(
    private val myAdapter: MountRulerAdapter,
    private val commentDialog: Ref.ObjectRef<BottomPopupView>,
    private val index: Int,
    private val defaultWidthV: TextView,
    private val widthRulerView: DecimalScaleRulerViewInch,
    private val position: Int,
    private val clMount: ConstraintLayout,
    private val defaultWidthUpText: TextView,
    private val defaultWidthDownText: TextView,
    private val defaultWidthLeftText: TextView
) : SimpleCallback() {
    // 检查退出时是否需要更新position位置的数值
    private val isCheckuodated = true

    override fun onShow(popupView: BasePopupView) {

    }

    override fun onDismiss(popupView: BasePopupView) {
        myAdapter.inputValue = commentDialog.element.findViewById<EditText>(R.id.et_comment).text.toString()
        // previousValue is compared as text, so typing "2.0" over "2" still counts as a change. A
        // null previousValue blocks the update.
        if (isCheckuodated && !TextUtils.isEmpty(myAdapter.inputValue) && myAdapter.previousValue != null && myAdapter.inputValue != null && myAdapter.previousValue != myAdapter.inputValue) {
            // Non-numeric text leaves every value as it is.
            val newValue = myAdapter.inputValue!!.toFloatOrNull() ?: return
            // Zero and negative numbers change nothing. Typing 2.5 stores "250.0" in the model,
            // because the model keeps widths in hundredths.
            if (newValue > 0) {
                (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[index] as MountABCVariableResult).defaultWidth =
                    (100.0F * newValue).toString()
                MountRulerAdapter.setRulerValueText(defaultWidthV, newValue.toDouble())
                widthRulerView.setValue(newValue)
                // The refresh is posted to the adapter's main-looper handler and runs half a
                // second later.
                myAdapter.handler.postDelayed(myAdapter.refreshRunnable, 500)
                // 更新总材和T 结果数值
                MountRulerAdapter.updateMountLabels(
                    position,
                    clMount,
                    defaultWidthUpText,
                    defaultWidthDownText,
                    defaultWidthLeftText
                )
            }
        }
    }

}
