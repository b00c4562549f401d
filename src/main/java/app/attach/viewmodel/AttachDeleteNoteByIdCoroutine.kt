/*
 * Passes the stored noteId to the note data source's deleteById and suspends until that call
 * returns.
 */
package app.attach.viewmodel

class AttachDeleteNoteByIdCoroutine(
    private val viewModel: AttachViewModel,
    private val noteId: Long
) {

    suspend fun run() {
        viewModel.noteDataSource.deleteById(id = noteId)
    }

}
