/*
 * Renders each mount-material row: names, margin percent and multiplier, cost and marked-down
 * prices, component totals, frame sizes in inches or centimetres, and an action line chosen by
 * countType. convert reads shared settings from Prefs and FrameMainActivity.photoSetResult. It
 * keeps selectedId between calls, so the size block shows only when a row's id differs from the id
 * of the row bound just before it. Tapping either margin view hands that row's views, data and
 * position to listener objects. showMarginPopup opens an editor whose value is checked on
 * dismissal, written back to both views in both forms, and reported to marginListener as a stored
 * margin string.
 */
package app.adapter

import com.belrofen.frame.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.dialog.CustomBottomMarginPopup
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import app.util.DebugLog
import app.util.MathUtils
import app.util.Prefs
import common.StringUtils
import kotlin.math.abs

class MountMaterialAdapter2(listData: MutableList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_mount_material, listData) {
    /**
     * Holds the id of the most recently bound row and is compared as an Int in convert; it is null
     * until the first bind. If two rows with the same id are bound one after another, only the
     * first shows its sizes.
     */
    var selectedId: Long? = null
    @JvmField
    var defaultValue = "-"
    /**
     * Receives changes made in showMarginPopup; while it is null, an edit updates only the two
     * margin text views.
     */
    var marginListener: MaterialMarginListener? = null

