/*
 * Base type for adapters that are both BaseAdapter and Filterable.
 */
package app.adapter

import android.widget.BaseAdapter
import android.widget.Filterable

abstract class FilterableListAdapter : BaseAdapter(), Filterable
