/*
 * A list adapter over strings that can narrow what it shows by case-insensitive substring
 * matching. The Filter builds a new list from the untouched source in performFiltering, and
 * publishResults swaps it into filteredData and redraws. Since every pass starts from the full
 * source, a shorter constraint brings back items that an earlier, longer one removed.
 */
package app.adapter

import com.belrofen.frame.R
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import java.util.Locale

class FilterListAdapter(dataList: List<String>) : BaseAdapter(), Filterable {
    /**
     * This is the unfiltered source; filtering only reads it and never replaces it.
     */
    private val originalData: List<String> = dataList
    /**
     * Holds the rows actually displayed, so the count, items and views all come from here. It
     * starts as the same list as the source.
     */
    var filteredData: List<String> = dataList

    override fun getCount(): Int = filteredData.size

    override fun getItem(position: Int): Any = filteredData[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row view is reused, and a new one is inflated only when none is passed in.
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list, parent, false)
        val listItemText: TextView? = view.findViewById<TextView>(R.id.list_item_text)
        listItemText?.text = filteredData[position]
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filterResults = FilterResults()
            val filteredList = mutableListOf<String>()


            // The trim predicate strips every character up to and including space, which covers
            // control characters too. An empty result matches every item, because contains("") is
            // true. For example, " Ab " becomes "ab", which matches "Table".
            for (i in originalData.indices) {
                // An item matches if its lower- or upper-case form contains the trimmed constraint
                if (originalData[i] != null
                    && (originalData[i].lowercase(
                        Locale.getDefault()
                    ).contains(charSequence.toString().trim { it <= ' ' }.lowercase(Locale.getDefault()))
                    || originalData[i].uppercase(
                        Locale.getDefault()
                    ).contains(charSequence.toString().trim { it <= ' ' }.uppercase(Locale.getDefault())))
                    ) {
                    Log.d("ftyo","if:data:" + originalData.size)
                    filteredList.add(originalData[i])
                }
            }

            filterResults.values = filteredList
            filterResults.count = filteredList.size
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {

            // This cast holds because values is always the MutableList built in performFiltering.
            filteredData = filterResults.values as List<String>
            notifyDataSetChanged()
        }
    }
}
