package app.util

import com.belrofen.frame.mvp.result.InchResult

/** The number rules the mount material rows use, named as those rows call them. */
object MathUtils {
    /** A margin (1/100 %) that can be shown. */
    @JvmStatic
    fun decimalControl3(value: String?): Boolean =
        FramePriceUtils.PriceCalculator.isValidValue(value) && value!!.trim().toDoubleOrNull() != null

    /** Cents as money with two decimals. */
    @JvmStatic
    fun controlDecimalDigits(value: String?): String = FramePriceUtils.PriceCalculator.formatCentsToMoney(value)

    /** A margin in 1/100 % as a percentage, trailing zeros dropped: "1250" -> "12.5". */
    @JvmStatic
    fun controlDecimalDigits1(value: String?): String = FramePriceUtils.PriceCalculator.formatCentsTrimmed(value)

    /** A multiplier with two decimals: "1.125" -> "1.13". */
    @JvmStatic
    fun formatMultiplier(value: String): String = FramePriceUtils.PriceCalculator.formatCentsNoTrim(value)

    @JvmStatic
    fun formatInchFractions3(value: String): InchResult = FramePriceUtils.PriceCalculator.parseInchFraction(value)

    @JvmStatic
    fun formatFractionSpan(first: String?, second: String?, unit: String): CharSequence =
        FramePriceUtils.PriceCalculator.buildDualSizeText(first, second, unit)

    @JvmStatic
    fun formatTwoedecimalfor(value: Double): String = FramePriceUtils.PriceCalculator.formatMoneyTwoDecimals(value)
}
