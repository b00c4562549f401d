/*
 * Shows a full-screen popup whose banner pages through one of two image lists and closes when an
 * image is clicked. In onCreate the banner is first tied to this popup's lifecycle. Then the frame
 * image list is used if it has entries, otherwise the material image list. If both are null or
 * empty, the banner gets no adapter. The constructor's position is shifted before it picks the
 * starting page.
 */
package com.belrofen.frame.dialog

import android.content.Context
import app.adapter.ImageBannerAdapter2
import app.adapter.ImageBannerAdapter3
import app.adapter.ImageClickCallback
import databinding.DialogShowBannerBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import com.belrofen.frame.mvp.result.FrameImgResult
import com.belrofen.frame.mvp.result.MatImgModel

class ShowBannerDialog(
    private val mContext: Context,
    private val frameHtmlImgList: List<FrameImgResult>?,
    private var bannerPosition: Int,
    private val matImg: List<MatImgModel>?
) : FullScreenPopupView(mContext) {
    /**
     * Bound lazily to popupImplView; the shown code reads it only from onCreate onward, once the
     * popup content view exists.
     */
    private val binding: DialogShowBannerBinding by lazy { DialogShowBannerBinding.bind(popupImplView) }

    @Override
    public override fun getImplLayoutId(): Int {
        return 2131427444
    }

    @Override
    public override fun onCreate() {
        super.onCreate()
        binding.banner.addBannerLifecycleObserver(this)
        when {
            frameHtmlImgList != null && frameHtmlImgList.size > 0 -> {
                val adapter = ImageBannerAdapter2(frameHtmlImgList)
                binding.banner.setAdapter(adapter)
                // Shifted up by one before selection: position 2 with three images becomes 3 and
                // stays, while 3 becomes 4, exceeds the size and falls back to 0.
                bannerPosition += 1
                if (bannerPosition > frameHtmlImgList.size) {
                    bannerPosition = 0
                }
                binding.banner.setCurrentItem(bannerPosition, false)
                // Clicking any image closes the popup.
                adapter.listener = object : ImageClickCallback {
                    override fun onImageClickListener() {
                        dismiss()
                    }
                }
            }

            matImg != null && matImg.size > 0 -> {
                val adapter = ImageBannerAdapter3(matImg)
                binding.banner.setAdapter(adapter)
                // Same shift and reset as the frame list, checked against the material list's
                // size.
                bannerPosition += 1
                if (bannerPosition > matImg.size) {
                    bannerPosition = 0
                }
                binding.banner.setCurrentItem(bannerPosition, false)
                adapter.listener = object : ImageClickCallback {
                    override fun onImageClickListener() {
                        dismiss()
                    }
                }
            }
        }
    }
}
