package formatter

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import java.util.Locale

/** Wheel texts for a date: style 1 writes months and days with two digits, others plainly. */
class DateTextFormatter(private val style: Int) : DateFormatter {
    override fun formatYear(year: Int): String = year.toString()

    override fun formatMonth(month: Int): String = pad(month)

    override fun formatDay(day: Int): String = pad(day)

    private fun pad(value: Int): String =
        if (style == 1) String.format(Locale.US, "%02d", value) else value.toString()
}
