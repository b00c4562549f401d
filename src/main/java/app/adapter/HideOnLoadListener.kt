/*
 * Glide request listener that hides its owning PhotoViewHolder's loadingView once the image is
 * ready. On failure, the loading view stays as it was.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class HideOnLoadListener(private val owner: PhotoViewHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide carry on with its default failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        owner.loadingView.visibility = View.GONE
        // Returning false lets Glide still set the drawable into the target after the loading view
        // is hidden.
        return false
    }

}
