/*
 * Predicate that accepts a quote only when its fileType equals 6.
 */
package app.frame.ui

import com.belrofen.frame.mvp.result.QuoteResult

object FileTypeSixFilter : (QuoteResult) -> Boolean {
    override fun invoke(quote: QuoteResult): Boolean = quote.fileType == 6
}
