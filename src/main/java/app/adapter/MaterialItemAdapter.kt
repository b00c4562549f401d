/*
 * Binds two kinds of material item into the same row layout. convert casts each item by the
 * adapter's type, then passes its fields to bindRow, which writes the type and name and hands the
 * optional fields to setOptional. Sizes reach setOptional through sizeText, and any field that
 * comes out null or empty is hidden.
 */
package app.adapter

import android.view.View
import app.util.FramePriceUtils.PriceCalculator
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import com.belrofen.frame.mvp.result.WorkOrderMaterialResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Read-only material rows of the printed work order. Type 0 binds WorkOrderMaterialResult items
 * (work-order generate screen), type 1 binds MountMaterialTypeResult items (work-order prepare
 * screen). The list is the caller's own, shared with its editing adapter. Sizes are stored
 * multiplied by 100.
 */
class MaterialItemAdapter(layoutResId: Int, val type: Int, data: MutableList<out Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, @Suppress("UNCHECKED_CAST") (data as MutableList<Any>)) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        if (type == 0) {
            // The cast throws ClassCastException if the list holds another class; after it, item
            // is smart-cast for the lines below.
            item as WorkOrderMaterialResult
            bindRow(
                holder, item.typeName, item.materialName, item.colorName,
                item.materialLength, item.materialWidth,
                item.materialInnerLength, item.materialInnerWidth, item.remark, item.sizeUnit
            )
        } else {
            // Any type other than 0 takes this branch.
            item as MountMaterialTypeResult
            bindRow(
                holder, item.typeName, item.materialName, item.textureName,
                item.materialLength, item.materialWidth,
                item.windowLength, item.windowWidth, item.materialSelfRemarks, item.sizeUnit
            )
        }
    }

    private fun bindRow(
        holder: BaseViewHolder, typeName: String?, materialName: String?, colorName: String?,
        length: String?, width: String?, innerLength: String?, innerWidth: String?,
        remark: String?, sizeUnit: Int?
    ) {
        // Only sizeUnit 2 picks the inch tag; null or any other value gives cm.
        val unit = holder.itemView.context.getString(if (sizeUnit == 2) R.string.in_tag else R.string.cm)
        holder.setText(R.id.tv_material_item_type, typeName ?: "")
        holder.setText(R.id.tv_material_item_name, materialName ?: "")
        // Visibility is set both ways on every bind, so a reused holder never keeps a row hidden
        // or shown by an earlier item.
        setOptional(holder, R.id.tv_material_item_color, colorName)
        setOptional(holder, R.id.tv_material_item_size, sizeText(length, width, unit))
        setOptional(holder, R.id.tv_material_item_inner_size, sizeText(innerLength, innerWidth, unit))
        setOptional(holder, R.id.tv_material_item_remark, remark)
    }

    private fun setOptional(holder: BaseViewHolder, viewId: Int, text: String?) {
        holder.setText(viewId, text ?: "")
        holder.getView<View>(viewId).visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun sizeText(length: String?, width: String?, unit: String): String? {
        // Both values must pass, or the size row is hidden. A non-numeric string also yields null.
        // Example: "2150" and "3000" with cm give "21.5 x 30.0 cm".
        if (!PriceCalculator.isValidValue(length) || !PriceCalculator.isValidValue(width)) return null
        val l = length!!.toFloatOrNull() ?: return null
        val w = width!!.toFloatOrNull() ?: return null
        return "${l / 100.0f} x ${w / 100.0f} $unit"
    }
}
