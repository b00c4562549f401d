/*
 * Maps a mat board to its id as a string.
 */
package app.frame.ui

import com.belrofen.frame.mvp.result.MatBoardResult

object MatBoardIdMapper : (MatBoardResult) -> String {
    override fun invoke(board: MatBoardResult): String = board.id.toString()
}
