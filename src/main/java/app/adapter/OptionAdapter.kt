/*
 * Binds MatBoardItem rows into option cells, each with a title, a content layout and an empty
 * placeholder layout. Untitled items of type "1" show the placeholder in place of the content. The
 * three expand icons appear only on the row at selectedPosition, and only while the adapter-wide
 * showActions flag is true. Binding a selected untitled row clears showActions, and that change
 * affects later bindings too.
 */
package app.adapter

import com.belrofen.frame.R
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import photo.dao.MatBoardItem
import java.util.ArrayList

class OptionAdapter(list: ArrayList<MatBoardItem>) : BaseQuickAdapter<MatBoardItem, BaseViewHolder>(R.layout.frame_option_item, list) {
    /**
     * This flag is shared by all rows but is checked only for the selected row.
     */
    @JvmField
    var showActions : Boolean = false
    /**
     * It is compared against holder.layoutPosition, and -1 selects no row.
     */
    @JvmField
    var selectedPosition : Int = -1
    override fun convert(holder: BaseViewHolder, item: MatBoardItem) {
        val layoutContent = holder.getView<ConstraintLayout>(R.id.layout_content)
        val ivIcon = holder.getView<ImageView>(R.id.iv_item_icon)
        val tvTitle = holder.getView<TextView>(R.id.tv_item_title)
        val imgExpand3 = holder.getView<ImageView>(R.id.img_expand_3)
        val imgExpand = holder.getView<ImageView>(R.id.img_expand)
        val imgExpand2 = holder.getView<ImageView>(R.id.img_expand_2)

        val layoutEmpty = holder.getView<ConstraintLayout>(R.id.layout_empty)
        val ivIconAdjust = holder.getView<ImageView>(R.id.iv_item_icon_adjust)
        val ivIconVertical = holder.getView<ImageView>(R.id.iv_item_icon_vertical)
        val ivIconHorizontal = holder.getView<ImageView>(R.id.iv_item_icon_horizontal)

        // The title text is written only when the item has a non-empty title.
        if (!TextUtils.isEmpty(item.title)){
            tvTitle.text = item.title
        }


        // Untitled items of any other type leave both layouts' visibility untouched.
        if (TextUtils.isEmpty(item.title)){
            // Untitled items of type "1" show the empty layout instead of the content
            if (item.type == "1" ){
                layoutEmpty.visibility =View.VISIBLE
                ivIconVertical.visibility = View.GONE
                ivIconHorizontal.visibility = View.GONE
                layoutContent.visibility = View.GONE
            }
        } else {
            layoutEmpty.visibility =View.GONE
            layoutContent.visibility =View.VISIBLE
        }

        if (selectedPosition == holder.layoutPosition ){

            if (TextUtils.isEmpty(item.title)){
                // Clearing the shared flag here keeps it false for later bindings until the caller
                // sets it again.
                showActions = false
                if (item.type == "1"){
                    layoutEmpty.visibility =View.VISIBLE
                    layoutContent.visibility =View.GONE
                    imgExpand.visibility = View.GONE
                    imgExpand2.visibility = View.GONE
                    imgExpand3.visibility = View.GONE
                }
            }

            if (showActions){
                imgExpand.visibility = View.VISIBLE
                imgExpand2.visibility = View.VISIBLE
                imgExpand3.visibility = View.VISIBLE
            }else{
                imgExpand.visibility = View.GONE
                imgExpand2.visibility = View.GONE
                imgExpand3.visibility = View.GONE
            }


        }else {
            // Rows that are not selected always hide all three expand icons.
            imgExpand.visibility = View.GONE
            imgExpand2.visibility = View.GONE
            imgExpand3.visibility = View.GONE
        }
    }

}
