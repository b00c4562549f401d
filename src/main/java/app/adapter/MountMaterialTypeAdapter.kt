/*
 * Binds MountMaterialTypeResult rows with the type name, the material name and, when showPrice is
 * false, a price taken from costPrice in hundredths. Tapping the price text or the plus image
 * opens a CustomBottomPopup given the row's price string. A CommentDismissListener receives the
 * popup, the price view, this adapter and the row position. isExpand only decides whether the plus
 * image is shown, and it takes effect on the next bind.
 */
package app.adapter

import com.belrofen.frame.R
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.PopupInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.dialog.CustomBottomPopup
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import app.util.FramePriceUtils
import kotlin.jvm.internal.Ref

// MountMaterialTypeResult
class MountMaterialTypeAdapter(data: MutableList<Any>,private val showPrice : Boolean) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_mount_material_type, data) {
    var isExpand = false
    var listener :SelectionListener? = null


    override fun convert(helper: BaseViewHolder, item: Any) {
        item as MountMaterialTypeResult
        // The price is held in a Ref so the click lambdas read the value set during this bind. It
        // stays 0.0 when costPrice is empty or showPrice is true; a costPrice of 1250 gives 12.5.
        val price  = Ref.DoubleRef()

        // An empty name skips setText, so the view keeps the text it already holds.
        if (!TextUtils.isEmpty(item.typeName)) helper.setText(R.id.textType,item.typeName)
        if (!TextUtils.isEmpty(item.materialName)) helper.setText(R.id.textMaterialName,item.materialName)
        if(!showPrice){
            if(!TextUtils.isEmpty(item.costPrice)) price.element = item.costPrice!!.toDouble()/100
            helper.setText(R.id.textPrice,FramePriceUtils.formatPriceWithCurrency(price.element))
        }
        if(isExpand){
            helper.getView<ImageView>(R.id.imgPlus).visibility  = View.INVISIBLE
        }else{
            helper.getView<ImageView>(R.id.imgPlus).visibility  = View.VISIBLE
        }
        val tvFrame = helper.getView(R.id.textPrice) as TextView
        val tvFrameType = helper.getView(R.id.imgPlus) as View
        // adapterPosition is read at click time, so it follows later moves of the row, and it is
        // -1 if the row has left the adapter.
        tvFrame.setOnClickListener { showPopup(helper.itemView.context,tvFrame,price.element.toString(),helper.adapterPosition) }
        tvFrameType.setOnClickListener { showPopup(helper.itemView.context,tvFrame,price.element.toString(),helper.adapterPosition) }
    }
    fun showPopup(context : Context , tv : TextView, position : String, adapterPosition : Int){
        val dialog = CustomBottomPopup(context, position, true)
        val info  = PopupInfo()
        // Asks XPopup to open the soft keyboard when the popup shows.
        info.autoOpenSoftInput = true
        info.xPopupCallback = CommentDismissListener(dialog,tv,this,adapterPosition)
        dialog.popupInfo = info
        dialog.show()
    }


}
