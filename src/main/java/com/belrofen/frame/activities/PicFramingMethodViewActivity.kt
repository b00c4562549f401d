/*
 * A full-screen image viewer. It inflates ImageViewerBinding lazily and uses Glide to load the
 * bundle_url extra into imageView through an ImageLoadTarget. It closes when pageText is tapped.
 */
package com.belrofen.frame.activities

import android.os.Bundle
import android.text.TextUtils
import app.colorboard.databinding.ImageViewerBinding
import app.listeners.ImageLoadTarget
import com.bumptech.glide.Glide
import com.belrofen.frame.base.BaseActivity

class PicFramingMethodViewActivity : BaseActivity() {
    val binding: ImageViewerBinding by lazy {
        ImageViewerBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        val bundle = intent.extras

        var uriString: String? = null
        if (bundle != null) {
            uriString = bundle.getString("bundle_url")
        }

        // Missing extras or an empty string skip loading and leave the image blank.
        if (!TextUtils.isEmpty(uriString)) {
            Glide.with(this).load(uriString).into(ImageLoadTarget(this, binding.imageView))
        }

        binding.pageText.setOnClickListener { finish() }

    }

    companion object {
        const val DEFAULT_CODE = 0x00
    }
}
