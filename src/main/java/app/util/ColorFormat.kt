/*
 * Turns colour text from the server into upper-case "#RRGGBB". Every public function here
 * delegates to toHexString, except isHexColor, which accepts only bare six digits, with no '#' and
 * no spaces.
 */
package app.util

/**
 * Colour codes from the server ("ff8800", "#FF8800", "#f80") made into "#RRGGBB" for
 * Color.parseColor; anything else gives null.
 */
object ColorFormat {
    private val SIX = Regex("^[0-9a-fA-F]{6}$")
    private val THREE = Regex("^[0-9a-fA-F]{3}$")

    @JvmStatic
    fun toHexString(code: String?): String? {
        // Null input returns null. Surrounding spaces and one leading '#' are stripped first, so "
        // #ff8800" is accepted.
        val hex = code?.trim()?.removePrefix("#") ?: return null
        return when {
            SIX.matches(hex) -> "#" + hex.uppercase()
            // Each of the three digits is doubled: "f80" -> "ff8800" -> "#FF8800".
            THREE.matches(hex) -> "#" + hex.map { "$it$it" }.joinToString("").uppercase()
            else -> null
        }
    }

    /** Six hex digits without '#'. */
    @JvmStatic
    fun isHexColor(code: String?): Boolean = code != null && SIX.matches(code)

    @JvmStatic fun toColorString(code: String?): String? = toHexString(code)
    @JvmStatic fun parseColorCode(code: String?): String? = toHexString(code)
    @JvmStatic fun normalizeColor(code: String?): String? = toHexString(code)
    @JvmStatic fun formatColorCode(code: String?): String? = toHexString(code)
    @JvmStatic fun getColorString(code: String?): String? = toHexString(code)
}

fun formatColorCode(code: String?): String? = ColorFormat.toHexString(code)

fun getColorString(code: String?): String? = ColorFormat.toHexString(code)

fun String?.normalizeValue(): String? = ColorFormat.toHexString(this)
