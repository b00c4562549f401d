/*
 * Binds each MatBoardResult into a grid cell: its reference text, image, stock cart icon, liked
 * heart and selection border. Liked state comes from the shared matBoardLikes in
 * FrameMainActivity.photoSetResult. Selection follows checkedPosition when that is set. Otherwise
 * the cell whose id matches the mat board stored on a mount variable is highlighted, and that
 * stored board is flagged isCheck and refreshFlexMatBoard is called. Binding therefore writes to
 * shared state as well as reading it.
 */
package app.adapter

import com.belrofen.frame.R
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.util.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.result.MatBoardResult
import com.belrofen.frame.widget.views.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter

class MatBoardAdapter(
    list: ArrayList<MatBoardResult>,
    @JvmField val mountVariableIndex: Int,
    private val mainActivity: FrameMainActivity
) :
    BaseQuickAdapter<MatBoardResult, BaseViewHolder>(R.layout.fragment_mat_board_item, list) {
    /**
     * When this is not -1, it replaces mountVariableIndex as the index into mountVariables, so it
     * must be in range.
     */
    var selectedIndex: Int = -1
    /**
     * Adapter position of an explicitly chosen cell. The value -1 means selection falls back to
     * comparing ids.
     */
    var checkedPosition: Int = -1

    override fun convert(helper: BaseViewHolder, item: MatBoardResult) {
        val heart = helper.getView<ImageView>(R.id.iv_heart)
        val image = helper.getView<RoundImageView>(R.id.iv_image)
        heart.tag = "0"
        helper.setText(R.id.ref, item.myRef)
        if (!TextUtils.isEmpty(item.imgUrlWithHead)) {
            ImageLoader.getInstance().loadImage(context, item.imgUrlWithHead, image)
        }
        // The cart icon is hidden first and shown only when isStock is exactly 1. This keeps a
        // recycled view from carrying over the previous item's icon.
        helper.getView<ImageView>(R.id.iv_cart).visibility = View.GONE
        if (item.isStock != null) {
            if (item.isStock == 1) {
                helper.getView<ImageView>(R.id.iv_cart).visibility =
                    View.VISIBLE
            }
        }
        heart.setOnClickListener(ItemClickListener(2, heart, this, item))
        // The tag is cleared after the listener is attached and is set to "1" below only for a
        // liked item.
        heart.tag = null
        heart.setImageResource(R.mipmap.unlike)
        if (FrameMainActivity.photoSetResult.framingMethodResult.matBoardLikes.size > 0) {
            val result =
                FrameMainActivity.photoSetResult.framingMethodResult.matBoardLikes
            // An item counts as liked only when some like entry has a non-null id equal to the
            // item's id.
            var isHeart =
                result.any { r-> r.id != null && r.id == item.id }
            if (isHeart) {
                heart.tag = "1"
                heart.setImageResource(R.drawable.ic_heart_filled)
            }
        }
        // Without an explicit check, highlight the mat board stored on the mount variable
        if (checkedPosition == -1) {
            // A set selectedIndex takes priority; mountVariableIndex is used only when it is -1.
            if (selectedIndex != -1) {
                if (FrameMainActivity.photoSetResult.framingMethodResult
                        .mountVariables[selectedIndex].matBoardResult.id == item.id && item.id != null
                ) {
                    heart.setVisibility(View.VISIBLE)
                    image.setBorderColor(Color.BLACK)
                    FrameMainActivity.photoSetResult.framingMethodResult
                        .mountVariables[selectedIndex].matBoardResult.isCheck = true
                    // Each time the matching cell is bound, it sets isCheck on the shared model
                    // and calls refreshFlexMatBoard again.
                    mainActivity.refreshFlexMatBoard()
                } else {
                    heart.setVisibility(View.GONE)
                    image.setBorderColor(context.getColor(R.color.gray_e1e1e1))
                }
            } else {
                if (FrameMainActivity.photoSetResult.framingMethodResult
                        .mountVariables[mountVariableIndex].matBoardResult.id == item.id && item.id != null
                ) {
                    heart.setVisibility(View.VISIBLE)
                    image.setBorderColor(Color.BLACK)
                    FrameMainActivity.photoSetResult.framingMethodResult
                        .mountVariables[mountVariableIndex].matBoardResult.isCheck = true
                    mainActivity.refreshFlexMatBoard()
                } else {
                    heart.setVisibility(View.GONE)
                    image.setBorderColor(context.getColor(R.color.gray_e1e1e1))
                }
            }
        } else {
            // Only the cell at the checked absolute position gets the black border and a visible
            // heart; all other cells hide the heart.
            if (checkedPosition == helper.getAbsoluteAdapterPosition()) {
                if (heart.getVisibility() == View.GONE) {
                    heart.setVisibility(View.VISIBLE)
                }
                image.setBorderColor(Color.BLACK)
            } else {
                heart.setVisibility(View.GONE)
                image.setBorderColor(context.getColor(R.color.gray_e1e1e1))
            }
        }
    }
}
