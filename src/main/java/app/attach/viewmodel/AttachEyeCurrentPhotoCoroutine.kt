package app.attach.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachEyeCurrentPhotoCoroutine(
    private val viewModel: AttachEyeViewModel,
    private val photoId: Long
) {
    // Switches to the main thread before handing off to the loader
    suspend fun run() {
        withContext(Dispatchers.Main) {
            // Returns once the fetch is launched, not after currentPhoto is set.
            AttachEyeCurrentPhotoLoader(
                viewModel = viewModel,
                photoId = photoId
            ).run()
        }
    }

}
