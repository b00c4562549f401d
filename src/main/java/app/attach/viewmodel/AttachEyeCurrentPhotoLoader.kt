/*
 * Starts a separate coroutine in the view model's scope that runs the fetcher, so run returns at
 * once without waiting for the photo lookup.
 */
package app.attach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AttachEyeCurrentPhotoLoader(
    private val viewModel: AttachEyeViewModel,
    private val photoId: Long
) {

    fun run() {
        // The launched job is cancelled when the view model is cleared, so a lookup still pending
        // then never writes to currentPhoto.
        viewModel.viewModelScope.launch {
            AttachEyeCurrentPhotoFetcher(
                viewModel = viewModel,
                photoId = photoId
            ).run()
        }
    }

}
