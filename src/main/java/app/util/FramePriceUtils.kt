/*
 * Holds the app's number, money, inch and size formatting and the price-request builder, all in
 * PriceCalculator. The FramePriceUtils companion mostly forwards to PriceCalculator under other
 * names. Numeric strings go through number(), which yields null for null, blank, "null" or
 * unparsable text. The formatters then fall back to "0", "", "0.00" or the raw input, depending on
 * the method. Rounding is always BigDecimal HALF_UP. The companion's application must be set
 * before requireApplication or getContext is called. buildPriceCount reads stored values through
 * Prefs and changes the project's own mount variables while it builds the request.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.FramePriceResult
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.FrameTypeResult
import com.belrofen.frame.mvp.result.InchResult
import com.belrofen.frame.mvp.result.MatTagResult
import com.belrofen.frame.mvp.result.MountABCVariableResult
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import com.belrofen.frame.mvp.result.PhotoSetResult
import com.belrofen.frame.mvp.result.PriceConditionResult
import com.belrofen.frame.mvp.result.PriceCountResult
import com.belrofen.frame.mvp.result.PriceFinalResult
import com.belrofen.frame.mvp.result.PriceFrameEntity
import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/** The shop's currency sign, as the company stored it. */
val Application.currencyLabel: String
    get() = Prefs.getString("sp_currencyunitsign", "")

/**
 * The application holder and the app's number rules. Server values arrive as strings in
 * hundredths: cents, 1/100 cm or in, 1/100 % (10000 = 100 %).
 */
class FramePriceUtils {

    // Gives the same id as getLanguageCode, reached through the shared instance.
    fun defaultLanguage(): Int = PriceCalculator.getLanguageCode()

    companion object {
        /** The running application; App sets it first thing in onCreate. */
        lateinit var application: Application

        // Created on first read; Kotlin's default lazy is synchronized, so all callers share one
        // instance.
        @JvmStatic
        val instance: FramePriceUtils by lazy { FramePriceUtils() }

        // Lets Java callers reach the PriceCalculator object through the companion.
        @JvmStatic
        val priceCalculator: PriceCalculator
            get() = PriceCalculator

        // Throws UninitializedPropertyAccessException if application has not been set yet.
        @JvmStatic fun requireApplication(): Application = application
        @JvmStatic fun isValidValue(value: Any?): Boolean = PriceCalculator.isValidValue(value)
        // Unlike isValid, this accepts the text "null"; only null, empty or whitespace-only input
        // gives false.
        @JvmStatic fun isNonBlankValue(value: String?): Boolean = !value.isNullOrBlank()
        @JvmStatic fun isValid(value: String?): Boolean = PriceCalculator.isValidValue(value)
        // A yyyyMMddHHmmss stamp of the current time, to the second.
        @JvmStatic fun generateOrderNumber(): String = PriceCalculator.generateVfNumber()

        /** A ratio kept to two decimals, as a Float. */
        @JvmStatic fun toScale(value: Double): Float = PriceCalculator.roundToFloatTwoDecimals(value)
        // TextUtils.isEmpty is true only for null or length 0, so "  " counts as text here.
        @JvmStatic fun hasText(value: String?): Boolean = !TextUtils.isEmpty(value)
        @JvmStatic fun formatCentsToMoney(value: Any?): String = PriceCalculator.formatCentsToMoney(value)
        @JvmStatic fun formatPriceWithCurrency(value: Double): String = PriceCalculator.formatPriceWithCurrency(value)
        @JvmStatic fun formatBigDecimalFour(value: Number): String = PriceCalculator.formatBigDecimalFour(value)
        @JvmStatic fun formatDecimalRounded(value: String?): String = PriceCalculator.formatDecimalRounded(value)
        @JvmStatic fun formatNumber(value: Double): String = PriceCalculator.formatDecimalTwoTrimmed(value)
        // A null price is formatted as 0, giving "0.00".
        @JvmStatic fun formatPrice(value: Double?): String = PriceCalculator.formatMoneyTwoDecimals(value ?: 0.0)
        @JvmStatic fun buildDualSizeText(first: String?, second: String?, unit: String?): CharSequence =
            PriceCalculator.buildDualSizeText(first, second, unit)
        // A null id is never found, even when ids holds null.
        @JvmStatic fun containsLongId(ids: Collection<Long?>, id: Long?): Boolean = PriceCalculator.containsLongId(ids, id)
        // True when the project has at least one frame or a framing method with an id.
        @JvmStatic fun canCountPrice(photoSet: PhotoSetResult): Boolean = PriceCalculator.hasFrameOrMethod(photoSet)
        @JvmStatic fun buildPriceCount(photoSet: PhotoSetResult): PriceCountResult = PriceCalculator.buildPriceCount(photoSet)
        @JvmStatic fun hasIdOrMethod(photoSet: PhotoSetResult): Boolean = PriceCalculator.hasIdOrMethod(photoSet)
        @JvmStatic fun toJsonString(value: Any?): String = PriceCalculator.toJsonString(value)
        @JvmStatic fun joinListValues(values: List<*>?): String = PriceCalculator.joinListValues(values)
        @JvmStatic fun listToString(values: List<*>?): String = PriceCalculator.joinListValues(values)
        // Tags without a name are skipped; null or empty input gives "".
        @JvmStatic fun tagsToString(tags: List<FrameTypeResult>?): String =
            tags.orEmpty().mapNotNull { it.name }.joinToString(",")
        @JvmStatic fun getLanguageCode(): Int = PriceCalculator.getLanguageCode()
        @JvmStatic fun getVersionName(context: Context): String? = PriceCalculator.getVersionName(context)
        @JvmStatic fun getCurrentDate(): String = PriceCalculator.getCurrentDate()
        @JvmStatic fun getToday(): String = PriceCalculator.getCurrentDate()
        // A timestamp down to milliseconds, e.g. for file names.
        @JvmStatic fun getFileTimestamp(): String = PriceCalculator.stamp("yyyyMMddHHmmssSSS")
        // A random UUID as 32 hex characters with the dashes removed.
        @JvmStatic fun newFileName(): String = PriceCalculator.generateUniqueId()
        // Same stamp as generateOrderNumber and getDefaultVfName.
        @JvmStatic fun generateReceiptNumber(): String = PriceCalculator.generateVfNumber()
        @JvmStatic fun getDefaultVfName(): String = PriceCalculator.generateVfNumber()

        /** "Receipt n" for the n-th (1-based) receipt picture. */
        @JvmStatic fun buildFrameTitle(context: Context, number: Int): String =
            context.getString(R.string.receipt) + " " + number
        // Same text as buildFrameTitle, e.g. number 2 gives the receipt string, a space, then "2".
        @JvmStatic fun getReceiptName(context: Context, number: Int): String = buildFrameTitle(context, number)

        /** [value] inches (decimal text) as a fraction where it is one, after "name: ", with the unit. */
        @JvmStatic fun formatInch(value: String, unit: String, name: String?): CharSequence {
            // Example: formatInch("10.75", "in", "Width") gives "Width: 10 3/4 in", with "3/4"
            // drawn small and the numerator raised.
            val builder = SpannableStringBuilder()
            if (name != null) builder.append(name).append(PriceCalculator.colonSeparator)
            // With a null name, the result starts directly with the value.
            return builder.append(PriceCalculator.buildInchFractionSpan(value)).append(" ").append(unit)
        }
    }

