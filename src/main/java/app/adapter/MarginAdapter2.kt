/*
 * Binds one editable margin row for each MountABCVariableResult. A row has cm/inch tabs and a
 * switch between one width field and four separate side fields. The unit comes from
 * defaultWidthUnit, where 2 means inch and anything else, including null, means cm. The unit is
 * kept for each bind in a BooleanRef that is shared with the tab click listeners. The split
 * switch, the tabs and each field's focus changes are all handed to listener classes along with
 * this adapter and holder. MarginChangeListener declares the width, four-side and unit callbacks,
 * each keyed by row position.
 */
package app.adapter

import com.belrofen.frame.R
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.MountABCVariableResult
import com.belrofen.frame.widget.views.XEditText
import kotlin.jvm.internal.Ref
import java.util.ArrayList

/**
 * The same list is passed to the base adapter, so changes made through items are the adapter's
 * data.
 */
class MarginAdapter2(@JvmField var items: ArrayList<MountABCVariableResult>?) :
    BaseQuickAdapter<MountABCVariableResult, BaseViewHolder>(R.layout.item_margin2,items){

    @JvmField
    var listener : MarginChangeListener ?=null
    @JvmField
    var selectedUnit = -2
    /**
     * Widths arrive as the strings typed in, not as parsed numbers.
     */
    interface MarginChangeListener {
        fun onWidthChanged(position: Int, width: String)
        fun onMarginsChanged(position: Int, up: String, down: String, left: String, right: String)
        fun onUnitChanged(newUnit:String,position: Int,oldUnit:Int)
    }

    override fun convert(holder: BaseViewHolder, data: MountABCVariableResult) {
        // true means inch and false means cm. A mutable box is used so that the cm and inch
        // listeners created below share, and can change, this one row's flag.
        val cmOrInchFlag = Ref.BooleanRef()
        holder.setText(
            R.id.tvTitle, String.format(
                holder.itemView.context.getString(R.string.margin_a_),
                data.name)
        )
        val ivSelect = holder.getView<ImageView>(R.id.iv_deselect)
        val llInnerMargin = holder.getView<ConstraintLayout>(R.id.llInnerMargin)
        val etSpace = holder.getView<XEditText>(R.id.et_space)
        val etUp = holder.getView<XEditText>(R.id.et_up)
        val etDown = holder.getView<XEditText>(R.id.et_down)
        val etLeft = holder.getView<XEditText>(R.id.et_left)
        val etRight = holder.getView<XEditText>(R.id.et_right)
        val tvCm = holder.getView<TextView>(R.id.tv_cm)
        val tvInch = holder.getView<TextView>(R.id.tv_inch)
        val ivAdd = holder.getView<ImageView>(R.id.iv_add)

        // In inch mode this is the fallback for any empty side field. In both modes it fills the
        // single width field.
        val defaultWidth = data.defaultWidth

        // 初始化状态
        ivAdd.visibility = View.VISIBLE
        // The field backgrounds are reset on every bind, so a recycled row does not keep a
        // previous row's field style.
        etSpace.background = holder.itemView.context.getDrawable(R.drawable.custom_edit_bottom_dynamic)
        etUp.background = holder.itemView.context.getDrawable(R.drawable.custom_edit_bottom_dynamic)
        etDown.background = holder.itemView.context.getDrawable(R.drawable.custom_edit_bottom_dynamic)
        etLeft.background = holder.itemView.context.getDrawable(R.drawable.custom_edit_bottom_dynamic)
        etRight.background = holder.itemView.context.getDrawable(R.drawable.custom_edit_bottom_dynamic)

        // 根据单位设置初始状态
        if (data.defaultWidthUnit != null && data.defaultWidthUnit == 2) {
            // Inch选中 - 设置颜色和状态
            applyTabColors(holder.itemView.context, tvInch, tvCm)
            cmOrInchFlag.element = true
            // 根据拆分边距状态设置间距模式
            if (data.splitMargin) {
                // 选中状态，显示拆分边距，隐藏单一边距
                ivSelect.setImageResource(R.mipmap.agree)
                llInnerMargin.visibility = View.VISIBLE
                etSpace.visibility = View.GONE
                // 设置各边距值
                 if (!TextUtils.isEmpty(data.defaultWidthUp)) {
                    etUp.setText(data.defaultWidthUp)
                } else {
                    // Example: with defaultWidthUp empty and defaultWidth "2", the up field shows
                    // "2".
                    etUp.setText(defaultWidth)
                }
                if (!TextUtils.isEmpty(data.defaultWidthDown)) {
                    etDown.setText(data.defaultWidthDown)
                } else {
                    etDown.setText(defaultWidth)
                }
                if (!TextUtils.isEmpty(data.defaultWidthLeft)) {
                    etLeft.setText(data.defaultWidthLeft)
                } else {
                    etLeft.setText(defaultWidth)
                }
                if (!TextUtils.isEmpty(data.defaultWidthRight)) {
                    etRight.setText(data.defaultWidthRight)
                } else {
                    etRight.setText(defaultWidth)
                }
            } else {
                // 未选中状态，显示单一边距，隐藏拆分边距
                ivSelect.setImageResource(R.mipmap.disagree)
                llInnerMargin.visibility = View.GONE
                etSpace.visibility = View.VISIBLE
                etSpace.setText(defaultWidth)
                // With split off in inch mode, the model's four sides are all set to the single
                // width. The cm branch below leaves the four sides unchanged.
                data.defaultWidthUp = defaultWidth
                data.defaultWidthDown = defaultWidth
                data.defaultWidthLeft = defaultWidth
                data.defaultWidthRight = defaultWidth
            }
        } else {
            cmOrInchFlag.element = false
            // CM选中 - 设置颜色和状态
            applyTabColors(holder.itemView.context, tvCm, tvInch)
            // 根据拆分边距状态设置间距模式
            if (data.splitMargin) {
                    // 选中状态，显示拆分边距，隐藏单一边距
                    ivSelect.setImageResource(R.mipmap.agree)
                    llInnerMargin.visibility = View.VISIBLE
                    etSpace.visibility = View.GONE
                    // 设置各边距值
                    if (!TextUtils.isEmpty(data.defaultWidthUp)) {
                        // In cm mode an empty side is shown empty. Unlike the inch branch, there
                        // is no fallback to defaultWidth.
                        etUp.setText(data.defaultWidthUp)
                    } else {
                        etUp.setText("")
                    }
                    if (!TextUtils.isEmpty(data.defaultWidthDown)) {
                        etDown.setText(data.defaultWidthDown)
                    } else {
                        etDown.setText("")
                    }
                    if (!TextUtils.isEmpty(data.defaultWidthLeft)) {
                        etLeft.setText(data.defaultWidthLeft)
                    } else {
                        etLeft.setText("")
                    }
                    if (!TextUtils.isEmpty(data.defaultWidthRight)) {
                        etRight.setText(data.defaultWidthRight)
                    } else {
                        etRight.setText("")
                    }
            } else {
                // 未选中状态，显示单一边距，隐藏拆分边距
                ivSelect.setImageResource(R.mipmap.disagree)
                llInnerMargin.visibility = View.GONE
                etSpace.visibility = View.VISIBLE
                // Only the single field is filled here. The four side values in the model are kept
                // as they were.
                etSpace.setText(defaultWidth)

            }
        }

        // The split switch listener gets every field, the holder and the item, so it can change
        // which fields are shown.
        ivSelect.setOnClickListener(
            VariableSelectListener(
        ivSelect,
        this,
        llInnerMargin,
        etSpace,
        etUp,
        etDown,
        etLeft,
        etRight,
        holder,
        data,
        1
    ))
        // The cm and inch tab listeners get the same cmOrInchFlag, so a tap on either one sees the
        // current unit of this row.
        tvCm.setOnClickListener(
            TableOpenClickListener(
        cmOrInchFlag,
        this,
        holder,
        tvCm,
        tvInch,
        2))
       tvInch.setOnClickListener(ItemActionClickListener2(
             this, holder, cmOrInchFlag, tvInch, tvCm, 3
        ))

        // The up and left fields share TvUpFocusListener with 0 and 1, and the down and right
        // fields share TvUpAltFocusListener with 0 and 1. The single width field uses
        // TvUpFocusListener with 2.
        etUp.onXFocusChangeListener = TvUpFocusListener(this, holder,0)
        etDown.onXFocusChangeListener = TvUpAltFocusListener(this, holder,0)
        etLeft.onXFocusChangeListener = TvUpFocusListener(this, holder,1)
        etRight.onXFocusChangeListener = TvUpAltFocusListener(this, holder,1)
        etSpace.onXFocusChangeListener = TvUpFocusListener(this, holder,2)
    }
    /**
     * 应用选项卡颜色
     */
    fun applyTabColors(context: Context, selectedTab: TextView, unselectedTab: TextView) {
        // 选中状态：文字蓝色，背景白色
        selectedTab.setTextColor(ContextCompat.getColor(context, R.color.cm_biaoqian))
        selectedTab.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        // 未选中状态：文字蓝色，背景浅灰
        unselectedTab.setTextColor(ContextCompat.getColor(context, R.color.cm_biaoqian))
        unselectedTab.setBackgroundColor(ContextCompat.getColor(context, R.color.cE6E6E6))
    }
}
