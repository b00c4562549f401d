/*
 * Binds each frame record to a list row that shows its reference, its first image and a tick icon,
 * which marks whether the frame's id is among the keys of the shared photo set's loveOutFrameList.
 * One field, selectedPosition, set through setSelectedPosition, decides which row gets the held
 * background and a visible icon; every other row hides the icon. The icon state is read from a
 * static field of FrameMainActivity at bind time, so rows only reflect a change to that map once
 * they are bound again.
 */
package app.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.util.FramePriceUtils
import app.util.ImageLoader
import app.util.Prefs
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.result.FrameImgResult
import com.belrofen.frame.mvp.result.FrameResult
import com.chad.library.adapter.base.BaseQuickAdapter

class FrameListAdapter(list: ArrayList<Any>?, activity: FrameMainActivity?) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_frame_list, list) {
    /**
     * Starts at -1, so no row matches until setSelectedPosition is called; convert compares it
     * with each holder's layoutPosition.
     */
    @JvmField var selectedPosition = -1

    var listener: SelectionListener? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val result = item as FrameResult
        val imageTV = holder.getView<ImageView>(R.id.iv_collect_select)
        // Reset first because holders are reused for other items; the branch below sets it to "1"
        // only for a frame found in the map.
        imageTV.tag = "0"
        // A stored value of exactly 1 under "sp_display" switches the row to randomReference; any
        // other value shows myReference.
        if (Prefs.getInt(-1, "sp_display") == 1) {
            holder.setText(R.id.tvFrameRefId, result.randomReference)
        } else {
            holder.setText(R.id.tvFrameRefId, result.myReference)
        }

        if (result.frameImgList.size > 0) {
            // The first image's URL is copied into frameImg before loading, so the item keeps the
            // URL that was shown; frameImg on its own is used only when the image list is empty.
            result.frameImg = (result.frameImgList[0] as FrameImgResult).imgUrlWithHead
            ImageLoader.getInstance().load(
                context,
                result.frameImg,
                holder.getView(R.id.ivFrameImage)
            )
        } else if (!TextUtils.isEmpty(result.frameImg)) {
            ImageLoader.getInstance().load(
                context,
                result.frameImg,
                holder.getView(R.id.ivFrameImage)
            )
        }


        // An empty map skips the lookup and marks the row unselected; otherwise containsLongId
        // checks the frame's id against the map's keys.
        if (!FrameMainActivity.photoSetResult.loveOutFrameList.isEmpty()) {
            if (FramePriceUtils.PriceCalculator.containsLongId(
                    FrameMainActivity.photoSetResult.loveOutFrameList.keys,
                    result.id
                )
            ) {
                imageTV.setImageResource(R.mipmap.png_select_yuan)
                imageTV.tag = "1"
            } else {
                imageTV.tag = "0"
                imageTV.setImageResource(R.mipmap.png_select_nor)
            }
        } else {
            imageTV.tag = "0"
            imageTV.setImageResource(R.mipmap.png_select_nor)
        }

        // A new listener is attached on every bind, replacing the previous item's listener, so a
        // click refers to the result now in this row.
        imageTV.setOnClickListener(ItemClickListener(1, imageTV, result, this))

        if (selectedPosition === holder.layoutPosition) {
            //设置选中状态的背景
            if (imageTV.visibility == View.GONE) {
                imageTV.visibility = View.VISIBLE
            }
            // The selected row forces the icon visible, because any earlier bind of an unselected
            // row on this holder set it to GONE.
            holder.setBackgroundResource(R.id.constraintLayout, R.drawable.bg_frame_hold)
        } else {
            //设置未选中状态的背景
            imageTV.visibility = View.GONE
            holder.setBackgroundResource(R.id.constraintLayout, R.drawable.bg_frame_nor)
        }


    }

    // 设置选中的位置
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        // Every row is bound again, so the previously selected row also loses its held background
        // and icon.
        selectedPosition = position
        notifyDataSetChanged() // 刷新列表
    }

    interface SelectionListener {
        fun onSelected()
    }
}
