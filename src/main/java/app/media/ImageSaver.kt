/*
 * Saves a Bitmap as a JPEG at quality 100 into the shared pictures collection on a background
 * pool, then shows a success or failure toast. Below Android Q it writes straight into the public
 * Pictures directory, inserts a MediaStore row pointing at that path and broadcasts a media-scan
 * intent for the returned uri. From Q on it first writes into the app-specific pictures directory,
 * copies those bytes into a new MediaStore entry under "Pictures/", then deletes the app-specific
 * file. The work is a DateFormatter.Callback, handed by a one-shot single-thread scheduler to a
 * pool that is created lazily and shared across calls.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import display.DensityUtils
import app.util.DateFormatter
import com.belrofen.frame.R
import app.util.DebugLog
import app.util.PoolDispatchRunnable
import app.util.ToastHolder
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ImageSaver {

    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap) {
        val task = object : DateFormatter.Callback<Any?>() {
            override fun run() {
                // The name is "VF" plus the current epoch milliseconds, for example VF12345.jpg,
                // and both branches use it.
                val imageName = "VF" + System.currentTimeMillis() + ".jpg"
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val sdCard = Environment.getExternalStorageDirectory()
                    val dirPath = sdCard.toString() + File.separator + Environment.DIRECTORY_PICTURES
                    var imageFile: File? = null
                    try {
                        imageFile = File(dirPath, imageName)
                        // Passing false for ownerOnly asks for the permission to apply to all
                        // users, not just the owner.
                        imageFile.setExecutable(true, false)
                        imageFile.setReadable(true, false)
                        imageFile.setWritable(true, false)
                        var out: FileOutputStream? = null
                        try {
                            out = FileOutputStream(imageFile.toString())
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Rethrowing makes run fail, so nothing is inserted into MediaStore
                            // for a file that was not written.
                            throw e
                        } finally {
                            closeAll(out)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw e
                    }

                    val values = ContentValues()
                    // imageFile cannot be null here, because every failure above rethrows out of
                    // run.
                    values.put(MediaStore.MediaColumns.DATA, imageFile!!.absolutePath)
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    // insert may return null, in which case the scan intent is broadcast with no
                    // data uri.
                    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = uri
                    context.sendBroadcast(intent)
                } else {
                    val externalFileDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    // getExternalFilesDir returns null when shared storage is unavailable, which
                    // makes the !! throw. The existence check only chooses which log line is
                    // written, and the save goes on either way.
                    if (!DensityUtils.isFileExists(externalFileDir!!.name)) {
                        DebugLog.log("file29:if:save...路径不存在")

                    } else {
                        DebugLog.log("file29:else:save...路径存在:")

                    }

                    val imageFile = File(externalFileDir, imageName)
                    imageFile.setExecutable(true, false)
                    imageFile.setReadable(true, false)
                    imageFile.setWritable(true, false)
                    var out: FileOutputStream? = null
                    try {
                        out = FileOutputStream(imageFile.getAbsoluteFile())
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        } catch (ex: FileNotFoundException) {
                            ex.printStackTrace()
                        }
                    } catch (ex: FileNotFoundException) {
                        ex.printStackTrace()
                        // Only FileNotFoundException is rethrown here. The stream is still closed
                        // in finally.
                        throw ex
                    } finally {
                        closeAll(out)
                    }

                    var fis: InputStream? = null
                    var fos: OutputStream? = null
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DESCRIPTION, "This is an image")
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    values.put(MediaStore.Images.Media.TITLE, "Image.jpg")
                    // RELATIVE_PATH places the new entry in the shared Pictures folder rather than
                    // in the app's own directory.
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/")
                    val externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    val resolver = context.contentResolver
                    val insertUri = resolver.insert(externalUri, values)
                    try {
                        fis = FileInputStream(imageFile).buffered()
                        val insertUri2 = insertUri
                        // If the insert returned null or gave no stream, the save fails. The
                        // temporary file is still deleted.
                        if (insertUri2 != null) {
                            fos = resolver.openOutputStream(insertUri2)
                        }
                        // A null uri or a missing stream both end here, and the finally block
                        // still closes the streams and deletes the temporary file.
                        if (fos == null) throw IOException("No output stream for $imageName")
                        if (fos != null) {
                            val buffer = ByteArray(4096)
                            var len: Int
                            // Copies in 4096-byte chunks until read returns -1 at the end of the
                            // file.
                            while (fis.read(buffer).also { len = it } != -1) {
                                fos.write(buffer, 0, len)
                            }
                            fos.flush()
                        }
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        throw ex
                    } finally {
                        closeAll(fos, fis)
                        // The temporary file is deleted whether or not the copy succeeded, so
                        // after a success only the MediaStore copy remains.
                        imageFile.delete()
                    }
                }
            }

            override fun onSuccess(): Unit {
                ToastHolder.instance.showToast(context.getString(R.string.app_v_save_success))
            }

            override fun onError(e: Throwable) {
                ToastHolder.instance.showToast(context.getString(R.string.app_v_save_failed))
            }
        }

        // The task runs on the pool stored under key -4 with priority 5,
        // handed over by a single-thread scheduler kept per task.
        val pools = DateFormatter.poolsByTypeAndPriority
        // Pools are looked up by key -4 and then by priority 5. A missing inner map or a missing
        // pool is created and stored, so later calls reuse the same pool.
        val poolsByPriority = pools[-4]
        val pool: ExecutorService
        if (poolsByPriority == null) {
            val newPools = ConcurrentHashMap<Int, ExecutorService>()
            pool = DateFormatter.createPool()
            newPools[5] = pool
            pools[-4] = newPools
        } else {
            var existing = poolsByPriority[5]
            if (existing == null) {
                existing = DateFormatter.createPool()
                poolsByPriority[5] = existing
            }
            pool = existing
        }
        val scheduledByTask = DateFormatter.scheduledByTask
        // The scheduler is stored under this task object. Because each call builds a new task, a
        // fresh scheduler is created every time.
        var executor = scheduledByTask[task]
        if (executor == null) {
            executor = Executors.newScheduledThreadPool(1, DateFormatter.NamedThreadFactory("scheduled", 10))
            scheduledByTask[task] = executor
        }
        executor.execute(PoolDispatchRunnable(pool, task))
        // shutdown lets the runnable already submitted finish but accepts no new work, so the
        // scheduler's thread ends once the handoff is done.
        executor.shutdown()
        // Removing the entry keeps the map from holding a scheduler that has been shut down.
        scheduledByTask.remove(task)
    }

    /**
     * Nulls are skipped and streams close in the order given. The first IOException is printed and
     * ends the loop, so any entries after it are not closed.
     */
    private fun closeAll(vararg closeable: Closeable?) {
        try {
            for (cle in closeable) {
                cle?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
