/*
 * Binds one of two row kinds chosen by viewType, using the layout supplied by the caller: mode 0
 * shows Photo tiles, and any other value shows PreQuoteResult quote lines. Both modes read the
 * adapter-wide isSelected flag, which setSelected changes before rebinding every row. In mode 0
 * the public selectedPosition picks the one tile whose action icons may show, and -1 matches no
 * tile.
 */
package app.adapter

import com.belrofen.frame.R
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.PreQuoteResult
import photo.dao.Photo
import app.util.ImageLoader
import app.util.logDebug

//PreQuoteResult
//Photo

class QuoteItemAdapter(layoutResId: Int, private val viewType : Int,
                       dataList: ArrayList<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, dataList) {

    /**
     * This flag is shared by all rows, and mode 0 may also clear it while binding.
     */
    private var isSelected = false

    /**
     * It is compared with each row's layoutPosition, so only the tile at that position can show
     * its action icons.
     */
    @JvmField
    var selectedPosition: Int = -1
    fun setSelected(isSelected : Boolean){
        this.isSelected = isSelected
        // notifyDataSetChanged rebinds every visible row, so the new flag takes effect at once.
        notifyDataSetChanged()
    }
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Any value other than 0 is treated as a PreQuoteResult line.
        when(viewType){
            0 -> {
                item as Photo
                val conGroup : ConstraintLayout = helper.getView(R.id.conGroup) as ConstraintLayout
                val imgImg : ImageView = helper.getView(R.id.imgImg) as ImageView
                val textName : TextView = helper.getView(R.id.textName) as TextView
                val imgAdd : ImageView = helper.getView(R.id.imgAdd) as ImageView
                val imgDelete : ImageView = helper.getView(R.id.imgDelete) as ImageView
                val imgZoom : ImageView = helper.getView(R.id.imgZoom) as ImageView
                val conEmpty : ConstraintLayout = helper.getView(R.id.conEmpty) as ConstraintLayout
                val imgProduct = helper.getView(R.id.imgProduct) as ImageView
                val imgProductDelete = helper.getView(R.id.imgProductDelete) as ImageView
                val imgProductZoom = helper.getView(R.id.imgProductZoom) as ImageView
                // A null or empty name clears the text the view already holds.
                if(!TextUtils.isEmpty(item.name)){
                    textName.text =item.name
                }else{
                    textName.text = ""
                }
                // With no image and type "1", the empty placeholder replaces the image group. With
                // no image and any other type, both the placeholder and the image group are hidden.
                if(item.imagePath == null){
                    if(item.type == "1"){
                        conEmpty.visibility = View.VISIBLE
                        // The product icons start hidden here and are shown again only for the
                        // selected row below.
                        imgProductDelete.visibility = View.GONE
                        imgProductZoom.visibility = View.GONE
                        conGroup.visibility = View.GONE
                    }else{
                        conEmpty.visibility = View.GONE
                        conGroup.visibility = View.GONE
                    }
                }else{
                    conEmpty.visibility = View.GONE
                    conGroup.visibility = View.VISIBLE
                    // The !! is covered by the null check above.
                    ImageLoader.getInstance().loadImage(helper.itemView.context,item.imagePath!!,imgImg)
                }
                if(selectedPosition == helper.layoutPosition){
                    if(item.imagePath == null){
                        // This clears the adapter-wide flag, so the check just below and every row
                        // bound after this one see false until setSelected(true) is called again.
                        isSelected = false
                        // A selected type 1 tile with no image ends up showing the placeholder
                        // with its product delete and zoom icons, and none of the image icons.
                        if(item.type == "1"){
                            conEmpty.visibility = View.VISIBLE
                            imgProductDelete.visibility = View.VISIBLE
                            imgProductZoom.visibility = View.VISIBLE
                            conGroup.visibility = View.GONE
                            imgDelete.visibility = View.GONE
                            imgAdd.visibility = View.GONE
                            imgZoom.visibility = View.GONE
                        }
                    }
                    // For a selected tile that has an image, the three image icons follow
                    // isSelected.
                    if(isSelected){
                        imgDelete.visibility = View.VISIBLE
                        imgAdd.visibility = View.VISIBLE
                        imgZoom.visibility = View.VISIBLE
                    }else{
                        imgDelete.visibility = View.GONE
                        imgAdd.visibility = View.GONE
                        imgZoom.visibility = View.GONE
                    }
                }else{
                    // Every tile that is not selected hides all five action icons.
                    imgProductDelete.visibility = View.GONE
                    imgProductZoom.visibility = View.GONE
                    imgDelete.visibility = View.GONE
                    imgAdd.visibility = View.GONE
                    imgZoom.visibility = View.GONE
                }
            }
            else -> {
                item as PreQuoteResult
                val textTitle : TextView = helper.getView(R.id.textTitle) as TextView
                val textDot :TextView = helper.getView(R.id.textDot) as TextView
                val textNum = helper.getView(R.id.textNum) as TextView
                val textStar = helper.getView(R.id.textStar) as TextView
                val textPrice = helper.getView(R.id.textUnitPrice) as TextView
                val textY = helper.getView(R.id.textY) as TextView
                val textResult = helper.getView(R.id.textResult) as TextView
                val textUnit = helper.getView(R.id.textUnit) as TextView
                val cl = helper.getView(R.id.cl) as ConstraintLayout
                // When isSelected is true the line drops its dot and star markers and the
                // shape_text backgrounds; otherwise they are restored, and both branches set every
                // one of them so recycled rows stay consistent.
                if(isSelected){
                    textDot.visibility = View.GONE
                    textStar.visibility = View.GONE
                    textTitle.background = null
                    textNum.background = null
                    cl.background = null
                }else{
                    textDot.visibility = View.VISIBLE
                    textStar.visibility = View.VISIBLE
                    textTitle.background = ResourcesCompat.getDrawable(helper.itemView.context.resources,R.drawable.shape_text,null)
                    textNum.background = ResourcesCompat.getDrawable(helper.itemView.context.resources,R.drawable.shape_text,null)
                    cl.background = ResourcesCompat.getDrawable(helper.itemView.context.resources,R.drawable.shape_text,null)
                }
                // The title is cleared when the name is empty, so a recycled row shows no old
                // title.
                if(!TextUtils.isEmpty(item.name)){
                    textTitle.text = item.name
                }else{
                    textTitle.text = ""
                }
                // A null unitPrice or total clears the view's existing text.
                if(item.unitPrice != null){
                    // Logs each unit price as it is bound.
                    logDebug("preAdapter:new:${item.unitPrice}")
                    textPrice.text = "${item.unitPrice}"
                }else{
                    textPrice.text = ""
                }
                if(item.total != null){
                    textResult.text = "${item.total}"
                }else{
                    textResult.text = ""
                }
                textNum.text = "${item.num}"
                // The same priceTag text fills both textUnit and textY.
                textUnit.text = item.priceTag
                textY.text = item.priceTag
            }
        }
    }

}
