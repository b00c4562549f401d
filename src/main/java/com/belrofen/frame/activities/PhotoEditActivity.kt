/*
 * Shows one photo in a crop view, lets the user pick a crop shape, and hands the saved result back
 * to the screen that asked for it. onCreate reads a path and two mode strings from the launching
 * intent. initCrop then turns the path into a Uri, loads it into the crop view and selects free
 * crop. When a crop result arrives through cropCallback, it is saved as PNG. SaveCallback then
 * either goes back to or starts FrameMainActivity, or posts a sticky EventBus event chosen by
 * picViewMode and finishes. selectedButtons holds the highlighted ratio button and is shared by
 * updateButtonStates and selectFreeCrop.
 */
package com.belrofen.frame.activities

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.listeners.PhotoEditClickListener
import app.listeners.PhotoEditClickListener2
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.ToastHolder
import com.belrofen.frame.App
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.croplib.CropImageView
import com.belrofen.frame.mvp.result.PhotoEvent
import com.belrofen.frame.mvp.result.PhotoWithAttachment
import com.belrofen.frame.mvp.result.PhotoWithPicEvent
import com.belrofen.frame.mvp.result.PhotoWithPrepareQuote
import com.belrofen.frame.mvp.result.PhotoWithPrepareReceipt
import com.belrofen.frame.mvp.result.PhotoWithPrepareWorkSheet
import common.StringUtils
import org.greenrobot.eventbus.EventBus
import callbacks.CropLoadCallback
import callbacks.CropResultCallback
import callbacks.CropSaveCallback
import java.io.File

class PhotoEditActivity : BaseActivity() {
    companion object {
        /**
         * Used as the code for iv_cancel; every other target passes a literal code from 0 to 7.
         */
        const val DEFAULT_CODE = 0x00
    }

    /**
     * Each click target gets a code and one of two listener classes. The same code means different
     * targets in the two classes: 3 is iv_right under PhotoEditClickListener2 but
     * buttonCirclesSquare under PhotoEditClickListener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427385)

        // bundle_photos is a content: Uri string or a file path. A non-empty bundle_take_photo
        // makes initCrop build a file Uri directly. bundle_pic_view decides how SaveCallback
        // returns the result.
        val extras = this.intent.extras
        this.photoPath = extras?.getString("bundle_photos").toString()
        this.picViewMode = extras?.getString("bundle_pic_view")
        this.takePhotoFlag = extras?.getString("bundle_take_photo")
        StringUtils.concat("PhotoEditActivity:", this.photoPath)
        // The toolbar gets new layout params with a top margin only when the status bar height is
        // positive; otherwise the inflated params stay as they are.
        var statusBarHeight: Int = FramePriceUtils.PriceCalculator.getStatusBarHeight(this)
        if (statusBarHeight > 0) {
            val layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = statusBarHeight
            (findViewCached(R.id.toolbar) as Toolbar).layoutParams = layoutParams
        }

        // Must run after the extras are read, because it depends on photoPath and takePhotoFlag;
        // it also highlights buttonFree.
        initCrop()

        (findViewCached(R.id.iv_cancel) as ImageView).setOnClickListener(
            PhotoEditClickListener(
                this,
                DEFAULT_CODE
            )
        )


        (findViewCached(R.id.iv_right) as ImageView).setOnClickListener(
            PhotoEditClickListener2(
                this,
                3
            )
        )


        (findViewCached(R.id.tv_crop_reset) as TextView).setOnClickListener(
            PhotoEditClickListener(
                this,
                4
            )
        )
        (findViewCached(R.id.ivRotateLeft) as ImageView).setOnClickListener(
            PhotoEditClickListener2(
                this,
                4
            )
        )
        (findViewCached(R.id.buttonFree) as Button).setOnClickListener(
            PhotoEditClickListener(
                this,
                5
            )
        )
        (findViewCached(R.id.buttonFitImage) as Button).setOnClickListener(
            PhotoEditClickListener2(
                this,
                5
            )
        )
        (findViewCached(R.id.button1_1) as Button).setOnClickListener(
            PhotoEditClickListener(
                this,
                6
            )
        )
        (findViewCached(R.id.button3_4) as Button).setOnClickListener(
            PhotoEditClickListener2(this, 6)
        )
        (findViewCached(R.id.button4_3) as Button).setOnClickListener(
            PhotoEditClickListener(
                this,
                7
            )
        )
        (findViewCached(R.id.button16_9) as Button).setOnClickListener(
            PhotoEditClickListener2(
                this,
                7
            )
        )
        (findViewCached(R.id.button9_16) as Button).setOnClickListener(
            PhotoEditClickListener2(
                this,
                0
            )
        )
        (findViewCached(R.id.button2_3) as Button).setOnClickListener(
            PhotoEditClickListener(
                this,
                1
            )
        )
        (findViewCached(R.id.button3_2) as Button).setOnClickListener(
            PhotoEditClickListener2(
                this,
                1
            )
        )
        (findViewCached(R.id.buttonCustom) as Button).setOnClickListener(
            PhotoEditClickListener(
                this,
                2
            )
        )
        (findViewCached(R.id.buttonCircle) as Button).setOnClickListener(
            PhotoEditClickListener2(
                this,
                2
            )
        )
        (findViewCached(R.id.buttonCirclesSquare) as Button).setOnClickListener(
            PhotoEditClickListener(
                this,
                3
            )
        )
    }

    /**
     * Keyed by view id and filled lazily by findViewCached, through which every view lookup in
     * this class goes.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    // Missing views are not cached, so later calls look them up again
    fun findViewCached(id: Int): View? {
        // The cache is checked first and findViewById second; a second call for R.id.buttonFree
        // returns the same Button without searching the hierarchy again.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Set by initCrop; it stays null when a plain path matches no MediaStore row and names no
     * existing file.
     */
    @JvmField
    var cropUri: Uri? = null
    /**
     * Raw bundle_photos extra: either a string starting with content: or a file path.
     */
    var photoPath = ""
    /**
     * Any non-empty value makes initCrop use a file Uri and skip the MediaStore lookup.
     */
    var takePhotoFlag: String? = null
    /**
     * Null or empty sends the saved result to FrameMainActivity; otherwise the value selects the
     * sticky event type in SaveCallback.
     */
    var picViewMode: String? = null

