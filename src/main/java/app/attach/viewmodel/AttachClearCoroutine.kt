/*
 * Suspends while the view model's photo data source runs its clear operation.
 */
package app.attach.viewmodel

class AttachClearCoroutine(private val viewModel: AttachViewModel) {

    suspend fun run() {
        viewModel.photoDataSource.clear()
    }

}
