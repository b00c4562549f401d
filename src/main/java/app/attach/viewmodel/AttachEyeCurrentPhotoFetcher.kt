/*
 * Looks up one photo by its id through the view model's data source and stores the result in
 * currentPhoto.
 */
package app.attach.viewmodel

class AttachEyeCurrentPhotoFetcher(
    private val viewModel: AttachEyeViewModel,
    private val photoId: Long
) {

    suspend fun run() {
        viewModel.currentPhoto.apply {
            // Setting value directly needs the main thread, which holds here because the loader
            // launches this in viewModelScope, whose dispatcher is the main one.
            value = viewModel.dataSource.getById(id = photoId)
        }
    }

}
