/*
 * Stores the result of the photo data source's getAll in the view model's photos.
 */
package app.attach.viewmodel

class AttachGetAllPhotosFetcher(private val viewModel: AttachViewModel) {

    suspend fun run() {
        viewModel.photos.apply {
            value = viewModel.photoDataSource.getAll()
        }
    }

}
