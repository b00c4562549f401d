/*
 * Holds LiveData state for photos and notes, and runs each operation as a coroutine in
 * viewModelScope, so calls return at once and the work is cancelled when the model is cleared. The
 * work goes to coroutine classes or to extension functions in the same package that use the two
 * data sources. Both lateinit sources must be assigned before any operation that reaches them, or
 * an UninitializedPropertyAccessException is thrown.
 */
package app.attach.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import photo.dao.AttachmentDao
import photo.dao.MatBoardItem
import photo.dao.NoteDao
import photo.dao.Photo

class AttachViewModel : ViewModel() {

    lateinit var photoDataSource: AttachmentDao
    lateinit var noteDataSource: NoteDao

    /**
     * insertPhoto sets this to the id that photoDataSource.insert returns.
     */
    val currentId = MutableLiveData<Long>()
    val photos = MutableLiveData<List<Photo>>()

    val currentNote = MutableLiveData<MatBoardItem>()
    val notes = MutableLiveData<List<MatBoardItem>>()

    fun getAllPhotos() {
        viewModelScope.launch { AttachGetAllPhotosCoroutine(this@AttachViewModel).run() }
    }

    fun getAllNotes() {
        viewModelScope.launch { AttachGetAllNotesCoroutine(this@AttachViewModel).run() }
    }

    fun getCurrentNote(noteId: Long) {
        viewModelScope.launch { getCurrentNoteCoroutine(noteId) }
    }

    fun insertPhoto(photo: Photo) {
        viewModelScope.launch { insertPhotoCoroutine(photo) }
    }

    fun deletePhoto(photoId: Long?) {
        // A null id launches no coroutine.
        if (photoId == null) return
        viewModelScope.launch { AttachDeleteByIdCoroutine(this@AttachViewModel, photoId).run() }
    }

    /** Deletes the note; the photo it was shown with is deleted by deletePhoto. */
    fun deleteNote(noteId: Long, photoId: Long?) {
        viewModelScope.launch { AttachDeleteNoteByIdCoroutine(this@AttachViewModel, noteId).run() }
    }

    /**
     * Unlike the other methods, this returns the launched Job, so a caller can wait for the clear
     * or cancel it.
     */
    fun clearPhotos() = viewModelScope.launch { AttachClearCoroutine(this@AttachViewModel).run() }

    fun clearNotes() {
        viewModelScope.launch { AttachClearNotesCoroutine(this@AttachViewModel).run() }
    }
}
