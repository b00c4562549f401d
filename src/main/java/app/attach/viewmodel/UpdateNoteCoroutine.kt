/*
 * Passes the note to noteDataSource.update and posts no result.
 */
package app.attach.viewmodel

import photo.dao.MatBoardItem

suspend fun AttachViewModel.updateNoteCoroutine(note: MatBoardItem) {
    noteDataSource.update(note)
}
