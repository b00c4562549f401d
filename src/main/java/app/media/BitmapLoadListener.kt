/*
 * Routes the outcome of a Glide bitmap request to MyBitmapUtil, picking the call by the integer
 * type and passing along the stored path. Both callbacks return false, and a type that matches no
 * branch does nothing.
 */
package app.media

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belrofen.frame.bitmap.MyBitmapUtil

class BitmapLoadListener(
    private val type: Int,
    private val bitmapUtil: MyBitmapUtil,
    private val path: String
) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // Frame and mat textures post different codes, 2004 and 1004. Type 1011 posts its own value.
        when (type) {
            MyBitmapUtil.TYPE_FRAME_TEXTURE -> bitmapUtil.postHandlerMessage(2004)
            MyBitmapUtil.TYPE_MAT_TEXTURE -> bitmapUtil.postHandlerMessage(1004)
            // Types 1005 and 1006 call drawTextureOrFraming on failure just as they do on success.
            1005, 1006 -> bitmapUtil.drawTextureOrFraming(type, path)
            1011 -> bitmapUtil.postHandlerMessage(1011)
        }
        // false lets Glide go on to the target as usual.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        when (type) {
            // The loaded bitmap is not handed on; only the path and type reach
            // calculateCornerAndBorder, with null as the third argument.
            MyBitmapUtil.TYPE_FRAME_TEXTURE, MyBitmapUtil.TYPE_MAT_TEXTURE -> bitmapUtil.calculateCornerAndBorder(path, type, null)
            1005, 1006 -> bitmapUtil.drawTextureOrFraming(type, path)
            // Type 1011 posts the same message here as on failure.
            1011 -> bitmapUtil.postHandlerMessage(type)
        }
        return false
    }

}
