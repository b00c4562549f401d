/*
 * Launches the photos fetcher in the view model's scope and returns at once, before photos is
 * updated.
 */
package app.attach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AttachGetAllPhotosLoader(private val viewModel: AttachViewModel) {

    fun run() {
        viewModel.viewModelScope.launch {
            AttachGetAllPhotosFetcher(viewModel = viewModel).run()
        }
    }

}
