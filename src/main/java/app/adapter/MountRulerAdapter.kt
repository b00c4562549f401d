/*
 * Binds one mount entry per list row. Each row shows a ruler, either a single V width or four
 * per-side widths with check boxes, and, on the last row only, the summed totals. convert reads
 * the row's width from the item and from FrameMainActivity.photoSetResult's mount list at the same
 * position. It picks the value the ruler shows, writes that value back in hundredths, and then
 * wires listeners that share the Ref holders frameCm and position. The companion helpers format a
 * value in cm or inch and refresh the totals row; CommentDismissListener2 calls them too after a
 * typed edit.
 */
package app.adapter

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.listeners.PdfShareRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.result.MountABCVariableResult
import com.belrofen.frame.rules.DecimalScaleRulerViewInch
import common.StringUtils
import display.DensityUtils
import kotlin.jvm.internal.Ref
import app.util.DebugLog
import app.util.FramePriceUtils.PriceCalculator

/**
 * Besides binding rows, the adapter holds the edit state that the popup dismiss callback reads and
 * writes.
 */
class MountRulerAdapter (
    data: MutableList<MountABCVariableResult>?, @JvmField val activity: FrameMainActivity
) :
    BaseQuickAdapter<MountABCVariableResult, BaseViewHolder>(
        R.layout.item_mount_select_ruler,
        data
    ) {
    /**
     * Value before a typed edit. CommentDismissListener2 skips its update while this is null or
     * equal to the new text.
     */
    @JvmField
    var previousValue: String? = null
    /**
     * Set by CommentDismissListener2 to the popup's text each time the popup is dismissed.
     */
    var inputValue: String? = null
    /**
     * Bound to the main looper, so the refresh posted after an edit runs on the UI thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * CommentDismissListener2 posts this with a 500 ms delay after it stores a typed width.
     */
    @JvmField
    val refreshRunnable = PdfShareRunnable(13, this@MountRulerAdapter)

    /**
     * The model keeps widths as strings in hundredths, while the ruler and labels use whole units.
     * For example, "250" in the model is 2.5 on screen.
     */
    override fun convert(holder: BaseViewHolder, item: MountABCVariableResult) {

        // These Ref holders are handed to every listener built below, so the listeners all read
        // and change the same position and ruler value.
        val position = Ref.IntRef()
        val frameCm = Ref.FloatRef()
        position.element = holder.layoutPosition

        val title = holder.getView<TextView>(R.id.tv_title)
        // The title is the item name followed by the unit text in parentheses. item.name must be
        // non-null, because the span below takes its length with !!.
        val cm =
            (" (" + holder.itemView.context.getString(R.string.ross_cm_unit_text) + ")")
        title.text = (item.name + cm)
        // 获取标题文本
        val text = title.text.toString()
        // 创建 SpannableStringBuilder 并设置样式
        val spannableString = SpannableStringBuilder(text)
        holder.getView<TextView>(R.id.tv_current_width).text =
            (item.name + " :")
        // 为名称部分设置样式
        spannableString.setSpan(StyleSpan(Typeface.NORMAL), 0, item.name!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        title.text = spannableString.toString()

        val rulerView = holder.getView<DecimalScaleRulerViewInch>(R.id.width_ruler_view)

        rulerView.setOnTouchListener(ParentTouchInterceptListener(0))
        val defaultWidthUpText = holder.getView<TextView>(R.id.default_width_up_text)
        val clickArea = holder.getView<ConstraintLayout>(R.id.cl_click_area)
        val defaultWidthValueV = holder.getView<TextView>(R.id.default_width_value_vv)
        val toggleCustomMargin = holder.getView<ImageView>(R.id.toggle_custom_margin)
        val defaultWidthUpValue = holder.getView<TextView>(R.id.default_width_up_value)
        val defaultWidthDownValue = holder.getView<TextView>(R.id.default_width_down_value)
        val defaultWidthLeftValue = holder.getView<TextView>(R.id.default_width_left_value)
        val defaultWidthRightValue = holder.getView<TextView>(R.id.default_width_right_value)
        val cbDefaultUp = holder.getView<CheckBox>(R.id.cb_default_up)
        val cbDefaultDown = holder.getView<CheckBox>(R.id.cb_default_down)
        val cbDefaultLeft = holder.getView<CheckBox>(R.id.cb_default_left)
        val cbDefaultRight = holder.getView<CheckBox>(R.id.cb_default_right)
        val clSplitMountWidth = holder.getView<ConstraintLayout>(R.id.cl_split_mount_width)

        val defaultWidthUpText1 = holder.getView<TextView>(R.id.default_width_up_text_1)
        val defaultWidthDownText2 = holder.getView<TextView>(R.id.default_width_down_text_2)
        val defaultWidthLeftText3 = holder.getView<TextView>(R.id.default_width_left_text_3)
        val defaultWidthRightText4 =holder.getView<TextView>(R.id.default_width_right_text_4)

        val clMount = holder.getView<ConstraintLayout>(R.id.cl_mount)

        val defaultWidthV = holder.getView<TextView>(R.id.default_width_text)
        val defaultWidthText = holder.getView<TextView>(R.id.default_width_up_text1)

        // Null or empty becomes "0" so that the toFloat below does not throw. Any other
        // non-numeric text still throws NumberFormatException.
        if (TextUtils.isEmpty(item.defaultWidth)) {
            item.defaultWidth = ("0")

        }

        // Converts hundredths to ruler units, so "250" becomes 2.5. This value stands unless the
        // split branch below finds a side that replaces it.
        frameCm.element = item.defaultWidth!!.toFloat() / 100


        // The global list is read only when StringUtils.countMountVariables counts an entry at
        // this row's position; otherwise frameCm keeps the item's value.
        if (StringUtils.countMountVariables(FrameMainActivity.photoSetResult) > position.element) {
            val mountAbcVariable =
                FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element] as MountABCVariableResult
            // Without split margins, the side panel is hidden and the single value is shown. The
            // toggle's tag and image mark which state is active.
            if (!mountAbcVariable.splitMargin) {
                // 无拆边，显示V值
                clSplitMountWidth.visibility = View.GONE
                toggleCustomMargin.tag = "select"
                toggleCustomMargin.setImageResource(R.drawable.use_list)
                setRulerValueText(defaultWidthValueV, frameCm.element.toDouble())
            } else {
                // 拆边，显示上下左右值
                clSplitMountWidth.visibility = View.VISIBLE
                toggleCustomMargin.tag = "unselect"
                toggleCustomMargin.setImageResource(R.mipmap.box_unselect)
                // 判断是不是四个都相等,也就是说拆了边但数值实际无拆边
                if (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthUp ==
                    FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthDown &&
                    FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthUp ==
                    FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthLeft &&
                    FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthLeft ==
                    FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthRight
                ) {
                    // When all four sides are equal, the split is uniform: the shared value, if
                    // present, drives the ruler and every box is ticked. Four empty sides also
                    // count as equal and leave frameCm at the item's value.
                    if (!TextUtils.isEmpty(FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthUp)) {
                        frameCm.element =  FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthUp!!.toFloat() / 100
                    }
                    cbDefaultUp.isChecked = true
                    cbDefaultDown.isChecked = true
                    cbDefaultLeft.isChecked = true
                    cbDefaultRight.isChecked = true
                    setRulerValueText(defaultWidthValueV, frameCm.element.toDouble())
                    DebugLog.log("dev:" + "if" + defaultWidthValueV.text)
                } else {
                    // 四个不全相等
                    if (!TextUtils.isEmpty(FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthUp)) {
                        // Each non-empty side is shown divided by 100, and its stored check flag
                        // is restored. Sides are visited up, down, left, then right, and each
                        // ticked side overwrites frameCm. So with up and right both ticked, the
                        // right side's value goes to the ruler.
                        setRulerValueText(
                            defaultWidthUpValue,
                            FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthUp!!.toDouble() / 100
                        )
                        cbDefaultUp.isChecked =
                            FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthUpCheck
                        // 上边距作为默认值
                        if (cbDefaultUp.isChecked) {
                            frameCm.element = FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthUp!!.toFloat() / 100
                        }
                    }
                    if (!TextUtils.isEmpty(FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthDown)) {
                        setRulerValueText(
                            defaultWidthDownValue,
                            FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthDown!!.toDouble() / 100f
                        )
                        cbDefaultDown.isChecked =
                            FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthDownCheck
                        // 下边距作为默认值
                        if (cbDefaultDown.isChecked) {
                            frameCm.element = FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthDown!!.toFloat() / 100
                        }
                    }
                    if (!TextUtils.isEmpty(FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthLeft)) {
                        cbDefaultLeft.isChecked =
                            FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthLeftCheck
                        setRulerValueText(
                            defaultWidthLeftValue,
                            FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthLeft!!.toDouble() / 100f
                        )
                        // 左边距作为默认值
                        if (cbDefaultLeft.isChecked) {
                            frameCm.element = FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthLeft!!.toFloat() / 100
                        }
                    }
                    if (!TextUtils.isEmpty(FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthRight)) {
                        setRulerValueText(
                            defaultWidthRightValue,
                            FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthRight!!.toDouble() / 100f
                        )
                        cbDefaultRight.isChecked =
                            FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthRightCheck
                        // 右边距作为默认值
                        if (cbDefaultRight.isChecked) {
                            frameCm.element = FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element].defaultWidthRight!!.toFloat() / 100
                        }
                    }

                    // Unequal sides have no single width, so the V value shows a dash while the
                    // ruler still uses frameCm.
                    defaultWidthValueV.text = "-"
                }

            }
        }

        // Writes the chosen ruler value back in hundredths, overwriting defaultWidth. A ruler
        // value of 2.5 is stored as "250.0".
        if (StringUtils.countMountVariables(FrameMainActivity.photoSetResult) > position.element) {
            (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position.element] as MountABCVariableResult).defaultWidth =
                (frameCm.element * 100F).toString()
        }
        DebugLog.log("initCmOrInchRuler:true false")
        // 构建量尺
        if (FrameMainActivity.photoSetResult.cmOrInch == true) {
            // inch
            rulerView.configureScale(
                DensityUtils.dpToPx(12F),
                DensityUtils.dpToPx(70F),
                DensityUtils.dpToPx(60F),
                DensityUtils.dpToPx(20F),
                DensityUtils.dpToPx(10F),
                DensityUtils.dpToPx(30F),
                16,
                false
            )
        } else {
            // The centimetre ruler differs from the inch one above only in its third size (50 dp
            // instead of 60 dp), a count of 10 instead of 16, and a final flag of true.
            rulerView.configureScale(
                DensityUtils.dpToPx(12F),
                DensityUtils.dpToPx(70F),
                DensityUtils.dpToPx(50F),
                DensityUtils.dpToPx(20F),
                DensityUtils.dpToPx(10F),
                DensityUtils.dpToPx(30F),
                10,
                true
            )
        }

        // 创建并设置回调
        val listener = FrameWidthRulerListener(
            frameCm,                 // 宽度默认值对象
            position,               // 当前项索引
            cbDefaultUp,            // 上边距复选框
            this,                    // 适配器对象
            defaultWidthUpValue,      // 上宽度值控件
            cbDefaultDown,          // 下边距复选框
            defaultWidthDownValue,    // 下宽度值控件
            cbDefaultLeft,          // 左边距复选框
            defaultWidthLeftValue,     // 左宽度值控件
            cbDefaultRight,        // 右边距复选框
            defaultWidthRightValue,  // 右宽度值控件
            defaultWidthValueV,          // 宽度值控件
            holder,                   // ViewHolder
            clMount,                 // 总裱控件
            defaultWidthV,
            defaultWidthUpText,
            defaultWidthText
        )

        // The ruler listener receives the shared refs together with every side's value view and
        // check box, plus the views that updateMountLabels writes.
        rulerView.setValueChangeListener(
            listener
        )

        // Unit labels are styled here, before the updateMountLabels call at the end, which reads
        // defaultWidthUpText's text as the unit suffix for the totals.
        if (FrameMainActivity.photoSetResult.cmOrInch == false) {
            // cm
            StringUtils.applyTextStyle(holder!!.itemView, R.string.unit_cm, defaultWidthUpText)
            StringUtils.applyTextStyle(holder.itemView, R.string.unit_cm, defaultWidthUpText1)
            StringUtils.applyTextStyle(holder.itemView, R.string.unit_cm, defaultWidthDownText2)
            StringUtils.applyTextStyle(holder.itemView, R.string.unit_cm, defaultWidthLeftText3)
            StringUtils.applyTextStyle(holder.itemView, R.string.unit_cm, defaultWidthRightText4)
        } else {
            StringUtils.applyTextStyle(holder!!.itemView, R.string.unit_inch, defaultWidthUpText)
            StringUtils.applyTextStyle(holder.itemView, R.string.unit_inch, defaultWidthUpText1)
            StringUtils.applyTextStyle(holder.itemView, R.string.unit_inch, defaultWidthDownText2)
            StringUtils.applyTextStyle(holder.itemView, R.string.unit_inch, defaultWidthLeftText3)
            StringUtils.applyTextStyle(holder.itemView, R.string.unit_inch, defaultWidthRightText4)
        }

        //设置当前尺子测量值
        rulerView.setValue(frameCm.element)

        DebugLog.log("FrameMethodABC：mFrameCm：" + frameCm.element)

        // The V value view, the toggle and the click area each get their own listener, built with
        // the same position ref and this adapter.
        defaultWidthValueV.setOnClickListener(
            WidthChooseClickListener(
                defaultWidthValueV,
                toggleCustomMargin,
                position,
                this,
                rulerView,
                holder,
                clMount,
                defaultWidthV,
                defaultWidthUpText,
                defaultWidthText
            ))

        // The toggle's listener gets frameCm, the V view, all four side views and boxes, and the
        // side panel, which are the same views the split branch above fills.
        toggleCustomMargin.setOnClickListener(
            SplitMarginToggleListener(
                toggleCustomMargin,
                frameCm,
                defaultWidthValueV,
                position,
                this,                    // 适配器对象
                defaultWidthLeftValue,
                defaultWidthRightValue,
                defaultWidthUpValue,
                defaultWidthDownValue,
                cbDefaultUp,
                cbDefaultDown,
                cbDefaultLeft,
                cbDefaultRight,
                clSplitMountWidth,
                holder,   // ViewHolder
                clMount,                 // 总裱控件
                defaultWidthV,
                defaultWidthUpText,
                defaultWidthText
            )
        )

        // Up and left use MountWidthCheckListener with codes 0 and 1, and down and right use
        // MountCheckChangeListener with codes 0 and 1. Every one gets the shared position ref.
        cbDefaultUp.setOnCheckedChangeListener(
            MountWidthCheckListener(
                position,
                0
            )
        )

        cbDefaultDown.setOnCheckedChangeListener(
            MountCheckChangeListener(
                0,
                position
            )
        )

        cbDefaultLeft.setOnCheckedChangeListener(
            MountWidthCheckListener(
                position,
                1
            )
        )

        cbDefaultRight.setOnCheckedChangeListener(
            MountCheckChangeListener(
                1,
                position
            )
        )

        // The click area's listener gets code 0, the bound item, this adapter and the position
        // ref.
        clickArea.setOnClickListener(
            MultiActionClickListener(
                0,
                item,
                this,                    // 适配器对象
                position
            )
        )

        // Within updateMountLabels, defaultWidthV receives the V total, defaultWidthUpText
        // supplies the unit suffix, and defaultWidthText receives the T total. Only the row at the
        // last index shows them.
        updateMountLabels(
            holder.layoutPosition,
            clMount,
            defaultWidthV,
            defaultWidthUpText,
            defaultWidthText
        )
    }

    companion object {
        // 提取滑动尺子值显示逻辑选择时显示单位
        @JvmStatic
        fun setRulerValueText(valueText: TextView, value: Double) {
            // A true cmOrInch means inch. In that case the value goes to buildInchFractionSpan as
            // a string, so 2.5 is passed as "2.5"; in cm the double goes to formatPriceTrimmed.
            if (FrameMainActivity.photoSetResult.cmOrInch) { // inch
                valueText.text = PriceCalculator.buildInchFractionSpan(value.toString())

            } else { // cm
                valueText.text = PriceCalculator.formatPriceTrimmed(value)
            }
        }


        // 提取滑动尺子值显示逻辑
        @JvmStatic
        fun updateMountLabels(
            i: Int,
            clMount: ConstraintLayout,
            defaultWidthUpText: TextView,
            defaultWidthDownText: TextView,
            defaultWidthLeftText: TextView
        ) {
            // An empty mount list returns without touching clMount, so the totals row keeps
            // whatever visibility it had.
            if (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables.isNotEmpty()) {
                if (PriceCalculator.areVariablesVisible(
                    FrameMainActivity.photoSetResult.framingMethodResult.mountVariables
                )) {
                    // Only the row at the last index shows totals. With three entries, row 2 shows
                    // clMount and rows 0 and 1 hide it.
                    if (i == FrameMainActivity.photoSetResult.framingMethodResult.mountVariables.size - 1) {
                        // 只有最后一个元素显示总裱结果结果
                        clMount.visibility = View.VISIBLE
                        // Both totals are in hundredths. sum adds the default widths, and sumD
                        // comes from computeMouldingWidthDiff on the whole result.
                        val sum = PriceCalculator.sumDefaultWidths(FrameMainActivity.photoSetResult.framingMethodResult.mountVariables)
                        val sumD =
                            PriceCalculator.computeMouldingWidthDiff(FrameMainActivity.photoSetResult)
                        // Inch totals are divided by 100 and then trimmed by trimDecimalToFour.
                        // For example, a sum of 525 becomes "5.25" before trimming.
                        if (FrameMainActivity.photoSetResult.cmOrInch == true) {
                            // inch
                            val num = (sum.toDouble() / 100.0).toString()
                            val f2 =
                                PriceCalculator.trimDecimalToFour(num)
                            defaultWidthUpText.text =
                                PriceCalculator.buildApproxSizeText(
                                    PriceCalculator.trimDecimalToFour(
                                        (sumD.toDouble() / 100.0).toString()
                                    ),
                                    defaultWidthDownText.text.toString(),
                                    "V"
                                )
                            // The T total is written only when isLastVariableVisible accepts the
                            // list; otherwise the T label keeps its earlier text.
                            if (PriceCalculator.isLastVariableVisible(
                                FrameMainActivity.photoSetResult.framingMethodResult.mountVariables
                            )) {
                                defaultWidthLeftText.text =
                                    PriceCalculator.buildApproxSizeText(
                                        f2,
                                        defaultWidthDownText.text.toString(),
                                        "T"
                                    )
                            }
                        } else {
                            // cm
                            val p3 = PriceCalculator.formatMoneyTwoDecimals(sumD.toDouble() / 100.0)
                            // Centimetre totals are divided by 100 before formatMoneyTwoDecimals,
                            // so a sumD of 1234 becomes 12.34 before formatting.
                            val p4 = PriceCalculator.formatMoneyTwoDecimals(sum.toDouble() / 100.0)
                            // The V label reads "V≃", the formatted value, then the unit text
                            // taken from defaultWidthDownText.
                            defaultWidthUpText.text = "V\u2243 $p3 " + defaultWidthDownText.text
                            if (PriceCalculator.isLastVariableVisible(
                                FrameMainActivity.photoSetResult.framingMethodResult.mountVariables
                            )) {
                                defaultWidthLeftText.text = "T= $p4 " + defaultWidthDownText.text
                            }
                        }
                    } else {
                        // Every row except the last one hides the totals.
                        clMount.visibility = View.GONE
                    }
                } else {
                    // When areVariablesVisible rejects the list, the totals are hidden on every
                    // row, including the last.
                    clMount.visibility = View.GONE
                }
            }
        }
    }

}
