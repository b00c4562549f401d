/*
 * Lists MatTagResult items in the item_frame_tag layout, writing each matTagName into textFrame;
 * any other item type throws ClassCastException at the cast.
 */
package app.adapter

import com.belrofen.frame.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.MatTagResult

//MatTagResult
class MatTagAdapter(dataList: MutableList<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_frame_tag, dataList) {


    override fun convert(helper: BaseViewHolder, item: Any) {

        item as MatTagResult

        helper.setText(R.id.textFrame, item.matTagName)
    }

}
