/*
 * Predicate that accepts a quote only when its fileType equals 5.
 */
package app.frame.ui

import com.belrofen.frame.mvp.result.QuoteResult

object FileTypeFiveFilter : (QuoteResult) -> Boolean {
    override fun invoke(quote: QuoteResult): Boolean = quote.fileType == 5
}
