/*
 * Shows the result picture and offers save, export, share and edit actions. onCreate loads
 * ImageHelper.lastSavedPath, or else the path in the shared FrameMainActivity.photoSetResult, into
 * zoomImage. A sticky PhotoWithPicEvent, which PhotoEditActivity posts for non-empty view modes,
 * is saved to a file and shown in imageView. Whether imageView holds a picture decides if saving
 * captures the whole clAllPic layout or only zoomImage. onActivityResult sends a picked or
 * captured photo to PhotoEditActivity with bundle_pic_view set, so the edit comes back as that
 * event.
 */
package com.belrofen.frame.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.PicViewBinding
import app.listeners.PicShareClickListener
import app.listeners.PicViewClickListener
import app.media.ImageHelper
import app.media.ImageSaver
import app.util.DebugLog
import app.util.ImageLoader
import app.util.ToastHolder
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.result.PhotoSetResult
import com.belrofen.frame.mvp.result.PhotoWithPicEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import files.FileSaver
import files.UriUtils
import java.io.FileNotFoundException
import java.io.IOException

class PicViewActivity : BaseActivity() {

    companion object {
        const val DEFAULT_CODE = 0x00
    }

    val binding: PicViewBinding by lazy {
        PicViewBinding.inflate(layoutInflater, null, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Matched by the EventBus calls in onDestroy.
        EventBus.getDefault().register(this)
        val bundle = this.intent.extras
        // photoResult is read from FrameMainActivity.photoSetResult at construction; a non-empty
        // lastSavedPath takes priority over its path.
        if (photoResult != null) {
            if (!TextUtils.isEmpty(ImageHelper.lastSavedPath)) {
                DebugLog.log("showPicMAIN:not:${ImageHelper.lastSavedPath}")
                ImageLoader.getInstance().loadImage(this, ImageHelper.lastSavedPath, binding.zoomImage)
            } else {
                if (!TextUtils.isEmpty(photoResult!!.path)) {
                    ImageLoader.getInstance().loadImage(this, photoResult!!.path, binding.zoomImage)
                }
            }
        }

        // btnBack and btnEdit use PicViewClickListener with codes 0 and 1; shareText and btnShare
        // use PicShareClickListener with the same two codes.
        binding.btnBack.setOnClickListener(PicViewClickListener(this, DEFAULT_CODE))

        binding.shareText.text = getString(2131820616)
        binding.shareText.setOnClickListener(PicShareClickListener(this, DEFAULT_CODE))

        binding.btnEdit.setOnClickListener(PicViewClickListener(this, DEFAULT_CODE + 1))

        binding.btnShare.setOnClickListener(PicShareClickListener(this, DEFAULT_CODE + 1))

    }


    /**
     * Matched in onActivityResult, where a successful share is only logged.
     */
    val shareRequestCode = 1000

    /**
     * Taken once when the activity is constructed; later reassignments of
     * FrameMainActivity.photoSetResult are not seen here.
     */
    var photoResult: PhotoSetResult? = FrameMainActivity.photoSetResult


    override fun onDestroy() {
        super.onDestroy()
        // Clears every sticky event on the default bus, not only PhotoWithPicEvent, so later
        // subscribers no longer receive any earlier sticky post.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Being sticky, the last posted PhotoWithPicEvent is delivered during register in onCreate, on
     * the posting thread. File errors from FileSaver are only printed, so the image still loads
     * into imageView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun postStickyEvent(photoEvent: PhotoWithPicEvent?) {
        DebugLog.trace("PicViewActivity:${System.currentTimeMillis()}")
        if (photoEvent != null) {
            DebugLog.trace("PicViewActivity:${System.currentTimeMillis()}")
            val path = photoEvent.name
            if (!TextUtils.isEmpty(path)) {
                try {
                    FileSaver(path!!).save()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(path)) {
                ImageLoader.getInstance().loadImage(this, path, binding.imageView)
            }
        }
    }


    /**
     * Takes the window's drawing cache and cuts out the layout's on-screen rectangle. For a layout
     * at (0, 240) sized 1080x1200, the cut starts at x 0, y 240 and is 1080 by 1200. Returns null
     * when no cache is available. A zero width or height makes Bitmap.createBitmap throw, so the
     * layout must already be measured.
     */
    fun captureLayout(layout: ConstraintLayout): Bitmap? {
        val view = window.decorView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        var bitmap: Bitmap? = view.drawingCache
        if (null != bitmap) {
            val width = layout.width
            val height = layout.height
            val location: IntArray = intArrayOf(0, 0)
            layout.getLocationOnScreen(location)
            bitmap = Bitmap.createBitmap(bitmap, location[0], location[1], width, height)
            view.isDrawingCacheEnabled = false
        }
        return bitmap
    }

    /**
     * With a picture in imageView, the composed clAllPic is captured from screen; otherwise only
     * the zoomImage bitmap is saved. Nothing is saved if both are empty; a drawable that is not a
     * BitmapDrawable counts as empty.
     */
    fun saveCurrentPic() {
        var picDrawable: Bitmap? = null
        var logoDrawable: Bitmap? = null
        if (binding.imageView.drawable != null) {
            picDrawable = (binding.imageView.drawable as? BitmapDrawable)?.bitmap
        }
        if (binding.zoomImage.drawable != null) {
            logoDrawable = (binding.zoomImage.drawable as? BitmapDrawable)?.bitmap
        }

        if (picDrawable == null) {
            if (logoDrawable != null) {
                ImageSaver.saveBitmap(this, logoDrawable)
            }
        } else {
            val bitmap = captureLayout(binding.clAllPic)
            if (bitmap != null) {
                ImageSaver.saveBitmap(this, bitmap)
            }
        }
    }

    /**
     * Exports the picture as a PNG file under files/imagepagepc: the composed clAllPic when
     * imageView holds a picture, otherwise the zoomImage bitmap. The toast names the file.
     */
    fun exportPic() {
        val bitmap = if (binding.imageView.drawable != null) {
            captureLayout(binding.clAllPic)
        } else {
            (binding.zoomImage.drawable as? BitmapDrawable)?.bitmap
        }
        // A null bitmap from either source skips the file write and shows no_pics_toast.
        val file = bitmap?.let { ImageHelper.BitmapOps.savePagePng(this, it) }
        if (file != null) {
            ToastHolder.ToastHelper.instance().show(file.absolutePath)
        } else {
            ToastHolder.ToastHelper.instance().show(getString(R.string.no_pics_toast))
        }
    }

    /**
     * Only RESULT_OK is handled, and this activity stays open underneath, so it is still
     * registered for the PhotoWithPicEvent that PhotoEditActivity posts. A camera result also sets
     * bundle_take_photo, which makes PhotoEditActivity use a file Uri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val intent = Intent()
            val bundle = Bundle()
            PhotoEditActivity()
            intent.setClass(this@PicViewActivity, PhotoEditActivity::class.java)
            if (requestCode == storageRequestCode) {
                // A null data Intent starts nothing.
                if (null != data) {
                    val currentPhotoPath: String = UriUtils.getRealPathFromUri(this, data.data)

                    DebugLog.log("Take:$currentPhotoPath")

                    bundle.putString("bundle_photos", currentPhotoPath)
                    bundle.putString("bundle_pic_view", "bundle_pic_view")
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            } else if (requestCode == cameraRequestCode) {

                currentPhotoPath
                scanMediaFile(currentPhotoPath)

                bundle.putString("bundle_photos", currentPhotoPath)
                bundle.putString("bundle_take_photo", "bundle_take_photo")
                bundle.putString("bundle_pic_view", "bundle_pic_view")
                intent.putExtras(bundle)
                startActivity(intent)
            } else if (requestCode == shareRequestCode) {
                //分享成功
                DebugLog.log("share success!")
            }
        }
    }


}
