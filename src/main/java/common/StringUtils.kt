/*
 * joinWithSeparator and the helpers built on it treat each null part as empty, and all the
 * TextView setters funnel through it. They differ only in which argument fills which slot.
 * Edit-field, keyboard, project-counting and debug-log helpers sit beside them. Many methods are
 * further names that forward to one implementation.
 */
package common

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import app.colorboard.databinding.ResultPlusHeaderBinding
import app.util.DebugLog
import app.util.FramePriceUtils
import com.belrofen.frame.activities.ResultPlusActivity
import com.belrofen.frame.mvp.result.PhotoSetResult

/** Small text, view and project helpers, and tagged debug lines. */
object StringUtils {

    // ----- text -----

    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("") { it?.toString() ?: "" }

    /**
     * For example, (null, "5") gives "5".
     */
    @JvmStatic
    fun withPrefix(prefix: String?, value: String?): String = (prefix ?: "") + (value ?: "")

    /**
     * The separator comes before the value, so (", ", "b") gives ", b". This is the same result
     * withPrefix gives.
     */
    @JvmStatic
    fun join(separator: String?, value: String?): String = (separator ?: "") + (value ?: "")

    /**
     * Java picks this overload or the two-argument one by argument count.
     */
    @JvmStatic
    fun join(first: String?, separator: String?, second: String?): String = joinWithSeparator(first, separator, second)

    @JvmStatic
    fun joinWithSeparator(first: String?, separator: String?, second: String?): String =
        (first ?: "") + (separator ?: "") + (second ?: "")

    @JvmStatic
    fun newBuilder(vararg parts: Any?): StringBuilder {
        // Unlike concat, parts go through StringBuilder.append, so a null part appears as the text
        // "null".
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder
    }

    /** The S3 key "folder/id.ext" of an upload. */
    @JvmStatic
    fun buildS3Key(folder: String?, id: String?, extension: String?): String = (folder ?: "") + (id ?: "") + (extension ?: "")

    // ----- text views -----

    @JvmStatic
    fun setValueWithUnit(value: String?, separator: String?, view: TextView) {
        // Null as the third part leaves just value plus separator, so ("12", " cm") shows "12 cm".
        view.text = joinWithSeparator(value, separator, null)
    }

    @JvmStatic
    fun setValueWithUnit(value: String?, separator: String?, unit: String?, view: TextView) {
        view.text = joinWithSeparator(value, separator, unit)
    }

    @JvmStatic
    fun setSuffixText(value: String?, suffix: String?, view: TextView) {
        // This is the same two-part join as setValueWithUnit.
        view.text = joinWithSeparator(value, suffix, null)
    }

    @JvmStatic
    fun setSuffixedText(value: String?, suffix: String?, view: TextView) = setSuffixText(value, suffix, view)

    @JvmStatic
    fun setPrefixedText(prefix: String?, value: String?, view: TextView) {
        // The prefix goes first, so ("$", "9.50") shows "$9.50".
        view.text = joinWithSeparator(prefix, value, null)
    }

    @JvmStatic
    fun setJoinedText(first: String?, separator: String?, second: String?, view: TextView) {
        view.text = joinWithSeparator(first, separator, second)
    }

    @JvmStatic
    fun setSizedText(first: String?, separator: String?, second: String?, view: TextView) =
        setJoinedText(first, separator, second, view)

    @JvmStatic
    fun setLabelText(first: String?, separator: String?, second: String?, view: TextView) =
        setJoinedText(first, separator, second, view)

    @JvmStatic
    fun setSpacedText(first: String?, separator: String?, second: String?, view: TextView) =
        setJoinedText(first, separator, second, view)

    /** value, separator and unit as HTML (the separator may be an entity such as "&#160;"). */
    @JvmStatic
    fun setFormattedText(value: String?, separator: String?, unit: String?, view: TextView) {
        // fromHtml parses the whole joined string, so value and unit are read as HTML too. A "<"
        // or "&" in them is taken as markup, not shown literally. For example, ("5", "&#160;",
        // "cm") shows 5, a no-break space, then cm.
        view.text = Html.fromHtml(joinWithSeparator(value, separator, unit), Html.FROM_HTML_MODE_LEGACY)
    }

    @JvmStatic
    fun setHtmlWithUnit(value: String?, separator: String?, unit: String?, view: TextView) =
        setFormattedText(value, separator, unit, view)

    @JvmStatic
    fun setUnitText(itemView: View, @StringRes unit: Int, view: TextView) {
        // The string resource is resolved through itemView's context, not the target view's.
        view.text = itemView.context.getString(unit)
    }

    @JvmStatic
    fun applyTextStyle(itemView: View, @StringRes unit: Int, view: TextView) = setUnitText(itemView, unit, view)

    @JvmStatic
    fun setGreenPlain(itemView: View, @StringRes unit: Int, view: TextView) {
        setUnitText(itemView, unit, view)
        // A null typeface with NORMAL puts the view on the default typeface without bold or
        // italic.
        view.setTypeface(null, Typeface.NORMAL)
    }

