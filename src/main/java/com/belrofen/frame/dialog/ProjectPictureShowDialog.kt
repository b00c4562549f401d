/*
 * Shows a single image full screen, loading it from imageUrl into the bound ImageView through
 * ImageLoader when the popup is created, and dismisses itself when the user taps anywhere on its
 * root view.
 */
package com.belrofen.frame.dialog

import android.content.Context
import app.colorboard.databinding.ProjectPictureShowBinding
import app.util.ImageLoader
import com.lxj.xpopup.impl.FullScreenPopupView
import com.belrofen.frame.R

class ProjectPictureShowDialog(context: Context, val imageUrl:String):FullScreenPopupView(context) {
    private val binding: ProjectPictureShowBinding by lazy {
        ProjectPictureShowBinding.bind(popupImplView)
    }
    override fun onCreate() {
        super.onCreate()
        ImageLoader.getInstance().loadImage(context,imageUrl,binding.imageView)
        binding.root.setOnClickListener {
            this.dismiss()
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.project_picture_show
    }
}
