/*
 * Binds FrameImgResult items into item_detail_frame rows. Each row shows the name as text and
 * passes imgResId, together with the row's context, to the ImageLoader singleton, which loads the
 * image into the row's ImageView.
 */
package app.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.FrameImgResult
import app.util.ImageLoader

class FrameImageAdapter(data: MutableList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.item_detail_frame, data
    ) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast requires every list element to be a FrameImgResult; any other type throws
        // ClassCastException.
        val data = item as FrameImgResult
        holder.setText(R.id.tvColorName, data.name)
        val view = holder.getView<ImageView>(R.id.ivColorResource)
        ImageLoader.instance().loadImage(holder.itemView.context, data.imgResId, view)
    }

}
