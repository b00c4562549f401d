/*
 * Holds the photo picked for viewing and passes loads and updates to small helper classes that all
 * use dataSource. getCurrentPhoto starts background work that ends by writing the looked-up photo
 * to currentPhoto, while updateAttach suspends its caller until the update returns.
 */
package app.attach.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import photo.dao.AttachmentDao
import photo.dao.Photo

class AttachEyeViewModel() : ViewModel() {

    /**
     * Must be assigned before either method runs, or reading it throws the lateinit error.
     */
    lateinit var dataSource: AttachmentDao
    /**
     * Holds null until a lookup finishes, so observers must handle a missing photo.
     */
    val currentPhoto = MutableLiveData<Photo?>()

    fun getCurrentPhoto(photoId: Long) {
        // The helper switches to the main thread and launches a second coroutine for the lookup,
        // so this one finishes before currentPhoto changes.
        viewModelScope.launch { AttachEyeCurrentPhotoCoroutine(this@AttachEyeViewModel, photoId).run() }
    }

    suspend fun updateAttach(photo: Photo) {
        AttachEyeUpdateCoroutine(this, photo).run()
    }
}
