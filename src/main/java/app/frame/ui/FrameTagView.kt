package app.frame.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The chosen frame tags of FrameSelectFragment; in delete mode each tag shows its remove mark. */
class FrameTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    @JvmField
    var showDelete = false

    fun setDeleteMode(enabled: Boolean) {
        showDelete = enabled
        refresh()
    }

    /** Draws the tags again from the adapter's list. */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        adapter?.notifyDataSetChanged()
    }
}
