/*
 * Binds items, cast to FrameTypeResult, into item_frame_tag rows that show the name in textFrame
 * and a check image. The check image is shown only when some entry in the tag list passed at
 * construction has the same id, with both ids non-null; otherwise it stays hidden.
 */
package app.adapter

import com.belrofen.frame.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.FrameTypeResult

//FrameTypeResult
class FrameTagAdapter(dataList: MutableList<Any>?, mTags : List<FrameTypeResult>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_frame_tag, dataList) {

    private val tags: List<FrameTypeResult>

    init {
        tags = mTags
    }

    override fun convert(helper: BaseViewHolder, item: Any) {

        item as FrameTypeResult

        val textFrame = helper.getView<TextView>(R.id.textFrame)
        val imgChoose = helper.getView<ImageView>(R.id.imgChoose)

        textFrame.text = item.name
        // Hiding the check first stops a recycled row from keeping the check of an earlier item.
        imgChoose.visibility = View.GONE

        if(tags.size > 0){
            tags.forEach {
                if(it.id != null && item.id != null){
                    if(it.id == item.id){
                        imgChoose.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
