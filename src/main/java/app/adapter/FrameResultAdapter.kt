/*
 * Binds list rows whose item class depends on the `type` fixed at construction, casting each
 * untyped item to match. Types 0 and 1 cast to MountMaterialTypeResult and go through
 * bindMaterialItem. Type 2 casts to PriceTableListResult and shows its dimension and price. Any
 * other type treats items as TextureResult and shows an image and a name. For type 1 rows with a
 * computed price, binding reads hidePriceState and taxState from FrameMainActivity.photoSetResult,
 * so that shared object must be ready first. An item whose class does not match the type makes the
 * cast throw ClassCastException.
 */
package app.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import com.belrofen.frame.mvp.result.PhotoSetResult
import com.belrofen.frame.mvp.result.PriceTableListResult
import com.belrofen.frame.mvp.result.TextureResult
import app.util.ColorFormat
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.ImageLoader

/**
 *result:PhotoSetResult, list: ArrayList<Any>
 */
class FrameResultAdapter(layoutResId: Int, val type: Int, data: ArrayList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    /**
     * Fixes the layout to item_frame_result and the row type to 0, so every item given here must
     * be a MountMaterialTypeResult.
     */
    constructor(mPhotoSetResult: PhotoSetResult, list: ArrayList<Any>) : this(
        R.layout.item_frame_result,
        0,
        list
    )

    /**
     * item_frame_result holds the parts of types 2, 0 and 1; a row shows the part of its type only.
     * Layouts without these parts (item_frame, frame_icon) are left as they are.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Runs once per new holder, before any convert call. Because `type` never changes, the
        // visibility chosen here holds for every later reuse of that holder.
        viewHolder.getViewOrNull<View>(R.id.ll_frame_price_part)?.visibility = if (type == 2) View.VISIBLE else View.GONE
        viewHolder.getViewOrNull<View>(R.id.ll_material_part)?.visibility = if (type == 0) View.VISIBLE else View.GONE
        viewHolder.getViewOrNull<View>(R.id.ll_material_plus_part)?.visibility = if (type == 1) View.VISIBLE else View.GONE
    }

    /**
     * Picks the binding branch from the adapter-wide `type`, not from the item, so one adapter
     * never mixes row kinds.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {

        when (type) {
            //0-mount material
            //1-mount material plus
            1, 0 -> {
                // Types 0 and 1 share the cast and leave the split to bindMaterialItem, which
                // branches on `type` again.
                val tempMaterialData: MountMaterialTypeResult = item as MountMaterialTypeResult
                bindMaterialItem(holder, tempMaterialData)
            }
            //2-price table list
            2 -> {
                val tempMaterialData: PriceTableListResult = item as PriceTableListResult
                // Both the dimension and the price go through formatCentsToMoney, so both fields
                // are treated as cent amounts.
                holder.setText(
                    R.id.mTvFramePriceSizeM,
                    FramePriceUtils.PriceCalculator.formatCentsToMoney(tempMaterialData.dimension)
                ).setText(
                    R.id.mTvFramePriceValueM,
                    FramePriceUtils.PriceCalculator.formatCentsToMoney(tempMaterialData.price)
                )
            }
            //3-Texture item
            else -> {
                // Reached for every type other than 0, 1 and 2, so a type of 3 or higher lands
                // here.
                val tempMaterialData: TextureResult = item as TextureResult

                // image
                if (!TextUtils.isEmpty(tempMaterialData.textureUrlWithHead)) {
                    ImageLoader.getInstance().load(
                        context,
                        tempMaterialData.textureUrlWithHead,
                        holder.getView(R.id.iv_result_texture)
                    )
                }
                // name
                if (!TextUtils.isEmpty(tempMaterialData.textureName)) {
                    holder.setText(R.id.mTvResultTextureName, tempMaterialData.textureName)
                }
            }
        }
    }

    /**
     * Type 0 fills the compact summary row with icon, name and colour or texture swatch. Every
     * other type fills the editable row with icon, title, description, price, remove icon and
     * report icon.
     */
    fun bindMaterialItem(holder: BaseViewHolder, tempMaterialData: MountMaterialTypeResult) {
        when (type) {
            0 -> {
                DebugLog.log("" +
                        "xQuote:tempMaterialData:"+ tempMaterialData.typeName+
                        "materialName:" + tempMaterialData.materialName+
                        "mountVariableName:"+tempMaterialData.mountVariableName+
                        "colorFlag:" + tempMaterialData.colorFlag+
                        "defaultColor:"+tempMaterialData.defaultColor
                )
                // The separator joins mountVariableName and materialName into the label further
                // down.
                var spaceColon: String = FramePriceUtils.PriceCalculator.colonSeparator

                //material_icon
                if (!TextUtils.isEmpty(tempMaterialData.typeImageWithHead)) {
                    // The icon block and the name inside it show only when typeImageWithHead is
                    // non-empty. INVISIBLE keeps the row's spacing when there is no icon.
                    holder.getView<ConstraintLayout>(R.id.mClMountMaterialItem)
                        .visibility = View.VISIBLE
                    // An empty materialName with defaultType 3 shows the no_check string. An empty
                    // materialName with any other defaultType leaves the name text as it was.
                    if (!TextUtils.isEmpty(tempMaterialData.materialName)) {
                        holder.setText(R.id.mTvMountMaterialName, tempMaterialData.materialName)
                    } else {
                        // default type 3: nothing checked
                        if (tempMaterialData.defaultType != null) {
                            if (tempMaterialData.defaultType == 3) {
                                holder.setText(
                                    R.id.mTvMountMaterialName,
                                    holder.itemView.context.getString(R.string.no_check)
                                )
                            }
                        }
                    }
                    ImageLoader.getInstance().load(
                        context,
                        tempMaterialData.typeImageWithHead,
                        holder.getView(R.id.mIvResultMaterialIcon)
                    )
                } else {
                    holder.getView<ConstraintLayout>(R.id.mClMountMaterialItem)
                        .visibility = View.INVISIBLE
                }

                //material_color
                if (!TextUtils.isEmpty(tempMaterialData.mountVariableName)) {
                    //material with section
                    if (!TextUtils.isEmpty(tempMaterialData.materialName)) {
                        // Overwrites the name set above when mountVariableName is also present.
                        // For example, with separator S, "A" and "B" give "A" + S + "B".
                        var materialName: String =
                            tempMaterialData.mountVariableName + spaceColon + tempMaterialData.materialName
                        holder.setText(R.id.mTvMountMaterialName, materialName)
                    }


                    //colorFlag = 1;
                    if (tempMaterialData.colorFlag) {
                        // The label comes from textureName first, then is replaced by
                        // matBoardResult.colorName whenever the mat board has a non-null id. The
                        // swatch image is loaded from `grain` either way.
                        if (!TextUtils.isEmpty(tempMaterialData.textureName)) {
                            holder.setText(R.id.tv_material_texture, tempMaterialData.textureName)
                        }
                        if (tempMaterialData.matBoardResult != null) {
                            if (tempMaterialData.matBoardResult?.id != null) {
                                holder.setText(R.id.tv_material_texture, tempMaterialData.matBoardResult?.colorName)
                            }
                        }
                        DebugLog.log("tv_material_texture:"+tempMaterialData.matBoardResult?.colorName+"sds:"+ tempMaterialData.matBoardResult?.id)

                        ImageLoader.getInstance().load(
                            context,
                            tempMaterialData.grain,
                            holder.getView(R.id.iv_material_texture)
                        )
                        holder.getView<ConstraintLayout>(R.id.cl_material_texture).visibility =
                            View.VISIBLE
                    } else {
                        //colorFlag = 0;
                        var defaultColor = ColorFormat.toHexString(tempMaterialData.defaultColor)
                        // Colour mode needs a non-empty hex string from ColorFormat.toHexString;
                        // otherwise the swatch block keeps whatever visibility it had.
                        if (!TextUtils.isEmpty(defaultColor)) {

                            // Color.parseColor throws IllegalArgumentException for strings it
                            // cannot read. The catch only logs, so the block is still shown with
                            // the hex text as its label.
                            try {
                                holder.getView<ImageView>(R.id.iv_material_texture)
                                    .setBackgroundColor(Color.parseColor(defaultColor))

                            } catch (e: Exception) {
                                DebugLog.error("FrameResultPlusMaterialIconAdapter:" + e.message)
                            }
                            holder.getView<ConstraintLayout>(R.id.cl_material_texture).visibility =
                                View.VISIBLE
                            holder.setText(R.id.tv_material_texture, defaultColor)
                        }
                    }
                }

            }
            else -> {
                // This is the row for any non-zero type. Its icon loads unconditionally, even when
                // typeImageWithHead is empty.
                ImageLoader.getInstance().load(
                    context,
                    tempMaterialData.typeImageWithHead,
                    holder.getView(R.id.mIvMountMaterialIcon)
                )

                holder.getView<TextView>(R.id.mTvMountMaterialPrice).visibility = View.VISIBLE
                holder.setText(R.id.mTvMountMaterialTitle, tempMaterialData.typeName)
                // The description is the mat board's myRef when the mat board has an id, otherwise
                // materialName. A defaultType of 3 later replaces either one with no_check.
                if (tempMaterialData.matBoardResult != null && tempMaterialData.matBoardResult?.id != null) {
                    holder.setText(R.id.mTvMountMaterialDesc, tempMaterialData.matBoardResult?.myRef)
                } else {
                    holder.setText(R.id.mTvMountMaterialDesc, tempMaterialData.materialName)
                }
                // The remove icon is reset to VISIBLE on every bind before the isMat check. That
                // way a reused holder never keeps GONE from a previous isMat 1 item.
                holder.getView<ImageView>(R.id.mIvMountMaterialRemove).visibility = View.VISIBLE
                if (tempMaterialData.isMat != null) {
                    if (tempMaterialData.isMat == 1) {
                        // isMat 1 hides the remove icon; other rows show it.
                        holder.getView<ImageView>(R.id.mIvMountMaterialRemove).visibility =
                            View.GONE
                    }
                }


                if (tempMaterialData.defaultType != null) {
                    // default type 3: nothing checked
                    if (tempMaterialData.defaultType == 3) {
                        holder.setText(
                            R.id.mTvMountMaterialDesc,
                            holder.itemView.context.getString(R.string.no_check)
                        )
                    }
                }


                var priceText = ""
                DebugLog.log("data.lowest:"+tempMaterialData.lowest+"data.hi:"+ tempMaterialData.highest+"convert:"+tempMaterialData.materialName)
                // Checks run in a fixed order. Any "1" in lowest or highest wins, then any "3",
                // then the computed price. So lowest "3" with highest "1" shows the lowest-title
                // text.
                if (tempMaterialData.lowest == "1" || tempMaterialData.highest == "1") {

                    DebugLog.log("data.lowest:if")
                    priceText = holder.itemView.context.getString(R.string.social_title_lowest);
                    holder.setText(R.id.mTvMountMaterialPrice, priceText);


                } else if (tempMaterialData.lowest == "3" || tempMaterialData.highest == "3") {
                    DebugLog.log("data.lowest:else if")
                    priceText = holder.itemView.context.getString(R.string.price_by_taxexcluded_sale)
                    holder.setText(R.id.mTvMountMaterialPrice, priceText);
                } else {


                    DebugLog.log("data.lowest:else if  if "+ tempMaterialData.costPrice+"data.costPriceTaxInclude:"+ tempMaterialData.costPriceTaxInclude)
                    var priceValue = 0.0f;
                    // With prices hidden, the label is formatCurrencyAmount("0") and the cost
                    // fields are not read.
                    if (FrameMainActivity.photoSetResult.hidePriceState) {
                        holder.setText(R.id.mTvMountMaterialPrice, FramePriceUtils.PriceCalculator.formatCurrencyAmount("0"));

                    } else {
                        // taxState true sums costPrice, costPrice2 and costPrice3 and labels the
                        // result price_by_taxexcluded. Otherwise it sums the three
                        // costPriceTaxInclude fields and labels the result price_by_taxincluded.
                        // Only fields passing isValidValue are added. For example, "10.5", an
                        // invalid value and "2" sum to 12.5f, shown as
                        // formatCurrencyAmount("12.5") plus a space and the label.
                        if (FrameMainActivity.photoSetResult.taxState) {
                            //unit cost 1
                            if (FramePriceUtils.PriceCalculator.isValidValue(tempMaterialData.costPrice)) {
                                priceValue += tempMaterialData.costPrice!!.toFloat()
                            }
                            //unit cost 2
                            if (FramePriceUtils.PriceCalculator.isValidValue(tempMaterialData.costPrice2)) {
                                priceValue += tempMaterialData.costPrice2!!.toFloat()
                            }
                            //unit cost 3
                            if (FramePriceUtils.PriceCalculator.isValidValue(tempMaterialData.costPrice3)) {
                                priceValue += tempMaterialData.costPrice3!!.toFloat()
                            }

                            priceText += FramePriceUtils.PriceCalculator.formatCurrencyAmount(priceValue.toString())+ " "+holder.itemView.context.getString(R.string.price_by_taxexcluded);
                        } else {
                            //unit cost 1
                            if (FramePriceUtils.PriceCalculator.isValidValue(tempMaterialData.costPriceTaxInclude)) {
                                priceValue += tempMaterialData.costPriceTaxInclude!!.toFloat()
                            }
                            //unit cost 2
                            if (FramePriceUtils.PriceCalculator.isValidValue(tempMaterialData.costPriceTaxInclude2)) {
                                priceValue += tempMaterialData.costPriceTaxInclude2!!.toFloat()
                            }
                            //unit cost 3
                            if (FramePriceUtils.PriceCalculator.isValidValue(tempMaterialData.costPriceTaxInclude3)) {
                                priceValue += tempMaterialData.costPriceTaxInclude3!!.toFloat()
                            }

                            priceText += FramePriceUtils.PriceCalculator.formatCurrencyAmount(priceValue.toString())+ " "+holder.itemView.context.getString(R.string.price_by_taxincluded);
                        }

                        holder.setText(R.id.mTvMountMaterialPrice, priceText);
                    }

                }

                // The report icon shows only for a non-null, non-empty materialInfo. INVISIBLE in
                // both other cases keeps its slot in the layout.
                if (tempMaterialData.materialInfo != null) {
                    if (tempMaterialData.materialInfo!!.isNotEmpty()) {
                        holder.getView<ImageView>(R.id.mIvMountMaterialReport).visibility =
                            View.VISIBLE
                    } else {
                        holder.getView<ImageView>(R.id.mIvMountMaterialReport).visibility =
                            View.INVISIBLE
                    }
                } else {
                    holder.getView<ImageView>(R.id.mIvMountMaterialReport).visibility =
                        View.INVISIBLE
                }

            }


        }


    }


}
