/*
 * Runs as a keyboard visibility callback for GenerateStickActivity: showing the keyboard only
 * logs, and hiding it finishes the edit the activity has selected. displayHeight is used as the
 * receiptList and adapter position, and displayWidth picks the action, so the activity must set
 * both before the keyboard closes. Cases 1 and 4 copy a row's text into receiptList and refresh
 * receiptAdapter. Cases 2 and 3 clear a background on the activity's own layout.
 */
package app.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.util.DebugLog
import com.belrofen.frame.R
import com.belrofen.frame.activities.GenerateStickActivity
import com.belrofen.frame.widget.views.XEditText

/**
 *
 * 创建工单-报价单创建界面-键盘显示和隐藏的监听
 *
 */
class GenerateStickKeyboardObserver(private val activity: GenerateStickActivity) : Function1<Boolean, Unit> {
     override fun invoke(isOpen: Boolean) {
        if (isOpen) {//键盘显示
            DebugLog.log("observeKeyboardChange:if")
        } else {//键盘隐藏
            // With 3 receipts, displayHeight 3 or -1 returns here, while 0 to 2 pass.
            if (activity.receiptList.size <= activity.displayHeight || activity.displayHeight < 0) {
                return
            }
            // This is null when no view holder is bound at that position, for example when the row
            // has scrolled away. Even cases 2 and 3, which use no row view, then return early.
            val holder = activity.binding.receiptRecyclerView.findViewHolderForAdapterPosition(
                activity.displayHeight
            ) ?: return
            val itemView: View = holder.itemView
            when (activity.displayWidth) {
                1 -> {
                    val itemEdtName: XEditText? =
                        itemView.findViewById(R.id.item_edt_name)
                    if (itemEdtName == null || itemEdtName.text == null) {
                        return
                    }
                    activity.receiptList[activity.displayHeight].name =
                        itemEdtName.text.toString()

                    // The full refresh rebinds every row, so the row shows the value now stored in
                    // receiptList.
                    activity.receiptAdapter?.notifyDataSetChanged()
                }

                2 -> {
                    activity.binding.widthLayout.background = null
                }

                3 -> {
                    activity.binding.priceLayout.background = null
                }

                4 -> {
                    val editRemarks: AppCompatEditText? =
                        itemView.findViewById<XEditText>(R.id.item_edt_remarks)
                    if (editRemarks == null || editRemarks.text == null) {
                        return
                    }
                    activity.receiptList[activity.displayHeight].name =
                        editRemarks.text.toString()
                    activity.receiptAdapter?.notifyDataSetChanged()

                }
            }
        }
    }

}