    // Stateless helpers, apart from the shared Gson and the Prefs reads. Every public function is
    // @JvmStatic, so Java calls it as a static method.
    object PriceCalculator {
        /**
         * Inch values are resolved to sixteenths: a fraction is shown only when the decimal part
         * lies on a 1/16 step.
         */
        private const val FRACTION_STEPS = 16
        private val gson = Gson()

        /**
         * Throws if the companion's application has not been set.
         */
        @JvmStatic fun requireApplication(): Application = application
        @JvmStatic fun getContext(): Context = application

        /** A value is valid when it is neither null, nor blank, nor the text "null". */
        @JvmStatic
        fun isValidValue(value: Any?): Boolean {
            // Any object is judged by its toString, so a value whose text is "null" is rejected as
            // well.
            if (value == null) return false
            val text = value.toString()
            return text.isNotBlank() && text != "null"
        }

        /**
         * The primitive comparison treats -0f as zero and NaN as non-zero.
         */
        @JvmStatic fun isNonZero(value: Float): Boolean = value != 0f

        /**
         * Null for invalid or non-numeric text. Spaces are trimmed first, so " 12.5 " parses to
         * 12.5.
         */
        private fun number(value: Any?): BigDecimal? =
            if (!isValidValue(value)) null else value.toString().trim().toBigDecimalOrNull()

        /**
         * Rounds HALF_UP to scale, then drops trailing zeros. A negative scale left by stripping
         * (3050.00 -> 3.05E+3) is set back to 0 before printing, giving "3050".
         */
        private fun trimmed(value: BigDecimal, scale: Int): String =
            value.setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().let {
                if (it.scale() < 0) it.setScale(0) else it
            }.toPlainString()

        /**
         * Always prints exactly scale decimals: 2.345 -> "2.35", 3 -> "3.00".
         */
        private fun fixed(value: BigDecimal, scale: Int): String =
            value.setScale(scale, RoundingMode.HALF_UP).toPlainString()

        // ----- numbers -----

        /** Up to two decimals, trailing zeros dropped: 1.50 -> "1.5". */
        @JvmStatic fun formatDecimalTwoTrimmed(value: Number): String = trimmed(BigDecimal(value.toString()), 2)
        @JvmStatic fun formatPriceTrimmed(value: Double): String = formatDecimalTwoTrimmed(value)
        @JvmStatic fun formatAmountByDecimals(value: Double): String = formatDecimalTwoTrimmed(value)

