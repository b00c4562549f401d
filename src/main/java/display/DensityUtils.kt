package display

import android.content.res.Resources
import android.net.Uri
import androidx.core.content.FileProvider
import app.util.FramePriceUtils
import java.io.File

/** dp to px, and the app's file and folder helpers. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getFile(path: String?): File? = if (path.isNullOrBlank()) null else File(path)

    @JvmStatic
    fun toFile(path: String): File = File(path)

    /** A content Uri others may read, through the app's FileProvider. */
    @JvmStatic
    fun getUri(file: File?): Uri? {
        if (file == null) return null
        val app = FramePriceUtils.application
        return FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)
    }

    @JvmStatic
    fun isFileExists(path: String?): Boolean = getFile(path)?.exists() == true

    /** True when [path] is (now) a folder. */
    @JvmStatic
    fun createOrExistsDir(path: String?): Boolean {
        val dir = getFile(path) ?: return false
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }

    @JvmStatic
    fun makeDirs(path: String?): Boolean = createOrExistsDir(path)

    /** Makes [file] ready to be written anew: its folder exists and an old file is gone. */
    @JvmStatic
    fun prepareFile(file: File?): Boolean {
        if (file == null) return false
        if (file.exists() && !file.delete()) return false
        return createOrExistsDir(file.parent)
    }

    /** Deletes the folder and everything in it. */
    @JvmStatic
    fun deleteDir(path: String?): Boolean {
        val dir = getFile(path) ?: return false
        if (!dir.exists()) return true
        return dir.deleteRecursively()
    }
}
