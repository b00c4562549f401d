/*
 * Binds receipt rows in three states. A row with no file and tag "1" shows only iv_rp. A row with
 * no file and any other tag shows name editing: etName2, or etName with a confirm button once
 * icConfirm is set. A row with a file shows the image through ImageLoader, plus etName and the
 * confirm button when it has a name. inEditMode is applied after these states and hides the edit
 * icons and name parts. Focus changes on both name fields go to EnterNameFocusListener, and
 * confirm taps go to ItemClickDispatchListener with 2.
 */
package app.adapter

import com.belrofen.frame.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.EnterNameFocusListener
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.ReceiptAdapterResult
import com.belrofen.frame.widget.views.XEditText
import java.util.ArrayList

class ReceiptAdapter(data:ArrayList<ReceiptAdapterResult>?):
    BaseQuickAdapter<ReceiptAdapterResult, BaseViewHolder>(R.layout.item_add_receipt,data){

    /**
     * Read on every bind, so a change takes effect only after the rows are rebound.
     */
    @JvmField var inEditMode :Boolean = false
    @JvmField
    var listener : OnReceiptActionListener?=null
     /**
      * Reports a row position and a type value to the owner.
      */
     interface OnReceiptActionListener{
        fun onValueChanged(position: Int,type:Int)
    }
    override fun convert(holder: BaseViewHolder, data: ReceiptAdapterResult) {
        val iv = holder.getView<ImageView>(R.id.imageView)
        val iv_rp = holder.getView<ImageView>(R.id.iv_rp)
        val ivEdit = holder.getView<ImageView>(R.id.iv_edit)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvName2 = holder.getView<TextView>(R.id.tv_name2)
        val etName = holder.getView<XEditText>(R.id.et_name)
        val ivConfirm = holder.getView<ImageView>(R.id.iv_confirm)
        val etName2 = holder.getView<XEditText>(R.id.et_name2)
        val inner2 = holder.getView<ConstraintLayout>(R.id.inner2)
        // Cleared on every bind, whatever state the row is in.
        etName.background = null
        if (data.fileUrlWithHead==null) {
            if (data.tag=="1") {
                iv.visibility = View.GONE
                iv_rp.visibility = View.VISIBLE
                ivEdit.visibility = View.GONE
                tvName.visibility = View.GONE
                inner2.visibility = View.GONE
                ivConfirm.visibility = View.GONE
                tvName2.visibility = View.GONE
                inner2.visibility = View.GONE
                etName.visibility = View.GONE
            }else{
                ivEdit.visibility = View.VISIBLE
                inner2.visibility = View.VISIBLE
                tvName.visibility = View.VISIBLE
                // Clearing both the resource and the drawable removes any image left over from a
                // recycled row that had a file.
                iv.setImageResource(0)
                iv.setImageDrawable(null)
                iv_rp.visibility = View.GONE
            }
            // A null name is shown as empty text instead of leaving the previous row's text.
            if(data.name!=null){
                etName2.setText(data.name)
            }else{
                etName2.setText("")
            }
            // icConfirm takes priority. The name moves from etName2 into etName, and etName2 is
            // cleared and hidden.
            if(data.icConfirm){
                etName2.setText("")
                etName2.visibility = View.GONE
                inner2.visibility = View.GONE
                etName.setText(data.name)
                etName.visibility = View.VISIBLE
                ivConfirm.visibility = View.VISIBLE
                tvName2.visibility = View.GONE
            }else{
                etName2.visibility = View.VISIBLE
                etName.visibility = View.GONE
                ivConfirm.visibility = View.GONE
            }
        }else{
            // For rows with a file, the item's name decides whether the name field and confirm
            // button appear.
            iv.visibility = View.VISIBLE
            val imageLoader = ImageLoader.getInstance()
            val ctx= holder.itemView.context
            val url = data.fileUrlWithHead
            imageLoader.loadImage(ctx,url, iv)
            iv_rp.visibility = View.GONE
            tvName2.visibility = View.VISIBLE
            ivEdit.visibility = View.VISIBLE
            if(data.name!=null){
                etName.setText(data.name)
                etName.visibility = View.VISIBLE
                ivConfirm.visibility = View.VISIBLE
            }else{
                etName.visibility = View.GONE
                ivConfirm.visibility = View.GONE
            }
            inner2.visibility = View.GONE
            tvName.visibility = View.GONE
        }
        // Applied after the state branches, so edit mode overrides the visibilities set above.
        if(inEditMode){
            ivEdit.visibility = View.INVISIBLE
            if (data.fileUrlWithHead!=null) {
                tvName2.visibility = View.INVISIBLE
                ivConfirm.visibility = View.INVISIBLE
                iv.visibility = View.VISIBLE
            }else{
                if(data.tag=="1"){
                    if (data.fileUrlWithHead == null) {
                        iv.visibility = View.GONE
                        iv_rp.visibility = View.VISIBLE
                    }
                }else{
                    tvName.visibility = View.INVISIBLE
                    inner2.visibility = View.INVISIBLE
                }
            }
            // This runs last, so iv_rp is hidden in every row in edit mode, including tag "1"
            // rows.
            iv_rp.visibility = View.GONE
        }
        // New listeners are set on every bind and replace those set for the row this holder showed
        // before.
        etName2.setOnXFocusChangeListener(EnterNameFocusListener(etName2, this, holder))
        etName.setOnXFocusChangeListener(EnterNameFocusListener(etName, this, holder))
        ivConfirm.setOnClickListener(
            ItemClickDispatchListener(
                2, etName, holder
            )
        )
    }

}
