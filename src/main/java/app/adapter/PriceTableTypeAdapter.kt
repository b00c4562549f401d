/*
 * Binds price-table rows in one of three column layouts, chosen by the type given to the
 * constructor. Type 16 shows height, width and price. Type 5 shows dimension, time cost and a
 * value computed from the time cost and the rate. Any other type, null included, shows dimension,
 * time cost and price. Every column except the computed one goes through formatCentsToMoney.
 */
package app.adapter

import com.belrofen.frame.R
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.PriceTableListResult
import app.util.FramePriceUtils
import java.util.ArrayList

/**
 * 描述：表格报告adapter
 */
internal class PriceTableTypeAdapter(
    data: ArrayList<PriceTableListResult>?,
    val type: Int?,
    val rate: Long
) :
    BaseQuickAdapter<PriceTableListResult, BaseViewHolder>(R.layout.item_price_type_table, data) {


    override fun convert(helper: BaseViewHolder, t: PriceTableListResult) {
        val data = t
        if (type != null && type == 16) {
            helper.setText(
                R.id.tv_col_name_one,
                FramePriceUtils.formatCentsToMoney(data.height)
            ).setText(
                R.id.tv_col_name_two,
                FramePriceUtils.formatCentsToMoney(data.width)
            ).setText(
                R.id.tv_col_name_three,
                FramePriceUtils.formatCentsToMoney(data.price)
            )
        } else if (type != null && type == 5) {
            helper.setText(
                R.id.tv_col_name_one,
                FramePriceUtils.formatCentsToMoney(data.dimension)
            ).setText(
                R.id.tv_col_name_two,
                FramePriceUtils.formatCentsToMoney(data.timeCost)
            )
            // An empty or missing time cost counts as 0, so the computed column is then worked out
            // from 0.
            var timeCost = 0.0f
            if (!TextUtils.isEmpty(data.timeCost)) {
                timeCost = data.timeCost!!.toFloat()
            }
            // The value is timeCost × rate / 6000 / 100, passed to formatBigDecimalFour. For a
            // time cost of 60 and a rate of 10000 it comes to 1.0.
            helper.setText(
                R.id.tv_col_name_three, FramePriceUtils.formatBigDecimalFour(timeCost * rate / 6000.0f / 100.0)
            )
        } else {
            helper.setText(
                R.id.tv_col_name_one,
                FramePriceUtils.formatCentsToMoney(data.dimension)
            ).setText(
                R.id.tv_col_name_two,
                FramePriceUtils.formatCentsToMoney(data.timeCost)
            ).setText(
                R.id.tv_col_name_three,
                FramePriceUtils.formatCentsToMoney(data.price)
            )
        }
    }
}