    /**
     * After updateButtonStates, only entries equal to the clicked button remain in this list.
     */
    @JvmField
    val selectedButtons: MutableList<View> = ArrayList()

    /**
     * The clicked button is restyled as selected only if it is already in selectedButtons, which
     * is why selectFreeCrop adds it before calling. Every other entry gets the unselected
     * background and text colour and is removed, so the earlier choice is cleared.
     */
    fun updateButtonStates(clickedButton: Button) {
        // With an empty list nothing is restyled, not even the clicked button.
        if (selectedButtons.size > 0) {
            val iterator = selectedButtons.iterator()
            while (iterator.hasNext()) {
                val button = iterator.next()
                if (clickedButton != button) {
                    button.background = ContextCompat.getDrawable(this, 2131165306)
                    (button as Button).setTextColor(
                        ContextCompat.getColor(
                            this, 2131034820
                        )
                    )
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the list is being walked.
                    iterator.remove()
                } else {
                    clickedButton.background =
                        ContextCompat.getDrawable(this, 2131165305)
                    clickedButton.setTextColor(
                        ContextCompat.getColor(
                            this, 2131034819
                        )
                    )
                }
            }
        }
    }

    /**
     * Does nothing when buttonFree is already in the list, so repeated calls neither restyle the
     * buttons nor reset the crop mode.
     */
    fun selectFreeCrop() {
        if (!selectedButtons.contains(findViewCached(R.id.buttonFree) as Button)) {
            selectedButtons.add(findViewCached(R.id.buttonFree) as Button)
            updateButtonStates(findViewCached(R.id.buttonFree) as Button)
            (findViewCached(R.id.crop_image_view) as CropImageView).setCropMode(CropImageView.CropMode.FREE)
        }
    }

    /**
     * Resolves photoPath into cropUri in one of three ways. A content: string is parsed as it is.
     * A file path is matched to a MediaStore Files row by its DATA column, or inserted as a new
     * row if the file exists. With takePhotoFlag set, a file Uri is built directly. An empty
     * photoPath leaves cropUri, the crop view and the button selection untouched.
     */
    fun initCrop() {
        if (!TextUtils.isEmpty(this.photoPath)) {
            if (TextUtils.isEmpty(takePhotoFlag)) {
                if (this.photoPath.startsWith("content:")) {
                    this.cropUri = Uri.parse(this.photoPath)
                } else {
                    //3.获取数据库的_id
                    val path = photoPath
                    var uri: Uri?
                    val contentResolver = this.contentResolver
                    val baseUri = MediaStore.Files.getContentUri("external")
                    val cursor =
                        contentResolver.query(baseUri, arrayOf(MediaStore.Files.FileColumns._ID),
                            MediaStore.Files.FileColumns.DATA + "=? ",
                            arrayOf(path),
                            null)
                    // Only the first matching row is used; for a row with _ID 42, the Uri becomes
                    // the external files Uri with /42 appended.
                    if (cursor != null && cursor.moveToFirst()) {
                        //4.获取id
                        val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                        cursor.close()
                        //5.通过id 和 baseUri 获取 uri
                        uri = Uri.withAppendedPath(baseUri, "" + id)
                    } else {
                        // Reached both for a null cursor and for no match. The file gets a new
                        // MediaStore row only if it exists on disk; otherwise cropUri ends up
                        // null.
                        cursor?.close()
                        //6.获取 file 再通过
                        val file = File(path)
                        if (file.exists()) {
                            val values = ContentValues()
                            values.put(MediaStore.Files.FileColumns.DATA, path)
                            uri = contentResolver.insert(baseUri, values)
                        } else {
                            uri = null
                        }
                    }

                    this.cropUri = uri
                }
            } else {
                // The path is used as a file Uri without any MediaStore lookup.
                cropUri = Uri.fromFile(File(photoPath))
            }

            // The load uses a thumbnail and no preset frame rect. emptyCallback ignores both
            // success and error, so a failed load shows nothing to the user. The callback
            // properties are initialised at construction, before onCreate calls this.
            DebugLog.log("initCrop:$cropUri")
            (findViewCached(R.id.crop_image_view) as CropImageView)
                .load(cropUri)
                .initialFrameRect(null)
                .useThumbnail(true)
                .execute(emptyCallback)
            // Called after loading starts, so every photo opened here begins in FREE mode with
            // buttonFree highlighted.
            selectFreeCrop()

        }
    }


