/*
 * Binds read-only preview rows from PhotoOrderResult items, using the photo item's view ids. The
 * name label shows only for a non-empty file name, and the picture loads only when the item has a
 * URL.
 */
package app.adapter

import com.belrofen.frame.R
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.PhotoOrderResult
import app.util.ImageLoader
import java.util.ArrayList

/**
 * 描述：预览图片列表
 */
internal class PhotoPreviewAdapter(data: ArrayList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_photo_list, data) {

    override fun convert(helper: BaseViewHolder, t: Any) {
        val data = t as PhotoOrderResult
        val llPic = helper.getView<ConstraintLayout>(R.id.ipp_cl_pic)
        val ivArt = helper.getView<ImageView>(R.id.ipp_iv_img)
        val tvName = helper.getView<TextView>(R.id.ipp_x_et_name)
        val ivCheck = helper.getView<ImageView>(R.id.ipp_iv_check)
        val llAdd = helper.getView<ConstraintLayout>(R.id.ipp_ll_add)
        // Both views are hidden before the checks below, and nothing later shows them again, so no
        // preview row displays the add tile or the check icon.
        llAdd.visibility = View.GONE
        ivCheck.visibility = View.GONE

        if (!TextUtils.isEmpty(data.fileName)) {
            tvName.text = data.fileName
            tvName.visibility = View.VISIBLE
        } else {
            tvName.visibility = View.GONE
        }
        if (data.fileUrl != null) {
            llAdd.visibility = View.GONE
            llPic.visibility = View.VISIBLE
            ImageLoader.getInstance().load(helper.itemView.context, data.fileUrl, ivArt)
        }
    }
}
