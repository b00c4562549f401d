package app.frame.ui

import app.colorboard.databinding.ProjectPictureShowBinding
import app.util.ImageLoader
import com.belrofen.frame.App
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * Shows one picture of the current framing method full-screen over the newest activity: the one
 * last tapped in the framing-part banner (photoSetResult.imgMountPosition). A tap closes it.
 * type tells where it was opened from (2: the framing-part screen).
 */
class XiBaoDialogFragment(val type: Int) : FullScreenPopupView(App.activityStack!!.peek()) {
    private val binding: ProjectPictureShowBinding by lazy {
        ProjectPictureShowBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        val pictures = FrameMainActivity.photoSetResult.framingMethodResult.mountImgs.orEmpty()
        val url = pictures.getOrNull(FrameMainActivity.photoSetResult.imgMountPosition)?.imgUrlWithHead
        if (url != null) {
            ImageLoader.getInstance().loadImage(context, url, binding.imageView)
        }
        binding.root.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.project_picture_show
    }
}
