/*
 * Stores a price typed for one row of finalMaterialList and copies it into the quote's per-type
 * price field. It then snapshots the list into currentQuote and recalculates totals.
 */
package app.listeners

import app.adapter.SelectionListener
import com.belrofen.frame.activities.ResultPlusActivity

class PriceInputCallback(val activity: ResultPlusActivity) : SelectionListener {
    override fun onSelect(position: Int, text: String) {
        activity.currentQuote.finalTouchTag = 0
        if (activity.finalMaterialList.size > position && position >= 0) {
            // Non-numeric text throws NumberFormatException; "12.5" becomes 1250.0, stored as the
            // string "1250.0".
            val aFloat = text.toFloat()
            activity.finalMaterialList[position].costPrice = (aFloat * 100f).toString()
            // A null base type, or any type other than 16, 17, 19 and 20, changes only the row's
            // costPrice.
            when (activity.finalMaterialList[position].baseTypeId?.toInt()) {
                16 -> {
                    activity.currentQuote.price_16 = activity.finalMaterialList[position].costPrice
                }

                17 -> {
                    activity.currentQuote.price_17 = activity.finalMaterialList[position].costPrice
                }

                19 -> {
                    activity.currentQuote.price_19 = activity.finalMaterialList[position].costPrice
                }

                20 -> {
                    activity.currentQuote.price_20 = activity.finalMaterialList[position].costPrice
                }
            }
        }
        // This runs even for an out-of-range position, so the quote always gets a fresh shallow
        // copy of the list and totals are recomputed.
        activity.currentQuote.finalMaterialList = ArrayList(activity.finalMaterialList)
        activity.calculateTotals()
    }


}
