/*
 * Binds each mount material row, cast to MountMaterialTypeResult, as type name, material name and
 * a price text. A lowest or highest of "1" or "3" replaces the price with a fixed string.
 * Otherwise the tax-excluded or tax-included total is formatted and followed by unitSuffix.
 */
package app.adapter

import android.text.TextUtils
import app.util.FramePriceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.MountMaterialTypeResult

class MountMaterialAdapter3(
    list: ArrayList<Any?>?,
    suffixName: String,
    val isTaxExcluded: Boolean
) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_expand_parent, list) {

    private val unitSuffix = suffixName

    override fun convert(holder: BaseViewHolder, item: Any?) {
        item as MountMaterialTypeResult

        holder.setText(R.id.tv_title, item.typeName)
            .setText(R.id.tv_value1, item.materialName)

        // "1" is checked first, so a row with lowest "3" and highest "1" shows the contact text.
        if (item.lowest == "1" || item.highest == "1") {
            holder.setText(R.id.tv_value2, holder.itemView.context.getString(R.string.order_contact_us))
        } else if(item.lowest == "3" || item.highest == "3"){
            holder.setText(R.id.tv_value2, holder.itemView.context.getString(R.string.word_price))

        }else {

            // The "0" written for an empty suffix is always replaced by the price set just below.
            if (TextUtils.isEmpty(unitSuffix)) {
                holder.setText(R.id.tv_value2, "0")
            }

            if (isTaxExcluded) {
                holder.setText(
                    R.id.tv_value2, FramePriceUtils.PriceCalculator.formatCurrencyAmount(item.materialTotalCostPrice) + unitSuffix
                )
            } else {
                holder.setText(
                    R.id.tv_value2, FramePriceUtils.PriceCalculator.formatCurrencyAmount(
                        item.materialTotalCostPriceTaxInclude
                    ) + unitSuffix
                )
            }
        }


    }
}
