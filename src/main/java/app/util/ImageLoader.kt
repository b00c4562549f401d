/*
 * Loads any picture source Glide accepts into an ImageView through one shared instance. Every
 * loadX method and setLoader forwards to load and differs only in its parameter type, while
 * getInstance and instance return the same object.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a picture (URL, path, Uri, resource id or file) into an ImageView through Glide. */
class ImageLoader private constructor() {

    fun load(context: Context, source: Any?, view: ImageView) {
        Glide.with(context).load(source).into(view)
    }

    fun loadImage(context: Context, source: Any?, view: ImageView) = load(context, source, view)

    fun loadImagePath(context: Context, path: String?, view: ImageView) = load(context, path, view)

    fun loadImageUri(context: Context, uri: Uri?, view: ImageView) = load(context, uri, view)

    fun loadUri(context: Context, uri: Uri?, view: ImageView) = load(context, uri, view)

    fun loadUrl(context: Context, url: String?, view: ImageView) = load(context, url, view)

    fun setLoader(context: Context, source: Any?, view: ImageView) = load(context, source, view)

    companion object {
        // Built on the first call to either getter. Kotlin's default lazy is synchronized, so
        // concurrent first calls still share one instance.
        private val INSTANCE by lazy { ImageLoader() }

        @JvmStatic
        fun getInstance(): ImageLoader = INSTANCE

        @JvmStatic
        fun instance(): ImageLoader = INSTANCE
    }
}
