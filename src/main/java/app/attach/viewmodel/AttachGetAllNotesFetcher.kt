/*
 * Stores the result of the note data source's getAll in the view model's notes.
 */
package app.attach.viewmodel

class AttachGetAllNotesFetcher(private val viewModel: AttachViewModel) {

    suspend fun run() {
        viewModel.notes.apply {
            value = viewModel.noteDataSource.getAll()
        }
    }

}
