/*
 * Lists the categories of one price-table row, showing each category's colour swatch and name, its
 * margin, and the row price scaled by that margin. The price comes from the priceTable given to
 * the constructor and is the same for every category; only the margin changes from item to item.
 */
package app.adapter

import com.belrofen.frame.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.PriceTableListResult
import com.belrofen.frame.mvp.result.TableCategoryResult
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.ColorFormat

/**
 * 描述：表格分类详情
 */
internal class PriceTableDetailAdapter(
    priceDetails: MutableList<Any>, val priceTable: PriceTableListResult
 ) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_table_format_detail_list, priceDetails) {
    override fun convert(helper: BaseViewHolder, t: Any) {

        val data = t as TableCategoryResult
        val tvColor = helper.getView<TextView>(R.id.itfdl_tv_color)
        // The swatch becomes visible only after the colour parses. If the cast to GradientDrawable
        // or parseColor throws, it is hidden.
        val colorCode = ColorFormat.parseColorCode(data.colorCode)
        if (!TextUtils.isEmpty(colorCode)) {
            try {
                val drawable = tvColor.background as GradientDrawable
                drawable.setColor(Color.parseColor(colorCode))
                tvColor.visibility = View.VISIBLE
            } catch (e: java.lang.Exception) {
                DebugLog.v("TableFormatDetailAdapter:" + e.message)
                tvColor.visibility = View.INVISIBLE
            }
        } else {
            tvColor.visibility = View.INVISIBLE
        }
        helper.setText(
            R.id.itfdl_tv_category_name,
            data.categoryName
        )
        val tvMargin = helper.getView<TextView>(R.id.itfdl_tv_margin)
        val tvMarCoe = helper.getView<TextView>(R.id.itfdl_tv_mar_coe)
        val tvFinalPrice = helper.getView<TextView>(R.id.itfdl_tv_final_price)

        // A price that FramePriceUtils.isValidValue rejects counts as 0, so the final price is
        // then computed from 0.
        val price = if (FramePriceUtils.isValidValue(priceTable.price)) {
            priceTable.price!!.toLong()
        } else {
            0L
        }

        // A missing margin counts as 0, which gives a coefficient of 1.0.
        val margin = data.margins ?: 0L
        tvMargin.text = FramePriceUtils.formatCentsToMoney(margin.toString())
        // The coefficient is 1 + margin / 10000, computed in float. For a margin of 1500 it shows
        // "1.15".
        tvMarCoe.text = (1 + margin / 10000.0f).toString()
        // The final price is the coefficient times the row price, turned into a float string
        // before formatting. With a price of 10000 and a margin of 1500, the string passed on is
        // "11500.0".
        tvFinalPrice.text = FramePriceUtils.formatCentsToMoney(
            ((1 + margin / 10000.0f)* price).toString())
    }

}
