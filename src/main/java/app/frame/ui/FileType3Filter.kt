/*
 * Predicate over QuoteResult that is true only when fileType equals 3.
 */
package app.frame.ui

import com.belrofen.frame.mvp.result.QuoteResult

internal object FileType3Filter : Function1<QuoteResult, Boolean> {
    override fun invoke(item: QuoteResult): Boolean {
        return item.fileType == 3
    }
}
