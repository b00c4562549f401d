/*
 * Renders a photo set's detail in one of two row layouts, chosen by which constructor is used: a
 * list of frames (mode 0) or a list of mount variable entries (mode 1). Both modes read the shared
 * photoSetResult: when its cmOrInch flag is true, values carry the in_tag string, and otherwise
 * they carry the cm string. Stored sizes are divided by 100 before the PriceCalculator helpers
 * format them. In frame mode only the first row shows the image, type, size and outer/inner size
 * blocks; later rows keep just a numbered title and reference. In mount mode a row shows either
 * one width or four side widths.
 */
package app.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import common.StringUtils
import app.util.DebugLog
import app.util.FramePriceUtils.PriceCalculator.buildDualSizeText
import app.util.FramePriceUtils.PriceCalculator.colonSeparator
import app.util.FramePriceUtils.PriceCalculator.formatAmountByDecimals
import app.util.FramePriceUtils.PriceCalculator.formatPriceTrimmed
import app.util.FramePriceUtils.PriceCalculator.formatWithUnit
import app.util.FramePriceUtils.PriceCalculator.isValidValue
import app.util.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.MountABCVariableResult
import com.belrofen.frame.mvp.result.PhotoSetResult
import com.chad.library.adapter.base.BaseQuickAdapter

class PhotoSetDetailAdapter : BaseQuickAdapter<Any, BaseViewHolder> {
    // 0：框信息，1：框变量信息
    private val mode: Int
    /**
     * Read for its cmOrInch flag in both modes, and passed whole to buildDualSizeText together
     * with a row index to get the outer and inner size text.
     */
    private val photoSetResult: PhotoSetResult

    // 构造函数 1：处理 MountABCVariableResult 列表，主要是框变量信息
    constructor(mPhotoSetResult: PhotoSetResult, data: List<Any>) : super(
        R.layout.item_old_mount_detail_mounting,
        data as MutableList<Any>
    ) {
        // The constructors differ only in parameter order: PhotoSetResult first selects mode 1
        // with the item_old_mount_detail_mounting layout, and the list first selects mode 0.
        mode = 1
        this.photoSetResult = mPhotoSetResult
    }


    // 构造函数 2：处理 FrameResult 列表，主要是框信息
    constructor(dataList: List<Any>?, photoSetResult: PhotoSetResult) : super(
        R.layout.item_photo_detail_mount_abc,
        dataList as MutableList<Any>?
    ) {
        // Frame mode uses the item_photo_detail_mount_abc layout; the list is passed to the base
        // adapter after being cast to MutableList.
        mode = 0
        this.photoSetResult = photoSetResult
    }

