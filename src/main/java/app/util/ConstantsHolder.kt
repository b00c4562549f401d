package app.util

import android.content.res.Resources

/** Tuning values set at start: the thumbnail size chosen by memory, and the preview's px per mm. */
object ConstantsHolder {
    @JvmStatic
    var thumbnailSize: Float = 320f

    @JvmStatic
    var scale: Float = Resources.getSystem().displayMetrics.xdpi / 25.4f
}
