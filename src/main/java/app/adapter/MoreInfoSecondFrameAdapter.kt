/*
 * Binds one FrameResult per list row into a frame pricing card. The card holds the name and
 * manufacturer, a margin row, the moulding width, inner and outer sizes, the perimeter, the price
 * and postage, up to two extra price blocks and an order summary. convert first puts the shared
 * views back to a known visibility and reads the currency sign from Prefs. It then walks the row's
 * marginType, countType, countType2 and countType3 codes to choose which sub-layouts appear and
 * which click listeners they get. Prices flagged by priceFinal's state list are swapped for
 * labelStateOne or labelStateThree, and showSpecialLabel carries that down to the summary within
 * the same bind. handleMarginInput turns a typed percent or L margin into the other form, writes
 * it into the row and notifies marginListener.
 */
package app.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.handlers.ClickHandler
import app.util.DebugLog
import app.util.FramePriceUtils.PriceCalculator
import app.util.Prefs
import com.belrofen.frame.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.PriceFinalResult
import com.belrofen.frame.widget.views.XEditText

/**
 * BaseQuickAdapter over FrameResult rows, with the item layout id passed to the superclass.
 * useInchUnits switches the moulding width, sizes and perimeter to parseInchFraction output with
 * inch and foot units. sellingPriceMode picks the selling-price fields over the tax-included ones
 * and also chooses the price suffix, which hideTaxSuffix blanks out. priceFinal feeds
 * getPriceByType for price blocks 1, 2 and 3. labelStateOne and labelStateThree are the texts
 * shown in place of a price whose state is "1" or "3".
 */
