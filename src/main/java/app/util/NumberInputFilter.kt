package app.util

import android.text.InputFilter
import android.text.Spanned

/** Lets through a non-negative decimal number with at most two decimals. */
open class NumberInputFilter : InputFilter {
    protected open val pattern = Regex("^\\d*(\\.\\d{0,2})?$")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        return if (pattern.matches(result)) null else ""
    }
}
