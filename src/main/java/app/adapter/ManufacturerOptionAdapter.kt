package app.adapter

import com.belrofen.frame.R
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.ManufacturerOptionResult

class ManufacturerOptionAdapter(listData:MutableList<ManufacturerOptionResult>,val supplierId:Long?):
    BaseQuickAdapter<ManufacturerOptionResult, BaseViewHolder>(R.layout.item_manufacture_option,listData) {
    override fun convert(holder: BaseViewHolder, item: ManufacturerOptionResult) {
        holder.setText(R.id.tv_title, item.name)
       // supplierId is narrowed with toInt before comparing, so ids outside Int range compare on
       // the truncated value. This bind shows the check for a match and hides it otherwise.
       if(supplierId!=null&&supplierId.toInt()==item.id){
           holder.getView<ImageView>(R.id.iv_check).visibility = View.VISIBLE
       }else{
           holder.getView<ImageView>(R.id.iv_check).visibility = View.GONE
       }

    }
}