class MoreInfoSecondFrameAdapter(
    list: MutableList<FrameResult>?,
    @JvmField val useInchUnits: Boolean,
    @JvmField val sellingPriceMode: Boolean,
    @JvmField val hideTaxSuffix: Boolean,
    @JvmField val priceFinal: PriceFinalResult?,
    @JvmField val labelStateOne: String,
    @JvmField val labelStateThree: String
) : BaseQuickAdapter<FrameResult, BaseViewHolder>(2131427437, list) {

    @JvmField
    var selectedPosition = 0

    /** Which margin field was touched last: 1 the percent field, 2 the L field. */
    @JvmField
    var marginMode = 0

    /**
     * Set while binding a row when any of its prices is replaced by a state label. It makes that
     * row's summary show labels instead of sums.
     */
    @JvmField
    var showSpecialLabel = false

    /**
     * Gets onFrameMarginModify after handleMarginInput has stored a new margin. When this is null,
     * the margin is still written into the row and the other field is still updated, but nothing
     * is notified.
     */
    @JvmField
    var marginListener: FrameEventListener? = null

    // -----------------------
    // Building holder views
    // -----------------------
    override fun convert(holder: BaseViewHolder, data: FrameResult) {
        // unitSign is a space followed by a resource string. danwei2 is that same text in
        // selling-price mode and a space plus a different resource string otherwise. postSign is
        // danwei2, or empty when hideTaxSuffix is set, and it goes after every price, postage and
        // summary total below.
        val unitSign = " " + context.getString(2131820770)
        val danwei2 = if (sellingPriceMode) unitSign else " " + context.getString(2131820842)
        val postSign = if (hideTaxSuffix) "" else danwei2
        // showSpecialLabel is one field shared by every row, so it must be cleared at the start of
        // each bind. Otherwise a label set while binding an earlier row would turn this row's
        // summary into labels.
        showSpecialLabel = false

        // Each view used later is fetched here, so the branches below only set text, visibility
        // and listeners.
        val tvFrameName: TextView = holder.getView(2131232031)
        val tvOptionsName: TextView = holder.getView(2131232101)
        val FrameOptionsRelayout: ConstraintLayout = holder.getView(2131230961)
        val CostRelayout: ConstraintLayout = holder.getView(2131231048)
        val tv5RelayoutRl: ConstraintLayout = holder.getView(2131231084)
        val tvRelayout_PE: ConstraintLayout = holder.getView(2131231076)
        val PerMeter3EL: ConstraintLayout = holder.getView(2131231080)
        val calculationTable: ConstraintLayout = holder.getView(2131231087)

        val tv_manufactu_ref: TextView = holder.getView(2131232102)
        val tv_manufactu_name: TextView = holder.getView(2131232304)
        val viewCategoryColor: TextView = holder.getView(2131232390)

        val edit_margin_per: XEditText = holder.getView(2131232311)
        val edit_margin_L: XEditText = holder.getView(2131232305)

        val tvInnerSize: TextView = holder.getView(2131232080)
        val tvPerimeter: TextView = holder.getView(2131232094)
        val tvPerimeterUnit: TextView = holder.getView(2131232095)
        val tvFramePrice: TextView = holder.getView(2131232339)
        val tvPostage: TextView = holder.getView(2131232321)
        val tvManufacturerCost: TextView = holder.getView(2131232274)
        val tvPriceLabel: TextView = holder.getView(2131232326)
        val tvTableValue: TextView = holder.getView(2131232342)
        val tvPostageTableName: TextView = holder.getView(2131232323)
        val tvPostageTableOpen: TextView = holder.getView(2131232322)
        val tvTableOpen: TextView = holder.getView(2131232105)
        val tvPriceValue: TextView = holder.getView(2131232325)
        val tvRoundUpValue: TextView = holder.getView(2131232347)
        val tvRoundUpLabel: TextView = holder.getView(2131232348)
        val tvSecondLabel: TextView = holder.getView(2131232334)
        val tvSecondValue: TextView = holder.getView(2131232333)
        val tvTableName: TextView = holder.getView(2131232341)

        val Frame_Relayout_ConstraintLayout: ConstraintLayout = holder.getView(2131231051)
        val Frame_MarginRL: ConstraintLayout = holder.getView(2131231020)
        val Frame_MarginTxtTV: TextView = holder.getView(2131232209)
        val Frame_MarginsTV: TextView = holder.getView(2131232207)
        val Frame_MarginsTableUpdateTV: TextView = holder.getView(2131232208)

        val tvDiscount: TextView = holder.getView(2131232505)
        val tvCostPrice: TextView = holder.getView(2131232528)
        val tvMouldingWidth: TextView = holder.getView(2131232103)
        val tvOuterSize: TextView = holder.getView(2131232353)

        // second price block
        val secondPriceLayout: ConstraintLayout = holder.getView(2131231173)
        val orderFramePriceTvPriceLeft1: TextView = holder.getView(2131232472)
        // The second and third block headers share one format string, filled with "2" and "3".
        orderFramePriceTvPriceLeft1.text = String.format(context.getString(2131820697), "2")
        val tvMarginPer2: TextView = holder.getView(2131232315)
        val tvMarginL2: TextView = holder.getView(2131232307)
        val tvCostPrice2: TextView = holder.getView(2131232036)
        val tvPrice2: TextView = holder.getView(2131232471)
        val costLayout2: ConstraintLayout = holder.getView(2131231078)
        val tvCostLabel2: TextView = holder.getView(2131232328)
        val tvCostValue2: TextView = holder.getView(2131232330)
        val tableLayout2: ConstraintLayout = holder.getView(2131231086)
        val tvTableName2: TextView = holder.getView(2131232345)
        val tvTableValue2: TextView = holder.getView(2131232346)
        val tvTableOpen2: TextView = holder.getView(2131232107)
        val extraLayout2: ConstraintLayout = holder.getView(2131231082)
        val tvExtraLabel2: TextView = holder.getView(2131232338)
        val tvExtraValue2: TextView = holder.getView(2131232337)
        val extraTableLayout2: ConstraintLayout = holder.getView(2131231089)
        val tvExtraTableName2: TextView = holder.getView(2131232351)
        val tvExtraTableValue2: TextView = holder.getView(2131232352)

        // third price block
        val thirdPriceLayout: ConstraintLayout = holder.getView(2131231168)
        val orderFramePriceTvTotalCost1: TextView = holder.getView(2131232470)
        orderFramePriceTvTotalCost1.text = String.format(context.getString(2131820697), "3")
        val tvMarginPer3: TextView = holder.getView(2131232313)
        val tvMarginL3: TextView = holder.getView(2131232306)
        val tvCostPrice3: TextView = holder.getView(2131232034)
        val tvPrice3: TextView = holder.getView(2131232469)
        val costLayout3: ConstraintLayout = holder.getView(2131231077)
        val tvCostLabel3: TextView = holder.getView(2131232327)
        val tvCostValue3: TextView = holder.getView(2131232329)
        val tableLayout3: ConstraintLayout = holder.getView(2131231085)
        val tvTableName3: TextView = holder.getView(2131232343)
        val tvTableValue3: TextView = holder.getView(2131232344)
        val tvTableOpen3: TextView = holder.getView(2131232106)
        val extraLayout3: ConstraintLayout = holder.getView(2131231081)
        val tvExtraLabel3: TextView = holder.getView(2131232336)
        val tvExtraValue3: TextView = holder.getView(2131232335)
        val extraTableLayout3: ConstraintLayout = holder.getView(2131231088)
        val tvExtraTableName3: TextView = holder.getView(2131232349)
        val tvExtraTableValue3: TextView = holder.getView(2131232350)

        // order summary
        val summaryLayout: ConstraintLayout = holder.getView(2131231155)
        val tvTotalCost: TextView = holder.getView(2131232498)
        val tvTotalPrice: TextView = holder.getView(2131232500)
        val tvCompanyTax: TextView = holder.getView(2131232502)
        val tvCurrencyLabel: TextView = holder.getView(2131232497)
        val tvTotalTaxInclude: TextView = holder.getView(2131232496)

        // A reused holder keeps what the last row showed or hid, so each view this method shows or
        // hides starts as the layout lays it out.
        listOf(Frame_MarginsTableUpdateTV, CostRelayout, viewCategoryColor, tvPostageTableName, tvPostageTableOpen, summaryLayout, secondPriceLayout, costLayout2, tableLayout2, thirdPriceLayout, costLayout3, tableLayout3, tv5RelayoutRl, tvRelayout_PE, PerMeter3EL, calculationTable).forEach { it.visibility = View.GONE }
        listOf(Frame_MarginRL, FrameOptionsRelayout, tvPriceValue, tvSecondValue, tvRoundUpValue).forEach { it.visibility = View.VISIBLE }

        holder.itemView.setOnClickListener(ClickHandler(4, edit_margin_per, edit_margin_L))

        // currency unit
        val currencyUnitSign = PriceCalculator.colonSeparator
        // colonSeparator is appended after several labels in this bind: here, and after the cost
        // labels of blocks two and three for cost types 1, 2 and 4.
        tvCurrencyLabel.text = context.getString(R.string.total_incl_taxes) + currencyUnitSign
        // The sign is kept in a Ref.ObjectRef rather than a plain val because it is replaced later
        // in this bind and the ref itself is handed to TableFrameClickListener. Any read of
        // element through that ref sees whatever value was stored last.
        val currencySign = Ref.ObjectRef<String>()
        // The stored currency sign defaults to an empty string. Until it is replaced further down,
        // the margin row and the cost rows of blocks two and three use this value.
        currencySign.element = Prefs.getString("sp_currencyunitsign", "")

        // Costs
        when (data.marginType) {
            // marginType 0 hides the whole margin row. 1 to 4 fill it with a label and a value.
            // Any other code leaves the row visible with whatever text it already holds.
            0 -> Frame_MarginRL.visibility = View.GONE
            // Types 1 and 2 differ only in their label; both show marginFixedVal with the stored
            // currency sign. If the value fails isValidValue, the value view keeps its previous
            // text.
            1 -> {
                Frame_MarginTxtTV.text = context.getString(2131820863)
                if (PriceCalculator.isValidValue(data.marginFixedVal)) {
                    Frame_MarginsTV.text = PriceCalculator.formatValueWithUnit(data.marginFixedVal, currencySign.element)
                }
            }
            2 -> {
                Frame_MarginTxtTV.text = context.getString(2131820862)
                if (PriceCalculator.isValidValue(data.marginFixedVal)) {
                    Frame_MarginsTV.text = PriceCalculator.formatValueWithUnit(data.marginFixedVal, currencySign.element)
                }
            }
            // marginVal is read as hundredths of a percent. For example, 1550 becomes 15.5 and
            // then "15.5 %" once formatDecimalTwoTrimmed has formatted it.
            3 -> {
                Frame_MarginTxtTV.text = context.getString(2131820784)
                if (PriceCalculator.isValidValue(data.marginVal)) {
                    Frame_MarginsTV.text =
                        PriceCalculator.formatDecimalTwoTrimmed(data.marginVal!!.toDouble() / 100.0) + " %"
                }
            }
            // Type 4 shows a multiplier. frameUnitPrice 125 divided by 100 gives 1.25, which
            // formatBigDecimalFour formats after "× ".
            4 -> {
                Frame_MarginTxtTV.text = context.getString(2131820698)
                if (PriceCalculator.isValidValue(data.framePriceResult.frameUnitPrice)) {
                    Frame_MarginsTV.text = "× " +
                        PriceCalculator.formatBigDecimalFour(data.framePriceResult.frameUnitPrice!!.toDouble() / 100.0)
                }
                // Only type 4 brings back the table-update link that the reset hid. Its listener
                // gets the row's marginTableId and marginTableName, with 1 as the last argument.
                Frame_MarginsTableUpdateTV.visibility = View.VISIBLE
                val tableId = data.marginTableId
                val tableName = data.marginTableName
                Frame_MarginsTableUpdateTV.setOnClickListener(FrameResultClickListener(tableId, this, data, tableName, 1))
            }
            else -> {}
        }

        // The options row listener gets the row data, the adapter and the holder.
        FrameOptionsRelayout.setOnClickListener(ItemClickListener(data, this, holder))

        // absoluteAdapterPosition is logged only; nothing in this bind reads it.
        DebugLog.log("MoreInfoSecondFrameAdapter:" + holder.absoluteAdapterPosition)
        // The percent field's touch handling is delegated to TouchActionListener, built with 0 and
        // this adapter.
        edit_margin_per.setOnTouchListener(TouchActionListener(0, this))
        // Touching the L field records marginMode 2. Returning false leaves the touch unconsumed,
        // so the field still takes focus and places the cursor as usual.
        edit_margin_L.setOnTouchListener { _, _ -> marginMode = 2; false }

        // Both focus listeners and both editor-action listeners get this adapter, both margin
        // fields, the row data and the holder. Each pair can therefore read one field and rewrite
        // the other.
        edit_margin_per.setOnXFocusChangeListener(MarginEditListener(this, edit_margin_per, edit_margin_L, data, holder))
        edit_margin_L.setOnXFocusChangeListener(MarginLEditListener(this, edit_margin_per, edit_margin_L, data, holder))

        edit_margin_L.setOnEditorActionListener(MarginLEditorActionListener(this, edit_margin_per, edit_margin_L, data, holder))
        edit_margin_per.setOnEditorActionListener(MarginPerEditorActionListener(this, edit_margin_per, edit_margin_L, data, holder))

        // The name is set for every row. When countType is null, everything after this point is
        // skipped and the card stays in its reset state apart from the margin row.
        tvFrameName.text = data.framePriceResult.frameName

        // -----------------------
        // Frame displays
        // -----------------------
        if (data.countType != null) {
            // option name
            if (!TextUtils.isEmpty(data.optionsName)) {
                tvOptionsName.text = data.optionsName
            } else {
                // An empty or null options name hides the options row, which the reset had made
                // visible.
                FrameOptionsRelayout.visibility = View.GONE
            }
            tv_manufactu_ref.text = data.manufacturerReference
            tv_manufactu_name.text = data.manufacturerName
            // The cost row is shown only for rows with a countType. For other rows it stays hidden
            // after the reset.
            CostRelayout.visibility = View.VISIBLE

            val color = (viewCategoryColor.background as GradientDrawable)
            // With no colour saved the swatch keeps the layout's visibility. Color.parseColor
            // throws IllegalArgumentException for any other string it can't parse. The cast
            // assumes the view's background is a GradientDrawable.
            val categoryColor = Prefs.getString("sp_category_color", "")
            if (!TextUtils.isEmpty(categoryColor)) {
                color.setColor(Color.parseColor(categoryColor))
                viewCategoryColor.visibility = View.VISIBLE
            }

            // category margins lookup
            var existsCategory = false
            // This finds the margin of the category whose id is stored in Prefs. An id of 0 or an
            // empty category list skips the search, and the first matching category wins.
            var categoryMargins: String? = null
            if (Prefs.getLong(0L, "sp_categoryid") != 0L && !data.frameCategories.isEmpty()) {
                for (result in data.frameCategories) {
                    if (result.categoryId == Prefs.getLong(0L, "sp_categoryid")) {
                        categoryMargins = result.margins
                        existsCategory = true
                        break
                    }
                }
            }
            // When no category matches, or its margins fail isValidValue, the two margin fields
            // are not written in this bind.
            if (existsCategory) {
                if (PriceCalculator.isValidValue(categoryMargins)) {
                    // margins is read in hundredths of a percent and turned into the L factor. For
                    // example, "2500" gives 2500 / 10000 + 1 = 1.25, and the percent field gets
                    // formatCentsTrimmed of "2500".
                    val lFloat = categoryMargins!!.toFloat() / 10000.0f + 1
                    edit_margin_per.setText(PriceCalculator.formatCentsTrimmed(categoryMargins))
                    edit_margin_L.setText(PriceCalculator.formatCentsNoTrim(lFloat.toString()))
                }
            }

            // Frame size / moulding width
            if (data.splitMargin) {
                // A split margin shows a dash instead of any moulding width.
                tvMouldingWidth.text = "-"
            } else {
                // The width starts at 0, is set from mouldingWidth, and is then overwritten by
                // mouldingWidthPrice when that is also valid. For example, mouldingWidth 300 and
                // mouldingWidthPrice 250 end as 2.5. When neither is valid, 0 is shown.
                var getMsourceDataSplitMarginFlo = 0f
                if (PriceCalculator.isValidValue(data.mouldingWidth)) {
                    getMsourceDataSplitMarginFlo = data.mouldingWidth!!.toFloat() / 100.0f
                    DebugLog.log("tvFrameSize:$getMsourceDataSplitMarginFlo")
                }
                if (PriceCalculator.isValidValue(data.mouldingWidthPrice)) {
                    getMsourceDataSplitMarginFlo = data.mouldingWidthPrice!!.toFloat() / 100.0f
                    DebugLog.log("tvFrameSize:two:$getMsourceDataSplitMarginFlo")
                }
                if (useInchUnits) {
                    val inchResult = PriceCalculator.parseInchFraction(getMsourceDataSplitMarginFlo.toString())
                    DebugLog.log("tvFrameSize:mould:" + inchResult.value)
                    // The flag! from parseInchFraction chooses the output. False gives the plain
                    // value plus the inch unit, and true hands the value to buildDualSizeText. A
                    // null flag throws a NullPointerException here.
                    if (!inchResult.flag!!) {
                        tvMouldingWidth.text = inchResult.value + " " + context.getString(2131820841)
                    } else {
                        val v1 = inchResult.value
                        val inchTag = context.getString(2131820841)
                        tvMouldingWidth.text = PriceCalculator.buildDualSizeText(v1, null, inchTag)
                    }
                } else {
                    // In metric mode the width is printed with two trimmed decimals and a unit
                    // string. No inch conversion happens.
                    tvMouldingWidth.text = PriceCalculator.formatDecimalTwoTrimmed(getMsourceDataSplitMarginFlo.toDouble()) +
                        " " + context.getString(2131820670)
                }
            }

            // inner dims
            if (PriceCalculator.isValidValue(data.framePriceResult.frameInnerHeight) &&
                PriceCalculator.isValidValue(data.framePriceResult.frameInnerWidth)) run {
                // Inner sizes are shown only when both height and width are valid. The run block
                // lets the inch path leave early with return@run, which ends only this block and
                // not convert.
                if (!useInchUnits) {
                    tvInnerSize.text = PriceCalculator.formatMoneyTwoDecimals(
                        data.framePriceResult.frameInnerHeight!!.toDouble() / 100.0
                    ) + " × " + PriceCalculator.formatMoneyTwoDecimals(
                        data.framePriceResult.frameInnerWidth!!.toDouble() / 100.0
                    ) + " " + context.getString(2131820670)
                } else {
                    // Height and width are divided by 100 before parseInchFraction, as in the
                    // metric path.
                    val htin = PriceCalculator.parseInchFraction((data.framePriceResult.frameInnerHeight!!.toDouble() / 100.0).toString())
                    val wtin = PriceCalculator.parseInchFraction((data.framePriceResult.frameInnerWidth!!.toDouble() / 100.0).toString())
                    // The plain "h × w" text is used only when neither value is flagged. If either
                    // flag is true, both values go through buildDualSizeText.
                    if (!htin.flag!! && !wtin.flag!!) {
                        tvInnerSize.text = htin.value + " × " + wtin.value + " " + context.getString(2131820841)
                        return@run
                    }
                    val v1 = htin.value
                    val v2 = wtin.value
                    val inchTag = context.getString(2131820841)
                    tvInnerSize.text = PriceCalculator.buildDualSizeText(v1, v2, inchTag)
                }
            }

            // outer dims and perimeter
            if (PriceCalculator.isValidValue(data.framePriceResult.frameOuterHeight)
                && PriceCalculator.isValidValue(data.framePriceResult.frameOuterWidth)) {

                // The outer size uses the same metric and inch rules as the inner size. return@run
                // below again leaves only this run block, so the perimeter is still computed.
                run {
                    if (!useInchUnits) {
                        tvOuterSize.text = PriceCalculator.formatMoneyTwoDecimals(data.framePriceResult.frameOuterHeight!!.toDouble() / 100.0) + " × " + PriceCalculator.formatMoneyTwoDecimals(data.framePriceResult.frameOuterWidth!!.toDouble() / 100.0) + " " + context.getString(2131820670)
                    } else {
                        val htout = PriceCalculator.parseInchFraction((data.framePriceResult.frameOuterHeight!!.toDouble() / 100.0).toString())
                        val wtout = PriceCalculator.parseInchFraction((data.framePriceResult.frameOuterWidth!!.toDouble() / 100.0).toString())
                        if (!htout.flag!! && !wtout.flag!!) {
                            tvOuterSize.text = htout.value + " × " + wtout.value + " " + context.getString(2131820841)
                            return@run
                        }
                        val v1 = htout.value
                        val v2 = wtout.value
                        val inchTag = context.getString(2131820841)
                        tvOuterSize.text = PriceCalculator.buildDualSizeText(v1, v2, inchTag)
                    }
                }

                // The perimeter is twice the sum of the stored outer height and width. For
                // example, 5000 and 7000 give 24000, which the next line divides by 100 to get
                // 240.
                val cantFloat = (data.framePriceResult.frameOuterHeight!!.toDouble()
                        + data.framePriceResult.frameOuterWidth!!.toDouble()) * 2.0
                val cantFloatPer = cantFloat / 100.0
                if (!useInchUnits) {
                    // Metric divides by 100 again, so 240 prints as 2.40 before the literal " m".
                    tvPerimeter.text = PriceCalculator.formatMoneyTwoDecimals(cantFloatPer / 100.0) + " m"
                } else {
                    // In inch mode the perimeter is divided by 12 for feet. For example, 240 gives
                    // 20, shown with "ft" directly or through buildDualSizeText when the flag is
                    // set.
                    tvPerimeterUnit.text = context.getString(2131820860)
                    val inchReqest = PriceCalculator.parseInchFraction((cantFloatPer / 12.0).toString())
                    if (inchReqest.flag!!) {
                        tvPerimeter.text = PriceCalculator.buildDualSizeText(inchReqest.value, null, "ft")
                    } else {
                        tvPerimeter.text = inchReqest.value + " ft"
                    }
                }
            }

            // selling price display
            if (!sellingPriceMode) {
                // The headline price is the tax-included price or the selling price, depending on
                // sellingPriceMode, followed by postSign. It may be replaced below by a state
                // label.
                tvFramePrice.text = PriceCalculator.formatCurrencyOrNull(data.framePriceResult.framePriceTaxInclude) + postSign
            } else {
                tvFramePrice.text = PriceCalculator.formatCurrencyOrNull(data.framePriceResult.sellingPrice) + postSign
            }

            // postage display
            if (TextUtils.isEmpty(data.framePriceResult.framePostageFee)) {
                // An empty or null postage fee shows a fixed resource string instead of an amount.
                tvPostage.text = context.getString(2131821011)
            } else if (data.id != null && data.postageCountType != null) {
                // Type 1 puts the amount, postSign, two spaces and a resource string into one
                // line.
                if (data.postageCountType == 1) {
                    tvPostage.text = PriceCalculator.formatCurrencyAmount(data.framePriceResult.framePostageFee) + postSign + "  " + context.getString(2131820783)
                } else if (data.postageCountType == 2) {
                    // Type 2 shows the postage table name and its open link, both of which the
                    // reset had hidden.
                    tvPostageTableName.visibility = View.VISIBLE
                    tvPostageTableOpen.visibility = View.VISIBLE
                    tvPostageTableName.text = data.postageTableName
                    tvPostage.text = PriceCalculator.formatCurrencyAmount(data.framePriceResult.framePostageFee) + postSign
                }
            }

            // The listener is attached on every bind, but the open link is visible only for
            // postage type 2.
            tvPostageTableOpen.setOnClickListener(MultiActionClickListener(1, data, this, tvTableValue))

            // cost displays
            PriceCalculator.formatValueWithUnit(
                data.framePriceResult.frameCostPrice,
                data.framePriceResult.frameCurrencyUnitSign
            )

            // company unit conversion
            if (PriceCalculator.hasEnoughMemory(data) && (data.framePriceResult.frameCostPrice != null) && (data.manufacturerRate != null) && (data.companyRate != null)) {
                // isNonZero keeps a zero manufacturerRate out of the division that follows.
                if (PriceCalculator.isNonZero(data.manufacturerRate!!)) {
                    val marginFloat = data.companyRate!! / data.manufacturerRate!!

                    val companyUnitVal = data.framePriceResult.frameCostPrice!!.toFloat() * marginFloat
                    PriceCalculator.formatValueWithUnit(companyUnitVal.toString(), data.framePriceResult.frameCurrencyCompanyUnitSign)
                    data.framePriceResult.frameCurrencyUnitSign
                    data.framePriceResult.frameCurrencyCompanyUnitSign
                    PriceCalculator.formatBigDecimalFour(marginFloat.toDouble())
                }
            }

            if (PriceCalculator.isValidValue(data.framePriceResult.frameCostPriceForManuf)) {
                // Manufacturer cost and cost price always use unitSign, never postSign. When a
                // value fails isValidValue, its view keeps its earlier text.
                tvManufacturerCost.text = PriceCalculator.formatCurrencyAmount(data.framePriceResult.frameCostPriceForManuf) + unitSign
            }

            if (PriceCalculator.isValidValue(data.framePriceResult.frameCostPrice)) {
                tvCostPrice.text = PriceCalculator.formatCurrencyAmount(data.framePriceResult.frameCostPrice) + unitSign
            }

            // label logic
            val tableId = data.tableId
            // countType drives the per-unit price section near the end of this block. tableId goes
            // to the table listener there.
            val countType = data.countType
            DebugLog.log("mOutFrameType:$countType")

            // A missing or empty state list leaves the block-1 prices as numbers.
            if (priceFinal?.priceStateList != null && priceFinal.priceStateList!!.size > 0) {
                // Block 1 asks getPriceByType with type 1; blocks two and three pass 2 and 3. Only
                // the results "1" and "3" change anything.
                val state = PriceCalculator.getPriceByType(priceFinal, 1, data)
                if (state != null) {
                    // State "1" shows labelStateOne and state "3" shows labelStateThree, on both
                    // the headline price and the manufacturer cost. Either one sets
                    // showSpecialLabel for the summary.
                    if (state == "1") {
                        showSpecialLabel = true
                        tvFramePrice.text = labelStateOne
                        tvManufacturerCost.text = labelStateOne
                    } else if (state == "3") {
                        showSpecialLabel = true
                        tvFramePrice.text = labelStateThree
                        tvManufacturerCost.text = labelStateThree
                    }
                }
            }
            // This check runs after the state check. A non-empty changeMouldingWidth with
            // allowChange equal to 1 therefore replaces even a labelStateOne with labelStateThree.
            if (!TextUtils.isEmpty(data.changeMouldingWidth)) {
                val allowChange = data.allowChange
                if (allowChange != null && allowChange == 1) {
                    showSpecialLabel = true
                    tvFramePrice.text = labelStateThree
                    tvManufacturerCost.text = labelStateThree
                }
            }

            // discount
            if (PriceCalculator.isValidValue(data.discount)) {
                // discount is divided by 100 before formatting, so 1500 becomes 15 and is shown as
                // a percent.
                val discount = PriceCalculator.formatPriceTrimmed(data.discount!!.toFloat() / 100.0)
                tvDiscount.text = discount + " %"
            }
            // The summary is shown for every row that reaches here, so the summary block near the
            // end always runs for rows with a countType.
            summaryLayout.visibility = View.VISIBLE

            // second cost block
            val countType2 = data.countType2
            // Block two needs a countType2 above 0, a stored category id other than 0, and a
            // matching entry in frameCategories2. Without all three, the block stays hidden even
            // when countType2 is set.
            var getTwoCategoryresponse = false
            var marginsResult2: String? = null
            if (countType2 != null && countType2 > 0
                && Prefs.getLong(0L, "sp_categoryid") != 0L && !data.frameCategories2.isEmpty()) {
                // As for block 1, the first category whose id equals the stored id supplies the
                // margins.
                for (result in data.frameCategories2) {
                    if (result.categoryId == Prefs.getLong(0L, "sp_categoryid")) {
                        DebugLog.log("existMargin2:for")
                        marginsResult2 = result.margins
                        getTwoCategoryresponse = true
                        break
                    }
                }
            }

            if (getTwoCategoryresponse) {
                if (PriceCalculator.isValidValue(marginsResult2)) {
                    // Same conversion as block 1: "2000" gives an L factor of 2000 / 10000 + 1 =
                    // 1.2.
                    val lFloat = marginsResult2!!.toFloat() / 10000.0f + 1
                    tvMarginPer2.text = PriceCalculator.formatCentsTrimmed(marginsResult2)
                    tvMarginL2.text = PriceCalculator.formatCentsNoTrim(lFloat.toString())
                }

                // The cost text starts with frameCostPrice2 in the frame's currency sign followed
                // by unitSign. Rate conversion may add to it below.
                val costPriceTxt = StringBuilder()
                costPriceTxt.append(PriceCalculator.formatValueWithUnit(data.framePriceResult.frameCostPrice2, data.framePriceResult.frameCurrencyUnitSign) + unitSign)

                // The conversion part is added only when hasEnoughMemory passes, the cost and both
                // rates are present, and manufacturerRate is non-zero.
                if (PriceCalculator.hasEnoughMemory(data) && (data.framePriceResult.frameCostPrice2 != null) && (data.manufacturerRate != null) && (data.companyRate != null)) {
                    if (PriceCalculator.isNonZero(data.manufacturerRate!!)) {
                        // The rate ratio is companyRate divided by manufacturerRate. For example,
                        // 7 over 1 gives 7, so a cost of 100 becomes 700 in the company currency.
                        val s7f = data.companyRate!! / data.manufacturerRate!!
                        val companyUnit2 = (data.framePriceResult.frameCostPrice2!!.toFloat() * s7f)
                        val s7 = PriceCalculator.formatValueWithUnit(companyUnit2.toString(), data.framePriceResult.frameCurrencyCompanyUnitSign) + unitSign
                        // The appended text reads " =", then the converted amount and unitSign,
                        // then " ( ", the frame sign, "1 =", the company sign, the ratio from
                        // formatBigDecimalFour, and ")".
                        costPriceTxt.append(" =" + s7 + " ( " + data.framePriceResult.frameCurrencyUnitSign + "1" + " =" + data.framePriceResult.frameCurrencyCompanyUnitSign + PriceCalculator.formatBigDecimalFour(s7f.toDouble()) + ")")
                    }
                }

                // Block two's cost text is written only when the category check above found a
                // match.
                tvCostPrice2.text = costPriceTxt.toString()
                // The block-two price follows the same rule as the headline price: the
                // tax-included or selling value, followed by postSign.
                if (!sellingPriceMode) {
                    tvPrice2.text = PriceCalculator.formatCurrencyOrNull(data.framePriceResult.framePriceTaxInclude2) + postSign
                } else {
                    tvPrice2.text = PriceCalculator.formatCurrencyOrNull(data.framePriceResult.sellingPrice2) + postSign
                }
                // Block two checks its state with type 2. A label here also sets showSpecialLabel,
                // which turns the whole summary into labels.
                if (priceFinal?.priceStateList != null && priceFinal.priceStateList!!.size > 0) {
                    val state = PriceCalculator.getPriceByType(priceFinal, 2, data)
                    if (state != null) {
                        if (state == "1") {
                            showSpecialLabel = true
                            tvPrice2.text = labelStateOne
                        } else if (state == "3") {
                            showSpecialLabel = true
                            tvPrice2.text = labelStateThree
                        }
                    }
                }
                // The second block is revealed only after all of its text is set.
                secondPriceLayout.visibility = View.VISIBLE
                summaryLayout.visibility = View.VISIBLE

                val tableId2 = data.tableId2
                val countType21 = data.countType2
                // countType2 1, 2 and 4 show a cost row with a colon label and unitSign. 6 and 7
                // show one without either. 3, 15 and 18 attach TableNavigateListener with 0, 1 and
                // 2. 5, 16 and 19 attach TableOpenClickListener2 with 0, 1 and 2.
                when (countType21) {
                    1 -> {
                        costLayout2.visibility = View.VISIBLE
                        tvCostLabel2.text = context.getString(2131821063) + currencyUnitSign
                        tvCostValue2.text = PriceCalculator.formatValueWithUnit(data.costPrice2, currencySign.element) + unitSign
                    }
                    2 -> {
                        costLayout2.visibility = View.VISIBLE
                        tvCostLabel2.text = context.getString(2131821061) + currencyUnitSign
                        tvCostValue2.text = PriceCalculator.formatValueWithUnit(data.costPrice2, currencySign.element) + unitSign
                    }
                    // Table types show the table row and pass both table views, so the listener
                    // can fill in tvTableValue2.
                    3 -> {
                        tableLayout2.visibility = View.VISIBLE
                        tvTableName2.text = data.tableName2
                        tvTableOpen2.setOnClickListener(TableNavigateListener(tableId2, this, data, tvTableName2, tvTableValue2, 0))
                    }
                    4 -> {
                        costLayout2.visibility = View.VISIBLE
                        tvCostLabel2.text = context.getString(2131820783) + currencyUnitSign
                        tvCostValue2.text = PriceCalculator.formatValueWithUnit(data.costPrice2, currencySign.element) + unitSign
                    }
                    5 -> {
                        tableLayout2.visibility = View.VISIBLE
                        tvTableName2.text = data.tableName2
                        tvTableOpen2.setOnClickListener(TableOpenClickListener2(tableId2, this, data, tvTableName2, tvTableValue2, 0))
                    }
                    // Types 6 and 7 show the cost without colonSeparator and without unitSign.
                    6 -> {
                        costLayout2.visibility = View.VISIBLE
                        tvCostLabel2.text = context.getString(2131821062)
                        tvCostValue2.text = PriceCalculator.formatValueWithUnit(data.costPrice2, currencySign.element)
                    }
                    7 -> {
                        costLayout2.visibility = View.VISIBLE
                        tvCostLabel2.text = context.getString(2131821065)
                        tvCostValue2.text = PriceCalculator.formatValueWithUnit(data.costPrice2, currencySign.element)
                    }
                    15 -> {
                        tableLayout2.visibility = View.VISIBLE
                        tvTableName2.text = data.tableName2
                        tvTableOpen2.setOnClickListener(TableNavigateListener(tableId2, this, data, tvTableName2, tvTableValue2, 1))
                    }
                    16 -> {
                        tableLayout2.visibility = View.VISIBLE
                        tvTableName2.text = data.tableName2
                        tvTableOpen2.setOnClickListener(TableOpenClickListener2(tableId2, this, data, tvTableName2, tvTableValue2, 1))
                    }
                    18 -> {
                        tableLayout2.visibility = View.VISIBLE
                        tvTableName2.text = data.tableName2
                        tvTableOpen2.setOnClickListener(TableNavigateListener(tableId2, this, data, tvTableName2, tvTableValue2, 2))
                    }
                    19 -> {
                        tableLayout2.visibility = View.VISIBLE
                        tvTableName2.text = data.tableName2
                        tvTableOpen2.setOnClickListener(TableOpenClickListener2(tableId2, this, data, tvTableName2, tvTableValue2, 2))
                    }
                    else -> {
                        // nothing
                    }
                }
            }

            // Third cost block
            val countType3 = data.countType3
            // Block three has the same gating as block two, using countType3 and frameCategories3.
            var getThreeCategoryresponse = false
            var marginsResult3: String? = null
            if (countType3 != null && countType3 > 0
                && Prefs.getLong(0L, "sp_categoryid") != 0L && !data.frameCategories3.isEmpty()) {
                for (result in data.frameCategories3) {
                    if (result.categoryId == Prefs.getLong(0L, "sp_categoryid")) {
                        marginsResult3 = result.margins
                        getThreeCategoryresponse = true
                        break
                    }
                }
            }
            // When block three's category check fails, none of its views are written and the block
            // stays hidden.
            if (getThreeCategoryresponse) {
                if (PriceCalculator.isValidValue(marginsResult3)) {
                    // The L factor is worked out as in the other blocks. For example, "500" gives
                    // 500 / 10000 + 1 = 1.05.
                    val lFloat = marginsResult3!!.toFloat() / 10000.0f + 1
                    tvMarginPer3.text = PriceCalculator.formatCentsTrimmed(marginsResult3)
                    tvMarginL3.text = PriceCalculator.formatCentsNoTrim(lFloat.toString())
                }
                // Cost text and rate conversion follow the same rules as block two, using
                // frameCostPrice3.
                val costPriceTxt = StringBuilder()
                costPriceTxt.append(PriceCalculator.formatValueWithUnit(data.framePriceResult.frameCostPrice3, data.framePriceResult.frameCurrencyUnitSign) + unitSign)

                if (PriceCalculator.hasEnoughMemory(data) && (data.framePriceResult.frameCostPrice3 != null) && (data.manufacturerRate != null) && (data.companyRate != null)) {
                    if (PriceCalculator.isNonZero(data.manufacturerRate!!)) {
                        val s7f = data.companyRate!! / data.manufacturerRate!!
                        val companyUnit3 = (data.framePriceResult.frameCostPrice3!!.toFloat() * s7f)
                        val s7 = PriceCalculator.formatValueWithUnit(companyUnit3.toString(), data.framePriceResult.frameCurrencyCompanyUnitSign) + unitSign
                        costPriceTxt.append(" =" + s7 + " ( " + data.framePriceResult.frameCurrencyUnitSign + "1" + " =" + data.framePriceResult.frameCurrencyCompanyUnitSign + PriceCalculator.formatBigDecimalFour(s7f.toDouble()) + ")")
                    }
                }

                tvCostPrice3.text = costPriceTxt.toString()

                // The block-three price follows the same mode rule as the other two blocks.
                if (!sellingPriceMode) {
                    tvPrice3.text = PriceCalculator.formatCurrencyOrNull(data.framePriceResult.framePriceTaxInclude3) + postSign
                } else {
                    tvPrice3.text = PriceCalculator.formatCurrencyOrNull(data.framePriceResult.sellingPrice3) + postSign
                }
                // Block three checks its state with type 3.
                if (priceFinal?.priceStateList != null && priceFinal.priceStateList!!.size > 0) {
                    val state = PriceCalculator.getPriceByType(priceFinal, 3, data)
                    if (state != null) {
                        if ("1" == state) {
                            showSpecialLabel = true
                            tvPrice3.text = labelStateOne
                        } else if ("3" == state) {
                            showSpecialLabel = true
                            tvPrice3.text = labelStateThree
                        }
                    }
                }
                // The third block is revealed only after its text is set.
                thirdPriceLayout.visibility = View.VISIBLE
                summaryLayout.visibility = View.VISIBLE
                val tableId3 = data.tableId3
                val countType31 = data.countType3
                // The table links here pass 3, 4 or 5 as their last argument. As in block two,
                // every cost row reads this block's costPrice3.
                when (countType31) {
                    // Cost types 1, 2 and 4 carry colonSeparator and unitSign, while 6 and 7 carry
                    // neither, as in block two.
                    1 -> {
                        costLayout3.visibility = View.VISIBLE
                        tvCostLabel3.text = context.getString(2131821063) + currencyUnitSign
                        tvCostValue3.text = PriceCalculator.formatValueWithUnit(data.costPrice3, currencySign.element) + unitSign
                    }
                    2 -> {
                        costLayout3.visibility = View.VISIBLE
                        tvCostLabel3.text = context.getString(2131821061) + currencyUnitSign
                        tvCostValue3.text = PriceCalculator.formatValueWithUnit(data.costPrice3, currencySign.element) + unitSign
                    }
                    // Here 3, 15 and 19 attach TableNavigateListener, and 5, 16 and 18 attach
                    // TableOpenClickListener2.
                    3 -> {
                        tableLayout3.visibility = View.VISIBLE
                        tvTableName3.text = data.tableName3
                        tvTableOpen3.setOnClickListener(TableNavigateListener(tableId3, this, data, tvTableName3, tvTableValue3, 3))
                    }
                    4 -> {
                        costLayout3.visibility = View.VISIBLE
                        tvCostLabel3.text = context.getString(2131820783) + currencyUnitSign
                        tvCostValue3.text = PriceCalculator.formatValueWithUnit(data.costPrice3, currencySign.element) + unitSign
                    }
                    5 -> {
                        tableLayout3.visibility = View.VISIBLE
                        tvTableName3.text = data.tableName3
                        tvTableOpen3.setOnClickListener(TableOpenClickListener2(tableId3, this, data, tvTableName3, tvTableValue3, 3))
                    }
                    6 -> {
                        costLayout3.visibility = View.VISIBLE
                        tvCostLabel3.text = context.getString(2131821062)
                        tvCostValue3.text = PriceCalculator.formatValueWithUnit(data.costPrice3, currencySign.element)
                    }
                    7 -> {
                        costLayout3.visibility = View.VISIBLE
                        tvCostLabel3.text = context.getString(2131821065)
                        tvCostValue3.text = PriceCalculator.formatValueWithUnit(data.costPrice3, currencySign.element)
                    }
                    15 -> {
                        tableLayout3.visibility = View.VISIBLE
                        tvTableName3.text = data.tableName3
                        tvTableOpen3.setOnClickListener(TableNavigateListener(tableId3, this, data, tvTableName3, tvTableValue3, 4))
                    }
                    16 -> {
                        tableLayout3.visibility = View.VISIBLE
                        tvTableName3.text = data.tableName3
                        tvTableOpen3.setOnClickListener(TableOpenClickListener2(tableId3, this, data, tvTableName3, tvTableValue3, 4))
                    }
                    18 -> {
                        tableLayout3.visibility = View.VISIBLE
                        tvTableName3.text = data.tableName3
                        tvTableOpen3.setOnClickListener(TableOpenClickListener2(tableId3, this, data, tvTableName3, tvTableValue3, 5))
                    }
                    19 -> {
                        tableLayout3.visibility = View.VISIBLE
                        tvTableName3.text = data.tableName3
                        tvTableOpen3.setOnClickListener(TableNavigateListener(tableId3, this, data, tvTableName3, tvTableValue3, 5))
                    }
                    else -> {
                        // nothing
                    }
                }
            }

            // order summary final display
            if (summaryLayout.visibility == View.VISIBLE) {
                // Any label in any block turns all three totals into labelStateThree, even when
                // the label that set the flag was labelStateOne.
                if (showSpecialLabel) {
                    tvTotalCost.text = labelStateThree
                    tvTotalPrice.text = labelStateThree
                    tvTotalTaxInclude.text = labelStateThree
                } else {
                    // The totals come from the sum helpers over framePriceResult. The cost total
                    // uses unitSign, and the price totals use postSign.
                    tvTotalCost.text = PriceCalculator.formatCurrencyAmount(PriceCalculator.sumFrameCostPrice(data.framePriceResult)) + unitSign

                    // The middle total follows sellingPriceMode, while tvTotalTaxInclude always
                    // uses the tax-included sum.
                    if (!sellingPriceMode) {
                        tvTotalPrice.text = PriceCalculator.formatCurrencyAmount(PriceCalculator.sumFrameTaxIncludePrice(data.framePriceResult)) + postSign
                    } else {
                        tvTotalPrice.text = PriceCalculator.formatCurrencyAmount(PriceCalculator.sumSellingPrice(data.framePriceResult)) + postSign
                    }
                    tvTotalTaxInclude.text = PriceCalculator.formatCurrencyAmount(PriceCalculator.sumFrameTaxIncludePrice(data.framePriceResult)) + postSign
                }
                // companyTax is divided by 100, so 1300 is shown as 13 with a percent sign. An
                // invalid value leaves the tax text as it was.
                if (PriceCalculator.isValidValue(data.companyTax)) {
                    val companyS = PriceCalculator.formatPriceTrimmed(data.companyTax!!.toDouble() / 100.0)
                    tvCompanyTax.text = companyS + " %"
                }
            }

            // From here on the frame's own currency sign replaces the stored one. This affects
            // only the per-unit prices below and the ref handed to the table listener, not the
            // rows already written above.
            if (!TextUtils.isEmpty(data.framePriceResult.frameCurrencyUnitSign)) {
                currencySign.element = data.framePriceResult.frameCurrencyUnitSign!!
            }

            // Pricing types handling
            when (countType) {
                // countType picks the per-unit price layout. Codes 4, 12 and any code not listed
                // show no price sub-layout.
                1 -> {
                    tvRelayout_PE.visibility = View.VISIBLE
                    tvPriceLabel.text = context.getString(2131821067)
                    // Type 1 adds a space and unitSign after the per-metre value.
                    tvPriceValue.text = PriceCalculator.formatValueWithUnit(data.perMeter, currencySign.element) + " " + unitSign
                }
                2 -> {
                    tvRelayout_PE.visibility = View.VISIBLE
                    tvPriceLabel.text = context.getString(2131821058)
                    tvPriceValue.text = PriceCalculator.formatValueWithUnit(data.perFoot, currencySign.element)
                }
                // Table-priced types show the table row. Their listener gets the countType itself,
                // the table views and the currency ref.
                3, 15, 16, 18 -> {
                    tv5RelayoutRl.visibility = View.VISIBLE
                    tvTableName.text = data.tableName
                    tvTableOpen.setOnClickListener(TableFrameClickListener(tableId, this, countType, tvTableName, tvTableValue, currencySign))
                }
                5 -> {
                    tvRelayout_PE.visibility = View.VISIBLE
                    tvPriceLabel.text = context.getString(2131821069)
                    tvPriceValue.text = PriceCalculator.formatValueWithUnit(data.perMeterOuter, currencySign.element)
                }
                6 -> {
                    tvRelayout_PE.visibility = View.VISIBLE
                    tvPriceLabel.text = context.getString(2131821059)
                    tvPriceValue.text = PriceCalculator.formatValueWithUnit(data.perFootOuter, currencySign.element)
                }
                7 -> {
                    tvRelayout_PE.visibility = View.VISIBLE
                    tvPriceLabel.text = context.getString(2131821066)
                    tvPriceValue.text = PriceCalculator.formatValueWithUnit(data.innerPerimeter, currencySign.element)
                }
                8 -> {
                    tvRelayout_PE.visibility = View.VISIBLE
                    tvPriceLabel.text = context.getString(2131821106)
                    // halfPerimeter goes through formatCentsToMoney with no currency sign, unlike
                    // the other values in this section.
                    tvPriceValue.text = PriceCalculator.formatCentsToMoney(data.halfPerimeter)
                    PerMeter3EL.visibility = View.VISIBLE
                    tvSecondLabel.text = context.getString(2131820782)
                    tvSecondValue.text = PriceCalculator.formatValueWithUnit(data.addFee, currencySign.element)
                }
                9 -> {
                    tvRelayout_PE.visibility = View.VISIBLE
                    tvPriceLabel.text = context.getString(2131820780)
                    tvPriceValue.text = PriceCalculator.formatValueWithUnit(data.firstMeter, currencySign.element)
                    PerMeter3EL.visibility = View.VISIBLE
                    tvSecondLabel.text = context.getString(2131821064)
                    tvSecondValue.text = PriceCalculator.formatValueWithUnit(data.otherMeter, currencySign.element)
                }
                // Types 10, 13 and 20 share one shape and differ only in the price label. Each
                // hides the second value, puts the minimum feet into the second label and shows
                // the round-up table without its value.
                10 -> {
                    tvRelayout_PE.visibility = View.VISIBLE
                    tvPriceLabel.text = context.getString(2131821059)
                    tvPriceValue.text = PriceCalculator.formatValueWithUnit(data.perFoot, currencySign.element)
                    PerMeter3EL.visibility = View.VISIBLE
                    tvSecondValue.visibility = View.GONE
                    // minFeet is formatted by formatCentsToMoney and then substituted into the
                    // format string.
                    tvSecondLabel.text = String.format(context.getString(2131820935), PriceCalculator.formatCentsToMoney(data.minFeet))
                    calculationTable.visibility = View.VISIBLE
                    tvRoundUpValue.visibility = View.GONE
                    val roundUpFeet = PriceCalculator.formatRoundValue(data.roundFoot)
                    tvRoundUpLabel.text = String.format(context.getString(2131821145), roundUpFeet)
                }
                // Type 11 hides the value view and puts the formatted per-foot price into the
                // label's format string instead.
                11 -> {
                    tvRelayout_PE.visibility = View.VISIBLE
                    tvPriceValue.visibility = View.GONE
                    tvPriceLabel.text = String.format(
                        context.getString(2131820818),
                        PriceCalculator.formatValueWithUnit(data.perFoot.toString(), currencySign.element)
                    )
                }
                13 -> {
                    tvRelayout_PE.visibility = View.VISIBLE
                    tvPriceLabel.text = context.getString(2131821058)
                    tvPriceValue.text = PriceCalculator.formatValueWithUnit(data.perFoot, currencySign.element)
                    PerMeter3EL.visibility = View.VISIBLE
                    tvSecondValue.visibility = View.GONE
                    tvSecondLabel.text = String.format(context.getString(2131820935), PriceCalculator.formatCentsToMoney(data.minFeet))
                    calculationTable.visibility = View.VISIBLE
                    tvRoundUpValue.visibility = View.GONE
                    val roundUpFeet = PriceCalculator.formatRoundValue(data.roundFoot)
                    tvRoundUpLabel.text = String.format(context.getString(2131821145), roundUpFeet)
                }
                14 -> {
                    tvRelayout_PE.visibility = View.VISIBLE
                    tvPriceLabel.text = context.getString(2131821059)
                    tvPriceValue.text = PriceCalculator.formatValueWithUnit(data.perFoot, currencySign.element)
                    PerMeter3EL.visibility = View.VISIBLE
                    tvSecondLabel.text = context.getString(2131820782)
                    tvSecondValue.text = PriceCalculator.formatValueWithUnit(data.addFee, currencySign.element)
                    calculationTable.visibility = View.VISIBLE
                    tvRoundUpValue.visibility = View.GONE
                    val roundUpFeet = PriceCalculator.formatRoundValue(data.roundFoot)
                    tvRoundUpLabel.text = String.format(context.getString(2131821145), roundUpFeet)
                }
                17 -> {
                    tvRelayout_PE.visibility = View.VISIBLE
                    tvPriceLabel.text = context.getString(2131821107)
                    tvPriceValue.text = PriceCalculator.formatValueWithUnit(data.perMeter, currencySign.element)
                    PerMeter3EL.visibility = View.VISIBLE
                    tvSecondLabel.text = context.getString(2131820782)
                    tvSecondValue.text = PriceCalculator.formatValueWithUnit(data.addFee, currencySign.element)
                }
                20 -> {
                    tvRelayout_PE.visibility = View.VISIBLE
                    tvPriceLabel.text = context.getString(2131821060)
                    tvPriceValue.text = PriceCalculator.formatValueWithUnit(data.perFoot, currencySign.element)
                    PerMeter3EL.visibility = View.VISIBLE
                    tvSecondValue.visibility = View.GONE
                    tvSecondLabel.text = String.format(context.getString(2131820935), PriceCalculator.formatCentsToMoney(data.minFeet))
                    calculationTable.visibility = View.VISIBLE
                    tvRoundUpValue.visibility = View.GONE
                    val roundUpFeet = PriceCalculator.formatRoundValue(data.roundFoot)
                    tvRoundUpLabel.text = String.format(context.getString(2131821145), roundUpFeet)
                }
                else -> {}
            }
            // The log records the three count codes this row was bound with.
            DebugLog.log("MoreDataType:countType" + countType + "two:" + data.countType2 + "three:" + data.countType3)
        }
    }

    // -----------------------
    // Margin edit handler
    // -----------------------
    // Applies a margin typed into either field, updates the other field and notifies the listener if present.
    fun handleMarginInput(edit_margin_per: XEditText, edit_margin_L: XEditText, data: FrameResult, position: Int, type: String) {
        // type must be "margin_per" or "marginL". Any other value, or input that fails
        // isValidValue, changes nothing and does not call the listener.
        if (type == "margin_per") {
            val marginPerValue = edit_margin_per.text.toString()
            if (PriceCalculator.isValidValue(marginPerValue)) {
                // The percent is stored in hundredths as an integer string. For example, "12.345"
                // gives 1234.5, which toLong truncates to "1234".
                val marginPerValue1 = (marginPerValue.toFloat() * 100.0f).toLong().toString()
                // Only the first category whose id equals the stored id is updated. When none
                // matches, only data.margins changes.
                for (result in data.frameCategories) {
                    if (result.categoryId == Prefs.getLong(0L, "sp_categoryid")) {
                        result.margins = marginPerValue1
                        break
                    }
                }
                data.margins = marginPerValue1
                // The L field is rebuilt from the stored value. For example, "1234" gives 1234 /
                // 10000 + 1 = 1.1234 before formatCentsNoTrim.
                val b = marginPerValue1.toFloat() / 10000.0f + 1
                edit_margin_L.setText(PriceCalculator.formatCentsNoTrim(b.toString()))
                // The listener gets the percent field, the type string and the position, after
                // both fields and the row are updated.
                marginListener?.onFrameMarginModify(edit_margin_per, type, position)
                return
            }
        } else if (type == "marginL") {
            val marginLValue = edit_margin_L.text.toString()
            if (PriceCalculator.isValidValue(marginLValue)) {
                // The L factor is converted back to hundredths of a percent. For example, "1.25"
                // gives 1.25 × 10000 − 10000 = 2500, stored as the Float text "2500.0".
                val marginLValue1 = (marginLValue.toFloat() * 10000.0f - 10000).toString()
                for (result in data.frameCategories) {
                    if (result.categoryId == Prefs.getLong(0L, "sp_categoryid")) {
                        // Categories and data.margins get the same string. Because it comes from a
                        // Float, it keeps a decimal part, unlike the percent path.
                        result.margins = marginLValue1
                        break
                    }
                }
                data.margins = marginLValue1
                // The L field is set to the same text it already holds, and the percent field gets
                // formatCentsTrimmed of the new stored value.
                edit_margin_L.setText(marginLValue)
                edit_margin_per.setText(PriceCalculator.formatCentsTrimmed(marginLValue1))
                // This path reports "marginL" and the L field to the listener.
                marginListener?.onFrameMarginModify(edit_margin_L, "marginL", position)
                return
            }
        }
    }
}
