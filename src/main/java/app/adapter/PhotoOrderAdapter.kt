/*
 * Binds editable photo rows, each cast to PhotoOrderResult. A row shows either the loaded image
 * or, for an item with no URL and tag "1", an add tile. A name edited in a row is written back
 * into the item when the field loses focus. Each holder's layout position is compared with
 * selectedPosition to decide whether the add tile shows its move and delete icons.
 */
package app.adapter

import com.belrofen.frame.R
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.PhotoOrderResult
import com.belrofen.frame.widget.views.XEditText
import app.util.ImageLoader
import java.util.ArrayList

internal class PhotoOrderAdapter(data: ArrayList<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_photo_pic, data) {



    /**
     * -1 matches no holder position, so no row counts as selected.
     */
    @JvmField var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, t: Any) {
        val data = t as PhotoOrderResult
        val llPic = helper.getView<ConstraintLayout>(R.id.ipp_cl_pic)
        val ivArt = helper.getView<ImageView>(R.id.ipp_iv_img)
        val xEPicName = helper.getView<XEditText>(R.id.ipp_x_et_name)
        val ivCheck = helper.getView<ImageView>(R.id.ipp_iv_check)
        val llAdd = helper.getView<ConstraintLayout>(R.id.ipp_ll_add)
        val ivRotate = helper.getView<ImageView>(R.id.ipp_iv_rotate)
        val ivMove = helper.getView<ImageView>(R.id.ipp_iv_move)
        val ivDelete = helper.getView<ImageView>(R.id.ipp_iv_delete)
        if (!TextUtils.isEmpty(data.fileName)) {
            xEPicName.setText(data.fileName)
        } else {
            xEPicName.setText("")
        }
        // The listener reads the holder's position when focus is lost, so the name goes to
        // whichever item the row shows at that moment. The range check skips holders whose
        // position is -1 or beyond the list.
        xEPicName.setOnXFocusChangeListener(XEditText.OnXFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // 失去焦点，保存输入的文件名
                val position = helper.layoutPosition
                if (position > -1 && position < this.data.size) {
                    val itemSelected = getItem(position) as PhotoOrderResult
                    itemSelected.fileName = helper.getView<XEditText>(R.id.ipp_x_et_name).text.toString()
                }
            }
        })

        // An item with a URL shows its picture and check icon and hides the add tile.
        if (data.fileUrl == null) {
            if ("1" == data.tag) {
                llAdd.visibility = View.VISIBLE
                ivMove.visibility = View.GONE
                ivDelete.visibility = View.GONE
                llPic.visibility = View.GONE
            }
        } else {
            llAdd.visibility = View.GONE
            llPic.visibility = View.VISIBLE
            ImageLoader.getInstance().load(helper.itemView.context, data.fileUrl, ivArt)
            ivCheck.visibility = View.VISIBLE
        }
        // The selected add tile shows move and delete and hides the check icon. Rows that are not
        // selected hide move and delete.
        if (selectedPosition == helper.layoutPosition) {
            if (data.fileUrl == null) {
                if ("1" == data.tag) {
                    llAdd.visibility = View.VISIBLE
                    ivMove.visibility = View.VISIBLE
                    ivDelete.visibility = View.VISIBLE
                    llPic.visibility = View.GONE
                    ivCheck.visibility = View.GONE
                }
            }
        } else {
            ivMove.visibility = View.GONE
            ivDelete.visibility = View.GONE
        }
    }

    interface PositionCallback {
        fun onSelected(selectedPosition: Int)
    }

    var positionListener: PositionCallback? = null
}
