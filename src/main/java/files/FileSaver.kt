/*
 * Copies an existing picture file into the external images collection of MediaStore, so it shows
 * in the gallery. save inserts an entry named after the file, then streams the bytes into it.
 */
package files

import android.content.ContentValues
import android.provider.MediaStore
import com.belrofen.frame.App
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Copies a picture file into the device's picture collection, so it shows in the gallery.
 */
class FileSaver(private val path: String) {

    @Throws(FileNotFoundException::class, IOException::class)
    fun save() {
        val file = File(path)
        if (!file.exists()) throw FileNotFoundException(path)
        val resolver = App.app!!.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            // Only a name ending in .png, in any case, is labelled image/png; every other name,
            // for example photo.webp, is labelled image/jpeg.
            put(MediaStore.Images.Media.MIME_TYPE, if (file.name.endsWith(".png", true)) "image/png" else "image/jpeg")
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("No picture entry for $path")
        val out = resolver.openOutputStream(uri) ?: throw IOException("No stream for $uri")
        // use closes both streams even when the copy throws.
        out.use { stream -> FileInputStream(file).use { it.copyTo(stream) } }
    }
}
