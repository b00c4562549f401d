/*
 * Passes the photo to photoDataSource.update and posts no result.
 */
package app.attach.viewmodel

import photo.dao.Photo

suspend fun AttachViewModel.updatePhotoCoroutine(photo: Photo) {
    photoDataSource.update(photo)
}
