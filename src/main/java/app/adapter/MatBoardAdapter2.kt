/*
 * Binds one of three row types into a shared layout, chosen once per adapter by viewType: 0 shows
 * a MatBoardTagResult name, 1 a FrameTypeResult name, and any other value a MatBoardResult
 * reference with a selected or unselected look. Every item must match the class for viewType, or
 * the cast in convert throws ClassCastException. Selection lives in selectedPosition, and
 * setSelectedPosition redraws every row so the old and new highlighted rows both update. Taps
 * reach the listeners as tags, so a listener on a list of other types receives null.
 */
package app.adapter

import com.belrofen.frame.R
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.FrameTypeResult
import com.belrofen.frame.mvp.result.MatBoardResult
import com.belrofen.frame.mvp.result.MatBoardTagResult
import app.frame.ui.OnItemClickListener

class MatBoardAdapter2(layoutResId: Int, val viewType: Int, data: java.util.ArrayList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    @JvmField var selectedPosition: Int = -1

    /** Highlights the row at position (-1: none) and redraws the list. */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /** A row tap hands the listener the tapped tag (null when the row holds no tag). */
    fun setResultListener(listener: OnItemClickListener<MatBoardTagResult?>) {
        setOnItemClickListener { _, _, position -> listener.onItemClick(getItem(position) as? MatBoardTagResult) }
    }

    /** Registers the row's child views whose taps go to the child click listener. */
    fun setDrawableColors(vararg viewIds: Int) {
        addChildClickViewIds(*viewIds)
    }

    /** A tap on a registered child view hands the listener the row's tag (null when it holds none). */
    fun setChildClickListener(listener: OnItemClickListener<MatBoardTagResult?>) {
        setOnItemChildClickListener { _, _, position -> listener.onItemClick(getItem(position) as? MatBoardTagResult) }
    }
    override fun convert(helper: BaseViewHolder, item: Any) {

        when (viewType) {
            0 -> {
                val data = item as MatBoardTagResult
                // An empty name skips setText, so a recycled row keeps the text of the item it
                // showed before.
                if (!TextUtils.isEmpty(data.matTagTypeName)) {
                    helper.setText(R.id.tv_colectionnote, data.matTagTypeName)
                }
            }
            1 -> {
                val data = item as FrameTypeResult
                if (!TextUtils.isEmpty(data.name)) {
                    helper.setText(R.id.tv_colectionnote, data.name)
                }
            }
            else -> {
                val data = item as MatBoardResult
                helper.setText(R.id.tv_colectionnote, data.myRef)
                // With -1 neither branch runs, so both backgrounds stay as the layout or an
                // earlier binding left them.
                if (selectedPosition > -1) {
                    if (selectedPosition == helper.layoutPosition) {
                        //选中
                        helper.getView<TextView>(R.id.tv_colectionnote)
                            .background = context.getDrawable(R.drawable.bg_item_category)
                        helper.getView<ImageView>(R.id.im_title)
                            .background =
                            context.getDrawable(R.drawable.ic_draft_top_selected_indicator)

                    } else {
                        helper.getView<TextView>(R.id.tv_colectionnote)
                            .background = context.getDrawable(R.drawable.bg_item_category_normal)
                        helper.getView<ImageView>(R.id.im_title)
                            .background =
                            context.getDrawable(R.drawable.ic_draft_top_unselected_indicator)
                    }
                }
            }
        }
    }
}
