/*
 * Returns true for a QuoteResult whose fileType is exactly 1, else false.
 */
package app.frame.ui

import com.belrofen.frame.mvp.result.QuoteResult

internal object FileType1Test : Function1<QuoteResult, Boolean> {
    override fun invoke(item: QuoteResult): Boolean {
        return item.fileType == 1
    }
}