        /** Up to four decimals, trailing zeros dropped. */
        @JvmStatic fun formatBigDecimalFour(value: Number): String = trimmed(BigDecimal(value.toString()), 4)
        /**
         * Non-numeric text comes back unchanged; "2.50000" -> "2.5".
         */
        @JvmStatic fun trimDecimalToFour(value: String): String = number(value)?.let { trimmed(it, 4) } ?: value

        /** Exactly two decimals: 3 -> "3.00". */
        @JvmStatic fun formatMoneyTwoDecimals(value: Number): String = fixed(BigDecimal(value.toString()), 2)
        /**
         * Rounds to two fixed decimals without moving the point: "1999" -> "1999.00". Non-numeric
         * text comes back as given.
         */
        @JvmStatic fun formatCentsNoTrim(value: String): String = number(value)?.let { fixed(it, 2) } ?: value

        /** Numeric text rounded to two decimals, trailing zeros dropped: "3050.0" -> "3050". */
        @JvmStatic fun formatDecimalRounded(value: String?): String = number(value)?.let { trimmed(it, 2) } ?: "0"

        /**
         * Same rounding as formatDecimalRounded, but invalid input gives "" instead of "0".
         */
        @JvmStatic fun formatRoundValue(value: Any?): String = number(value)?.let { trimmed(it, 2) } ?: ""

        /**
         * Rounds before narrowing to Float: the Double 1.005, read from its text, becomes 1.01f.
         */
        @JvmStatic fun roundToFloatTwoDecimals(value: Number): Float =
            BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toFloat()
        /**
         * Same as roundToFloatTwoDecimals with four places: 0.12345 -> 0.1235f.
         */
        @JvmStatic fun roundToFloatFourDecimals(value: Number): Float =
            BigDecimal(value.toString()).setScale(4, RoundingMode.HALF_UP).toFloat()

        // ----- money (cents) -----

        /** Cents as money with two decimals: "1999" -> "19.99"; no value gives "0.00". */
        @JvmStatic fun formatCentsToMoney(value: Any?): String =
            fixed((number(value) ?: BigDecimal.ZERO).movePointLeft(2), 2)
        @JvmStatic fun formatCurrencyAmount(value: String?): String = formatCentsToMoney(value)
        /**
         * Differs from formatCurrencyAmount only for invalid input, which gives "" here instead of
         * "0.00".
         */
        @JvmStatic fun formatCurrencyOrNull(value: String?): String = if (isValidValue(value)) formatCentsToMoney(value) else ""

        /** Hundredths without trailing zeros: "1250" -> "12.5". */
        @JvmStatic fun formatCentsTrimmed(value: String?): String =
            trimmed((number(value) ?: BigDecimal.ZERO).movePointLeft(2), 2)

        /** Two decimals followed by the shop's currency sign. */
        @JvmStatic fun formatPriceWithCurrency(value: Double): String {
            // Example: 3.5 with the stored sign "$" gives "3.50 $"; with no stored sign it gives
            // "3.50".
            val sign = getCurrencyLabel()
            val amount = formatMoneyTwoDecimals(value)
            return if (sign.isEmpty()) amount else "$amount $sign"
        }

        /**
         * The stored currency sign, or "" when none is stored.
         */
        @JvmStatic fun getCurrencyLabel(): String = Prefs.getString("sp_currencyunitsign", "")

        @JvmStatic fun formatValueWithUnit(value: String?, unit: String?): String {
            // Numeric text is rounded to two decimals and trimmed; other text is kept as it is,
            // and null becomes "".
            val text = number(value)?.let { trimmed(it, 2) } ?: (value ?: "")
            // Example: ("12.345", "cm") -> "12.35 cm"; ("abc", null) -> "abc".
            return if (unit.isNullOrEmpty()) text else "$text $unit"
        }
        /** The artwork size of [photoSet] in [unit]. */
        @JvmStatic fun formatValueWithUnit(photoSet: PhotoSetResult, unit: String): CharSequence = buildSizeText(photoSet, unit)

        /**
         * Same result as the string form of formatValueWithUnit.
         */
        @JvmStatic fun formatWidthText(value: String?, unit: String?): String = formatValueWithUnit(value, unit)

        /** Sum of the three cost prices of a frame price, in cents. */
        @JvmStatic fun sumFrameCostPrice(price: FramePriceResult): String =
            sum(price.frameCostPrice, price.frameCostPrice2, price.frameCostPrice3)
        /**
         * Parts that are missing or non-numeric count as zero, as in sumFrameCostPrice.
         */
        @JvmStatic fun sumFrameTaxIncludePrice(price: FramePriceResult): String =
            sum(price.framePriceTaxInclude, price.framePriceTaxInclude2, price.framePriceTaxInclude3)
        @JvmStatic fun sumSellingPrice(price: FramePriceResult): String =
            sum(price.sellingPrice, price.sellingPrice2, price.sellingPrice3)

