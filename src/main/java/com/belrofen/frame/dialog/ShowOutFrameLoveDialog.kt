/*
 * Shows a full-screen list of frames built from outFrameList, and it ends in one of two ways. A
 * row tap stores the row's index, sets isChange and dismisses; the close button clears isChange
 * and dismisses. When a scroll comes to rest with the final row visible, the registered
 * OnItemLoveLoadClickListener is asked for more rows, and refreshRecycleView then redraws the
 * list. isChange and choosePosition report how the dialog ended.
 */
package com.belrofen.frame.dialog

import app.adapter.FrameAdapter
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.FrameResult
import com.chad.library.adapter.base.BaseQuickAdapter
import app.colorboard.databinding.ImageListBinding
import app.util.DebugLog

class ShowOutFrameLoveDialog(private val mContext: Context, outFrameList: MutableList<FrameResult>, currentOutFrameChoosePosition: Int) :
    FullScreenPopupView(mContext) {

    /**
     * Becomes true only after a row tap, and the close button resets it to false, so it tells a
     * pick apart from a close.
     */
    var isChange = false
    private var mShouldScroll = false
    private var mToPosition = 0
    private lateinit var frameLoveAdapter: FrameAdapter
    var outFrameList: MutableList<FrameResult> = outFrameList

    /**
     * Binds on first use, so it must not be read before the popup view is inflated; onCreate meets
     * that need.
     */
    private val  binding: ImageListBinding by lazy {
        ImageListBinding.bind(popupImplView as LinearLayout)
    }
    /**
     * Holds the chosen row's index; a negative value means no row is chosen, and the initial
     * scroll is then skipped.
     */
    private var currentOutFrameChoosePosition = currentOutFrameChoosePosition

    private var onItemLoveLoadClickListener: OnItemLoveLoadClickListener? = null
    override fun onCreate() {
        super.onCreate()
        initRecycleView()
        initClickEvent()
    }

    private fun initClickEvent() {
        binding.ivClose.setOnClickListener { view: View -> this.onCloseClicked(view) }
    }

    private fun onCloseClicked(view: View) {
        isChange = false
        dismiss()
    }

    private fun initRecycleView() {
        frameLoveAdapter = FrameAdapter(outFrameList)
        binding.rvTypeLove.adapter = frameLoveAdapter
        frameLoveAdapter.setOnItemClickListener { adapter, view, position -> onFrameSelected(this, adapter, view, position) }
        if (currentOutFrameChoosePosition >= 0) {
            binding.rvTypeLove.smoothScrollToPosition(currentOutFrameChoosePosition)
        }
        // Ask for more items once scrolling stops on the last item
        binding.rvTypeLove.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The casts and the !! throw if the list has no adapter or if its layout manager
                // is not a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val adapter = recyclerView.adapter
                val itemCount = adapter!!.itemCount
                val lastVisibleItemPosition = layoutManager!!.findLastVisibleItemPosition()
                val childCount = recyclerView.childCount
                // The childCount > 0 check matters because on an empty list both itemCount - 1 and
                // the last visible position are -1. With 20 rows, the callback fires each time
                // scrolling stops on row 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItemPosition == itemCount - 1) && childCount > 0) {
                    DebugLog.log("binding.rvTypeLove:last")
                    if (onItemLoveLoadClickListener != null) {
                        onItemLoveLoadClickListener!!.onStartLoadMoreLove()
                    }
                }
            }
        })
    }


    /**
     * Tries to bring position to the top. If the row is above the shown rows, it smooth-scrolls.
     * If it is among them (say first 5, last 10, target 7), it scrolls by child 2's top. If it is
     * below them, it scrolls and records mToPosition and mShouldScroll.
     */
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            val movePosition = position - firstItem
            if (movePosition in 0 until mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.smoothScrollBy(0, top)
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.image_list
    }

    /**
     * Only tells the adapter its data changed, so call it after rows have been added, such as
     * after onStartLoadMoreLove.
     */
    fun refreshRecycleView() {
        frameLoveAdapter.notifyDataSetChanged()
    }

    fun setOnItemLoadFrameClickListener(onItemLoveLoadClickListener: OnItemLoveLoadClickListener?): ShowOutFrameLoveDialog {
        this.onItemLoveLoadClickListener = onItemLoveLoadClickListener
        return this
    }

    interface OnItemLoveLoadClickListener {
        fun onStartLoadMoreLove()
    }

    val choosePosition: Int
        get() = currentOutFrameChoosePosition

    companion object {
        /**
         * Ignores adapter and view. Because it stores the position before dismissing,
         * choosePosition and isChange hold their final values once the dialog has closed.
         */
        @JvmStatic
        fun onFrameSelected(dialog: ShowOutFrameLoveDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            dialog.currentOutFrameChoosePosition = position
            dialog.isChange = true
            dialog.dismiss()
        }
    }
}