    override fun convert(holder: BaseViewHolder, item: Any) {

        val data = item as MountMaterialTypeResult
        DebugLog.log("MaterialServiceAdapter:" + "${data.id}" + "materialId:" + "${data.materialId}" + "data.ma:" + "${data.materialName}")

        // Set to true when this row's id differs from selectedId or selectedId is null; it decides
        // below whether the size block is shown or hidden.
        var isFirstFetchData = false
        if (selectedId != null) {
            // Both ids are narrowed to Int before comparing. A null data.id never matches, so
            // selectedId becomes null and the next bind takes the else branch.
            if (selectedId!!.toInt() != data.id?.toInt()) {
                selectedId = data.id
                isFirstFetchData = true
            }
        } else {
            selectedId = data.id
            isFirstFetchData = true
        }

        val layoutPosition = holder.layoutPosition
        var colorTextView: TextView

        var tvMarginPer: TextView
        var tvMarginL: TextView

        var actionButton: TextView
        var width: TextView
        var clHolderL: ConstraintLayout
        var text_typeName: TextView
        var tv_price: TextView
        var tv_priceShow: TextView
        var totalComponentLayout: ConstraintLayout
        var tv_totalComponentPrice: TextView
        var tv_totalComponentName: TextView
        var tv_componentName: TextView
        var actionLabel: TextView
        var actionValue: TextView
        var clExtendFirst: ConstraintLayout
        var clExtendSecond: ConstraintLayout
        var tvGoodHeight: TextView
        var tvHeightM: TextView
        var tvCmOrInch: TextView

        text_typeName = holder.getView(R.id.et_menuitem)
        tv_price = holder.getView(R.id.dialog_desc_et)
        tv_priceShow = holder.getView(R.id.et_menuitemppp)
        tv_componentName = holder.getView(R.id.tv_componentName)
        totalComponentLayout = holder.getView(R.id.totalComponentLayout)
        tv_totalComponentPrice = holder.getView(R.id.tv_totalComponentPrice)
        tv_totalComponentName = holder.getView(R.id.tv_totalComponentName)
        clHolderL = holder.getView(R.id.cl_xcost)
        actionLabel = holder.getView(R.id.tv_count_label)
        actionValue = holder.getView(R.id.et_count)
        clExtendFirst = holder.getView(R.id.cl_xcountig)
        clExtendSecond = holder.getView(R.id.cl_et)
        width = holder.getView(R.id.et_width)

        colorTextView = holder.getView(R.id.tv_detail)
        tvMarginPer = holder.getView(R.id.tv_marginPer)
        tvMarginL = holder.getView(R.id.tv_marginL)

        tvGoodHeight = holder.getView(R.id.tv_goodHeight)
        tvHeightM = holder.getView(R.id.tv_height_m)
        tvCmOrInch = holder.getView(R.id.tv_cmOrInch)

        actionButton = holder.getView(R.id.cl_holders)
        // Hidden on every bind, so a recycled row shows the button only for the countTypes below
        // that make it visible again.
        actionButton.visibility = View.GONE
        val ln_left_length = holder.getView<ConstraintLayout>(R.id.ln_height)
        if (!TextUtils.isEmpty(data.typeName)) {//设置类型名字
            if (TextUtils.isEmpty(data.materialName)) {

                text_typeName.text = data.typeName
            } else {
                // Only isMat == 1 puts the mat board reference beside the type name; if
                // matBoardResult is null, null is passed as the second part.
                if (data.isMat != null && data.isMat == 1) {

                    StringUtils.setSizedText(
                        data.typeName,
                        " ",
                        data.matBoardResult?.myRef,
                        text_typeName
                    )
                } else {

                    StringUtils.setSizedText(
                        data.typeName,
                        " ",
                        data.materialName,
                        text_typeName
                    )
                }
            }
        }
        val colorType =
            Prefs.getString("sp_category_color", "")
        // The view's background must be a GradientDrawable, or this cast throws. With no colour
        // saved the view keeps its visibility; any other stored string must be one
        // Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
        // IllegalArgumentException.
        val gradientDrawable = colorTextView.background as GradientDrawable
        if (!TextUtils.isEmpty(colorType)) {
            gradientDrawable.setColor(Color.parseColor(colorType))
            colorTextView.visibility = View.VISIBLE
        }
        var marginPer = data.margins
        val marginPercentFloat: Float
        var marginRightFloat = 0f
        val marginisValuable = MathUtils.decimalControl3(marginPer)
        // When MathUtils.decimalControl3 rejects the margin, both margin views show defaultValue,
        // and the price code below takes its defaultValue branches.
        if (!marginisValuable) {
            DebugLog.log("MaterialServiceAdapter:if:" + "${data.id}" + "materialId:" + "${data.materialId}" + "data.ma:" + "${data.materialName}" + "margin:" + "${data.margins}" + "data")

            marginPer = defaultValue
            tvMarginL.text = marginPer
            tvMarginPer.text = marginPer
        }

        //计算percent并设置
        if (marginPer != null && marginPer != defaultValue) {

            // Margins are stored in hundredths of a percent: "2500" gives 2500 / 10000 = 0.25 and
            // a multiplier of 1.25. If this block is skipped, marginRightFloat stays 0.
            marginPercentFloat = marginPer.toFloat() / 10000
            marginRightFloat = 1 + marginPercentFloat
            tvMarginPer.text = MathUtils.controlDecimalDigits1(marginPer)
            tvMarginL.text = MathUtils.formatMultiplier(marginRightFloat.toString())
        }

        // taxState picks both the cost field and the tax label written to tv_price, while
        // tv_priceShow below always works from costPrice.
        if (!FrameMainActivity.photoSetResult.taxState) {

            StringUtils.setSizedText(
                MathUtils.controlDecimalDigits(data.costPriceTaxInclude.toString()),
                " ",
                context.getString(R.string.text_tax_not_include),
                tv_price
            )
        } else {
            StringUtils.setSizedText(
                MathUtils.controlDecimalDigits(data.costPrice.toString()),
                " ",
                context.getString(R.string.text_tax_include_hk),
                tv_price
            )
        }
        // shown price is cost divided by (1 + margin)
        if (marginPer != defaultValue) {

            // If the integer part of the margin is 0, as with "0.5", the shown price is costPrice
            // itself. Otherwise cost 100 with multiplier 1.25 shows 100 / 1.25 = 80. An empty
            // costPrice leaves tv_priceShow with its previous text.
            if (marginPer!!.toFloat().toInt() != 0) {
                if (!TextUtils.isEmpty(data.costPrice)) {
                    StringUtils.setSizedText(
                        MathUtils.controlDecimalDigits(data.costPrice!!.toFloat().div(marginRightFloat).toString()),
                        " ",
                        context.getString(R.string.text_tax_include_hk),
                        tv_priceShow
                    )
                }
            } else {
                StringUtils.setSizedText(
                    MathUtils.controlDecimalDigits(data.costPrice),
                    " ",
                    context.getString(R.string.text_tax_include_hk),
                    tv_priceShow
                )
            }
        } else {
            StringUtils.setSizedText(
                MathUtils.controlDecimalDigits(data.costPrice),
                " ",
                context.getString(R.string.text_tax_include_hk),
                tv_priceShow
            )
        }

        //处理最高最低的显示
        if (!TextUtils.isEmpty(data.lowest)) {


            // Codes "1" and "3" replace both price texts with the market or lowest wording; any
            // other value keeps the prices worked out above.
            if (data.lowest == "1") {
                tv_priceShow.text = context.getString(R.string.market_price)
                tv_price.text = context.getString(R.string.market_price)
            } else if (data.lowest == "3") {
                tv_priceShow.text = context.getString(R.string.lowest_price)
                tv_price.text = context.getString(R.string.lowest_price)
            }
        }
        // This check runs after the one for lowest, so when both fields carry a code, the wording
        // chosen by highest is the one shown.
        if (!TextUtils.isEmpty(data.highest)) {

            if (data.highest == "1") {
                tv_priceShow.text = context.getString(R.string.market_price)
                tv_price.text = context.getString(R.string.market_price)
            } else if (data.highest == "3") {
                tv_priceShow.text = context.getString(R.string.lowest_price)
                tv_price.text = context.getString(R.string.lowest_price)
            }
        }

        //显示componentName
        if (!TextUtils.isEmpty(data.componentName)) {

            tv_componentName.text = data.componentName
        }
        // Without a total component name the whole totals layout is hidden, so a recycled row does
        // not show another item's totals.
        if (!TextUtils.isEmpty(data.totalComponentName)) {

            totalComponentLayout.visibility = View.VISIBLE
            tv_totalComponentName.text = data.totalComponentName
            if (!FrameMainActivity.photoSetResult.taxState) {

                StringUtils.setSizedText(
                    MathUtils.controlDecimalDigits(data.totalComponentPrice.toString()),
                    " ",
                    context.getString(R.string.text_tax_not_include),
                    tv_totalComponentPrice
                )
            } else {
                StringUtils.setSizedText(
                    MathUtils.controlDecimalDigits(data.totalComponentPrice.toString()),
                    " ",
                    context.getString(R.string.text_tax_include_hk),
                    tv_totalComponentPrice
                )
            }
        } else {
            totalComponentLayout.visibility = View.GONE
        }

        var mType = data.countType
        var name = data.materialName
        var table = data.tableName
        DebugLog.log("mType:" + mType + "name:" + name + "table:" + table)

        // The cost layout is always shown; only the two extend layouts depend on countType.
        clHolderL.visibility = View.VISIBLE
        var tableId = data.tableId
        // countType 16 hides both extend layouts, and every other type shows them.
        if (mType == 16) {
            //如果是Mat  不展示数字 长宽
            clExtendFirst.visibility = View.GONE
            clExtendSecond.visibility = View.GONE
        } else {
            clExtendFirst.visibility = View.VISIBLE
            clExtendSecond.visibility = View.VISIBLE
        }

        //显示尺寸长宽值
        if (isFirstFetchData) {
            // Shown only when isFirstFetchData is true; the else branch at the end hides it.
            ln_left_length.visibility = View.VISIBLE

            // cmOrInch true reads the inch fields and false the metric fields. Both store
            // hundredths of a unit, so 1200 means 12 inches and 5000 means 50 cm.
            if (FrameMainActivity.photoSetResult.cmOrInch) {
                // If decimalControl3 rejects either side, none of the size texts are rewritten,
                // and the views keep what an earlier binding put there.
                if (MathUtils.decimalControl3(data.materialLengthIn) && MathUtils.decimalControl3(
                        data.materialWidthIn
                    )
                ) {
                    val widthFractions =
                        MathUtils.formatInchFractions3((data.materialLengthIn!!.toDouble().div(100).toString()))
                    val heightFractions =
                        MathUtils.formatInchFractions3(
                            (data.materialWidthIn!!.toDouble().div(100).toString())
                        )
                    // showInchs becomes 2 when either formatted side sets its flag; then
                    // formatFractionSpan renders both sides in place of the plain "a X b" text.
                    var showInchs = 1
                    if (!widthFractions.flag!!) {
                        if (!heightFractions.flag!!) {
                            width.text =
                                widthFractions.value + " X " + heightFractions.value + " " + holder.itemView.context.getString(
                                    R.string.inch
                                )
                            showInchs = 1
                        } else {
                            showInchs = 2
                        }
                    } else {
                        showInchs = 2
                    }

                    if (showInchs == 2) {
                        width.text = MathUtils.formatFractionSpan(
                            widthFractions.value,
                            heightFractions.value,
                            holder.itemView.context.getString(R.string.inch)
                        )
                    }

                    tvCmOrInch.text = context.getString(R.string.text_inch)
                    // These locals shadow the width TextView, so from here to the end of the
                    // block, width means the raw length value in hundredths of an inch.
                    val width = data.materialLengthIn!!.toFloat()
                    val length = data.materialWidthIn!!.toFloat()
                    // Gives the perimeter in feet: sides of 1200 and 2400 make (3600 * 2 / 12) /
                    // 100 = 6 ft.
                    val squareMeters =
                        MathUtils.formatInchFractions3((((length + width) * 2 / 12) / 100).toString())
                    if (!squareMeters.flag!!) {
                        StringUtils.setSuffixText(squareMeters.value, " ft", tvGoodHeight)
                    } else {
                        tvGoodHeight.text = MathUtils.formatFractionSpan(squareMeters.value, null, "ft")
                    }


                    val height =
                        data.materialLengthIn!!.toFloat()
                    val lenthLength = data.materialWidthIn!!.toFloat()
                    // Gives the area in square feet: 1200 * 2400 / 10000 = 288 square inches, and
                    // 288 / 144 = 2 ft².
                    val widthWide = height * lenthLength / 10000 / 144
                    val areaParam =
                        MathUtils.formatInchFractions3((widthWide).toString())
                    if (!areaParam.flag!!) {
                        StringUtils.setSuffixText(
                            areaParam.value,
                            " ft\u00b2",
                            tvHeightM
                        )
                    } else {
                        tvHeightM.text =
                            MathUtils.formatFractionSpan(areaParam.value, null, "ft\u00b2")
                    }
                }
            } else {
                if (MathUtils.decimalControl3(data.materialLength) && MathUtils.decimalControl3(
                        data.materialWidth
                    )
                ) {
                    val widthFraction =
                        MathUtils.formatTwoedecimalfor((data.materialLength!!.toDouble().div(100)))
                    val heightFraction =
                        MathUtils.formatTwoedecimalfor((data.materialWidth!!.toDouble().div(100)))
                    width.text =
                        widthFraction + " X " + heightFraction + " " + holder.itemView.context.getString(
                            R.string.newcentermeter
                        )


                    // These locals also shadow the width TextView; their values are still
                    // hundredths of a centimetre.
                    val width =
                        data.materialLength!!.toFloat()
                    val height = data.materialWidth!!.toFloat()
                    // Gives the perimeter in metres: sides of 5000 and 4000 make (9000 * 2) /
                    // 10000 = 1.8 m.
                    tvGoodHeight.text =
                        MathUtils.formatTwoedecimalfor(((width + height) * 2 / 10000).toDouble()) + " m"
                    // Gives the area: 5000 / 100 * 4000 / 100 = 2000 cm², then 2000 / 10000 = 0.2
                    // m² below.
                    val widthHeight = width.div(100) * height.div(100)
                    StringUtils.setSuffixText(
                        MathUtils.formatTwoedecimalfor(widthHeight.div(10000).toDouble()), " m\u00b2", tvHeightM
                    )
                }

            }
        } else {//后续加数量等不需要设置
            // A row whose id matches the row bound just before it hides the whole size block.
            ln_left_length.visibility = View.GONE
        }
        //设置不同materialType
        when (mType) {
            // Types 1, 2, 4, 6 and 7 show a label and the unit price with the tax-include label.
            // Types 3, 5, 15, 16 and 18 show tableName and make the action button visible with a
            // click listener. Any other type leaves actionLabel and actionValue as an earlier
            // binding left them.
            1 -> {
                actionLabel.text = holder.itemView.context.getString(R.string.text_count_unit) + ": "
                StringUtils.setSizedText(
                    MathUtils.controlDecimalDigits(data.unitPrice),
                    " ",
                    context.getString(R.string.text_tax_include_hk),
                    actionValue
                )
            }
            2 -> {
                actionLabel.text = holder.itemView.context.getString(R.string.text_count_map) + ": "
                StringUtils.setSizedText(
                    MathUtils.controlDecimalDigits(data.unitPrice),
                    " ",
                    context.getString(R.string.text_tax_include_hk),
                    actionValue
                )
            }
            // The listener gets tableId, this adapter, the type, and the value and label views;
            // its last argument is 0 here and 1 for type 18.
            3 -> {
                actionLabel.text = holder.itemView.context.getString(R.string.text_attribute_table)
                actionValue.text = data.tableName
                actionButton.visibility = View.VISIBLE
                actionButton.setOnClickListener(
                    TableLaunchClickListener(
                        tableId,
                        this,
                        mType,
                        actionValue,
                        actionLabel,
                        0
                    )
                )
            }
            6 -> {
                actionLabel.text = holder.itemView.context.getString(R.string.text_installation_fee)
                StringUtils.setSizedText(
                    MathUtils.controlDecimalDigits(data.unitPrice),
                    " ",
                    context.getString(R.string.text_tax_include_hk),
                    actionValue
                )
            }
            4 -> {
                //表格
                actionLabel.text = holder.itemView.context.getString(R.string.text_table) + ": "
                DebugLog.log("mType:" + "unitPrice:" + data.unitPrice)
                StringUtils.setSizedText(
                    MathUtils.controlDecimalDigits(data.unitPrice),
                    " ",
                    context.getString(R.string.text_tax_include_hk),
                    actionValue
                )
            }
            15 -> {
                actionLabel.text = holder.itemView.context.getString(R.string.text_layout_page)
                actionValue.text = data.tableName
                actionButton.visibility = View.VISIBLE
                //点排版
                actionButton.setOnClickListener(
                    TableOpenClickListener(
                        tableId,
                        this,
                        data,
                        mType,
                        actionLabel
                    )
                )
            }
            // Types 5 and 16 both use TableNavigateClickListener and pass the row data; only the
            // final argument, 0 or 1, differs.
            5 -> {
                actionLabel.text = holder.itemView.context.getString(R.string.text_scene_number)
                actionValue.text = data.tableName
                actionButton.visibility = View.VISIBLE
                actionButton.setOnClickListener(
                    TableNavigateClickListener(
                        tableId,
                        this,
                        data,
                        mType,
                        actionLabel,
                        0
                    )
                )
            }

            16 -> {
                actionLabel.text = holder.itemView.context.getString(R.string.text_choose_matchboard)
                actionValue.text = data.tableName
                actionButton.visibility = View.VISIBLE
                actionButton.setOnClickListener(
                    TableNavigateClickListener(
                        tableId,
                        this,
                        data,
                        mType,
                        actionLabel,
                        1
                    )
                )
            }

            7 -> {//辅材
                actionLabel.text = holder.itemView.context.getString(R.string.text_accessories)
                StringUtils.setSizedText(
                    MathUtils.controlDecimalDigits(data.unitPrice),
                    " ",
                    context.getString(R.string.text_tax_include_hk),
                    actionValue
                )
            }
            18 -> {
                //打印选项
                actionLabel.text = holder.itemView.context.getString(R.string.text_print_select)
                actionValue.text = data.tableName
                actionButton.visibility = View.VISIBLE
                actionButton.setOnClickListener(
                    TableLaunchClickListener(
                        tableId,
                        this,
                        mType,
                        actionValue,
                        actionLabel,
                        1
                    )
                )
            }

            else -> {

            }

        }
        //弹窗事件
        tvMarginPer.setOnClickListener(
            MarginPercentClickListener(
                tvMarginPer,
                this@MountMaterialAdapter2,
                tvMarginL,
                data,
                layoutPosition
            )
        )
        // layoutPosition is read once at bind time and passed in as a value, together with both
        // margin views and the row data.
        tvMarginL.setOnClickListener(
            MarginLeftClickListener(
                tvMarginL,
                this@MountMaterialAdapter2,
                tvMarginPer,
                data,
                layoutPosition
            )
        )
    }

