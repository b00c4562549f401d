package extensions

/**
 * The value without surrounding blanks, or null when there is nothing left.
 */
fun String?.normalizeValue(): String? = this?.trim()?.takeIf { it.isNotEmpty() }
