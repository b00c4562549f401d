package listeners

import android.view.View
import android.widget.EditText
import com.belrofen.frame.R
import com.belrofen.frame.activities.PrepareStickActivity

/**
 * Keyboard shown or hidden on the receipt screen. When it hides, the name typed into the receipt row
 * being edited (row scrollY; field 1 or 4, from onValueChanged) is kept in that receipt.
 */
class KeyboardStateCallback(private val activity: PrepareStickActivity) : (Boolean) -> Unit {

    override fun invoke(isOpen: Boolean) {
        if (isOpen) return
        val position = activity.scrollY
        if (activity.scrollX != 1 && activity.scrollX != 4) return
        if (position < 0 || position >= activity.receiptList.size) return
        val holder = activity.binding.receiptRecyclerView.findViewHolderForAdapterPosition(position) ?: return
        val first = holder.itemView.findViewById<EditText>(R.id.et_name)
        val edit = if (first != null && first.visibility == View.VISIBLE) first
        else holder.itemView.findViewById<EditText>(R.id.et_name2) ?: return
        activity.receiptList[position].name = edit.text.toString()
        activity.receiptAdapter?.notifyDataSetChanged()
    }
}
