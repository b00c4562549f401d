/*
 * Shows each ManufacturerResult's manufacturerName in the single text view of item_manufacture.
 */
package app.adapter

import com.belrofen.frame.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.ManufacturerResult

class ManufacturerAdapter2(data:MutableList<ManufacturerResult>?):
    BaseQuickAdapter<ManufacturerResult, BaseViewHolder>(R.layout.item_manufacture,data) {
    override fun convert(holder: BaseViewHolder, data: ManufacturerResult) {
        val manufacturerName = data.manufacturerName
        // The !! throws a NullPointerException for an entry with a null name, so every entry in
        // the list must have a name.
        holder.setText(R.id.tv_manufacturer, manufacturerName!!)
    }
}
