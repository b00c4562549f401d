/*
 * Centered popup, capped at 80% of the screen width, that shows a fixed vertical list of eight
 * rows, each pairing a string resource with a drawable. initPopupContent builds FrameImgResult
 * items from two parallel arrays into mList, passes that list to FrameImageAdapter and binds it to
 * rv_list. The close icon dismisses the popup, but taps within 300 ms of the last accepted one are
 * ignored through the shared ClickThrottle.lastClickTime.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FrameImageAdapter
import common.ClickThrottle
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.FrameImgResult

class OrderFullScreenDialog(context: Context) : CenterPopupView(context) {

    private var orderStateAdapter: FrameImageAdapter? = null

    private var mList: MutableList<FrameImgResult> = mutableListOf()

    /**
     * 80% of XPopupUtils.getScreenWidth(context). For example, 1080 gives 864.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(getContext()) * 0.8F).toInt()
    }

    override fun initPopupContent() {
        super.initPopupContent()


        // Parallel to imgArray: entry i of both arrays forms row i, so the two must stay in the
        // same order.
        val nameArray: Array<String> = arrayOf(
            context.getString(R.string.A001),
            context.getString(R.string.image_check),
            context.getString(R.string.cancel),
            context.getString(R.string.A002),
            context.getString(R.string.up_data_fail),
            context.getString(R.string.up_data_inc),
            context.getString(R.string.A003),
            context.getString(R.string.A004)
        )
        val imgArray: Array<Int> = arrayOf(
            R.drawable.ic_dialog_order_state_1,
            R.drawable.ic_dialog_order_state_2,
            R.drawable.ic_dialog_order_state_3,
            R.drawable.ic_dialog_order_state_4,
            R.drawable.ic_dialog_order_state_5,
            R.drawable.ic_dialog_order_state_6,
            R.drawable.ic_dialog_order_state_7,
            R.drawable.ic_dialog_order_state_8
        )

        // 0..7 is inclusive, giving eight passes; both arrays need at least eight entries, and any
        // entries beyond eight would be left out.
        for (index in 0..7) {
            val apartmentResult = FrameImgResult()
            apartmentResult.name = nameArray[index]
            apartmentResult.imgResId = imgArray[index]

            // mList is not cleared first, so each call of initPopupContent appends eight more
            // rows.
            mList.add(apartmentResult)
        }

        // The cast passes the same mList instance to the adapter, so the rows added above are what
        // it displays.
        orderStateAdapter = FrameImageAdapter( mList as MutableList<Any>)
        val mManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.rv_list).layoutManager = mManager
        findViewById<RecyclerView>(R.id.rv_list).adapter =orderStateAdapter
        orderStateAdapter?.notifyDataSetChanged()

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // 300ms 内的重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            val isFastClick: Boolean
            // For example, if the last accepted tap was at 1000 ms and this one comes at 1200 ms,
            // the gap of 200 is under 300, so the tap is ignored and the stored time stays at
            // 1000.
            if (currentTimeMillis - ClickThrottle.lastClickTime < 300L) {
                isFastClick = true
            } else {
                // The timestamp is updated only for accepted taps, so a stream of quick taps is
                // measured from the last one that went through.
                ClickThrottle.lastClickTime = currentTimeMillis
                isFastClick = false
            }
            if (!isFastClick) {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_view_order_dialog
    }

}
