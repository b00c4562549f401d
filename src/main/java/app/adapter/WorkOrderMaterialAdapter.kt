/*
 * Binds each WorkOrderMaterialResult in a work-order list to one row. The row shows outer, inner
 * and four-side sizes (stored in hundredths and shown divided by 100), a colour swatch, a remark
 * and three pairs of cm/in toggle buttons, with a stripe background based on position. convert
 * rebuilds every view's state from the data item and the adapter's checkedPosition on each bind,
 * then attaches the click and focus handlers that report back through OnMaterialListener. Unit
 * toggles go through applySizeUnit, which writes sizeUnit back into the data item so a later
 * rebind shows the chosen unit. styleUnitViews paints each active/inactive button pair.
 */
package app.adapter

import com.belrofen.frame.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.DebugLog
import app.util.ImageLoader
import app.util.FramePriceUtils.PriceCalculator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.WorkOrderMaterialResult
import com.belrofen.frame.widget.views.XEditText
import java.util.ArrayList

/**
 * 工单物品列表 Adapter
 *
 * 显示材料名称、颜色、外尺寸、内尺寸、四边尺寸和备注，并支持 cm/in 单位切换。
 */
class WorkOrderMaterialAdapter(list: ArrayList<WorkOrderMaterialResult>?) :
    BaseQuickAdapter<WorkOrderMaterialResult, BaseViewHolder>(
        R.layout.layout_work_order_item,
        list
    ) {

    var selectedPosition: Int = 0
    @JvmField
    var listener: OnMaterialListener? = null

    // 展开状态的条目位置，-1 表示没有
    var checkedPosition: Int = -1

    // 条目交替背景色
    val stripeColors = intArrayOf(
        android.graphics.Color.parseColor("#EDEDED"),
        android.graphics.Color.parseColor("#FFFFFF")
    )

    /**
     * Callbacks carry only positions, field codes and unit values, never the edited text itself.
     */
    interface OnMaterialListener {
        // unit is 1 for cm and 2 for in, and unitName is the matching "cm" or "in" passed by
        // applySizeUnit.
        fun onUnitChanged(unit: Int, unitName: String)

        // type is the code of the field that lost focus: 0/1 outer length/width, 2 remark, 3/4
        // inner length/width, 5–8 the four side fields, 9 the colour field.
        fun onSizeEdited(position: Int, type: Int)

        // Fired from the right-arrow icon with the row's position at tap time.
        fun onItemClick(position: Int)
    }

    /**
     * Fills one recycled row. Each view that some items hide is reset first or set in both
     * branches, so the previous item's state does not show through. Listeners are attached after
     * the views are filled.
     */
    override fun convert(
        holder: BaseViewHolder,
        data: WorkOrderMaterialResult
    ) {
        // Captured by the six unit-button lambdas below. A fresh variable is created on each bind,
        // so it always starts from this item's sizeUnit and not from the state of a previous
        // binding.
        var isInch = false
        // Alternates by position. For example, 0 % 2 = 0 gives #EDEDED and 3 % 2 = 1 gives white.
        holder.itemView.setBackgroundColor(stripeColors[holder.layoutPosition % stripeColors.size])

        val rightIv = holder.getView<ImageView>(R.id.iv_work_order_material_right)
        val nameTv = holder.getView<XEditText>(R.id.tv_work_order_material_name)

        val colorTv = holder.getView<XEditText>(R.id.tv_order_item_moroe_color)
        val colorLayout = holder.getView<ConstraintLayout>(R.id.view_order_item_moroe_color)
        val colorIv = holder.getView<ImageView>(R.id.iv_order_item_moroe_color)
        val deleImageView = holder.getView<ImageView>(R.id.tv_order_item_moroe_ic_dele)

        // 外尺寸
        val lengthEdit = holder.getView<XEditText>(R.id.tv_order_item_moroe_length_edit)
        val widthEdit = holder.getView<XEditText>(R.id.tv_order_item_moroe_width_edit)
        val cmTv1 = holder.getView<TextView>(R.id.tv_order_item_moroe_cm1)
        val inTv1 = holder.getView<TextView>(R.id.tv_order_item_moroe_in1)
        val floatHeadTv = holder.getView<TextView>(R.id.tv_order_item_moroe_float_head)
        val icTv = holder.getView<TextView>(R.id.tv_order_item_moroe_ic)
        val cmTv4 = holder.getView<TextView>(R.id.tv_order_item_moroe_cm4)
        val icImageView = holder.getView<ImageView>(R.id.tv_order_item_moroe_ic_jiao)
        val expandIv = holder.getView<ImageView>(2131231489)

        // 内尺寸（两口）
        val lengthEdit2 = holder.getView<XEditText>(R.id.tv_order_item_moroe_length_edit2)
        val widthEdit2 = holder.getView<XEditText>(R.id.tv_order_item_moroe_width_edit2)
        val floatHeadTv2 = holder.getView<TextView>(R.id.tv_order_item_moroe_float_head2)
        val twoFloatHeadTv = holder.getView<TextView>(R.id.tv_order_item_moroe_float_head3)
        val cmTv2 = holder.getView<TextView>(R.id.tv_order_item_moroe_cm2)
        val inTv2 = holder.getView<TextView>(R.id.tv_order_item_moroe_in2)

        // 展开/收起
        val layoutSize = holder.getView<ConstraintLayout>(R.id.tv_order_item_moroe_size)
        val layoutTwoFold = holder.getView<ConstraintLayout>(2131231149)
        val layoutTwo = holder.getView<ConstraintLayout>(R.id.tv_order_item_moroe_inside_two)
        val expandedLayout = holder.getView<ConstraintLayout>(2131231147)
        val collapsedLayout = holder.getView<ConstraintLayout>(2131231148)
        val cmTv3 = holder.getView<TextView>(R.id.tv_order_item_moroe_cm3)
        val inTv3 = holder.getView<TextView>(R.id.tv_order_item_moroe_in3)
        val imgJiaoBiao = holder.getView<ImageView>(R.id.tv_iv_order_item_jiaobiao)

        // 尺寸（单口4侧）
        val sizeOneEdit = holder.getView<XEditText>(R.id.tv_order_item_moroe_size_one)
        val sizeTwoEdit = holder.getView<XEditText>(R.id.tv_order_item_moroe_size_two)
        val sizeThreeEdit = holder.getView<XEditText>(R.id.tv_order_item_moroe_size_three)
        val sizeFourEdit = holder.getView<XEditText>(R.id.tv_order_item_moroe_size_four)
        val icOne = holder.getView<ImageView>(R.id.iv_order_item_moroe_ic1)
        val icTwo = holder.getView<ImageView>(R.id.iv_order_item_moroe_ic2)
        val layoutTabs = holder.getView<ConstraintLayout>(R.id.tv_order_item_moroe_tabs)
        val tabOne = holder.getView<TextView>(R.id.tv_order_item_moroe_tabs_one)
        val tabTwo = holder.getView<TextView>(R.id.tv_order_item_moroe_tabs_two)
        val tabThree = holder.getView<TextView>(R.id.tv_order_item_moroe_tabs_three)
        val tabFour = holder.getView<TextView>(R.id.tv_order_item_moroe_tabs_four)
        val sizeUnitCm = holder.getView<TextView>(R.id.tv_item_order_size_unit_cm)
        val sizeToggleIv = holder.getView<ImageView>(2131231442)

        // 备注
        val remarkTv = holder.getView<TextView>(R.id.tv_iworder_item_remarks)
        val lRemarkLayout = holder.getView<ConstraintLayout>(R.id.layout_order_item_moroe)
        val ordeEdit = holder.getView<ImageView>(R.id.tv_iv_order_item_moroe_edit)
        val remarkEditLayout = holder.getView<ConstraintLayout>(R.id.layout_order_item_moroe_show)
        val remarkEdit = holder.getView<XEditText>(R.id.tv_order_item_moroe_edit)
        val innerToggleIv = holder.getView<ImageView>(2131231562)
        val cmTv5 = holder.getView<TextView>(R.id.tv_order_item_moroe_cm5)

        // 只读，防弹框
        colorTv.isClickable = false
        colorTv.background = null
        colorTv.visibility = View.GONE
        colorLayout.visibility = View.GONE
        colorIv.visibility = View.GONE

        // Rows of any type other than 1 hide the corner badge and all side and inner-size blocks.
        // Even so, layoutTwo can be shown again further down when both inner sizes are valid.
        if (data.windowChooseType != 1) {
            imgJiaoBiao.visibility = View.GONE
            layoutTwo.visibility = View.GONE
            layoutTwoFold.visibility = View.GONE
            layoutSize.visibility = View.GONE
            layoutTabs.visibility = View.GONE
        } else {
            // A colour value takes priority. The image URL is consulted only when defaultColor
            // fails isValidValue.
            if (PriceCalculator.isValidValue(data.defaultColor)) {
                val defaultColor = data.defaultColor
                val isHexColor: Boolean
                if (!TextUtils.isEmpty(defaultColor)) {
                    // "#1A2B3C" (starts with # and is 7 characters long) counts as hex. "#FFF"
                    // does not, and in that case the colour views stay hidden.
                    isHexColor = defaultColor!!.startsWith("#") && defaultColor.trim().length == 7
                } else {
                    isHexColor = false
                }
                if (isHexColor) {
                    colorIv.visibility = View.VISIBLE
                    colorTv.visibility = View.VISIBLE
                    colorTv.setText(data.colorName)
                    colorLayout.visibility = View.VISIBLE
                    deleImageView.visibility = View.GONE
                    DebugLog.d("dColor:" + data.defaultColor)
                    // 十六进制颜色值，白色以外设置为背景
                    colorIv.setBackgroundResource(R.color.table_d5d5d5)
                    // The grey resource set just before this stays as the swatch for white and for
                    // any value parseColor rejects.
                    try {
                        // The comparison is case-insensitive, so "#ffffff" also keeps the view's
                        // default background. parseColor throws on non-hex digits such as
                        // "#GGGGGG", which pass the length check. That exception is caught and
                        // only logged.
                        if (data.defaultColor!!.uppercase() != "#FFFFFF") {
                            colorIv.setBackgroundColor(Color.parseColor(data.defaultColor))
                        }
                    } catch (e: Exception) {
                        DebugLog.d("color:")
                    }
                }
            } else if (PriceCalculator.isValidValue(data.defaultUrl)) {
                // 颜色以图片 URL 给出
                colorIv.visibility = View.VISIBLE
                colorTv.visibility = View.VISIBLE
                colorTv.setText(data.colorName)
                colorLayout.visibility = View.VISIBLE
                ImageLoader.getInstance().load(context, data.defaultUrl, colorIv)
                deleImageView.visibility = View.GONE
            }
            // For type-1 rows the badge and the four-side block are shown, and the tabs and folded
            // block are hidden.
            imgJiaoBiao.visibility = View.VISIBLE
            layoutTwoFold.visibility = View.GONE
            layoutSize.visibility = View.VISIBLE
            layoutTabs.visibility = View.GONE

            // 画一个叉号图标
            val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.color = Color.BLACK
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 32.0f
            paint.strokeCap = Paint.Cap.ROUND
            canvas.drawLine(0.0f, 0.0f, 400.0f, 400.0f, paint)
            canvas.drawLine(400.0f, 0.0f, 0.0f, 400.0f, paint)
            icOne.setImageBitmap(bitmap)
            icTwo.setImageBitmap(bitmap)

            // 四边尺寸（值以 1/100 存储）
            if (PriceCalculator.isValidValue(data.defaultWidthUp)) {
                sizeOneEdit.setText((data.defaultWidthUp!!.toFloat() / 100.0f).toString())
                tabOne.text = (data.defaultWidthUp!!.toFloat() / 100.0f).toString()
            } else {
                sizeOneEdit.setText("")
                tabOne.text = ""
            }
            if (PriceCalculator.isValidValue(data.defaultWidthDown)) {
                sizeTwoEdit.setText((data.defaultWidthDown!!.toFloat() / 100.0f).toString())
                tabTwo.text = (data.defaultWidthDown!!.toFloat() / 100.0f).toString()
            } else {
                sizeTwoEdit.setText("")
                tabTwo.text = ""
            }
            if (PriceCalculator.isValidValue(data.defaultWidthLeft)) {
                sizeThreeEdit.setText((data.defaultWidthLeft!!.toFloat() / 100.0f).toString())
                tabThree.text = (data.defaultWidthLeft!!.toFloat() / 100.0f).toString()
            } else {
                sizeThreeEdit.setText("")
                tabThree.text = ""
            }
            if (PriceCalculator.isValidValue(data.defaultWidthRight)) {
                sizeFourEdit.setText((data.defaultWidthRight!!.toFloat() / 100.0f).toString())
                tabFour.text = (data.defaultWidthRight!!.toFloat() / 100.0f).toString()
            } else {
                sizeFourEdit.setText("")
                tabFour.text = ""
            }
            // sizeUnit 2 picks one label string. Every other value, including 1 or an unset one,
            // picks the other. The same split is used for cmTv4, cmTv5 and in applySizeUnit.
            if (data.sizeUnit != 2) {
                sizeUnitCm.text = holder.itemView.context.getString(2131820670)
            } else {
                sizeUnitCm.text = holder.itemView.context.getString(2131820841)
            }
        }

        // 外尺寸
        if (PriceCalculator.isValidValue(data.materialLength) && PriceCalculator.isValidValue(data.materialWidth)) {
            floatHeadTv.text = (data.materialLength!!.toFloat() / 100.0f).toString()
            icTv.text = (data.materialWidth!!.toFloat() / 100.0f).toString()
            lengthEdit.setText((data.materialLength!!.toFloat() / 100.0f).toString())
            widthEdit.setText((data.materialWidth!!.toFloat() / 100.0f).toString())
            if (data.sizeUnit == 2) {
                cmTv4.text = holder.itemView.context.getString(2131820841)
            } else {
                cmTv4.text = holder.itemView.context.getString(2131820670)
            }
            // The corner icon beside the outer size is shown only for type-1 rows.
            if (data.windowChooseType != 1) {
                icImageView.visibility = View.GONE
            } else {
                icImageView.visibility = View.VISIBLE
            }
        } else {
            floatHeadTv.text = ""
            icTv.text = ""
            lengthEdit.setText("")
            widthEdit.setText("")
        }

        // 内尺寸
        if (PriceCalculator.isValidValue(data.materialInnerLength) && PriceCalculator.isValidValue(data.materialInnerWidth)) {
            lengthEdit2.setText((data.materialInnerLength!!.toFloat() / 100.0f).toString())
            widthEdit2.setText((data.materialInnerWidth!!.toFloat() / 100.0f).toString())
            floatHeadTv2.text = (data.materialInnerLength!!.toFloat() / 100.0f).toString()
            twoFloatHeadTv.text = (data.materialInnerWidth!!.toFloat() / 100.0f).toString()
            layoutTwo.visibility = View.VISIBLE
            if (data.sizeUnit != 2) {
                cmTv5.text = holder.itemView.context.getString(2131820670)
            } else {
                cmTv5.text = holder.itemView.context.getString(2131820841)
            }
        } else {
            layoutTwo.visibility = View.GONE
        }

        // The first argument of styleUnitViews is highlighted, so sizeUnit 2 highlights the in
        // buttons and any other value highlights cm. isInch is set to match, so the toggle lambdas
        // start from the right state.
        if (data.sizeUnit == 2) {
            isInch = true
            styleUnitViews(holder.itemView.context, inTv1, cmTv1)
            styleUnitViews(holder.itemView.context, inTv2, cmTv2)
            styleUnitViews(holder.itemView.context, inTv3, cmTv3)
        } else {
            styleUnitViews(holder.itemView.context, cmTv1, inTv1)
            styleUnitViews(holder.itemView.context, cmTv2, inTv2)
            styleUnitViews(holder.itemView.context, cmTv3, inTv3)
        }

        // 备注
        if (!TextUtils.isEmpty(data.remark)) {
            lRemarkLayout.visibility = View.VISIBLE
            remarkTv.text = data.remark
            remarkEditLayout.visibility = View.GONE
            remarkTv.visibility = View.VISIBLE
            ordeEdit.visibility = View.VISIBLE
        } else {
            lRemarkLayout.visibility = View.GONE
        }

        // 展开/收起
        if (checkedPosition == holder.layoutPosition) {
            collapsedLayout.visibility = View.GONE
            expandedLayout.visibility = View.VISIBLE
            layoutTabs.visibility = View.GONE
            layoutSize.visibility = View.VISIBLE
        } else {
            collapsedLayout.visibility = View.VISIBLE
            expandedLayout.visibility = View.GONE
        }

        // 输入框失去焦点时通知
        lengthEdit.setOnXFocusChangeListener { _, hasFocus ->
            if (!hasFocus) listener?.onSizeEdited(holder.layoutPosition, 0)
        }
        // Each field reports when it loses focus. The position is read from holder.layoutPosition
        // at that moment, not captured at bind time, so it follows the row if items shift.
        widthEdit.setOnXFocusChangeListener { _, hasFocus ->
            if (!hasFocus) listener?.onSizeEdited(holder.layoutPosition, 1)
        }
        remarkEdit.setOnXFocusChangeListener { _, hasFocus ->
            if (!hasFocus) listener?.onSizeEdited(holder.layoutPosition, 2)
        }
        lengthEdit2.setOnXFocusChangeListener { _, hasFocus ->
            if (!hasFocus) listener?.onSizeEdited(holder.layoutPosition, 3)
        }
        widthEdit2.setOnXFocusChangeListener { _, hasFocus ->
            if (!hasFocus) listener?.onSizeEdited(holder.layoutPosition, 4)
        }
        sizeOneEdit.setOnXFocusChangeListener { _, hasFocus ->
            if (!hasFocus) listener?.onSizeEdited(holder.layoutPosition, 5)
        }
        sizeTwoEdit.setOnXFocusChangeListener { _, hasFocus ->
            if (!hasFocus) listener?.onSizeEdited(holder.layoutPosition, 6)
        }
        sizeThreeEdit.setOnXFocusChangeListener { _, hasFocus ->
            if (!hasFocus) listener?.onSizeEdited(holder.layoutPosition, 7)
        }
        sizeFourEdit.setOnXFocusChangeListener { _, hasFocus ->
            if (!hasFocus) listener?.onSizeEdited(holder.layoutPosition, 8)
        }
        // colorTv is not clickable and is hidden unless a colour is shown. It gains focus through
        // the delete icon below, and code 9 fires once focus leaves it.
        colorTv.setOnXFocusChangeListener { _, hasFocus ->
            if (!hasFocus) listener?.onSizeEdited(holder.layoutPosition, 9)
        }

        // This only moves focus into colorTv. No data changes until the focus-loss callback above
        // reports code 9.
        deleImageView.setOnClickListener {
            colorTv.requestFocus()
        }
        // 进入备注编辑
        ordeEdit.setOnClickListener {
            // Switches this row to edit mode locally and seeds the edit field with the shown
            // remark. Nothing is stored in the data item, so a rebind returns the row to read
            // mode. The new text is reported only as code 2 when the field loses focus.
            remarkEditLayout.visibility = View.VISIBLE
            remarkTv.visibility = View.GONE
            ordeEdit.visibility = View.GONE
            remarkEdit.setText(remarkTv.text)
        }
        // Changes visibility only. checkedPosition is not updated, so after a rebind the row is
        // expanded only if a caller has set checkedPosition to it.
        expandIv.setOnClickListener {
            collapsedLayout.visibility = View.GONE
            expandedLayout.visibility = View.VISIBLE
        }
        // Swaps the inner-size block for its folded form for this binding only.
        innerToggleIv.setOnClickListener {
            layoutTwo.visibility = View.GONE
            layoutTwoFold.visibility = View.VISIBLE
        }
        // Shows the four-side block in place of the tabs. Like the other toggles, this is not kept
        // in the data item.
        sizeToggleIv.setOnClickListener {
            layoutTabs.visibility = View.GONE
            layoutSize.visibility = View.VISIBLE
        }

        // 单位切换
        inTv1.setOnClickListener {
            // In buttons act only while the row is in cm, and cm buttons only while it is in
            // inches, so tapping the button that is already active does not call the listener. All
            // six buttons call applySizeUnit with identical view arguments, so whichever pair is
            // tapped, all three pairs and all three labels change together. The return value keeps
            // isInch in step for the next tap.
            if (!isInch) {
                isInch = applySizeUnit(
                    true, data, holder, inTv1, cmTv1, inTv2, cmTv2, inTv3, cmTv3,
                    cmTv4, cmTv5, sizeUnitCm, "in"
                )
            }
        }
        cmTv1.setOnClickListener {
            if (isInch) {
                isInch = applySizeUnit(
                    false, data, holder, inTv1, cmTv1, inTv2, cmTv2, inTv3, cmTv3,
                    cmTv4, cmTv5, sizeUnitCm, "cm"
                )
            }
        }
        inTv2.setOnClickListener {
            if (!isInch) {
                isInch = applySizeUnit(
                    true, data, holder, inTv1, cmTv1, inTv2, cmTv2, inTv3, cmTv3,
                    cmTv4, cmTv5, sizeUnitCm, "in"
                )
            }
        }
        cmTv2.setOnClickListener {
            if (isInch) {
                isInch = applySizeUnit(
                    false, data, holder, inTv1, cmTv1, inTv2, cmTv2, inTv3, cmTv3,
                    cmTv4, cmTv5, sizeUnitCm, "cm"
                )
            }
        }
        inTv3.setOnClickListener {
            if (!isInch) {
                isInch = applySizeUnit(
                    true, data, holder, inTv1, cmTv1, inTv2, cmTv2, inTv3, cmTv3,
                    cmTv4, cmTv5, sizeUnitCm, "in"
                )
            }
        }
        cmTv3.setOnClickListener {
            if (isInch) {
                isInch = applySizeUnit(
                    false, data, holder, inTv1, cmTv1, inTv2, cmTv2, inTv3, cmTv3,
                    cmTv4, cmTv5, sizeUnitCm, "cm"
                )
            }
        }

        // The position is read at tap time so it matches the row's current place in the list.
        rightIv.setOnClickListener {
            listener?.onItemClick(holder.layoutPosition)
        }

        // 名称
        nameTv.setText(data.materialName)
        // Logs both the text the field now holds and the source name, for comparing them.
        DebugLog.d("WorkNOW:tvGlassTypeName:else:" + nameTv.text + "data:" + data.materialName)
    }

    /**
     * 样式化单位切换按钮：activeTv 为选中项，otherTv 为未选中项
     */
    fun styleUnitViews(context: Context, activeTv: TextView, otherTv: TextView) {
        // Both buttons get the same text colour and differ only in background. Argument order
        // alone decides which one looks selected.
        activeTv.setTextColor(ContextCompat.getColor(context, R.color.mc_surface))
        activeTv.setBackgroundColor(ContextCompat.getColor(context, R.color.jibie_di))
        otherTv.setTextColor(ContextCompat.getColor(context, R.color.mc_surface))
        otherTv.setBackgroundColor(ContextCompat.getColor(context, R.color.cm_biaoqian))
    }

    /**
     * 应用尺寸单位（cm/in），更新条目数据、按钮样式和单位标签，并通知监听器
     *
     * @param isInch 是否切换到英寸 (true=in, false=cm)
     * @return 切换后是否为英寸
     */
    fun applySizeUnit(
        isInch: Boolean,
        data: WorkOrderMaterialResult,
        holder: BaseViewHolder,
        inTv1: TextView,
        cmTv1: TextView,
        inTv2: TextView,
        cmTv2: TextView,
        inTv3: TextView,
        cmTv3: TextView,
        outerUnitTv: TextView,
        innerUnitTv: TextView,
        sideUnitTv: TextView,
        unitName: String
    ): Boolean {
        // 单位索引 (cm=1, in=2)
        var unitIndex = 2
        // Writes sizeUnit into the data item so the next convert shows this unit, restyles all
        // three button pairs and sets the outer, inner and side labels. The numbers shown are not
        // rescaled, since only the labels and the stored unit change. For example, a cm tap while
        // in inches sets sizeUnit = 1 and unitIndex = 1, notifies (1, "cm") and returns false.
        var result = true
        if (isInch) {
            data.sizeUnit = 2
            styleUnitViews(holder.itemView.context, inTv1, cmTv1)
            styleUnitViews(holder.itemView.context, inTv2, cmTv2)
            styleUnitViews(holder.itemView.context, inTv3, cmTv3)
            outerUnitTv.text = holder.itemView.context.getString(2131820841)
            innerUnitTv.text = holder.itemView.context.getString(2131820841)
            sideUnitTv.text = holder.itemView.context.getString(2131820841)
        } else {
            data.sizeUnit = 1
            styleUnitViews(holder.itemView.context, cmTv1, inTv1)
            styleUnitViews(holder.itemView.context, cmTv2, inTv2)
            styleUnitViews(holder.itemView.context, cmTv3, inTv3)
            outerUnitTv.text = holder.itemView.context.getString(2131820670)
            innerUnitTv.text = holder.itemView.context.getString(2131820670)
            sideUnitTv.text = holder.itemView.context.getString(2131820670)
            result = false
            unitIndex = 1
        }
        // Called after the views and data are updated. With no listener set, the unit change still
        // applies locally.
        listener?.onUnitChanged(unitIndex, unitName)
        return result
    }
}
