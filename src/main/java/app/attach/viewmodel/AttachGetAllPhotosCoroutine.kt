package app.attach.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachGetAllPhotosCoroutine(private val viewModel: AttachViewModel) {

    // Switches to the main thread before handing off to the loader
    suspend fun run() {
        withContext(Dispatchers.Main) {
            // Returns once the fetch is launched, before photos holds the result.
            AttachGetAllPhotosLoader(viewModel = viewModel).run()
        }
    }

}