        /**
         * Adds the parts without rescaling: "100" + "50.5" + null -> "150.5". The result stays in
         * the same hundredths the inputs use.
         */
        private fun sum(vararg values: String?): String =
            values.fold(BigDecimal.ZERO) { acc, v -> acc + (number(v) ?: BigDecimal.ZERO) }.toPlainString()

        // ----- inches -----

        /**
         * Inches as a whole and a fraction in sixteenths: "10.75" -> value "10 3/4", flag true. A value
         * that is no sixteenth (or a whole number) keeps its decimal form (up to four places), flag false.
         */
        @JvmStatic
        fun parseInchFraction(value: String): InchResult {
            // Example trace for "10.75": whole 10, 0.75 × 16 = 12 steps, reduced to 3/4, giving
            // value "10 3/4", before "3", after "4", flag true.
            val result = InchResult()
            val number = number(value)
            // Non-numeric text is returned as value with flag false; before and after stay unset.
            if (number == null) {
                result.value = value
                result.flag = false
                return result
            }
            // The whole part is truncated toward zero, so 10.75 gives 10 and -2.25 gives -2.
            val whole = number.setScale(0, RoundingMode.DOWN)
            // The absolute decimal part measured in sixteenths: 0.75 -> 12.00.
            val sixteenths = number.subtract(whole).abs().multiply(BigDecimal(FRACTION_STEPS))
            val steps = sixteenths.setScale(0, RoundingMode.HALF_UP)
            // Rejected when the value rounds to 0 or to 16 steps, as 10.0 or 10.98 (15.68 -> 16)
            // do, or when it lies more than 0.01 step off a sixteenth, as 10.1 does (1.6 steps vs
            // 2). Each of these keeps the decimal text.
            if (steps.signum() == 0 || steps.toInt() == FRACTION_STEPS || sixteenths.subtract(steps).abs() > BigDecimal("0.01")) {
                result.value = trimmed(number, 4)
                result.flag = false
                return result
            }
            // steps is between 1 and 15 here, so the halving loop ends. Example: 12/16 -> 6/8 ->
            // 3/4, while 3/16 is left as it is.
            var numerator = steps.toInt()
            var denominator = FRACTION_STEPS
            while (numerator % 2 == 0) {
                numerator /= 2
                denominator /= 2
            }
            val wholeText = whole.toPlainString()
            result.before = numerator.toString()
            result.after = denominator.toString()
            // A zero whole part gives the bare fraction, e.g. 0.5 -> "1/2".
            result.value = if (whole.signum() == 0) "$numerator/$denominator" else "$wholeText $numerator/$denominator"
            result.flag = true
            return result
        }

        /**
         * Same result as parseInchFraction.
         */
        @JvmStatic fun toInchResult(value: String): InchResult = parseInchFraction(value)

