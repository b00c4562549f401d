/*
 * Lists rows in one of two modes, fixed at construction through viewType. With a selected id, mode
 * 0 binds FrameTypeResult items into item_frame_tag and bolds the name whose id matches. Without
 * one, mode 1 binds WorkOrderVariableResult items into item_variable_margin. It shows a formatted
 * margin name plus either four side widths or one shared width, each divided by 100 and followed
 * by a unit label. The private primary constructor is reached only through the two public ones,
 * which pick the mode and the layout.
 */
package app.adapter

import com.belrofen.frame.R
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.FrameTypeResult
import com.belrofen.frame.mvp.result.WorkOrderVariableResult
import app.util.FramePriceUtils

//FrameTypeResult
//WorkOrderVariableResult
class FrameTypeAdapter private constructor(dataList: ArrayList<Any>?, private val two : Long?, private val viewType : Int,layoutResId : Int = R.layout.item_frame_tag )
    : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, dataList) {
    /**
     * Mode 0 with the default layout; the id passed as one is stored as two and marks the bold
     * row.
     */
    constructor(dataList: ArrayList<Any>?,one : Long?) : this(dataList,one,0)
    /**
     * Mode 1, with no selected id and the margin layout.
     */
    constructor(dataList: ArrayList<Any>?) : this(dataList,null,1,R.layout.item_variable_margin)

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Any viewType other than 0 takes the margin branch, and an item of the wrong class throws
        // ClassCastException at its cast.
        when(viewType){
            0->{
                item as FrameTypeResult
                val textFrame = helper.getView<TextView>(R.id.textFrame)
                textFrame.text = item.name
                // Both branches set the typeface, so a recycled view never keeps bold; a null two
                // bolds nothing, even for items whose id is also null.
                if(item.id == two && two != null){
                    textFrame.typeface = Typeface.DEFAULT_BOLD
                } else {
                    textFrame.typeface = Typeface.DEFAULT
                }
            }
            else ->{
                item as WorkOrderVariableResult
                val string  = helper.itemView.context.getString(R.string.center)
                val str  = helper.itemView.context.getString(R.string.margin_a_)
                // margin_a_ is used as a format pattern that receives item.name.
                val format = String.format(str, item.name)
                helper.setText(R.id.textMarginName, format)
                val conMargin: ConstraintLayout = helper.getView(R.id.conMargin)
                val textArea: TextView = helper.getView(R.id.textArea)
                val textUp: TextView = helper.getView(R.id.textUp)
                val textDown: TextView = helper.getView(R.id.textDown)
                val textLeft: TextView = helper.getView(R.id.textLeft)
                val textRight: TextView = helper.getView(R.id.textRight)
                val unit = item.sizeUnit
                var unitStr = " "
                // A sizeUnit of 2 picks the in_tag label, and null or any other value picks
                // center; the leading space makes a width read as 3.0, a space, then the label.
                unitStr = if (unit == null) {
                    unitStr + helper.itemView.context.getString(R.string.center)
                } else if (unit == 2) {
                    unitStr + helper.itemView.context.getString(R.string.in_tag)
                } else {
                    unitStr + helper.itemView.context.getString(R.string.center)
                }
                if (item.splitMargin) { //分开宽度
                    conMargin.visibility = View.VISIBLE
                    // Clearing textArea stops a recycled row from showing an old shared width next
                    // to the side values.
                    textArea.text = ""
                    // Widths are in hundredths, so "300" shows as 3.0 followed by the unit label.
                    // An invalid side clears its text.
                    if (FramePriceUtils.isValidValue(item.defaultWidthUp)) {
                        val value: Float = item.defaultWidthUp!!.toFloat() / 100.toFloat()
                        textUp.text = "" + value + unitStr
                    } else {
                        textUp.text = ""
                    }
                    if (FramePriceUtils.isValidValue(item.defaultWidthDown)) {
                        val value: Float = item.defaultWidthDown!!.toFloat() / 100.toFloat()
                        textDown.text = "" + value + unitStr
                    } else {
                        textDown.text = ""
                    }
                    if (FramePriceUtils.isValidValue(item.defaultWidthLeft)) {
                        val value: Float = item.defaultWidthLeft!!.toFloat() / 100.toFloat()
                        textLeft.text = "" + value + unitStr
                    } else {
                        textLeft.text = ""
                    }
                    if (FramePriceUtils.isValidValue(item.defaultWidthRight)) {
                        val value: Float = item.defaultWidthRight!!.toFloat() / 100.toFloat()
                        textRight.text = "" + value + unitStr
                    } else {
                        textRight.text = ""
                    }
                } else { //统一宽度
                    // Only the container is hidden here; the four side views keep their text
                    // inside it.
                    conMargin.visibility = View.GONE
                    // An invalid width clears textArea.
                    if (FramePriceUtils.isValidValue(item.defaultWidth)) {
                        // For example, a defaultWidth of 250 shows as 2.5 followed by the unit
                        // label.
                        val value: Float = item.defaultWidth!!.toFloat() / 100.toFloat()
                        textArea.text = "" + value + unitStr
                    } else {
                        textArea.text = ""
                    }
                }
            }
        }
    }

}
