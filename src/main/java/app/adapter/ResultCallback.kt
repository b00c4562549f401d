/*
 * A callback through which row-level edits are reported. Most methods pass a row position and a
 * String value. The quantity method passes a String, an index and a count, while onRecordChanged
 * passes old and new values.
 */
package app.adapter

import java.util.LinkedHashMap

interface ResultCallback {
    fun onSizeChanged(position: Int, value: String)
    fun onMountChanged(position: Int, value: String)

    fun onColorChanged(position: Int, value: String)
    fun onPriceChanged(position: Int, value: String)
    fun onSpacingChanged(position: Int, value: String)
    fun onFrameChanged(position: Int, value: String)
    fun onPositionChanged(position: Int, value: String)
    fun onGlassChanged(position: Int, value: String)
    fun onQuantityChanged(plus: String, i: Int, quantity: Int)
    fun onRecordChanged(plus: String, quantity: Int, oldValue: String, newValue: String)
    fun onStyleChanged(row: Int, selectedValue: String)
    fun onNoteChanged(position: Int, i: String)
    fun onFlagSet(position: Int, adjust: String)
    /**
     * A LinkedHashMap keeps its entries in insertion order for the receiver.
     */
    fun onFormSubmitted(values: LinkedHashMap<*, *>)
    fun onCommentSaved(position: Int, comment: String)
    fun onTagChanged(position: Int, adjust: String)
}