    /**
     * Opens CustomBottomMarginPopup seeded with originalValue and acts only when it is dismissed.
     * isPercent says whether the entry is a percent or a multiplier, and layoutPosition goes
     * unchanged to marginListener.
     */
    fun showMarginPopup(
        tvMarginL: TextView,
        tvMarginPer: TextView,
        originalValue: String,
        data: MountMaterialTypeResult,
        isPercent: Boolean,
        layoutPosition: Int
    ) {
        val customBottomMarginPopup = CustomBottomMarginPopup(context, originalValue)
        val popupInfo = PopupInfo()
        popupInfo.autoOpenSoftInput = true
        popupInfo.xPopupCallback = object : SimpleCallback() {

            override fun onShow(popupView: BasePopupView?) {

            }

            override fun onDismiss(popupView: BasePopupView) {

                // The entered text is read only after the popup closes, from its comment property.
                val customEdit = customBottomMarginPopup.comment

                // the margin must be a non-zero number within -10000..10000, and a percent above -100 or
                // a multiplier above 0
                var isValid = customEdit.toDoubleOrNull() != null
                if (customEdit == "-") {
                    isValid = false
                }
                if (isValid) {
                    if (customEdit.toDouble() > 10000.0) {
                        isValid = false
                    }
                    if (abs(customEdit.toDouble()) < 1e-6) {
                        isValid = false
                    }
                    if (customEdit.toDouble() < -10000.0) {
                        isValid = false
                    }
                    if (customEdit.toDouble() <= (if (isPercent) -100.0 else 0.0)) {
                        isValid = false
                    }
                }

                // An entry that is invalid or unchanged does nothing: neither view is updated and
                // marginListener is not called.
                if (isValid) {//自动设置值更新
                    // The values are compared as strings, so "25" against "25.0" counts as a
                    // change and is reported.
                    if (customEdit != originalValue) {
                        var orginalMargins = ""
                        if (isPercent) {

                            // A percent entry of "25" gives the multiplier 1 + 25 * 100 / 10000 =
                            // 1.25 and the stored margin "2500".
                            tvMarginPer.text = customEdit
                            val marginTempRight =
                                1 + (customEdit.toFloat() * 100 / (10000f))
                            tvMarginL.text =
                                MathUtils.formatMultiplier(marginTempRight.toString())
                            orginalMargins = (customEdit.toFloat() * 100).toLong().toString()
                        } else {
                            // A multiplier entry of "1.25" gives 1.25 * 10000 - 10000 = 2500,
                            // which goes to controlDecimalDigits1 for the percent view as convert
                            // does and is stored as "2500".
                            tvMarginL.text = customEdit
                            val marginTempPer =
                                customEdit.toFloat() * 10000 - 10000
                            tvMarginPer.text =
                                MathUtils.controlDecimalDigits1(marginTempPer.toString())
                            orginalMargins = marginTempPer.toLong().toString()
                        }
                        // Reports the position, the new margin in hundredths of a percent and the
                        // row data; the adapter's own list is not changed here.
                        marginListener?.onMaterialMarginChange(
                            layoutPosition, orginalMargins,
                            data
                        )
                    }
                }
            }

        }
        customBottomMarginPopup.popupInfo = popupInfo
        customBottomMarginPopup.show()
    }

}