    /**
     * Format CropCallback passes to the save request, so saved crops are always PNG.
     */
    val compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG

    val emptyCallback: CropLoadCallback = EmptyCallback()
    /**
     * Starts a save with compressFormat as soon as the cropped bitmap arrives; crop errors are
     * ignored.
     */
    @JvmField
    val cropCallback: CropResultCallback = CropCallback()
    /**
     * Receives the outcome of the save started by cropCallback.
     */
    val saveCallback: CropSaveCallback = SaveCallback()

    private class EmptyCallback : CropLoadCallback {
        override fun onSuccess() {}

        override fun onError(e: Throwable) {}
    }

    private inner class CropCallback : CropResultCallback {
        /**
         * An inner class, so it can reach findViewCached, compressFormat and saveCallback of the
         * activity.
         */
        override fun onCropped(bitmap: Bitmap) {
            (findViewCached(R.id.crop_image_view) as CropImageView).save(bitmap)
                .compressFormat(compressFormat)
                .execute(this@PhotoEditActivity, saveCallback)
        }

        override fun onError(e: Throwable) {
        }
    }

    private inner class SaveCallback : CropSaveCallback {

        override fun onStart() {}

        override fun onSaved(uri: String) {
            StringUtils.concat("mSaveCallback:path:", uri)
            // An empty uri means no usable result, so only a toast is shown and the activity stays
            // open.
            if (TextUtils.isEmpty(uri)) {
                ToastHolder.ToastHelper.getInstance().show(getString(2131821305))
            } else {
                // The intent built here is used only when no FrameMainActivity instance is open.
                // Otherwise backToActivity is called, the shared photoSetResult is marked
                // isDefPic, and the uri travels in a sticky PhotoEvent instead.
                if (picViewMode.isNullOrEmpty()) {
                    val intent = Intent()
                    val bundle = Bundle()
                    FrameMainActivity()
                    intent.setClass(this@PhotoEditActivity, FrameMainActivity::class.java)
                    DebugLog.log("Take:$uri")
                    bundle.putString("bundle_photos", uri)
                    intent.putExtras(bundle)
                    if (App.ActivityStackUtils.hasOpenInstance(FrameMainActivity())) {
                        App.ActivityStackUtils.backToActivity(FrameMainActivity())
                        val photoSetResult = FrameMainActivity.photoSetResult
                        photoSetResult?.isDefPic = true
                        EventBus.getDefault().postSticky(PhotoEvent(30000, uri))
                    } else {
                        startActivity(intent)
                        finish()
                    }

                } else {
                    // Sticky posting lets the receiver get the event even if it registers later.
                    // Any other mode, including bundle_pic_view from PicViewActivity, falls to
                    // PhotoWithPicEvent.
                    when (picViewMode) {
                        "bundle_pic_attachment" -> EventBus.getDefault().postSticky(PhotoWithAttachment(uri))
                        "bundle_pic_prepare_quote" -> EventBus.getDefault().postSticky(PhotoWithPrepareQuote(uri))
                        "bundle_pic_prepare_worksheet" -> EventBus.getDefault().postSticky(PhotoWithPrepareWorkSheet(uri))
                        "bundle_pic_prepare_receipt" -> EventBus.getDefault().postSticky(PhotoWithPrepareReceipt(uri))
                        else -> EventBus.getDefault().postSticky(PhotoWithPicEvent(uri))
                    }
                    finish()
                }
            }
        }

        /**
         * Save failures neither toast nor finish, so the user stays on the crop screen.
         */
        override fun onError(e: Throwable?) {
            StringUtils.concat("mSaveCallback:Throwable:", e?.message)
        }
    }

}
