/*
 * Inserts the photo and posts the id that insert returns to currentId.
 */
package app.attach.viewmodel

import photo.dao.Photo

suspend fun AttachViewModel.insertPhotoCoroutine(photo: Photo) {
    currentId.postValue(photoDataSource.insert(photo))
}
