/*
 * Binds ManufacturerResult items into item_prodyuct_manufacturer rows by writing the manufacturer
 * name into the row's tvCategoryName view.
 */
package app.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.ManufacturerResult

class ManufacturerAdapter(data: MutableList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.item_prodyuct_manufacturer, data
    ) {
    @SuppressLint("SetTextI18n", "ResourceType")
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as ManufacturerResult
        // The !! operator throws NullPointerException when manufacturerName is null.
        holder.setText(R.id.tvCategoryName, data.manufacturerName!!)
    }

}