        /** "10 3/4" with the fraction written small and raised. */
        @JvmStatic
        fun formatInchResult(value: String?): CharSequence {
            // Null becomes ""; text without '/' is returned plain.
            val text = value ?: ""
            val slash = text.indexOf('/')
            if (slash < 0) return text
            // The fraction starts after the last space before the slash, or at 0. For "10 3/4":
            // slash 4, space 2, start 3.
            val start = text.lastIndexOf(' ', slash).let { if (it < 0) 0 else it + 1 }
            val builder = SpannableStringBuilder(text)
            // "3/4" (indices 3 to 6) is drawn at 70 % size. Exclusive bounds keep text appended
            // later, such as the unit, out of the spans.
            builder.setSpan(RelativeSizeSpan(0.7f), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Only the numerator ("3", indices 3 to 4) is raised.
            builder.setSpan(SuperscriptSpan(), start, slash, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }

        /** Decimal inch text shown as a fraction where it is one. */
        @JvmStatic
        fun buildInchFractionSpan(value: String): CharSequence {
            // A fraction gets the small raised form; otherwise the decimal text is used, with ""
            // for a missing value.
            val result = parseInchFraction(value)
            return if (result.flag == true) formatInchResult(result.value) else (result.value ?: "")
        }

        /**
         * Example: ("2.5", "in") gives "2 1/2 in", with "1/2" drawn small.
         */
        @JvmStatic
        fun formatWithUnit(value: String, unit: String): CharSequence =
            SpannableStringBuilder(buildInchFractionSpan(value)).append(" ").append(unit)

        /** "a × b unit" (or "a unit" without b), fractions written small. */
        @JvmStatic
        fun buildDualSizeText(first: String?, second: String?, unit: String?): CharSequence {
            // A null first size gives an empty start. A null unit still leaves a trailing space.
            val builder = SpannableStringBuilder(formatInchResult(first))
            if (second != null) builder.append(" × ").append(formatInchResult(second))
            // Example: ("10 3/4", "8", "in") gives "10 3/4 × 8 in".
            return builder.append(" ").append(unit ?: "")
        }

        /**
         * Outer (or with [inner], inner) size of the frame at [index]: the artwork size, plus twice
         * the moulding width for the outer size, in the unit the project is shown in.
         */
        @JvmStatic
        @JvmOverloads
        fun buildDualSizeText(photoSet: PhotoSetResult, index: Int, unit: String, inner: Boolean = false): CharSequence {
            // An index outside frameResultList gives null, so no moulding width is added.
            val frame = photoSet.frameResultList.getOrNull(index)
            // The inner size adds nothing. The outer size adds the moulding width, read in
            // hundredths, once for each side: "250" -> 2.5 × 2 = 5.
            val width = if (inner || frame == null) BigDecimal.ZERO
            else (number(frame.mouldingWidth) ?: BigDecimal.ZERO).movePointLeft(2).multiply(BigDecimal(2))
            return if (photoSet.cmOrInch) {
                // Example in inches: height 10.75 plus moulding "125" (2.5 in total) gives 13.25,
                // shown as "13 1/4".
                val height = BigDecimal(getInchHeightValue(photoSet).toString()).add(width)
                val weight = BigDecimal(getInchWeightValue(photoSet).toString()).add(width)
                buildDualSizeText(
                    parseInchFraction(height.toPlainString()).value,
                    parseInchFraction(weight.toPlainString()).value, unit
                )
            } else {
                // Example in cm: 30 × 40 with moulding "250" gives "35 × 45 cm".
                val height = BigDecimal(photoSet.cmHight.toString()).add(width)
                val weight = BigDecimal(photoSet.cmWeight.toString()).add(width)
                trimmed(height, 2) + " × " + trimmed(weight, 2) + " " + unit
            }
        }

        /** "label ≈ value unit", the value as an inch fraction where it is one. */
        @JvmStatic
        fun buildApproxSizeText(value: String, unit: String, label: String): CharSequence =
            SpannableStringBuilder(label).append(" ≈ ").append(buildInchFractionSpan(value)).append(" ").append(unit)

        /** The artwork size "height × width unit". */
        @JvmStatic
        fun buildSizeText(photoSet: PhotoSetResult, unit: String): CharSequence =
            if (photoSet.cmOrInch) {
                // Uses the same parseInchFraction step as the frame size, without any moulding.
                buildDualSizeText(
                    parseInchFraction(getInchHeightValue(photoSet).toString()).value,
                    parseInchFraction(getInchWeightValue(photoSet).toString()).value, unit
                )
            } else {
                // Example: 30.5 and 40.0 give "30.5 × 40 cm".
                formatDecimalTwoTrimmed(photoSet.cmHight) + " × " + formatDecimalTwoTrimmed(photoSet.cmWeight) + " " + unit
            }

        /** Inch height with its fraction part: 10 and 3/4 -> 10.75. */
        @JvmStatic
        fun getInchHeightValue(photoSet: PhotoSetResult): Float =
            if (photoSet.inchHightBefore != 0 && photoSet.inchHightAfter != 0)
                /**
                 * The fraction is added only when both parts are non-zero, so a zero denominator
                 * is never divided by. Float division: 3 / 4 = 0.75.
                 */
                photoSet.inchHight + photoSet.inchHightBefore.toFloat() / photoSet.inchHightAfter
            else photoSet.inchHight

        @JvmStatic
        fun getInchWeightValue(photoSet: PhotoSetResult): Float =
            if (photoSet.inchWeightBefore != 0 && photoSet.inchWeightAfter != 0)
                /**
                 * Same rule as getInchHeightValue, for the inchWeight fields.
                 */
                photoSet.inchWeight + photoSet.inchWeightBefore.toFloat() / photoSet.inchWeightAfter
            else photoSet.inchWeight

        /** The separator between a name and its value. */
        @get:JvmName("colonSeparatorValue")
        val colonSeparator: String
            get() = ": "

        /**
         * The property getter is renamed on the JVM to colonSeparatorValue, so it does not clash
         * with this method's getColonSeparator signature.
         */
        @JvmStatic
        fun getColonSeparator(): String = colonSeparator

        // ----- mounts -----

        /** The V/T totals are shown when some variable asks for V. */
        @JvmStatic
        fun areVariablesVisible(variables: List<MountABCVariableResult>): Boolean = variables.any { it.showV == 1L }

        /**
         * Looks only at the last variable; an empty list gives false.
         */
        @JvmStatic
        fun isLastVariableVisible(variables: List<MountABCVariableResult>): Boolean = variables.lastOrNull()?.showT == 1L

        /** T: the sum of the variables' default widths, in hundredths. */
        @JvmStatic
        fun sumDefaultWidths(variables: List<MountABCVariableResult>): String =
            sum(*variables.map { it.defaultWidth }.toTypedArray())

        /** V: T less the current frame's moulding width, in hundredths. */
        @JvmStatic
        fun computeMouldingWidthDiff(photoSet: PhotoSetResult): String {
            // Example: variables summing to 350 and moulding "250" give "100". A moulding of "400"
            // gives "-50".
            val total = number(sumDefaultWidths(photoSet.framingMethodResult.mountVariables)) ?: BigDecimal.ZERO
            val moulding = number(photoSet.frameResult.mouldingWidth) ?: BigDecimal.ZERO
            return total.subtract(moulding).toPlainString()
        }

        // ----- project state -----

        @JvmStatic fun hasFrames(photoSet: PhotoSetResult): Boolean = photoSet.frameResultList.isNotEmpty()

        /**
         * Uses the current frame, not the frame list as canCountPrice does.
         */
        @JvmStatic fun hasIdOrMethod(photoSet: PhotoSetResult): Boolean =
            photoSet.frameResult.id != null || photoSet.framingMethodResult.id != null

        /**
         * True when the project has at least one frame or a framing method with an id.
         */
        @JvmStatic fun hasFrameOrMethod(photoSet: PhotoSetResult): Boolean =
            photoSet.frameResultList.isNotEmpty() || photoSet.framingMethodResult.id != null

        /**
         * A null typeId gives false.
         */
        @JvmStatic fun isTypeTwoFrame(photoSet: PhotoSetResult): Boolean = photoSet.frameResult.typeId == 2L

        /** The frame's unit differs from the company's, so its cost is converted by the rates. */
        @JvmStatic fun hasEnoughMemory(frame: FrameResult): Boolean {
            // True only when a valid company unit is stored, the frame has a unit, and the frame
            // unit's string form differs from it.
            val companyUnit = Prefs.getString("company_unit", "")
            return isValidValue(companyUnit) && frame.mouldingWidthUnit != null &&
                frame.mouldingWidthUnit.toString() != companyUnit
        }

        /** The price state ("1", "2", "3") the conditions give the component [type] of [frame]. */
        @JvmStatic
        fun getPriceByType(priceFinal: PriceFinalResult?, type: Int, frame: FrameResult?): String? =
            priceFinal?.priceStateList?.firstOrNull { it.componentType == type && it.id == frame?.id }?.type

        /** The conditions other than the frame/labor/material types 0, 1 and 2. */
        @JvmStatic
        fun filteredListWithoutIds(conditions: List<PriceConditionResult>): List<PriceConditionResult> =
            conditions.filter { it.componentType == null || it.componentType !in 0..2 }

        /** One priced row per frame of the project's final price. */
        @JvmStatic
        fun buildPriceDataList(context: Context, photoSet: PhotoSetResult): ArrayList<MountMaterialTypeResult> {
            val rows = ArrayList<MountMaterialTypeResult>()
            // A project without a final price gives an empty list.
            for (frame in photoSet.priceFinalResult?.resultFrames.orEmpty()) {
                val row = MountMaterialTypeResult()
                row.typeName = frame.frameName
                row.frameCostPrice = sumSellingPrice(frame)
                // With taxState set the row takes framePrice, otherwise framePriceTaxInclude.
                row.finalPrice = if (photoSet.taxState) frame.framePrice else frame.framePriceTaxInclude
                row.cmOrInch = photoSet.cmOrInch
                rows.add(row)
            }
            return rows
        }

        /**
         * A null id is never found.
         */
        @JvmStatic fun containsLongId(ids: Collection<Long?>, id: Long?): Boolean = id != null && ids.contains(id)
        /**
         * A null item is never found.
         */
        @JvmStatic fun containsItem(items: Collection<*>, item: Any?): Boolean = item != null && items.contains(item)

        /**
         * A null list gives "". Elements are written by toString, so a null element appears as
         * "null".
         */
        @JvmStatic fun joinListValues(values: List<*>?): String = values.orEmpty().joinToString(",")

        /**
         * Types without an id are dropped. When none are left the result is null rather than "".
         */
        @JvmStatic fun joinFrameTypeIds(types: List<FrameTypeResult>?): String? =
            types.orEmpty().mapNotNull { it.id }.takeIf { it.isNotEmpty() }?.joinToString(",")

        /**
         * Same rule as joinFrameTypeIds, for mat tags.
         */
        @JvmStatic fun joinMatTagIds(tags: List<MatTagResult>?): String? =
            tags.orEmpty().mapNotNull { it.id }.takeIf { it.isNotEmpty() }?.joinToString(",")

        /**
         * Uses the shared Gson; a null value becomes the JSON text "null".
         */
        @JvmStatic fun toJsonString(value: Any?): String = gson.toJson(value)

        // ----- app, dates, numbers -----

        @JvmStatic fun isDebuggable(app: Application): Boolean =
            (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        /**
         * Looks up the platform's status bar dimension by name.
         */
        @SuppressLint("InternalInsetResource", "DiscouragedApi")
        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the name is not found, and the height is then 0.
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }

        @JvmStatic
        fun getVersionName(context: Context): String? = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }

        /** Opens the app's store page; false when nothing can show it. */
        @JvmStatic
        fun openMarketPage(context: Context): Boolean {
            // The market: scheme is handled by whatever store app is installed.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            // NEW_TASK lets a non-Activity context start the page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return try {
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                false
            }
        }