    /**
     * Writes [value]/[divisor] as a price into [view] and hands back the quote header, whose next
     * view the caller fills.
     */
    @JvmStatic
    fun setPriceText(value: Double, divisor: Double, view: TextView, activity: ResultPlusActivity): ResultPlusHeaderBinding {
        // Division happens before formatting: 1250.0 / 100.0 passes 12.5. Double division by 0
        // gives Infinity or NaN rather than throwing.
        view.text = FramePriceUtils.PriceCalculator.formatPriceWithCurrency(value / divisor)
        return activity.getHeaderBinding()
    }

    // ----- edit fields -----

    @JvmStatic
    fun moveCursorToEnd(view: EditText) {
        // Null text counts as length 0, so the cursor goes to position 0.
        view.setSelection(view.text?.length ?: 0)
    }

    @JvmStatic
    fun updateEditView(view: EditText) = moveCursorToEnd(view)

    @JvmStatic
    fun clearText(view: EditText) {
        view.setText("")
    }

    @JvmStatic
    fun clearError(view: EditText) {
        view.error = null
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        // The safe cast means nothing happens if the service isn't an InputMethodManager.
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // ----- project -----

    /** The company project's key (the parentId of its iterations), or null. */
    @JvmStatic
    fun getCompanyProjectId(photoSet: PhotoSetResult?): String? = photoSet?.projectCompanyResult?.id

    /**
     * Every name here returns the company project id, exactly as getCompanyProjectId does.
     */
    @JvmStatic fun getProjectKey(photoSet: PhotoSetResult?): String? = getCompanyProjectId(photoSet)
    @JvmStatic fun getEmail(photoSet: PhotoSetResult?): String? = getCompanyProjectId(photoSet)
    @JvmStatic fun resolveProject(photoSet: PhotoSetResult?): String? = getCompanyProjectId(photoSet)
    @JvmStatic fun companyDetailOf(photoSet: PhotoSetResult?): String? = getCompanyProjectId(photoSet)
    @JvmStatic fun findProjectCompanyResult(photoSet: PhotoSetResult?): String? = getCompanyProjectId(photoSet)

    /**
     * Counts every mount variable, with or without a mat board. countMatBoards counts only those
     * whose matBoardResult has an id.
     */
    @JvmStatic
    fun countMountVariables(photoSet: PhotoSetResult): Int = photoSet.framingMethodResult.mountVariables.size

    /**
     * These names all return countMountVariables.
     */
    @JvmStatic fun getMountVariableCount(photoSet: PhotoSetResult): Int = countMountVariables(photoSet)
    @JvmStatic fun getVariableCount(photoSet: PhotoSetResult): Int = countMountVariables(photoSet)
    @JvmStatic fun mountVariableCount(photoSet: PhotoSetResult): Int = countMountVariables(photoSet)
    @JvmStatic fun size(photoSet: PhotoSetResult): Int = countMountVariables(photoSet)

    /** Mount variables that carry a mat board. */
    @JvmStatic
    fun countMatBoards(photoSet: PhotoSetResult): Int =
        photoSet.framingMethodResult.mountVariables.count { it.matBoardResult.id != null }

    @JvmStatic fun matBoardCount(photoSet: PhotoSetResult): Int = countMatBoards(photoSet)

    /**
     * Frames come from frameResultList, so this count doesn't depend on the mount variables.
     */
    @JvmStatic
    fun frameCount(photoSet: PhotoSetResult): Int = photoSet.frameResultList.size

    // ----- debug lines -----

    @JvmStatic fun log(tag: String?, value: Any?) = DebugLog.log(concat(tag, value))
    /**
     * These names, and concatWithInt and concatWithValue, all write through DebugLog.log. Tag and
     * value are joined with no space, so ("size=", 3) writes "size=3".
     */
    @JvmStatic fun logValue(tag: String?, value: Any?) = log(tag, value)
    @JvmStatic fun logState(tag: String?, value: Any?) = log(tag, value)
    @JvmStatic fun logInt(tag: String?, value: Any?) = log(tag, value)
    @JvmStatic fun logIndex(tag: String?, value: Any?) = log(tag, value)
    @JvmStatic fun logInfo(tag: String?, value: Any?) = log(tag, value)
    @JvmStatic fun logVerbose(tag: String?, value: Any?) = log(tag, value)
    @JvmStatic fun logString(tag: String?, value: Any?) = log(tag, value)
    @JvmStatic fun logDebug(tag: String?, value: Any?) = log(tag, value)
    @JvmStatic fun concatWithInt(tag: String?, value: Any?) = log(tag, value)
    @JvmStatic fun concatWithValue(tag: String?, value: Any?) = log(tag, value)
    /**
     * v and w keep the same concatenation but use DebugLog's v and w outputs.
     */
    @JvmStatic fun v(tag: String?, value: Any?) = DebugLog.v(concat(tag, value))
    @JvmStatic fun w(tag: String?, value: Any?) = DebugLog.w(concat(tag, value))
    @JvmStatic fun warn(tag: String?, value: Any?) = w(tag, value)
}
