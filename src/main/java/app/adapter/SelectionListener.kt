/*
 * Callback that gives a selected value, as text, and its position.
 */
package app.adapter

interface SelectionListener {
    fun onSelect(position: Int, selected: String)
}
