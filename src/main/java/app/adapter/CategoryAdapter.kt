/*
 * Binds each category item into an item_frame_category row. It shows the category name and bolds
 * it when the id matches the categoryId of the shared FrameMainActivity.photoSetResult. It also
 * tints a colour swatch from the item's colour code. Rows are recycled, so each bind sets the
 * typeface and the swatch visibility again rather than relying on earlier state.
 */
package app.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.result.CategoryResult
import app.util.formatColorCode
import app.util.DebugLog

class CategoryAdapter(data: MutableList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.item_frame_category, data
    ) {
    @SuppressLint("SetTextI18n", "NewApi")
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items arrive as Any, so the list must hold only CategoryResult objects; any other type
        // throws ClassCastException here.
        val data = item as CategoryResult
        // A null name throws NullPointerException through the !! operator.
        holder.setText(R.id.tvCategoryName, data.name!!)
        // The null check comes first because the second operand dereferences photoSetResult with
        // !!.
        if (FrameMainActivity.photoSetResult != null && data.id == FrameMainActivity.photoSetResult!!.categoryId) {
            holder.getView<ImageView>(R.id.ivSelected).visibility = View.INVISIBLE
            holder.getView<TextView>(R.id.tvCategoryName).setTypeface(Typeface.DEFAULT_BOLD)
        }else{
            // Without this reset, a recycled holder that was bound to the selected category would
            // keep the bold typeface.
            holder.getView<TextView>(R.id.tvCategoryName).setTypeface(Typeface.DEFAULT)
        }
        val viewColor = holder.getView<TextView>(R.id.viewColor)
        var colorValue = formatColorCode(data.colorCode)
        // TextUtils.isEmpty treats null and "" alike, so a missing colour code hides the swatch
        // without trying to parse it.
        if (!TextUtils.isEmpty(colorValue)) {
            // Color.parseColor throws IllegalArgumentException on an unknown colour string, and
            // the cast fails if the background is not a GradientDrawable. Either error is logged,
            // and the swatch is hidden.
            try {
                // 获取背景并设置颜色
                val shapeDrawable = viewColor.background as GradientDrawable
                // For example, a colour value of "#FF0000" fills the swatch's shape red.
                shapeDrawable.setColor(Color.parseColor(colorValue))
                viewColor.visibility = View.VISIBLE
            } catch (e: Exception) {
                DebugLog.logError("PriceCategoryTypeAdapter:${e.message}")
                viewColor.visibility = View.INVISIBLE
            }
        } else {
            // INVISIBLE keeps the swatch's space, so names in rows with and without a colour stay
            // aligned.
            viewColor.visibility = View.INVISIBLE
        }
    }

}
