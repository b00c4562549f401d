/*
 * Passes the stored photoId to the photo data source's deleteById and suspends until that call
 * returns.
 */
package app.attach.viewmodel

class AttachDeleteByIdCoroutine(
    private val viewModel: AttachViewModel,
    private val photoId: Long
) {

    suspend fun run() {
        viewModel.photoDataSource.deleteById(photoId = photoId)
    }

}
