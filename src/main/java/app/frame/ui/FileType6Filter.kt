/*
 * Predicate over QuoteResult that is true only when fileType equals 6.
 */
package app.frame.ui

import com.belrofen.frame.mvp.result.QuoteResult

internal object FileType6Filter : Function1<QuoteResult, Boolean> {
    override fun invoke(item: QuoteResult): Boolean {
        return item.fileType == 6
    }
}
