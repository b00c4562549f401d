/*
 * Shows a full-screen preview of a framed image with its price and category tag, and lets the user
 * save, share, like, or fling between frames. onCreate wires the close button and touch handling
 * and sets the price text. It then runs updateCategoryColor, initGesture, initClickEvent and
 * checkLoveState in that order; initGesture both builds the GestureDetector that onTouch needs and
 * loads the first image. A horizontal fling shows loading indicators and asks the registered
 * OnItemLoadFrameClickListener for the neighbouring frame; updateBitmap and updatePrice then fill
 * in the result. Like state lives in FrameMainActivity.photoSetResult, which this dialog shares
 * with the activity.
 */
package com.belrofen.frame.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import databinding.DialogShowFrameBinding
import app.media.ImageHelper
import app.media.ImageSaver
import app.util.DebugLog
import app.util.ImageLoader
import app.util.Prefs
import app.util.FramePriceUtils.PriceCalculator
import app.util.ToastHolder
import app.util.normalizeValue
import com.lxj.xpopup.impl.FullScreenPopupView
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.result.FrameResult
import common.ClickThrottle
import share.ShareBuilder
import java.util.stream.Collectors

class ShowFrameDialog(
    private val mContext: Context, private val activity: FrameMainActivity,
    private val chooseTabPos: Int,
    private val currentChooseOutFramePosition: Int,
    private val currentPrice: CharSequence,
) : FullScreenPopupView(mContext), View.OnTouchListener {
    private val binding: DialogShowFrameBinding by lazy { DialogShowFrameBinding.bind(popupImplView) }

    /**
     * Assigned in initGesture, which onCreate runs; a touch reaching onTouch before that would
     * throw, as lateinit reads do when unassigned.
     */
    private lateinit var gestureDetector: GestureDetector
    @Override
    public override fun getImplLayoutId(): Int {
        return 2131427445
    }

    /**
     * Host callbacks: the two load calls fire on a horizontal fling and the refresh call after a
     * like toggle, each receiving chooseTabPos.
     */
    interface OnItemLoadFrameClickListener {
        fun onStartLoadMoreFrameLeftToRight(currentCategoryPos: Int)
        fun onStartLoadMoreFrameRightToLeft(currentCategoryPos: Int)
        fun onRefreshLoveWithOutAndInnerFrame(currentCategoryPos: Int)
    }

    companion object {
        /**
         * Saves only when the activity reports storage permission; otherwise this click does not
         * save.
         */
        @JvmStatic fun savePicClick(dialog: ShowFrameDialog, view: View) {
            if (dialog.activity.hasStoragePermission()) {
                dialog.savePic()
            }
        }

        @JvmStatic fun shareClick(dialog: ShowFrameDialog, view: View) {
            dialog.share()
        }

        @JvmStatic fun dismissClick(dialog: ShowFrameDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Acts only on tab 1 with a chosen outer frame. An ivLove tag of "1" marks the frame as
         * liked. Clicking then removes the current frame id from loveOutFrameList; otherwise it
         * stores photoSetResult.frameResult under that id. Either way the icon and tag flip,
         * mOutLovesIds is rebuilt, and the host is told to refresh.
         */
        @JvmStatic fun loveClick(dialog: ShowFrameDialog, view: View) {
            if (dialog.chooseTabPos == 1 && dialog.currentChooseOutFramePosition > -1) {
                val currentLongFrameLibId =
                    FrameMainActivity.photoSetResult.frameResult.id
                val loveViewTag = dialog.binding.ivLove.tag
                if (loveViewTag == "1") {
                    dialog.binding.ivLove.tag = "0"
                    if (FrameMainActivity.photoSetResult.loveOutFrameList.containsKey(
                            currentLongFrameLibId
                        )
                    ) {
                        (FrameMainActivity.photoSetResult.loveOutFrameList as MutableMap).remove(
                            currentLongFrameLibId
                        )
                    }

                    // Rebuilt from the map keys after each change, so the joined id string always
                    // matches the map's contents.
                    FrameMainActivity.photoSetResult.mOutLovesIds =
                        PriceCalculator.joinListValues(
                            FrameMainActivity.photoSetResult.loveOutFrameList.keys.stream()
                                .collect(Collectors.toList())
                        )

                    dialog.binding.ivLove.setImageResource(2131624037)
                } else {
                    dialog.binding.ivLove.tag = "1"
                    dialog.binding.ivLove.setImageResource(2131623984)
                    (FrameMainActivity.photoSetResult.loveOutFrameList as MutableMap<Long?, FrameResult>)[currentLongFrameLibId] =
                        FrameMainActivity.photoSetResult.frameResult

                    FrameMainActivity.photoSetResult.mOutLovesIds = PriceCalculator.joinListValues(
                        FrameMainActivity.photoSetResult.loveOutFrameList.keys.stream()
                            .collect(Collectors.toList()))
                }
                dialog.onItemLoadFrameClickListener?.onRefreshLoveWithOutAndInnerFrame(dialog.chooseTabPos)
            }
        }
    }

    /**
     * Passed as the requestCode to ShareBuilder in share().
     */
    private val shareCode = 1000
    /**
     * Null until set; every call goes through ?. so with no listener the fling and like paths
     * update only this dialog.
     */
    private var onItemLoadFrameClickListener: OnItemLoadFrameClickListener? = null
    /**
     * Returns this so the setter can be chained after construction.
     */
    fun setOnItemLoadFrameClickListener(onItemLoadFrameClickListener: OnItemLoadFrameClickListener?): ShowFrameDialog {
        this.onItemLoadFrameClickListener = onItemLoadFrameClickListener
        return this
    }

    private fun checkLoveState() {
        if (chooseTabPos == 1 && currentChooseOutFramePosition > -1) {
            checkOutFrameIfLove()
        }
    }

    /**
     * Sets the heart icon and tag from whether the current frame id is a key of loveOutFrameList.
     * When the map is empty nothing is changed, so ivLove keeps whatever state it already had.
     */
    private fun checkOutFrameIfLove() {
        if (!FrameMainActivity.photoSetResult.loveOutFrameList.isEmpty()) {
            val currentLongFrameLibId =
                FrameMainActivity.photoSetResult.frameResult.id
            if (PriceCalculator.containsItem(
                    FrameMainActivity.photoSetResult.loveOutFrameList.keys,
                    currentLongFrameLibId
                )
            ) {
                binding.ivLove.tag = "1"
                binding.ivLove.setImageResource(2131623984)
            } else {
                binding.ivLove.tag = "0"
                binding.ivLove.setImageResource(2131624037)
            }
        }
    }

    private fun hideLoadingVisible() {
        binding.frameLoading.setVisibility(GONE)
    }

    /**
     * Each button routes through the companion functions, which take the dialog explicitly.
     */
    private fun initClickEvent() {
        with(binding) {
            ivSave.setOnClickListener { view -> savePicClick(this@ShowFrameDialog, view) }
        }

        with(binding) {
            ivShare.setOnClickListener { view -> shareClick(this@ShowFrameDialog, view) }
        }

        with(binding) {
            ivLove.setOnClickListener { view ->
                loveClick(
                    this@ShowFrameDialog,
                    view
                )
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initGesture() {
        // Of the listener's callbacks, only onFling ever returns true; onDown, onSingleTapUp and
        // onScroll return false.
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.OnGestureListener {
                override fun onDown(motionEvent: MotionEvent): Boolean {
                    return false
                }

                override fun onShowPress(motionEvent: MotionEvent) {}
                override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
                    return false
                }

                override fun onScroll(
                    motionEvent: MotionEvent,
                    motionEvent1: MotionEvent,
                    v: Float,
                    v1: Float
                ): Boolean {
                    return false
                }

                override fun onLongPress(motionEvent: MotionEvent) {}
                override fun onFling(
                    motionEvent: MotionEvent,
                    motionEvent1: MotionEvent,
                    v: Float,
                    v1: Float
                ): Boolean {
                    // Vertical travel over 250 pixels cancels the fling: a swipe from y 100 to y
                    // 400 moves 300 and is ignored, so mostly vertical swipes never change frames.
                    val const = 250
                    if (Math.abs(motionEvent.y - motionEvent1.y) > const) {
                        return false
                    }

                    // Both horizontal travel and horizontal velocity must exceed 20. Start x 500
                    // and end x 300 gives 200 leftward travel, which calls slideRightToLeft. Start
                    // x 300 and end x 500 calls slideLeftToRight.
                    val minValue = 20
                    if (motionEvent.x - motionEvent1.x > minValue && Math.abs(v) > minValue) {
                        DebugLog.logDebug("MyGesture", "Fling right --->left")
                        slideRightToLeft()
                        return true
                    }

                    if (motionEvent1.x - motionEvent.x > minValue && Math.abs(v) > minValue) {
                        DebugLog.logDebug("MyGesture", "Fling left--->right")
                        slideLeftToRight()
                        return true
                    }
                    return false
                }
            })

        // Prefers ImageHelper.lastSavedPath over photoSetResult.path; if both are empty, ivFrame
        // keeps its current content.
        if (!TextUtils.isEmpty(ImageHelper.lastSavedPath)) {
            ImageLoader.getInstance().loadImage(context, ImageHelper.lastSavedPath, binding.ivFrame)
        } else if (!TextUtils.isEmpty(FrameMainActivity.photoSetResult.path)) {
            ImageLoader.getInstance().loadImage(context, FrameMainActivity.photoSetResult.path, binding.ivFrame)
        }
    }

    private fun savePic() {
        val drawable = binding.ivFrame.drawable
        // Only a BitmapDrawable in ivFrame is saved. Any other drawable, or none, is skipped.
        val readyToSaveBitmap = (drawable as? BitmapDrawable)?.bitmap
        if (readyToSaveBitmap != null) {
            ImageSaver.saveBitmap(mContext, readyToSaveBitmap)
        }
    }

    private fun share() {
        val drawable = binding.ivFrame.drawable
        val readyToSaveBitmap = (drawable as? BitmapDrawable)?.bitmap

        val file = if (readyToSaveBitmap != null) {
            ImageHelper.BitmapOps.savePagePng(mContext, readyToSaveBitmap)
        } else {
            null
        }

        if (file == null) {
            ToastHolder.getInstance().show(mContext.getString(2131821231))
        } else {
            // getUriForFile throws IllegalArgumentException unless a FileProvider with this
            // authority (package name plus ".fileprovider") is declared for the app.
            val authority =
                PriceCalculator.requireApplication().packageName + ".fileprovider"
            val uri =
                FileProvider.getUriForFile(
                    PriceCalculator.requireApplication(),
                    authority,
                    file
                )
            val params = ShareBuilder.ShareBuilderParams(this.activity)
            params.mimeType = "image/*"
            params.uri = uri
            params.fileName = file.name
            params.requestCode = shareCode
            val builder = ShareBuilder(params)
            builder.share()
        }
    }

    /**
     * The price spinner appears only when ClickThrottle.isEnabled(), the same condition under
     * which onCreate shows tvPrice; the frame spinner always appears.
     */
    private fun showLoadingVisible() {
        with(binding) {
            if (ClickThrottle.isEnabled()) {
                priceLoading.setVisibility(VISIBLE)
            }
            frameLoading.setVisibility(VISIBLE)
        }
    }


    /**
     * Same guard as loveClick. Love state is rechecked right after the load request, against
     * whatever photoSetResult.frameResult holds at that moment.
     */
    private fun slideLeftToRight() {
        if (chooseTabPos == 1 && currentChooseOutFramePosition > -1) {
            showLoadingVisible()
            onItemLoadFrameClickListener?.onStartLoadMoreFrameLeftToRight(chooseTabPos)
            checkOutFrameIfLove()
        }
    }

    private fun slideRightToLeft() {
        if (chooseTabPos == 1 && currentChooseOutFramePosition > -1) {
            showLoadingVisible()
            onItemLoadFrameClickListener?.onStartLoadMoreFrameRightToLeft(chooseTabPos)
            checkOutFrameIfLove()
        }
    }

    /**
     * A non-empty preference value is parsed with Color.parseColor and applied to tvCategory's
     * GradientDrawable background. An unparsable colour or a background of another type is only
     * logged. An empty value hides the tag.
     */
    private fun updateCategoryColor() {
        val categoryColor: String? =
            Prefs.getString("sp_category_color", "").normalizeValue()
        if (!TextUtils.isEmpty(categoryColor)) {
            try {
                val bgDrawable = binding.tvCategory.background
                val gradientDrawable = bgDrawable as GradientDrawable
                gradientDrawable.setColor(Color.parseColor(categoryColor))
                binding.tvCategory.setVisibility(VISIBLE)
            } catch (e: Exception) {
                DebugLog.logError("ShowFrameDialog:${e.message}")
            }
        } else {
            binding.tvCategory.setVisibility(GONE)
        }
    }

    @Override
    public override fun onCreate() {
        super.onCreate()
        with(binding) {
            ivClose.setOnClickListener { view -> dismissClick(this@ShowFrameDialog, view) }
            ivFrame.setOnTouchListener(this@ShowFrameDialog)
            // Because ivFrame is clickable, the view itself consumes ACTION_DOWN when onTouch
            // returns false, which happens since onDown returns false. Later move and up events
            // therefore keep reaching onTouch for fling detection.
            ivFrame.isClickable = true
            ivFrame.isFocusable = true
            tvPrice.text = currentPrice
        }

        updateCategoryColor()
        // Must run before any touch reaches onTouch, since it assigns gestureDetector.
        initGesture()
        initClickEvent()
        checkLoveState()

        // Runs after updateCategoryColor, so the visibility set here overrides the one chosen
        // there.
        if (ClickThrottle.isEnabled()) {
            with(binding) {
                tvPrice.setVisibility(VISIBLE)
                tvCategory.setVisibility(VISIBLE)
            }
        } else {
            with(binding) {
                tvPrice.setVisibility(INVISIBLE)
                tvCategory.setVisibility(INVISIBLE)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Non-null events go to the detector, whose result decides whether the event is consumed;
        // a null event is reported as consumed.
        if (event != null) {
            return gestureDetector.onTouchEvent(event)
        }
        return true
    }

    /**
     * Hides only the price spinner; the frame spinner is cleared separately by updateBitmap.
     */
    fun updatePrice(price: String) {
        binding.priceLoading.setVisibility(GONE)
        binding.tvPrice.text = price
    }

    /**
     * Reloads ivFrame from lastSavedPath after a fling-triggered load. With an empty path the
     * spinner still hides and the previous image stays.
     */
    fun updateBitmap() {
        hideLoadingVisible()
        if (!TextUtils.isEmpty(ImageHelper.lastSavedPath)) {
            ImageLoader.getInstance().loadImage(context, ImageHelper.lastSavedPath, binding.ivFrame)
        }
    }
}
