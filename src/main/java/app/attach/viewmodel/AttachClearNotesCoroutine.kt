/*
 * Suspends while the view model's note data source runs its clear operation.
 */
package app.attach.viewmodel

class AttachClearNotesCoroutine(private val viewModel: AttachViewModel) {

    suspend fun run() {
        viewModel.noteDataSource.clear()
    }

}
