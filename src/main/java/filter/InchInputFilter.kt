package filter

import app.util.NumberInputFilter

/** Lets through a whole number of inches, at most three digits. */
class InchInputFilter : NumberInputFilter() {
    override val pattern = Regex("^\\d{0,3}$")
}
