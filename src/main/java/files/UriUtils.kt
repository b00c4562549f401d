/*
 * Maps a content or file Uri to a file path. getPath first handles document Uris from external
 * storage, downloads and media; anything unmatched falls back to the scheme. getDataColumn reads
 * the _data column, and getRealPathFromUri swaps null for "".
 */
package files

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/** The file path behind a content or file Uri (gallery, documents, downloads). */
object UriUtils {

    /**
     * Returns null for a null uri, an unmatched document id, or a scheme other than content or
     * file.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    val parts = docId.split(":")
                    // For example, docId primary:DCIM/a.jpg gives the external storage folder plus
                    // /DCIM/a.jpg. Other volumes fall through to the scheme check.
                    if (parts.size > 1 && "primary".equals(parts[0], ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + parts[1]
                    }
                }
                "com.android.providers.downloads.documents" -> {
                    // With no colon, substringAfter returns the whole docId, so 42 gives id 42; a
                    // non-numeric id returns null.
                    val id = docId.substringAfter(':').toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                    return getDataColumn(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    val parts = docId.split(":")
                    val contentUri = when (parts[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    // A docId with no colon queries for an empty _id, which matches no row.
                    return getDataColumn(context, contentUri, "_id=?", arrayOf(parts.getOrElse(1) { "" }))
                }
            }
        }
        return when (uri.scheme?.lowercase()) {
            "content" -> getDataColumn(context, uri, null, null)
            "file" -> uri.path
            else -> null
        }
    }

    /** Like [getPath], "" when there is none. */
    @JvmStatic
    fun getRealPathFromUri(context: Context, uri: Uri?): String = getPath(context, uri) ?: ""

    /** The _data column of the row [uri] (with [selection]) points at. */
    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        if (uri == null) return null
        val column = MediaStore.MediaColumns.DATA
        return try {
            // An empty result, a null cursor or any exception while querying all give null.
            context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(column)) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
