/*
 * Binds unit-price rows that show width, height and price, with a per-foot or per-metre suffix
 * after the unit given to the constructor. The suffix follows the dimension field, which only the
 * row at adapter position 1 sets, and only when that row binds.
 */
package app.adapter

import com.belrofen.frame.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.PriceTableListResult
import app.util.FramePriceUtils
import java.util.ArrayList

/**
 * 描述：单位类组adapter
 */
internal class PriceUnitAdapter(val unit: String?, priceModifierList: ArrayList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_unit, priceModifierList) {

    var dimension : String? = null

    override fun convert(holder: BaseViewHolder, t: Any) {
        val data = t as PriceTableListResult
        holder.setText(
            R.id.tv_col_name_two,
            FramePriceUtils.formatCentsToMoney(data.width))
            .setText(R.id.tv_col_name_three, "&")
            .setText(R.id.iu_tv_col_name_two,
                FramePriceUtils.formatCentsToMoney(data.height))
            .setText(R.id.iu_tv_col_name_three, "× ${FramePriceUtils.formatCentsToMoney(data.price)}")
        // Rows that bind before position 1 read the earlier value, null at first, and so show
        // "/m". Once position 1 has stored a dimension of "2", rows bound afterwards show "/ft".
        if (holder.absoluteAdapterPosition == 1) {
            dimension = data.dimension
        }
        if ("2" == dimension){
            holder.setText(R.id.iu_tv_ft, "$unit/ft")
                .setText(R.id.iu_tv_str_unit, "$unit/ft")
        } else{
            holder.setText(R.id.iu_tv_ft, "$unit/m")
                .setText(R.id.iu_tv_str_unit, "$unit/m")
        }
    }
}
