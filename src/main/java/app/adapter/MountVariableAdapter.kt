/*
 * Shows MountABCVariableResult values in one of two modes, set by the constructor used. The
 * unit-string constructor selects mode 0 and item_mount_variable, where each row becomes one line
 * naming the variable with its width. The list-only constructor selects mode 1 and
 * item_variable_margin, where a margin name is shown with four side widths or one shared width.
 * Widths are stored in hundredths and divided by 100 for display. bindVariable does the binding
 * and can also be called directly with a holder and an item.
 */
package app.adapter

import com.belrofen.frame.R
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.MountABCVariableResult
import app.util.FramePriceUtils

class MountVariableAdapter : BaseQuickAdapter<Any, BaseViewHolder> {
     /**
      * Either 0 or 1, fixed by the constructor and read on every bind.
      */
     private val viewType : Int
     // unit string for view type 0, the data list for view type 1
     private var listValue : Any?

     constructor(listValue : String?, dataList: MutableList<Any>?) : super(R.layout.item_mount_variable, dataList) {
        this.viewType = 0
        this.listValue = listValue
    }

     constructor(dataList: ArrayList<Any>?) : super(R.layout.item_variable_margin, dataList) {
        this.viewType = 1
        this.listValue = dataList
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        // An item that is not a MountABCVariableResult throws ClassCastException here.
        bindVariable(helper, item as MountABCVariableResult)
    }

    fun bindVariable(helper: BaseViewHolder, item: MountABCVariableResult) {
        when (viewType) {
            0 -> {
                // In mode 0 listValue is the unit, and any value other than cm, null included,
                // takes the inch branches below.
                val unit = listValue as String?
                if (TextUtils.isEmpty(item.defaultWidth)) {
                    item.defaultWidth = "0"
                }
                if (!TextUtils.isEmpty(item.name)) {
                    val separator = if (item.name!!.startsWith("V")) "\u2243 " else " = "
                    if (item.splitMargin) {
                        val text: CharSequence
                        // A single width is shown only when all four sides are equal and valid;
                        // otherwise the line shows a dash, as in A = - cm.
                        if (item.defaultWidthUp == item.defaultWidthDown
                            && item.defaultWidthUp == item.defaultWidthLeft
                            && item.defaultWidthLeft == item.defaultWidthRight
                            && FramePriceUtils.isValidValue(item.defaultWidthUp)) {
                            if (unit != "cm") {
                                val inTag = helper.itemView.context.getString(R.string.in_tag)
                                // formatInch receives the width as text: 250 becomes 2.5 and then
                                // the string 2.5, passed with the in_tag label and the name.
                                text = FramePriceUtils.formatInch((item.defaultWidthUp!!.toDouble() / 100f).toString(), inTag, item.name)
                            } else {
                                text = item.name + separator + FramePriceUtils.formatNumber(item.defaultWidthUp!!.toDouble() / 100f) + " " + unit
                                helper.setText(R.id.textVariable, text)
                            }
                        } else {
                            // The dash line falls back to the in_tag label when no unit was given.
                            text = item.name + separator + "- " + (unit ?: helper.itemView.context.getString(R.string.in_tag))
                        }
                        helper.setText(R.id.textVariable, text)
                    } else if (unit != "cm") {
                        val inTag = helper.itemView.context.getString(R.string.in_tag)
                        helper.setText(R.id.textVariable,
                            FramePriceUtils.formatInch((item.defaultWidth!!.toDouble() / 100f).toString(), inTag, item.name))
                    } else {
                        // For example, name A, unit cm and width 250 give A, the equals sign,
                        // formatNumber of 2.5, then cm.
                        helper.setText(R.id.textVariable,
                            item.name + separator + FramePriceUtils.formatNumber(item.defaultWidth!!.toDouble() / 100f) + " " + unit)
                    }
                } else {
                    helper.setText(R.id.textVariable, "")
                }
            }
            else -> {
                val string  = helper.itemView.context.getString(R.string.center)
                val str  = helper.itemView.context.getString(R.string.margin_a_)
                val format = String.format(str, item.name)
                helper.setText(R.id.textMarginName, format)
                val conMargin: ConstraintLayout = helper.getView(R.id.conMargin)
                val textArea: TextView = helper.getView(R.id.textArea)
                val textUp: TextView = helper.getView(R.id.textUp)
                val textDown: TextView = helper.getView(R.id.textDown)
                val textLeft: TextView = helper.getView(R.id.textLeft)
                val textRight: TextView = helper.getView(R.id.textRight)
                // A defaultWidthUnit of 2 picks the in_tag label, and null or any other value
                // picks center.
                val unit = item.defaultWidthUnit
                var unitStr = " "
                unitStr = if (unit == null || unit != 2) {
                    unitStr + helper.itemView.context.getString(R.string.center)
                } else {
                    unitStr + helper.itemView.context.getString(R.string.in_tag)
                }
                // Split margins fill the four side views. Otherwise conMargin is hidden and only
                // textArea is set. An invalid value clears its view's text.
                if (item.splitMargin) {
                    conMargin.visibility = View.VISIBLE
                    if (FramePriceUtils.isValidValue(item.defaultWidthUp)) {
                        // For example, 300 shows as 3.0 followed by a space and the unit label.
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
                } else {
                    // The side views keep their old text while the container is hidden.
                    conMargin.visibility = View.GONE
                    if (FramePriceUtils.isValidValue(item.defaultWidth)) {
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
