/*
 * Lets the user reorder the fragment's frame photos by dragging in any of four directions. Each
 * move swaps the two items in the frame adapter's data and animates the change. It then rebuilds
 * the activity's frame from the photo set, so the frame is redone at every step of a drag.
 */
package app.frame.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.util.DebugLog
import java.util.Collections

/**
 *   Description:拖动照片逻辑
 */
class PhotoDragCallback(private val fragment: FrameSelectFragment) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or
                ItemTouchHelper.RIGHT
        // A swipe flag of 0 turns swiping off, leaving only drags.
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // Successive adjacent swaps add up. Moves 0→1 then 1→2 carry the first item to index 2 and
        // shift the other two up.
        Collections.swap(fragment.frameAdapter!!.data, fromPosition, toPosition)
        fragment.frameAdapter?.notifyItemMoved(fromPosition, toPosition)

        //重新初始化相框
        fragment.mActivity.initFrame(fragment.photoSet)
        return true
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        DebugLog.log("FragmentTest:onSwiped")
    }
}
