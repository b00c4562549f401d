/*
 * Binds one margin row per WorkOrderVariableResult: a title, a unit toggle (tv2 for sizeUnit 2,
 * tv1 otherwise) and either one combined margin field or four per-side fields, chosen by
 * splitMargin. Stored widths are shown divided by 100. Clicks and focus changes are handed to
 * listener objects built on every bind with this adapter and the holder. focusedPosition and
 * listener are public fields that this file only initialises.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.FramePriceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.PhotoSetResult
import com.belrofen.frame.mvp.result.WorkOrderVariableResult
import com.belrofen.frame.widget.views.XEditText
import kotlin.jvm.internal.Ref

class MarginAdapter(
    @JvmField val dataList: ArrayList<WorkOrderVariableResult>?,
    photoSetResult: PhotoSetResult
) :
    BaseQuickAdapter<WorkOrderVariableResult, BaseViewHolder>(R.layout.item_margin, dataList) {

    /**
     * Starts at -2, a value no adapter position can equal.
     */
    @JvmField
    var focusedPosition = -2

    /**
     * Callbacks for margin edits: the four side values for a row, a single size with the focused
     * position, and a mount size for a row.
     */
    interface MarginChangeListener {
        fun onMarginsChange(
            position: Int,
            marginUp: String?,
            marginDown: String?,
            marginLeft: String?,
            marginRight: String?
        )

        fun onSizeChange(value: String?, position: Int, focusedPosition: Int)

        fun onItemChange(position: Int, mountSize: String)

    }

    @JvmField
    var listener: MarginChangeListener? = null

    override fun convert(holder: BaseViewHolder, item: WorkOrderVariableResult) {
        // The same box is passed to both toggle listeners, so they see the unit this bind chose.
        var isInch = Ref.BooleanRef()
        //name
        holder.setText(
            R.id.tv_name,
            String.format(holder.itemView.context.getString(R.string.margin_a_), item.name)
        )

        val iv_split = holder.getView<ImageView>(R.id.iv_split)
        val all = holder.getView<ConstraintLayout>(R.id.all)
        val etAll = holder.getView<XEditText>(R.id.et_split)

        val etUp = holder.getView<XEditText>(R.id.et_up)
        val etDown = holder.getView<XEditText>(R.id.et_down)
        val etLeft = holder.getView<XEditText>(R.id.et_left)
        val etRight = holder.getView<XEditText>(R.id.et_right)

        val tv2 = holder.getView<TextView>(R.id.tv2)
        val tv1 = holder.getView<TextView>(R.id.tv1)
        val iv_expand = holder.getView<ImageView>(R.id.iv_expand)


        // Falls back to 0 when isValidValue rejects defaultWidth, so the combined field then shows
        // "0.0".
        val defaultWidth =
            if (FramePriceUtils.PriceCalculator.isValidValue(item.defaultWidth)) item.defaultWidth!!.toFloat() else 0f

        // Each bind resets the expand icon and all five field backgrounds, so a recycled holder
        // starts from the same look whatever row it showed before.
        iv_expand.visibility = View.VISIBLE
        etAll.background = holder.itemView.context.getDrawable(R.drawable.bg_ededed_corner_4)

        etUp.background = holder.itemView.context.getDrawable(R.drawable.bg_ededed_corner_4)
        etDown.background = holder.itemView.context.getDrawable(R.drawable.bg_ededed_corner_4)
        etLeft.background = holder.itemView.context.getDrawable(R.drawable.bg_ededed_corner_4)
        etRight.background = holder.itemView.context.getDrawable(R.drawable.bg_ededed_corner_4)

        // sizeUnit 2 highlights tv2 and sets isInch; any other value highlights tv1 and clears it.
        when (item.sizeUnit) {
            2 -> {
                setToggleStyle(holder.itemView.context, tv2, tv1)
                isInch.element = true

                // If a toFloat here throws, fields already filled keep their new text and the rest
                // keep whatever the recycled view held.
                try {
                    // splitMargin true shows the four-side layout with svg_expand and hides the
                    // combined field; false does the reverse with svg_shrink.
                    if (item.splitMargin) {
                        iv_split.setImageResource(R.drawable.svg_expand)
                        all.visibility = View.VISIBLE //多边
                        etAll.visibility = View.GONE

                        // In this branch a side without a valid value falls back to defaultWidth;
                        // e.g. defaultWidthUp invalid and defaultWidth "250" shows 2.5.
                        if (FramePriceUtils.PriceCalculator.isValidValue(item.defaultWidthUp)) {
                            etUp.setText(((item.defaultWidthUp)!!.toFloat() / 100f).toString() + "")
                        } else {
                            etUp.setText((defaultWidth / 100f).toString() + "")
                        }

                        if (FramePriceUtils.PriceCalculator.isValidValue(item.defaultWidthDown)) {
                            etDown.setText(((item.defaultWidthDown)!!.toFloat() / 100f).toString() + "")
                        } else {
                            etDown.setText((defaultWidth / 100f).toString() + "")
                        }

                        if (FramePriceUtils.PriceCalculator.isValidValue(item.defaultWidthLeft)) {
                            etLeft.setText(((item.defaultWidthLeft)!!.toFloat() / 100f).toString() + "")
                        } else {
                            etLeft.setText((defaultWidth / 100f).toString() + "")
                        }

                        if (FramePriceUtils.PriceCalculator.isValidValue(item.defaultWidthRight)) {
                            etRight.setText(((item.defaultWidthRight)!!.toFloat() / 100f).toString() + "")
                        } else {
                            etRight.setText((defaultWidth / 100f).toString() + "")
                        }


                    } else {
                        iv_split.setImageResource(R.drawable.svg_shrink)
                        all.visibility = View.GONE  //单边
                        etAll.visibility = View.VISIBLE

                        etAll.setText((defaultWidth / 100f).toString() + "")
                        // The four sides are overwritten with defaultWidth as a float string, e.g.
                        // "250" becomes "250.0", so they match the combined field; only this
                        // sizeUnit 2 branch writes back to the item.
                        item.defaultWidthUp = defaultWidth.toString()
                        item.defaultWidthDown = defaultWidth.toString()
                        item.defaultWidthLeft = defaultWidth.toString()
                        item.defaultWidthRight = defaultWidth.toString()
                    }
                } catch (e: Exception) {
                    // unparsable margin values are ignored
                }
            }

            else -> {
                setToggleStyle(holder.itemView.context, tv1, tv2)
                isInch.element = false
                try {
                    if (item.splitMargin) {
                        iv_split.setImageResource(R.drawable.svg_expand)
                        all.visibility = View.VISIBLE //多边
                        etAll.visibility = View.GONE

                        // Outside sizeUnit 2 a side without a valid value is left blank instead of
                        // taking defaultWidth, and the item is not modified.
                        if (FramePriceUtils.PriceCalculator.isValidValue(item.defaultWidthUp)) {
                            etUp.setText(((item.defaultWidthUp)!!.toFloat() / 100f).toString() + "")
                        } else {
                            etUp.setText("")
                        }
                        if (FramePriceUtils.PriceCalculator.isValidValue(item.defaultWidthDown)) {
                            etDown.setText(((item.defaultWidthDown)!!.toFloat() / 100f).toString() + "")
                        } else {
                            etDown.setText("")
                        }
                        if (FramePriceUtils.PriceCalculator.isValidValue(item.defaultWidthLeft)) {
                            etLeft.setText(((item.defaultWidthLeft)!!.toFloat() / 100f).toString() + "")
                        } else {
                            etLeft.setText("")
                        }
                        if (FramePriceUtils.PriceCalculator.isValidValue(item.defaultWidthRight)) {
                            etRight.setText(((item.defaultWidthRight)!!.toFloat() / 100f).toString() + "")
                        } else {
                            etRight.setText("")
                        }
                    } else {
                        iv_split.setImageResource(R.drawable.svg_shrink)
                        all.visibility = View.GONE  //单边
                        etAll.visibility = View.VISIBLE

                        // The combined field still uses defaultWidth, which is 0 when the stored
                        // value was invalid.
                        etAll.setText((defaultWidth / 100f).toString() + "")
                    }
                } catch (e: Exception) {
                    // unparsable margin values are ignored
                }
            }
        }

        // Listeners are rebuilt on every bind so they hold this holder's views and this item, not
        // those of an earlier row.
        iv_split.setOnClickListener(
            VariableSelectListener(
                iv_split, this, all, etAll, etUp,
                etDown, etLeft, etRight, holder, item, 0
            )
        )

        tv1.setOnClickListener(
            TableOpenClickListener(
                isInch, this, holder,
                tv1, tv2, 1
            )
        )
        tv2.setOnClickListener(ItemActionClickListener2(this, holder, isInch, tv2, tv1, 2))

        // Up and left use EditFocusListener2, down and right use AltEditFocusListener, and the
        // code passed is 0 for the up/down pair, 1 for left/right and 2 for the combined field.
        etUp.onXFocusChangeListener =
            EditFocusListener2(this, holder, 0)
        etDown.onXFocusChangeListener = AltEditFocusListener(this, holder, 0)

        etLeft.onXFocusChangeListener = EditFocusListener2(this, holder, 1)
        etRight.onXFocusChangeListener = AltEditFocusListener(this, holder, 1)

        etAll.onXFocusChangeListener = EditFocusListener2(this, holder, 2)
    }


    /**
     * Argument order decides the selected unit: white text on color_e59736 for the selected one,
     * black text on color_dfdfdf for the other.
     */
    fun setToggleStyle(context: Context, selView: TextView, unSelView: TextView) {
        selView.setTextColor(ContextCompat.getColor(context, R.color.white))
        selView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e59736))

        unSelView.setTextColor(ContextCompat.getColor(context, R.color.black))
        unSelView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dfdfdf))
    }
}
