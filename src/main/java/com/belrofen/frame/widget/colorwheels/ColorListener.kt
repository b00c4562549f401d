package com.belrofen.frame.widget.colorwheels

/** Told of the colour the user picked on a [ColorPickerView]. */
fun interface ColorListener {
    fun onColorSelected(color: Int)
}
