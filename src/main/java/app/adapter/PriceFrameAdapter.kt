/*
 * Lists PriceFrameEntity rows, each showing the manufacturer, own and plain references from
 * frameInfo. The background colour is chosen once for the whole adapter by highlighted. The inner
 * size text comes only from the first entry of resultFrames, so every row shows the same size in
 * the given unit.
 */
package app.adapter

import com.belrofen.frame.R
import android.text.TextUtils
import android.widget.TextView
import app.util.DebugLog
import app.util.FramePriceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.FramePriceResult
import com.belrofen.frame.mvp.result.PriceFrameEntity

class PriceFrameAdapter(
    data: MutableList<PriceFrameEntity>?,
    val resultFrames: List<FramePriceResult?>,
    val unit: String?,
    val  highlighted: Boolean
) : BaseQuickAdapter<PriceFrameEntity, BaseViewHolder>(R.layout.item_frame_price, data) {
    override fun convert(holder: BaseViewHolder, data: PriceFrameEntity) {
        val tvRef =holder.getView<TextView>(R.id.tv_my_ref)
        tvRef.setText(data.frameInfo?.manufacturerReference)
        val tvRef2 =holder.getView<TextView>(R.id.tvOut_frame_reference)
        tvRef2.setText(data.frameInfo?.myReference)
        val tvRef3 = holder.getView<TextView>(R.id.tv_masda_reference)
        tvRef3.setText(data.frameInfo?.reference)
        // Logs highlighted under the label parentPos, together with the manufacturer reference.
        DebugLog.log("parentPos:"+highlighted+"ref:"+data.frameInfo?.manufacturerReference)
         if(highlighted){
            holder.itemView.setBackgroundColor(context.getColor(R.color.blue_10))
        }else{
            holder.itemView.setBackgroundColor(context.getColor(R.color.cF7F7F7))
        }
        // If the list is empty, its first entry is null, or either dimension is empty, tvInnerSize
        // is not set in this bind.
        if (resultFrames.size > 0) {
            val resultFrame = resultFrames[0]
            if (resultFrame != null) {
                if (!TextUtils.isEmpty(resultFrame.frameInnerHeight)
                    && !TextUtils.isEmpty(resultFrame.frameInnerWidth)) {
                    // Stored values are divided by 100 before display. Example: "4250" becomes
                    // 42.5, shown as "42.5". Text that is not a number throws
                    // NumberFormatException here.
                    val height = (resultFrame.frameInnerHeight!!.toDouble() / 100).toString()
                    val width = (resultFrame.frameInnerWidth!!.toDouble() / 100).toString()
                    val dualSizeText = FramePriceUtils.buildDualSizeText(height, width, unit)
                    holder.getView<TextView>(R.id.tvInnerSize).text = dualSizeText
                }
            }
        }
    }

    /**
     * Each position reports its own view type, so RecyclerView never reuses a holder between two
     * different positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