        /** The app's language id for the device locale: 1 simplified Chinese, 2 traditional, 4 French, else 3 English. */
        @JvmStatic
        fun getLanguageCode(): Int {
            // Examples: zh-TW or zh-HK -> 2, zh with the Hant script -> 2, zh-CN -> 1, fr-CA -> 4,
            // de -> 3.
            val locale = Locale.getDefault()
            return when {
                locale.language == "zh" && (locale.country == "TW" || locale.country == "HK" || locale.script == "Hant") -> 2
                locale.language == "zh" -> 1
                locale.language == "fr" -> 4
                else -> 3
            }
        }

        /**
         * Locale.US keeps the digits ASCII whatever the device locale. A new formatter is made per
         * call, so no SimpleDateFormat is shared between threads.
         */
        internal fun stamp(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date())

        @JvmStatic fun getCurrentDate(): String = stamp("yyyy-MM-dd")
        @JvmStatic fun getCurrentDateTime(): String = stamp("yyyy-MM-dd HH:mm:ss")
        /**
         * 32 hex characters, a new random value on every call.
         */
        @JvmStatic fun generateUniqueId(): String = UUID.randomUUID().toString().replace("-", "")
        /**
         * To the second: two calls within the same second return the same text.
         */
        @JvmStatic fun generateVfNumber(): String = stamp("yyyyMMddHHmmss")

