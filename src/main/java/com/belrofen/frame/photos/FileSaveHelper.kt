package com.belrofen.frame.photos

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Creates the gallery file an edited picture is saved into: a MediaStore entry under Pictures from
 * Android Q on, a file in the shared Pictures folder before. The result comes back on the main thread.
 */
class FileSaveHelper(private val activity: AppCompatActivity) {

    interface Callback {
        fun onResult(isSuccess: Boolean, path: String?, uri: Uri?)
    }

    var executor: ExecutorService? = Executors.newSingleThreadExecutor()

    /** The entry made by the last createFile, published by publishSavedFile. */
    private var pendingUri: Uri? = null

    fun createFile(fileName: String, callback: Callback) {
        executor!!.submit {
            var path: String? = null
            var uri: Uri? = null
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    path = uri?.let { filePathOf(activity.contentResolver, it) }
                } else {
                    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    dir.mkdirs()
                    val file = File(dir, fileName)
                    path = file.absolutePath
                    uri = Uri.fromFile(file)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                path = null
            }
            pendingUri = uri
            val result = path
            val resultUri = uri
            activity.runOnUiThread { callback.onResult(result != null, result, resultUri) }
        }
    }

    /** Marks the last created entry as complete so the gallery lists it. */
    fun publishSavedFile(contentResolver: ContentResolver) {
        val uri = pendingUri ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            contentResolver.update(uri, values, null, null)
        }
    }

    private fun filePathOf(contentResolver: ContentResolver, uri: Uri): String? {
        contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            }
        }
        return null
    }
}
