/*
 * Shows one image full screen, loaded either from a string Glide can load (bundle_photos) or from
 * a file path (bundle_datas); tapping the image closes the screen. The URI branch hides the
 * loading view only once Glide reports the image ready. The file branch hides it right after
 * starting the load. If both extras are set, both requests target the same view and the later file
 * request replaces the URI one.
 */
package com.belrofen.frame.activities

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belrofen.frame.base.BaseActivity
import app.colorboard.databinding.PhotoPreviewBinding
import java.io.File

class AttachPhotoViewActivity : BaseActivity() {

    val binding by lazy {
        PhotoPreviewBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val extras = intent.extras
        val viewUri = extras?.getString("bundle_photos")
        val viewFile = extras?.getString("bundle_datas")
        if (!TextUtils.isEmpty(viewUri)) {
            Glide.with(this).load(viewUri).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure as usual; the loading view
                    // stays visible.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.loadingView.visibility = View.GONE
                    // Returning false lets Glide still set the drawable on photoView.
                    return false
                }
            }).into(binding.photoView)

        }
        if (!TextUtils.isEmpty(viewFile)) {
            val file = File(viewFile!!)
            Glide.with(this)
                .load(file)
                .into(binding.photoView)
            binding.loadingView.visibility = View.GONE
        }
        binding.photoView.setOnClickListener { finish() }
    }

}