        /**
         * The price request for the project as it stands: artwork size (hundredths, unit 1 cm or 2
         * inch), category, each frame with its widths, margins, texture and checked sides (up 1,
         * down 2, left 4, right 8), and the framing method's variables, materials and labor margin.
         * Variables without split margins have their four widths reset to "0" on the project itself.
         */
        @JvmStatic
        fun buildPriceCount(photoSetResult: PhotoSetResult): PriceCountResult {
            // The request's lists such as mountVariableList are filled below; the frame list is
            // replaced only when the project has frames.
            val priceCountResult = PriceCountResult()
            val method = photoSetResult.framingMethodResult
            // The stored category id, sent as text and matched below against the labor categories.
            val categoryId = Prefs.getLong(0, "sp_categoryid")
            // mountId is set only when the framing method has an id.
            if (method.id != null) {
                priceCountResult.mountId = method.id.toString()
            }
            priceCountResult.artType = photoSetResult.artType
            // Sizes are sent in hundredths, rounded to two decimals: 30.5 cm -> "3050", 10 3/4 in
            // -> 10.75 × 100 -> "1075".
            if (!photoSetResult.cmOrInch) {
                priceCountResult.sizeUnit = 1
                priceCountResult.artLength = formatDecimalRounded((photoSetResult.cmHight * 100).toString())
                priceCountResult.artWidth = formatDecimalRounded((photoSetResult.cmWeight * 100).toString())
            } else {
                priceCountResult.sizeUnit = 2
                priceCountResult.artLength = formatDecimalRounded((getInchHeightValue(photoSetResult) * 100).toString())
                priceCountResult.artWidth = formatDecimalRounded((getInchWeightValue(photoSetResult) * 100).toString())
            }
            priceCountResult.categoryId = categoryId.toString()
            if (photoSetResult.frameResultList.size > 0) {
                // A negative currentFramePos leaves multiFrameEditIndex unset.
                if (photoSetResult.currentFramePos >= 0) {
                    priceCountResult.multiFrameEditIndex = photoSetResult.currentFramePos
                }
                val entities: MutableList<PriceFrameEntity> = ArrayList()
                for (child in photoSetResult.frameResultList) {
                    val entity = PriceFrameEntity()
                    entity.optionsId = child.optionsId
                    entity.frameId = child.id
                    val up = child.frameMouldingWidthUp
                    // All four sides must have the same text, and up must parse to more than 0.
                    // Text is compared, so "2.5" and "2.50" count as different.
                    val sidesEqual = up != null && (up.toFloatOrNull() ?: 0f) > 0f &&
                        up == child.frameMouldingWidthDown && up == child.frameMouldingWidthLeft &&
                        child.frameMouldingWidthLeft == child.frameMouldingWidthRight
                    // A typeId other than 1, 2 or 3, or null, leaves frameMouldingWidth and the
                    // side widths unset.
                    when (child.typeId?.toInt()) {
                        1 -> entity.frameMouldingWidth = child.mouldingWidthOriginal
                        2 -> {
                            // Types 2 and 3 send all four side widths as well.
                            copySides(child, entity)
                            // Without split margins the plain mouldingWidth is sent.
                            entity.frameMouldingWidth = if (!child.splitMargin) {
                                child.mouldingWidth
                            } else if (sidesEqual) {
                                // One side less the variable area's default width.
                                val defaultWidth = child.variableAreaDefaultWidth?.toFloatOrNull() ?: 0f
                                // Left equals up here, which sidesEqual has checked is non-null.
                                // Example: sides "5" and default "1.5" give "3.5".
                                formatDecimalTwoTrimmed(child.frameMouldingWidthLeft!!.toFloat() - defaultWidth)
                            } else {
                                // Unequal sides send the original width, trimmed to two decimals;
                                // a missing or non-numeric original gives "0".
                                formatDecimalTwoTrimmed(child.mouldingWidthOriginal?.toFloatOrNull() ?: 0f)
                            }
                        }
                        3 -> {
                            copySides(child, entity)
                            // Float text: "1.5" stays "1.5", a missing or non-numeric value
                            // becomes "0.0".
                            entity.frameMouldingWidth = (child.fixedPartWidth?.toFloatOrNull() ?: 0f).toString()
                        }
                    }
                    entity.margin = child.margins
                    entity.margin2 = child.margins2
                    entity.margin3 = child.margins3
                    entity.isAllowChange = child.allowChange
                    // A colour wins over a texture image; with neither, both fields stay unset.
                    if (child.colorFlag) {
                        entity.textureColor = child.colorValue
                    } else if (!TextUtils.isEmpty(child.mMarieGrain)) {
                        entity.textureImageUrl = child.mMarieGrain
                    }
                    entity.splitMargin = child.splitMargin
                    // toMutableList gives the entity new lists, so changes to them do not reach
                    // the frame's lists.
                    entity.frameHtmlImgList = child.frameHtmlImgList.toMutableList()
                    entity.frameOptions = child.frameOptions.toMutableList()
                    if (child.splitMargin) {
                        // Sides are sent only with split margins: up and left checked give 1 + 4 =
                        // 5.
                        entity.selectedOptions = sideMask(
                            child.frameMouldingWidthUpCheck, child.frameMouldingWidthDownCheck,
                            child.frameMouldingWidthLeftCheck, child.frameMouldingWidthRightCheck
                        )
                    }
                    entities.add(entity)
                }
                priceCountResult.priceFrameEntities = entities
            }
            if (method.id != null) {
                for (variable in method.mountVariables) {
                    if (!variable.splitMargin) {
                        // These four writes go to the project's own variable, not to a copy.
                        variable.defaultWidthUp = "0"
                        variable.defaultWidthDown = "0"
                        variable.defaultWidthLeft = "0"
                        variable.defaultWidthRight = "0"
                        // Example: up and down checked give 1 + 2 = 3.
                        variable.selectedOptions = sideMask(
                            variable.defaultWidthUpCheck, variable.defaultWidthDownCheck,
                            variable.defaultWidthLeftCheck, variable.defaultWidthRightCheck
                        )
                    }
                    val board = variable.matBoardResult
                    // A mount given a plain colour (colorFlag false) keeps it.
                    if (board.id != null && board.judgeDefault && variable.colorFlag) {
                        if (!TextUtils.isEmpty(board.imgUrlWithHead)) {
                            variable.defaultUrl = board.imgUrlWithHead
                            variable.colorFlag = true
                        }
                        variable.matId = board.id.toString()
                        variable.matName = board.textureName
                        variable.coreColorCode = board.coreColorCode
                        variable.sheetThickness = board.sheetThickness
                        variable.sheetThicknessUnit = board.sheetThicknessUnit
                    }
                    // Adds the project's variable object itself, so the request and the project
                    // share it.
                    priceCountResult.mountVariableList.add(variable)
                }
                for (formula in method.mountMaterialTypeFormulasVos) {
                    val material = formula.clone()
                    // The first variable of that name with a mat board supplies the company mat.
                    val variable = method.mountVariables.firstOrNull {
                        // Needs a non-null name equal to the formula's variable name, and a board
                        // with an id. The first such variable wins.
                        it.name != null && it.name == formula.mountVariableName && it.matBoardResult.id != null
                    }
                    // With no matching variable, the cloned formula is sent with its material id
                    // as it came.
                    if (variable != null) {
                        material.companyMatId = variable.matBoardResult.id.toString()
                        material.materialId = null
                    }
                    priceCountResult.mountMaterialTypeFormulasVos.add(material)
                }
                // The margin comes from the first labor category whose id equals the stored
                // category. Without labor or without a match, laborMargin stays unset.
                method.labor?.mountMaterialCategories
                    ?.firstOrNull { it.categoryId != null && it.categoryId == categoryId }
                    ?.let { priceCountResult.laborMargin = it.margins }
            }
            return priceCountResult
        }

        /**
         * Copies the four side widths as they are, including nulls.
         */
        private fun copySides(frame: FrameResult, entity: PriceFrameEntity) {
            entity.frameMouldingWidthUp = frame.frameMouldingWidthUp
            entity.frameMouldingWidthDown = frame.frameMouldingWidthDown
            entity.frameMouldingWidthLeft = frame.frameMouldingWidthLeft
            entity.frameMouldingWidthRight = frame.frameMouldingWidthRight
        }

        /**
         * Bits per checked side: up 1, down 2, left 4, right 8; all four give 15, none gives 0.
         */
        private fun sideMask(up: Boolean, down: Boolean, left: Boolean, right: Boolean): Int =
            (if (up) 1 else 0) + (if (down) 2 else 0) + (if (left) 4 else 0) + (if (right) 8 else 0)
    }
}
