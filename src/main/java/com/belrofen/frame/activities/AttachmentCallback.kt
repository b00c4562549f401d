package com.belrofen.frame.activities

/** The actions offered by AttachmentDialogFragment for one list item. */
interface AttachmentCallback {
    fun takePhoto()

    fun selectPhoto()

    fun delete()

    fun rotate()
}
