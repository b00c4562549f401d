/*
 * Handles the result of a PhotoEditor save for AttachEyeActivity. On success it publishes the
 * saved file through the activity's fileSaveHelper on Android Q and later, and rewrites the saved
 * path. It then either posts a NoteEvent with the URI or stores the path on the activity's photo
 * and updates it through the view model. Finally it refreshes the preview, clears the loading
 * state, and, if finishAfter is set, posts the path back and closes the activity; on failure it
 * only clears loading and shows an error.
 */
package com.belrofen.frame.activities

import android.net.Uri
import android.os.Build

import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.NoteEvent
import com.belrofen.frame.mvp.result.PhotoWithAttachment

import ja.burhanrashid52.photoeditor.PhotoEditor

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import common.StringUtils

class SaveImageCallback(private val activity: AttachEyeActivity, private val uri: Uri, private val finishAfter: Boolean) :
    PhotoEditor.OnSaveListener {

    override fun onSuccess(imagePath: String) {
        var mImagePath: String = imagePath
        val mediaScanSave = activity.fileSaveHelper
        if (mediaScanSave != null) {
            val contentResolver = activity.contentResolver
            // Publishing runs on the helper's executor so the content-resolver work stays off the
            // callback thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mediaScanSave.executor!!.submit {
                    mediaScanSave.publishSavedFile(contentResolver)
                }
            }
        }
        activity.imageUri = uri
        // Keeps the directory and trims the file name to start at its first "VF"; e.g.
        // "/a/b/x_VF12.jpg" splits into "/a/b" and "x_VF12.jpg", the name becomes "VF12.jpg", and
        // the two are rejoined with "/". A name without "VF" is kept whole.
        if (mImagePath.contains("/")) {
            val substring = mImagePath.substring(0, mImagePath.lastIndexOf("/"))
            var indexOf = mImagePath.lastIndexOf("/")
            if (indexOf != -1) {
                mImagePath = mImagePath.substring(indexOf + 1, mImagePath.length)
            }
            if (mImagePath.contains("VF")) {
                indexOf = mImagePath.indexOf("VF")
                mImagePath = mImagePath.substring(indexOf)
            }
            mImagePath = StringUtils.join(substring, "/", mImagePath)
        }
        // Photo-source mode passes only the URI on; otherwise the rewritten path is saved on the
        // attachment.
        if (activity.isPhotoSource){
            val noteEvent = NoteEvent("$uri")

            EventBus.getDefault().post(noteEvent)
        } else {
            activity.photo?.imgPath = mImagePath
            GlobalScope.launch {
                activity.viewModel.updateAttach(activity.photo!!)
            }
        }
        activity.binding.photoEditorView.source.setImageURI(activity.imageUri)
        activity.dismissLoading()
        activity.showSnackBar(activity.getString(R.string.save))
        if (finishAfter) {
            // Posted before finish() so listeners receive the rewritten path, not the raw one.
            val postBack = PhotoWithAttachment("attachment_photo_update", mImagePath)
            EventBus.getDefault().post(postBack)
            activity.finish()
        }
    }

    override fun onFailure(exception: Exception) {
        activity.dismissLoading()
        activity.showSnackBar(activity.getString(R.string.save_failed))
    }
}