    override fun convert(holder: BaseViewHolder, item: Any) {

        // Only 0 picks the frame branch; any other mode value, which here means 1, goes to the
        // mount variable branch.
        when (mode) {
            0 -> {

                val item = item as FrameResult
                // The position both numbers the title and tells buildDualSizeText which frame to
                // measure; for example, index 0 gives "#1".
                val index: Int = holder.absoluteAdapterPosition
                val frameTV = holder.getView<TextView>(R.id.tvPhotoDetailFrame)
                val frameIV = holder.getView<ImageView>(R.id.ivPhotoDetailImg)
                val frameRefTV = holder.getView<TextView>(R.id.tvFrameDetailRefId)
                val frameTypeIL: ConstraintLayout = holder.getView(R.id.clOldFrameDetailType)
                val widthTV = holder.getView<TextView>(R.id.tvOldPhotoDetailFrameSizeW)
                val heightTV = holder.getView<TextView>(R.id.tvOldPhotoDetailFrameSizeH)
                val frameTypeTV = holder.getView<TextView>(R.id.tvFrameDetailFrameType)
                val frameWoodTypeTV = holder.getView<TextView>(R.id.tvFrameDetailFrameWoodType)
                val frameFoilTypeTV = holder.getView<TextView>(R.id.tvFrameDetailFrameFoilType)
                val frameGoldTypeTV = holder.getView<TextView>(R.id.tvFrameDetailFrameGoldType)
                val frameOutTV = holder.getView<TextView>(R.id.tvOldFrameOuterSizeValues)
                val frameInnerTV = holder.getView<TextView>(R.id.tvOldFrameInnerSizeValues)
                // The unit label is chosen once per bind and reused by the width, height and
                // dual-size text below.
                var cmOrInch = context.getString(R.string.cm)
                if (photoSetResult.cmOrInch) cmOrInch =
                    context.getString(R.string.in_tag)



                // An empty or null reference writes "" instead of being skipped, so a reused
                // holder does not keep the previous frame's reference.
                if (!TextUtils.isEmpty(item.myReference)) {
                    frameRefTV.text = item.myReference
                } else {
                    frameRefTV.text = ""
                }

                // Built from the photo_set_detail_frame string, " #" and the 1-based position;
                // index 2 gives "#3".
                frameTV.text =
                    holder.itemView.context.getString(R.string.photo_set_detail_frame) + " #" + (index + 1)



                // Only the first frame (index 0) shows the icon, memo, type, size and outer-size
                // sections; every later frame collapses them with GONE in the else branch.
                if (index < 1) {
                    holder.getView<ConstraintLayout>(R.id.clOldFrameDetailIcon).visibility = View.VISIBLE
                    holder.getView<ConstraintLayout>(R.id.clOldFrameDetailMemo).visibility = View.VISIBLE
                    frameTypeIL.visibility = View.VISIBLE
                    holder.getView<ConstraintLayout>(R.id.clOldFrameDetailSize).visibility =
                        View.VISIBLE
                    holder.getView<ConstraintLayout>(R.id.clOldFrameDetailFrameOuterSize).visibility =
                        View.VISIBLE
                    frameIV.visibility = View.VISIBLE

                    //框正面图片
                    if (item.frameImgList.size > 0) {
                        // The first entry's imgUrlWithHead is used when the frame has images;
                        // listImageUrl is tried only when the list is empty and isValidValue
                        // accepts it, and if neither applies nothing is loaded.
                        ImageLoader.getInstance()
                            .load(context, item.frameImgList[0].imgUrlWithHead, frameIV)
                    } else { //老框处理
                        if (isValidValue(item.listImageUrl)) {
                            ImageLoader.getInstance()
                                .load(context, item.listImageUrl, frameIV)
                        }
                    }

                    //框宽
                    if (!TextUtils.isEmpty(item.mouldingWidth)) {
                        // A stored width of "250" becomes 2.5; in cm mode formatPriceTrimmed
                        // formats it and setValueWithUnit joins it to the unit with a space, while
                        // in inch mode formatWithUnit gets the double's toString and the unit.
                        if (!photoSetResult.cmOrInch) {
                            StringUtils.setValueWithUnit(
                                formatPriceTrimmed(item.mouldingWidth!!.toDouble() / 100f),
                                " ",
                                cmOrInch,
                                widthTV
                            )
                        } else {
                            val width = formatWithUnit(
                                (item.mouldingWidth!!.toDouble() / 100f).toString(),
                                cmOrInch
                            )
                            widthTV.text = width

                        }
                    } else {
                        // A missing width hides only this text view; the size section around it
                        // stays visible.
                        widthTV.visibility = View.GONE
                    }

                    //框高
                    if (!TextUtils.isEmpty(item.mouldingHeight)) {
                        if (!photoSetResult.cmOrInch) {
                            StringUtils.setValueWithUnit(
                                formatPriceTrimmed(item.mouldingHeight!!.toDouble() / 100f),
                                " ",
                                cmOrInch,
                                heightTV
                            )
                        } else {
                            val height = formatWithUnit(
                                (item.mouldingHeight!!.toDouble() / 100f).toString(),
                                cmOrInch
                            )
                            heightTV.text = height
                        }


                    } else {
                        heightTV.visibility = View.GONE
                    }


                    //框类型
                    if (!TextUtils.isEmpty(item.frameTypeName)) {
                        frameTypeTV.text = item.frameTypeName
                    } else {
                        // INVISIBLE rather than GONE keeps the empty type block's space, so the
                        // neighbouring wood, foil and gilding blocks do not shift.
                        holder.getView<ConstraintLayout>(R.id.clOldFrameDetailFrameType).visibility =
                            View.INVISIBLE
                    }


                    //框木种
                    if (!TextUtils.isEmpty(item.woodName)) {
                        frameWoodTypeTV.text = item.woodName
                    } else {
                        holder.getView<ConstraintLayout>(R.id.clOldFrameDetailFrameWoodType).visibility =
                            View.INVISIBLE
                    }

                    //框箔
                    if (!TextUtils.isEmpty(item.leafName)) {
                        frameFoilTypeTV.text = item.leafName
                    } else {
                        holder.getView<ConstraintLayout>(R.id.clOldFrameDetailFrameFoilType).visibility =
                            View.INVISIBLE
                    }

                    //框贴金方式
                    if (!TextUtils.isEmpty(item.gildingMethodName)) {
                        frameGoldTypeTV.text = item.gildingMethodName
                    } else {
                        holder.getView<ConstraintLayout>(R.id.clOldFrameDetailFrameGoldType).visibility =
                            View.INVISIBLE
                    }


                    //显示外尺寸
                    if (!TextUtils.isEmpty(item.mouldingWidth)) {
                        // Both size texts come from buildDualSizeText for this row index; the call
                        // with true fills the inner size field. Both are written only when
                        // mouldingWidth is present.
                        val dualSize = buildDualSizeText(photoSetResult,index,cmOrInch)
                        frameOutTV.text = dualSize
                        //显示内尺寸
                        val dualSize1 = buildDualSizeText(photoSetResult,index,cmOrInch,true)
                        frameInnerTV.text = dualSize1
                    }

                } else {
                    // This else branch hides everything except the title and reference for frames
                    // after the first.
                    holder.getView<ConstraintLayout>(R.id.clOldFrameDetailIcon).visibility = View.GONE
                    holder.getView<ConstraintLayout>(R.id.clOldFrameDetailMemo).visibility =
                        View.GONE
                    holder.getView<ConstraintLayout>(R.id.clOldFrameDetailType).visibility =
                        View.GONE
                    holder.getView<ConstraintLayout>(R.id.clOldFrameDetailSize).visibility =
                        View.GONE
                    holder.getView<ConstraintLayout>(R.id.clOldFrameDetailFrameOuterSize).visibility =
                        View.GONE

                    frameIV.visibility = View.GONE
                }


            }

            else -> {
                // Mount mode: each item is a named width setting, shown as its name followed by
                // colonSeparator, then one or four values.
                val item = item as MountABCVariableResult
                /*显示名字*/
                val showName = item.name + colonSeparator
                holder.setText(R.id.tvFrameRefId, showName)

                val inchUnit = holder.itemView.context.getString(R.string.in_tag)
                val cmUnit = holder.itemView.context.getString(R.string.cm)


                // With splitMargin the four side widths are used; without it only defaultWidth is
                // shown, in the single-value field.
                if (item.splitMargin) {
                    DebugLog.log("item:if")
                    // The three comparisons together mean all four sides are equal, and the shared
                    // value must pass isValidValue; then one value replaces the four-side block.
                    // For example, four sides of "500" show a single 5 with the unit.
                    if (item.defaultWidthUp == item.defaultWidthDown && item.defaultWidthUp == item.defaultWidthLeft && item.defaultWidthLeft == item.defaultWidthRight && isValidValue(
                            item.defaultWidthUp
                        )
                    ) {
                        DebugLog.log("item:if1")

                        holder.getView<TextView>(R.id.tvItemMountABCValue3).visibility = View.VISIBLE
                        holder.getView<ConstraintLayout>(R.id.clItemMountABCValue2).visibility =
                            View.GONE

                        if (isValidValue(item.defaultWidthUp)) {
                            // In inch mode formatWithUnit gets the decimal string and the in_tag
                            // label; in cm mode formatAmountByDecimals formats the number and the
                            // cm label is appended after a space.
                            if (photoSetResult.cmOrInch) {
                                holder.setText(
                                    R.id.tvItemMountABCValue3,
                                    formatWithUnit(
                                        (item.defaultWidthUp!!.toDouble() / 100f).toString(),
                                        inchUnit
                                    )
                                )
                            } else {
                                val value = formatAmountByDecimals(
                                    item.defaultWidthUp!!.toDouble() / 100f
                                ) + " " + cmUnit
                                holder.setText(R.id.tvItemMountABCValue3, value)
                            }

                        }
                    } else {
                        // Unequal or invalid sides show the four-side block; each non-null side is
                        // written into its own field, and a null side is skipped, so that field is
                        // not written on this bind.
                        DebugLog.log("item:else1:${item.defaultWidthUp}")
                        holder.getView<TextView>(R.id.tvItemMountABCValue3).visibility = View.GONE
                        holder.getView<ConstraintLayout>(R.id.clItemMountABCValue2).visibility =
                            View.VISIBLE

                        // In inch mode each side's divided value goes through formatWithUnit as a
                        // string, as in the single-value case.
                        if (photoSetResult.cmOrInch) {
                            //上
                            if (item.defaultWidthUp != null) {
                                val value = formatWithUnit(
                                    (item.defaultWidthUp!!.toDouble() / 100f).toString(),
                                    inchUnit
                                )
                                holder.getView<TextView>(R.id.tvItemMountABCValue2UpValue).text =
                                    value
                            }

                            //下
                            if (item.defaultWidthDown != null) {
                                val value = formatWithUnit(
                                    (item.defaultWidthDown!!.toDouble() / 100f).toString(),
                                    inchUnit
                                )

                                holder.getView<TextView>(R.id.tvItemMountABCValue2DownValue).text =
                                    value

                            }

                            //左
                            if (item.defaultWidthLeft != null) {
                                val value = formatWithUnit(
                                    (item.defaultWidthLeft!!.toDouble() / 100f).toString(),
                                    inchUnit
                                )
                                holder.getView<TextView>(R.id.tvItemMountABCValue2LeftValue).text =
                                    value


                            }

                            //右
                            if (item.defaultWidthRight != null) {
                                val value = formatWithUnit(
                                    (item.defaultWidthRight!!.toDouble() / 100f).toString(),
                                    inchUnit
                                )
                                holder.getView<TextView>(R.id.tvItemMountABCValue2RightValue).text =
                                    value


                            }
                        } else {
                            //上
                            if (item.defaultWidthUp != null) {
                                // In cm mode each side uses formatAmountByDecimals, and
                                // setValueWithUnit joins the value to cmUnit with a space; frame
                                // mode uses formatPriceTrimmed for widths instead.
                                StringUtils.setValueWithUnit(
                                    formatAmountByDecimals(item.defaultWidthUp!!.toDouble() / 100f),
                                    " ",
                                    cmUnit,
                                    holder.getView(R.id.tvItemMountABCValue2UpValue)
                                )
                            }

                            //下
                            if (item.defaultWidthDown != null) {
                                StringUtils.setValueWithUnit(
                                    formatAmountByDecimals(item.defaultWidthDown!!.toDouble() / 100f),
                                    " ",
                                    cmUnit,
                                    holder.getView(R.id.tvItemMountABCValue2DownValue)
                                )
                            }

                            //左
                            if (item.defaultWidthLeft != null) {
                                StringUtils.setValueWithUnit(
                                    formatAmountByDecimals(item.defaultWidthLeft!!.toDouble() / 100f),
                                    " ",
                                    cmUnit,
                                    holder.getView(R.id.tvItemMountABCValue2LeftValue)
                                )
                            }

                            //右
                            if (item.defaultWidthRight != null) {
                                StringUtils.setValueWithUnit(
                                    formatAmountByDecimals(item.defaultWidthRight!!.toDouble() / 100f),
                                    " ",
                                    cmUnit,
                                    holder.getView(R.id.tvItemMountABCValue2RightValue)
                                )
                            }

                        }


                    }

                } else {
                    // Without split margins the single-value field is shown and the four-side
                    // block is hidden, whatever the side widths hold.
                    DebugLog.log("item:if  else")
                    holder.getView<TextView>(R.id.tvItemMountABCValue3).visibility = View.VISIBLE
                    holder.getView<ConstraintLayout>(R.id.clItemMountABCValue2).visibility =
                        View.GONE

                    // The text is written only when isValidValue accepts defaultWidth; otherwise
                    // the field is left unchanged on this bind.
                    if (isValidValue(item.defaultWidth)) {


                        // The unit choice matches the split case: in_tag with formatWithUnit when
                        // cmOrInch is true, and otherwise formatAmountByDecimals plus a space and
                        // cm.
                        if (photoSetResult.cmOrInch) {
                            val value = formatWithUnit(
                                (item.defaultWidth!!.toDouble() / 100f).toString(),
                                inchUnit
                            )
                            holder.getView<TextView>(R.id.tvItemMountABCValue3).text = value
                        } else {

                            val value = formatAmountByDecimals(
                                item.defaultWidth!!.toDouble() / 100f
                            ) + " " + cmUnit
                            holder.setText(R.id.tvItemMountABCValue3, value)
                        }

                    }
                }

            }
        }
    }

}
