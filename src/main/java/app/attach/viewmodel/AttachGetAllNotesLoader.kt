/*
 * Launches the notes fetcher in the view model's scope and returns at once, before notes is
 * updated.
 */
package app.attach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AttachGetAllNotesLoader(private val viewModel: AttachViewModel) {

    fun run() {
        viewModel.viewModelScope.launch {
            AttachGetAllNotesFetcher(viewModel = viewModel).run()
        }
    }

}
