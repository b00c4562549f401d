/*
 * Glide callback for one banner page. On success it hides the holder's loading spinner. On failure
 * it does nothing, so the spinner stays visible. Both callbacks return false, which lets Glide
 * still set the result on the target itself.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ImageLoadListener3(private val holder: PhotoViewHolder) :
    RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        holder.loadingView.visibility = View.GONE
        // Returning false leaves Glide to put the drawable into the view as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
