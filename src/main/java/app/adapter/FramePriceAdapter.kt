/*
 * Binds one row per frame price item: the item is cast to FramePriceResult, its name goes to
 * tv_topic, its inner size to tv_frame_size, and a price with a unit to tv_value. The three
 * constructor flags steer each bind. isPerArea picks the area rate or the per-length tax-included
 * price. hidePrice then blanks the unit and forces the price to "0". isInchUnit switches the size
 * text from decimal centimetre values to inch values parsed by FramePriceUtils.PriceCalculator.
 */
package app.adapter

import android.text.TextUtils
import android.widget.TextView
import app.util.FramePriceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.FramePriceResult
import common.StringUtils

/** 价格页面画框规格 */
class FramePriceAdapter(
    list: MutableList<Any?>?,
    val isInchUnit: Boolean,
    val isPerArea: Boolean,
    val hidePrice: Boolean
) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_frame_price, list) {
    override fun convert(holder: BaseViewHolder, item: Any?) {
        // The cast throws ClassCastException for any item that is not a FramePriceResult, null
        // included.
        item as FramePriceResult

        val tv_topic: TextView = holder.getView(R.id.tv_topic)
        val tv_value: TextView = holder.getView(R.id.tv_value)
        val tv_frame_size: TextView = holder.getView(R.id.tv_frame_size)
        tv_topic.text = item.frameName
        var unit = ""
        var price = ""
        if (isPerArea) {
            unit = StringUtils.join(" ", context.getString(R.string.m2_unit_rate_other_k))
            price = FramePriceUtils.PriceCalculator.sumSellingPrice(item)
        } else {
            unit = StringUtils.join(" ", context.getString(R.string.per_length))
            price = FramePriceUtils.PriceCalculator.sumFrameTaxIncludePrice(item)
        }
        if (hidePrice) {
            unit = ""
            price = "0"
        }
        if (!TextUtils.isEmpty(item.frameInnerHeight) && !TextUtils.isEmpty(item.frameInnerWidth)) {
            if (!isInchUnit) {
                // Stored sizes are divided by 100 before formatting to two decimals; e.g. a
                // frameInnerHeight of "1250" becomes 12.5 before formatting.
                val decV = FramePriceUtils.PriceCalculator.formatMoneyTwoDecimals(item.frameInnerHeight!!.toDouble() / 100)
                val decV1 = FramePriceUtils.PriceCalculator.formatMoneyTwoDecimals(item.frameInnerWidth!!.toDouble() / 100)
                tv_frame_size.text = decV + " X " + decV1 + " " + context.getString(R.string.frame_price_cm)
            } else {
                val decV =
                    FramePriceUtils.PriceCalculator.parseInchFraction((item.frameInnerHeight!!.toDouble() / 100).toString() + "")
                val decV1 =
                    FramePriceUtils.PriceCalculator.parseInchFraction((item.frameInnerWidth!!.toDouble() / 100).toString() + "")

                // If either side's parsed result has its flag set, both values go through
                // buildDualSizeText; otherwise they are joined with × and the inch tag.
                if (decV.flag!! || decV1.flag!!) {
                    tv_frame_size.text = FramePriceUtils.PriceCalculator.buildDualSizeText(decV.value, decV1.value, context.getString(R.string.in_tag));
                } else {
                    tv_frame_size.text = decV.value + " × " + decV1.value + " " + context.getString(R.string.in_tag)
                }
            }
        } else {
            tv_frame_size.text = ""
        }


        // outCondition "1" and "3" replace the price with fixed texts, "2" shows the formatted
        // price like the null case below, and any other value leaves tv_value as it was.
        if (item.outCondition != null) {
            when (item.outCondition) {
                "1" -> tv_value.text = context.getString(R.string.order_contact_us)
                "2" -> StringUtils.setValueWithUnit(FramePriceUtils.PriceCalculator.formatCurrencyAmount(price), unit, tv_value)
                "3" -> tv_value.text = context.getString(R.string.word_price)
            }
        } else {
            StringUtils.setValueWithUnit(FramePriceUtils.PriceCalculator.formatCurrencyAmount(price), unit, tv_value)
        }
    }
}
