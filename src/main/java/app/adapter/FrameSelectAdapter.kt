/*
 * Shows one of two item kinds, chosen by constructor. The activity constructor sets mode 1, which
 * shows FramingMethodResult entries with an image and a tick. The list-only constructor sets mode
 * 0, which shows FrameResult titles with a highlight. Items are typed Any, so each mode casts
 * every item to its own type and the list must hold only that type. Both modes mark the row whose
 * layout position equals selectedPosition. setSelectedPosition stores that position and rebinds
 * the whole list. source keeps whatever the constructor received.
 */
package app.adapter

import com.belrofen.frame.R
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import app.util.Prefs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.FramingMethodResult

class FrameSelectAdapter : BaseQuickAdapter<Any, BaseViewHolder> {
    /**
     * 0 for the list constructor and 1 for the activity constructor. convert handles any value
     * other than 0 as the FramingMethodResult layout.
     */
    private var mode: Int
    var source: Any?
    @JvmField
    var selectedPosition = -1

    constructor(data: ArrayList<Any>?, activity: FrameMainActivity?) : super(R.layout.my_item_frameselect_frame, data) {
        mode = 1
        source = activity
    }

    constructor(data: MutableList<Any>?) : super(R.layout.item_frameselect, data) {
        mode = 0
        source = data
    }

    override fun convert(holder: BaseViewHolder, data: Any) {
        when (mode) {
            0 -> {
                val frameResult = data as FrameResult
                // A FrameResult with a null id gets no text or styling in this bind.
                if (frameResult.id != null) {
                    // A stored 1 shows randomReference. Any other value, including the -1 default
                    // when nothing is stored, shows myReference.
                    val display = Prefs.getInt(-1, "sp_display")
                    if (display == 1) {
                        holder.setText(R.id.tv_title, frameResult.randomReference)
                    } else {
                        holder.setText(R.id.tv_title, frameResult.myReference)
                    }
                    // While selectedPosition is -1, no row matches, so every row gets the plain
                    // style.
                    run {
                        // Both branches set the title background, icon background and text colour,
                        // so a recycled row never keeps an earlier row's highlight.
                        if (selectedPosition == holder.layoutPosition) {
                            val tvTitle = holder.getView<TextView>(R.id.tv_title)
                            tvTitle.background = context.getDrawable(R.drawable.blue_rect_circle_4)
                            val iv_select = holder.getView<ImageView>(R.id.iv_select)
                            iv_select.background = context.getDrawable(R.drawable.dice_border_select)
                            holder.setTextColor(R.id.tv_title, context.getColor(R.color.white))
                        } else {
                            val tvTitle = holder.getView<TextView>(R.id.tv_title)
                            tvTitle.background = context.getDrawable(R.drawable.bor_money_circle_4_2)
                            val iv_select = holder.getView<ImageView>(R.id.iv_select)
                            iv_select.background = context.getDrawable(R.drawable.dice_border)
                            // 100 works as a one-shot marker. The first non-matching row bound
                            // resets it to -1, so no row matches after that.
                            if (selectedPosition == 100) selectedPosition = -1
                            holder.setTextColor(R.id.tv_title, context.getColor(R.color.c201C1C))
                        }
                    }
                }
            }

            else -> {
                val framingMethodResult = data as FramingMethodResult
                if (!TextUtils.isEmpty(framingMethodResult.name))
                    holder.setText(R.id.tv_layout, framingMethodResult.name)
                // No image is loaded when mountImgs is null or empty. Only the first image is
                // used.
                if (framingMethodResult.mountImgs != null) {
                    val mountImgs = framingMethodResult.mountImgs
                    if (mountImgs!!.size > 0) {
                        val url = mountImgs[0].imgUrlWithHead
                        ImageLoader.getInstance().loadImage(context, url, holder.getView<ImageView>(R.id.iv_layout))
                    }
                }
                // Example: with selectedPosition 2, only the row at layout position 2 gets
                // has_select and every other row gets no_select.
                if (selectedPosition == holder.layoutPosition) {
                    holder.setBackgroundResource(R.id.iv_isselect, R.drawable.has_select)
                } else {
                    holder.setBackgroundResource(R.id.iv_isselect, R.drawable.no_select)
                }
            }
        }
    }

    /**
     * Both branches store the value and call notifyDataSetChanged. That rebinds every row, so the
     * previously selected row also returns to the plain style. Example: moving from 1 to 3
     * restyles both rows 1 and 3.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        when (mode) {
            0 -> {
                this.selectedPosition = selectedPosition
                notifyDataSetChanged()
            }

            else -> {
                this.selectedPosition = selectedPosition
                notifyDataSetChanged()
            }
        }
    }
}
