/*
 * Binds mount material rows: the name, a price label, an info arrow and a selection icon. The
 * price text is chosen first by the lowest and highest flags. Otherwise it depends on the shared
 * photoSetResult: hidePriceState hides the price, and taxState decides which three cost fields are
 * summed and which suffix is used. The selectedId field decides which row shows the icon. When it
 * is null, the row whose name equals the no_mount string is marked instead.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import app.util.DebugLog
import app.util.FramePriceUtils

/**
 * selectedId is a public var, so a caller can change it and then refresh the adapter to move the
 * selection icon.
 */
class MountMaterialTypeAdapter2(data: MutableList<Any>, var selectedId: Long?) :
    BaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.item_mount_material_new, data
    ) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as MountMaterialTypeResult
        // The price view is only made visible here and never hidden, so it keeps its layout
        // default when photoSetResult is null.
        if (FrameMainActivity.photoSetResult != null) {
            holder.getView<TextView>(R.id.tvMountMaterialPrice).visibility = View.VISIBLE
        }
        holder.setText(R.id.tvMountMaterialName, data.materialName)
        // A flag of "1" on either field is checked before "3", so an item with lowest "3" and
        // highest "1" shows no_available.
        if (data.lowest == "1" || data.highest == "1"){
            holder.setText(R.id.tvMountMaterialPrice, holder.itemView.context.getString(R.string.no_available))
        }else if (data.lowest == "3" || data.highest == "3"){
            holder.setText(R.id.tvMountMaterialPrice, holder.itemView.context.getString(R.string.per_inch))
        }else{
            // This branch dereferences photoSetResult with !!, so it requires a non-null result;
            // if it is null, NullPointerException is thrown.
            var costEstimation = 0f
            if (!FrameMainActivity.photoSetResult!!.hidePriceState){
                // Only fields that pass isValidValue are added. For example, costPrice "2.5", an
                // invalid costPrice2 and costPrice3 "1.0" sum to 3.5, and "3.5" is passed to
                // formatCurrencyAmount with the tax_excluded suffix.
                if (FrameMainActivity.photoSetResult!!.taxState) {
                    if(FramePriceUtils.priceCalculator.isValidValue(data.costPrice)) costEstimation += data.costPrice!!.toFloat()
                    if(FramePriceUtils.priceCalculator.isValidValue(data.costPrice2)) {
                        DebugLog.log( "data.lowest:else if  if data.costPrice2${data.costPrice2}")
                        costEstimation += data.costPrice2!!.toFloat()
                    }
                    if(FramePriceUtils.priceCalculator.isValidValue(data.costPrice3)) costEstimation += data.costPrice3!!.toFloat()
                    holder.setText(R.id.tvMountMaterialPrice, FramePriceUtils.priceCalculator.formatCurrencyAmount(costEstimation.toString())+" "+holder.itemView.context.getString(
                        R.string.tax_excluded))
                }else{
                    // When taxState is false, the TaxInclude fields are summed instead, and the
                    // include_tax suffix is appended.
                    if(FramePriceUtils.priceCalculator.isValidValue(data.costPriceTaxInclude)) costEstimation += data.costPriceTaxInclude!!.toFloat()
                    if(FramePriceUtils.priceCalculator.isValidValue(data.costPriceTaxInclude2)) costEstimation += data.costPriceTaxInclude2!!.toFloat()
                    if(FramePriceUtils.priceCalculator.isValidValue(data.costPriceTaxInclude3)) costEstimation += data.costPriceTaxInclude3!!.toFloat()
                    holder.setText(R.id.tvMountMaterialPrice, FramePriceUtils.priceCalculator.formatCurrencyAmount(costEstimation.toString()) +" "+holder.itemView.context.getString(
                        R.string.include_tax))
                }
            }else{
                // When prices are hidden, a formatted "0" is shown without any tax suffix.
                holder.setText(R.id.tvMountMaterialPrice, FramePriceUtils.priceCalculator.formatCurrencyAmount("0"))
            }
        }
        DebugLog.log( "FramingStyleChooseAdapter:${selectedId}data.id:${data.id}")
        if (data.materialInfo?.isNotEmpty() == true) {
            holder.getView<ImageView>(R.id.ivRight).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.ivRight).visibility = View.INVISIBLE
        }
        // Kotlin's == on Long? compares values, so this matches ids by number rather than by boxed
        // identity.
        if (selectedId != null) {
            if (selectedId == data.id) {
                holder.getView<ImageView>(R.id.ivIcon).visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.ivRight).visibility = View.VISIBLE

            } else {
                holder.getView<ImageView>(R.id.ivIcon).visibility = View.INVISIBLE
                holder.getView<ImageView>(R.id.ivRight).visibility = View.INVISIBLE

            }
        } else {
            // With no selection, the default row is found by its display name matching the
            // localized no_mount string, so the match depends on the current locale's text.
            if (data.materialName == holder.itemView.context.getString(R.string.no_mount) && selectedId == null)  {
                holder.getView<ImageView>(R.id.ivRight).visibility = View.INVISIBLE
                holder.getView<ImageView>(R.id.ivIcon).visibility = View.VISIBLE

            } else {
                holder.getView<ImageView>(R.id.ivRight).visibility = View.INVISIBLE
                holder.getView<ImageView>(R.id.ivIcon).visibility = View.INVISIBLE
            }

        }
    }



}
