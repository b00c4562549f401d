/*
 * Feeds client records to an Android list view, showing for each row a single text field chosen by
 * filterMode, and narrows the rows to those whose same field contains the typed text, ignoring
 * case. The full list clients never changes; visibleClients starts as that same list, and the
 * filter's publishResults replaces it, after which getCount, getItem and getView read the new
 * list. Each filter pass therefore searches the whole client list, not the previously narrowed
 * one.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.util.FramePriceUtils
import common.StringUtils
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.ClientResult
import java.util.Locale

/**
 * filterMode picks the shown field: 0 clientId, 1 name, 2 contactEmail, 3 contactInformation, 4
 * contact last and first name; any other value shows empty rows and filters out every client.
 */
class ClientListAdapter(val filterMode: Int, dataList: List<ClientResult?>) :
	BaseAdapter(), Filterable {
	/**
	 * Rows currently shown; every position passed to the adapter methods indexes this list, not
	 * clients.
	 */
	var visibleClients: List<ClientResult?>
	val clients: List<ClientResult?>

	init {
		this.clients = dataList
		this.visibleClients = clients
	}

	override fun getCount(): Int {
		return visibleClients.size
	}

	override fun getItem(position: Int): ClientResult? {
		return visibleClients[position]
	}

	override fun getItemId(position: Int): Long {
		// Ids are row positions in visibleClients, so the same client can get a different id after
		// filtering.
		return position.toLong()
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		var rowView = convertView
		if (rowView == null) {
			rowView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.view_appintime_search, parent, false)
		}
		var textView1: TextView? = null
		if (rowView != null) {
			textView1 = rowView.findViewById<TextView?>(R.id.mtvClentDes)
		}
		// Cleared first because recycled rows still hold the previous client's text, and a blank
		// field would otherwise show it.
		textView1?.setText("")

		when (filterMode) {
			0 -> {
				if (FramePriceUtils.isNonBlankValue(visibleClients[position]!!.clientId)) {
					if (textView1 != null) {
						textView1.setText(visibleClients[position]!!.clientId)
					}
				}
			}

			1 -> {
				if (FramePriceUtils.isNonBlankValue(visibleClients[position]!!.name)) {
					if (textView1 != null) {
						textView1.setText(visibleClients[position]!!.name)
					}
				}
			}

			2 -> {
				if (FramePriceUtils.isNonBlankValue(visibleClients[position]!!.contactEmail)) {
					if (textView1 != null) {
						textView1.setText(visibleClients[position]!!.contactEmail)
					}
				}
			}

			3 -> {
				if (FramePriceUtils.isNonBlankValue(visibleClients[position]!!.contactInformation)) {
					if (textView1 != null) {
						textView1.setText(visibleClients[position]!!.contactInformation)
					}
				}
			}

			// Mode 4 uses whichever names are non-blank: last "Smith" and first "Ann" show both
			// joined with a space, while only one non-blank shows just that one.
			4 -> if (FramePriceUtils.isNonBlankValue(visibleClients[position]!!.contactLastName)) {
				if (FramePriceUtils.isNonBlankValue(visibleClients[position]!!.contactFirstName)) {
					if (textView1 != null) {
						StringUtils.setJoinedText(
							visibleClients[position]!!.contactLastName,
							" ",
							visibleClients[position]!!.contactFirstName,
							textView1
						)
					}
				} else {
					if (textView1 != null) {
						textView1.setText(visibleClients[position]!!.contactLastName)
					}
				}
			} else if (FramePriceUtils.isNonBlankValue(visibleClients[position]!!.contactFirstName)) {
				if (textView1 != null) {
					textView1.setText(visibleClients[position]!!.contactFirstName)
				}
			}
        }

		return rowView
	}

	override fun getFilter(): Filter {
		return object : Filter() {
			override fun performFiltering(constraint: CharSequence?): FilterResults {
				val result = FilterResults()

                val filteredList: MutableList<ClientResult?> =
                    ArrayList<ClientResult?>()

				if (clients.size > 0) {
					val count: Int = clients.size

					// Each field is chosen exactly as getView chooses it, so clients are matched
					// on the text their rows display.
					for (i in 0..<count) {
						var itemText: String? = null

						when (filterMode) {
							0 -> {
								if (FramePriceUtils.isNonBlankValue(clients[i]!!.clientId)) {
									itemText = clients[i]!!.clientId
								}
							}

							1 -> {
								if (FramePriceUtils.isNonBlankValue(clients[i]!!.name)) {
									itemText = clients[i]!!.name
								}
							}

							2 -> {
								if (FramePriceUtils.isNonBlankValue(clients[i]!!.contactEmail)) {
									itemText = clients[i]!!.contactEmail
								}
							}

							3 -> {
								if (FramePriceUtils.isNonBlankValue(clients[i]!!.contactInformation)) {
									itemText = clients[i]!!.contactInformation
								}
							}

							4 -> if (FramePriceUtils.isNonBlankValue(clients[i]!!.contactLastName)) {
								itemText = if (FramePriceUtils.isNonBlankValue(clients[i]!!.contactFirstName)) {
									StringUtils.joinWithSeparator(
										clients[i]!!.contactLastName,
										" ",
										clients[i]!!.contactFirstName
									)
								} else {
									clients[i]!!.contactLastName
								}
							} else if (FramePriceUtils.isNonBlankValue(clients[i]!!.contactFirstName)) {
								itemText = clients[i]!!.contactFirstName
							}
                        }

						// Clients with no non-blank value for the mode get a null itemText and are
						// never kept.
						if (itemText != null) {
							// The constraint is trimmed of spaces and control characters, then
							// matched as a substring both in lower and in upper case. For example,
							// " an " becomes "an", which is found in "smith ann", so that client
							// is kept.
							if (itemText.lowercase(Locale.getDefault())
									.contains(constraint.toString().trim { it <= ' ' }
										.lowercase(Locale.getDefault()))
								|| itemText.uppercase(Locale.getDefault())
									.contains(constraint.toString().trim { it <= ' ' }
										.uppercase(Locale.getDefault()))
							) {
								filteredList.add(clients[i])
							}
						}
					}
				}
				result.values = filteredList
				result.count = filteredList.size

				return result
			}

			override fun publishResults(constraint: CharSequence?, results: FilterResults) {
				// Swaps in the filtered list and redraws; clients stays untouched for later
				// searches.
				visibleClients = results.values as List<ClientResult?>
				notifyDataSetChanged()
			}
		}
	}
}
