/*
 * Binds price-table rows that show height, width and price, each formatted through
 * FramePriceUtils.formatCentsToMoney. Each row's detail label passes its click, with the holder
 * and the row's item, to ItemClickDispatchListener.
 */
package app.adapter

import com.belrofen.frame.R
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.PriceTableListResult
import app.util.FramePriceUtils
import java.util.ArrayList

/**
 * 描述：表格报告adapter
 */
internal class PriceTableAdapter(data: ArrayList<PriceTableListResult>?) :
    BaseQuickAdapter<PriceTableListResult, BaseViewHolder>(R.layout.item_price_table, data) {

    /**
     * Holds the list given to the constructor, or null, so code outside the adapter can read it.
     */
    val priceTableList: List<PriceTableListResult>? = data

    override fun convert(helper: BaseViewHolder, t: PriceTableListResult) {

        val data = t
        val tvDetail = helper.getView<TextView>(R.id.ipt_tv_detail)
        helper.setText(
            R.id.tv_col_name_one,
            FramePriceUtils.formatCentsToMoney(data.height))
            .setText(
                R.id.tv_col_name_two,
                FramePriceUtils.formatCentsToMoney(data.width))
            .setText(
                R.id.tv_col_name_three,
                FramePriceUtils.formatCentsToMoney(data.price))

        // A new listener is set on every bind, so a recycled holder dispatches the item it
        // currently shows.
        tvDetail.setOnClickListener(
            ItemClickDispatchListener(
                helper, data
            ))
    }
}
