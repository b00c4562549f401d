/*
 * Reads one note by id from noteDataSource in a coroutine started from the main dispatcher, then
 * posts it to currentNote and logs it.
 */
package app.attach.viewmodel

import androidx.lifecycle.viewModelScope
import app.util.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun AttachViewModel.getCurrentNoteCoroutine(noteId: Long) {
    withContext(Dispatchers.Main) {
        viewModelScope.launch {
            currentNote.postValue(noteDataSource.getNote(noteId))
            DebugLog.log("getCurrentNote:${currentNote.value}")

        }
    }
}
