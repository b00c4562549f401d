package app.util

/** Lets through a margin: a decimal number with at most two decimals, optionally negative. */
class MarginInputFilter : NumberInputFilter() {
    override val pattern = Regex("^-?\\d*(\\.\\d{0,2})?$")
}
