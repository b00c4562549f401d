package app.attach.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import photo.dao.AttachmentDao
import photo.dao.MatBoardItem
import photo.dao.NoteDao
import photo.dao.Photo

class AttachViewModel : ViewModel() {

    /**
     * Both must be assigned before any coroutine extension runs, or lateinit access throws.
     */
    lateinit var photoDataSource: AttachmentDao
    lateinit var noteDataSource: NoteDao

    val currentId = MutableLiveData<Long>()
    val photos = MutableLiveData<List<Photo>>()

    val currentNote = MutableLiveData<MatBoardItem>()
    val notes = MutableLiveData<List<MatBoardItem>>()
}
