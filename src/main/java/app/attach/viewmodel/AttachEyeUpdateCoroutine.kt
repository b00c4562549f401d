/*
 * Hands the given photo to the data source's update call and suspends until it finishes.
 */
package app.attach.viewmodel

import photo.dao.Photo

class AttachEyeUpdateCoroutine(
    private val viewModel: AttachEyeViewModel,
    private val photo: Photo
) {

    suspend fun run() {
        viewModel.dataSource.update(photo = photo)
    }

}
