package app.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.DebugLog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.FrameBaseTypeResult
import com.belrofen.frame.mvp.result.MatTagResult
import com.belrofen.frame.mvp.result.NoticeResult

/**
 * viewType fixes how every item is read: 0 MatTagResult, 1 FrameBaseTypeResult, 2 a Number
 * language code, anything else NoticeResult. A mismatched item throws ClassCastException.
 */
class MultiTypeAdapter(layoutResId: Int, val viewType: Int, data: MutableList<Any?>?) :
    BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 means no row is highlighted. Only viewType 2 compares it with layoutPosition, and rows
     * repaint only when rebound.
     */
    var selectedPosition: Int = -1

    /**
     * viewType 3 falls to the else branch, so this list must hold NoticeResult items.
     */
    constructor(listData: ArrayList<Any?>) : this(R.layout.item_text_tag, 3, listData)

    /** A row tap hands the listener the tapped item. */
    fun setResultListener(listener: (Any?) -> Unit) {
        setOnItemClickListener { _, _, position -> listener(getItem(position)) }
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        when (viewType) {
            0 -> {
                item as MatTagResult
                if (!TextUtils.isEmpty(item.matTagName)) {
                    holder.setText(R.id.tv_text, item.matTagName)
                }
            }

            1 -> {
                item as FrameBaseTypeResult
                if (!TextUtils.isEmpty(item.typeName)) {
                    holder.setText(R.id.tv_text, item.typeName)
                }
                // Only id -100 makes iv_search visible. Nothing here sets it back to hidden.
                if (item.id!=null&&item.id!!.toLong() == -100L) {
                    val ivSearch = holder.getView<ImageView>(R.id.iv_search)
                    ivSearch.visibility = View.VISIBLE
                }
            }

            2 -> {
                val item = (item as Number).toLong()
                val tv_text = holder.getView<TextView>(R.id.tv_language)

                // Codes 1 to 7 map to names written in their own language. Other codes leave
                // tv_language's text unchanged.
                val language = when (item.toInt()) {
                    1 -> "简体中文"
                    2 -> "繁體中文"
                    3 -> "English"
                    4 -> "Français"
                    5 -> "Español"
                    6 -> "日本語"
                    7 -> "Deutsch"
                    else -> null
                }
                if (!TextUtils.isEmpty(language)) {
                    tv_text.text = language
                }
                if (selectedPosition == holder.layoutPosition) {
                    tv_text.setBackgroundColor(
                        ContextCompat.getColor(holder.itemView.context, R.color.color_e59736)
                    )
                } else {
                    tv_text.setBackgroundColor(
                        ContextCompat.getColor(holder.itemView.context, R.color.color_dfdfdf)
                    )
                }
            }

            else -> {
                item as NoticeResult

                holder
                    .setText(R.id.tv_type, item.title)
                    .setText(R.id.tv_date, item.pushTime)
                if (!TextUtils.isEmpty((item as NoticeResult).content)) {
                    DebugLog.log("NotificationAdapter:" + item.content)
                    holder.getView<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                    holder.setText(R.id.tv_msg, item.content)
                } else {
                    holder.getView<TextView>(R.id.tv_msg).visibility = View.GONE
                }
                val tv_point = holder.getView<TextView>(R.id.tv_point)

                // Unread dot: INVISIBLE keeps its space, unlike tv_msg, which uses GONE and
                // collapses.
                if (item.state != null && item.state == 1) {
                    tv_point.visibility = View.VISIBLE
                } else {
                    tv_point.visibility = View.INVISIBLE
                }
            }
        }

    }
}
