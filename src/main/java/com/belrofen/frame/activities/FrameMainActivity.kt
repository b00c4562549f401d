/*
 * Runs the framing editor screen: a ViewPager of pages behind four tab views, a picture view that
 * draws the artwork with its frame, and overlay fragments that are added to and removed from
 * shared containers. All of them read and change one PhotoSetResult held in the companion object.
 * A picture arrives as a sticky PhotoEvent or as saved project JSON, and initFrameWithPhoto hands
 * it to initFrame, which draws it, updates the drawing-state icon and, in price mode, calls
 * refreshPrice. refreshPrice asks FramePricePresenter, whose answer comes back through
 * setFinalPrice into refreshFinalPrice, which copies the prices onto the framing data and writes
 * the price label. onCreate registers with EventBus and attaches both presenters before loading
 * any project, and onDestroy undoes both.
 */
package com.belrofen.frame.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.adapter.MainPagerAdapter
import app.colorboard.databinding.EditBinding
import app.colorboard.databinding.FrameSelectBinding
import app.colorboard.databinding.FragmentFramingPartBinding
import databinding.MainActivityBinding
import app.colorboard.databinding.MatBoardBinding
import app.util.getColorString
import files.UriUtils
import common.ClickThrottle
import app.listeners.FrameMainClickListener
import app.listeners.FrameMainClickListener2
import app.listeners.PopupStateListener
import app.listeners.SwipeGestureListener
import app.listeners.TabClickListener
import app.media.ImageHelper.BitmapOps
import app.media.StateCallback
import com.lxj.xpopup.interfaces.SimpleCallback
import app.photoset.PhotoSetHelper
import app.util.ConstantsHolder
import app.util.DebugLog
import app.util.ImageLoader
import app.util.FramePriceUtils.PriceCalculator
import app.util.Prefs

import com.google.gson.Gson
import com.skydoves.colorpickerview.flag.FlagMode
import com.skydoves.colorpickerview.flag.FlagView
import com.belrofen.frame.R
import com.belrofen.frame.adapters.MySpecialFrameDialog
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.dialog.MyFullScreenDialog
import com.belrofen.frame.dialog.MyPriceShowPopupView
import com.belrofen.frame.dialog.ShowFrameDialog
import app.frame.ui.ArtTypeFragment
import app.frame.ui.ArtWorkFragment
import app.frame.ui.AttachQuoteFragment
import app.frame.ui.FrameSelectFragment
import app.frame.ui.FramingMethodFragment
import app.frame.ui.FramingPartFragment
import app.frame.ui.MatBoardDetailFragment
import app.frame.ui.MatBoardFragment
import app.frame.ui.MatBoardTagFragment
import app.frame.ui.OutFrameDetailFragment
import com.belrofen.frame.mvp.contract.CategoryContract
import com.belrofen.frame.mvp.contract.FramePriceContract
import com.belrofen.frame.mvp.presenter.CategoryPresenter
import com.belrofen.frame.mvp.presenter.FramePricePresenter
import com.belrofen.frame.mvp.result.CategoryResult
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.FrameTypeResult
import com.belrofen.frame.mvp.result.PhotoEvent
import com.belrofen.frame.mvp.result.PhotoSetResult
import com.belrofen.frame.mvp.result.PriceFinalResult
import com.belrofen.frame.widget.views.BubbleFlag
import com.belrofen.frame.widget.views.MyTabView

import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives presenter results through the two contract views attached in onCreate (setCategoryData,
 * setFinalPrice), price-popup and frame-dialog callbacks through the listener interfaces, and the
 * picture view's touches through onTouch.
 */
class FrameMainActivity : BaseActivity(), CategoryContract.View, FramePriceContract.View,
    StateCallback, MyPriceShowPopupView.OnPriceShowClickListener, MyFullScreenDialog.OnItemArtPriceClickListener, View.OnTouchListener, ShowFrameDialog.OnItemLoadFrameClickListener {

    companion object {
        /**
         * One instance shared by this screen and everything that reaches it through this field.
         * loadProjectData swaps in a freshly parsed object, so outside code should read it through
         * this field each time rather than keep its own reference.
         */
        @JvmField var photoSetResult = PhotoSetResult()
    }
    /**
     * Art type picker panel; selectArtType removes it and nulls this field whether its argument is
     * null or not.
     */
    var typeFragment: ArtTypeFragment? = null
    /**
     * Set by showArtWorkFragment to a MatBoardDetailFragment added to fragmentContainer.
     */
    var artWorkFragment: MatBoardDetailFragment? = null
    /**
     * Framing panel in fragmentContainer; refreshFinalPrice and startAutoProgress update it only
     * while this is non-null.
     */
    var framingFragment: FramingPartFragment? = null
    /**
     * Board list in fr_main, created by nextOrPrevMount and nulled by closeComingPop;
     * refreshMatBoardTags reloads it only while it is set.
     */
    @JvmField var matBoardFragment: MatBoardFragment? = null
    @JvmField var matBoardTagFragment: MatBoardTagFragment? = null
    /**
     * Alias of matBoardTagFragment, so both names read and write the same field.
     * hideFlexMatBoardFragment therefore also drops the tag panel that nextOrPrevMount opened.
     */
    var flexMatBoardFragment: MatBoardTagFragment?
        get() = matBoardTagFragment
        set(value) { matBoardTagFragment = value }
    /**
     * Outer frame detail panel; showOutFrameFragment adds one only while this is null.
     */
    var outFrameFragment: OutFrameDetailFragment? = null
    /**
     * Attachment panel in attachContainer; postStickyEvent ids -100 and 30002 act on it only while
     * it is set.
     */
    var iterationFragment: AttachQuoteFragment? = null
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewAdapter: MainPagerAdapter

    /**
     * Both presenters are attached in onCreate and detached in onDestroy.
     */
    val categoryPresenter by lazy { CategoryPresenter() }

    val framePricePresenter by lazy { FramePricePresenter() }

    /**
     * When true, resetState keeps the attachment panel and the current tab. resetState always
     * clears it at its end, so it affects a single reset.
     */
    var skipTabReset = false
    val mainHandler = Handler(Looper.myLooper()!!)
    /**
     * Filled in onCreate in the order artwork, frame, framing, attachment, so a tab's index here
     * is the number used by setMainCurrentTab, TabClickListener and applyProjectData.
     */
    var tabViews = ArrayList<MyTabView>()
    /**
     * JSON of a saved project taken from the "bundle_project_datas" extra. While it is non-empty,
     * refreshPrice reuses the stored price instead of asking the presenter; loadProjectData sets
     * it to null once it has been parsed.
     */
    var projectData: String? = null
    /**
     * Decoded, EXIF-rotated picture from loadFrameBitmap, also used as the palette of the colour
     * picker.
     */
    var frameBitmap: Bitmap? = null
    var outFrameList = ArrayList<FrameResult>()
    /**
     * Index into outFrameList of the outer frame shown; -1 means none, and the fling callbacks
     * move it by one.
     */
    var currentOutFramePos = -1
    /**
     * True from onCreate until the first initFrame; while it is true, resetState skips resetting
     * the pager fragments and panels.
     */
    var initialLoad = false
    // 0: normal drawing, 1: reopened through onNewIntent, 2: restored from saved project data
    var loadMode = 0
    var showFrameDialog: ShowFrameDialog? = null
    /**
     * While true, onBegin and refreshFinalPrice push the new bitmap and the price text to
     * showFrameDialog.
     */
    var isFrameDialogShown = false
    /**
     * Pinch tracking state, written by onTouch and set back to zero on every ACTION_UP.
     */
    var touchDownX = 0f
    var touchDownY = 0f
    var secondTouchX = 0f
    var secondTouchY = 0f
    var startPinchDistance = 0.0
    var pinchDistance = 0.0
    /**
     * Built in onCreate around SwipeGestureListener and fed only the picture view's events, from
     * onTouch.
     */
    lateinit var gestureDetector: GestureDetector
    var currentPath: String? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val viewBinding by lazy { MainActivityBinding.inflate(layoutInflater) }

    override fun showLoading() {}
    /**
     * The frame dialog gets the new bitmap only while isFrameDialogShown is true; a dialog object
     * that exists but is not shown is left alone.
     */
    override fun onBegin() {
        viewBinding.navAll.progressLayer.visibility = View.GONE
        if (isFrameDialogShown) {
            showFrameDialog?.updateBitmap()
        }
    }

    override fun onFinish() {
        viewBinding.navAll.progressLayer.visibility = View.VISIBLE
    }
    override fun onDestroy() {
        super.onDestroy()
        categoryPresenter.detachView()
        framePricePresenter.detachView()
        // Undoes the register(this) call made in onCreate.
        EventBus.getDefault().unregister(this)
    }
    override fun onLoadSuccess(msg: String) {
    }
    override fun onLoadFailed(msg: String) {
    }

    /**
     * Reads the colour stored under "sp_category_color", which setCategoryData writes, and passes
     * it through getColorString; an empty result hides the colour mark. Color.parseColor throws
     * IllegalArgumentException for an unparseable string, and the cast throws if the background is
     * not a GradientDrawable. Both are caught and logged, and the mark keeps the visibility it
     * had.
     */
    fun updateCategoryColor() {
        val colorString = getColorString(Prefs.getString("sp_category_color", ""))
        if (!TextUtils.isEmpty(colorString)) {
            try {
                val gradient = viewBinding.navAll.categoryColor.background as GradientDrawable
                gradient.setColor(Color.parseColor(colorString))
                viewBinding.navAll.categoryColor.visibility = View.VISIBLE
            } catch (e: Exception) {
                DebugLog.logError("FrameMainActivity:" + e.message)
            }
        } else {
            viewBinding.navAll.categoryColor.visibility = View.GONE
        }
    }

    /**
     * Hides only the previous and next buttons; showMainViews and resetState make them visible
     * again.
     */
    fun hideFrameTabs() {
        viewBinding.navAll.btnPrev.visibility = View.GONE
        viewBinding.navAll.btnNext.visibility = View.GONE
    }

    fun showMainViews() {
        viewBinding.navAll.tabArtwork.visibility = View.VISIBLE
        viewBinding.navAll.tabFrame.visibility = View.VISIBLE
        viewBinding.navAll.tabFraming.visibility = View.VISIBLE
        viewBinding.navAll.tabAttachment.visibility = View.VISIBLE
        viewBinding.navAll.ivPhotoZoom.visibility = View.VISIBLE
        viewBinding.navAll.bitmapView.visibility = View.VISIBLE
        viewBinding.navAll.btnPrev.visibility = View.VISIBLE
        viewBinding.navAll.btnNext.visibility = View.VISIBLE
    }

    // Without a real picture, draws a placeholder bitmap showing the artwork size
    fun saveDefaultPicture() {
        // A placeholder is drawn only when isDefPic is false; with a real picture the method goes
        // straight to initFrameWithPhoto.
        if (!photoSetResult.isDefPic) {
            var frameWidth: Float
            var frameHeight: Float
            // cmOrInch false means the centimetre fields are used as they are, and true converts
            // the inch values to centimetres by multiplying by 2.54. frameWidth holds the height
            // value and frameHeight the weight value, and the bitmap takes its width from weightPx
            // and its height from hightPx, so the pairing stays consistent.
            if (!photoSetResult.cmOrInch) {
                frameWidth = photoSetResult.cmHight
                frameHeight = photoSetResult.cmWeight
            } else {
                frameWidth = PriceCalculator.getInchHeightValue(photoSetResult) * 2.54f
                frameHeight = PriceCalculator.getInchWeightValue(photoSetResult) * 2.54f
            }
            // Centimetres become pixels as cm / 10 × ConstantsHolder.scale; for example 50 cm with
            // a scale of 200 gives 50 / 10 × 200 = 1000 px.
            val hightPx = frameWidth / 10 * ConstantsHolder.scale
            val weightPx = frameHeight / 10 * ConstantsHolder.scale
            var drawBitmap: Bitmap? = null
            try {
                // createBitmap throws when either size truncates to 0 or less, for instance a side
                // shorter than 10 / scale cm. The catch below logs it, drawBitmap stays null and
                // nothing is saved, but initFrameWithPhoto still runs.
                drawBitmap = Bitmap.createBitmap(weightPx.toInt(), hightPx.toInt(), Bitmap.Config.ARGB_8888)
                var unitText = getString(R.string.cm)
                // For inches the label shows inch values again. When both the before and after
                // parts are non-zero, the centimetre value is divided back by 2.54; otherwise the
                // whole-inch field is shown as it is.
                if (photoSetResult.cmOrInch) {
                    unitText = getString(R.string.in_tag)
                    if (photoSetResult.inchWeightBefore != 0 && photoSetResult.inchWeightAfter != 0) {
                        frameHeight /= 2.54f
                    } else {
                        frameHeight = photoSetResult.inchWeight.toFloat()
                    }
                    if (photoSetResult.inchHightBefore != 0 && photoSetResult.inchHightAfter != 0) {
                        frameWidth /= 2.54f
                    } else {
                        frameWidth = photoSetResult.inchHight.toFloat()
                    }
                }
                // Inch sizes use the four-place formatter and centimetre sizes the trimmed
                // two-place one.
                val photoSizeText =
                    when (photoSetResult.cmOrInch) {
                        true -> "${PriceCalculator.formatBigDecimalFour(frameWidth)} × ${PriceCalculator.formatBigDecimalFour(frameHeight)} $unitText"
                        false -> "${PriceCalculator.formatDecimalTwoTrimmed(frameWidth)} × ${PriceCalculator.formatDecimalTwoTrimmed(frameHeight)} $unitText"
                    }
                val canvasWith = Canvas(drawBitmap)
                canvasWith.drawColor(getColor(R.color.transparent))
                val paintWith = Paint()
                paintWith.setColor(getColor(R.color.style_bg_color))
                val rect = Rect()
                // size is 58% of the shorter bitmap side in pixels.
                val size = if (hightPx > weightPx) 0.58f * weightPx else 0.58f * hightPx
                // The text is first measured at size 60, then the size is scaled in proportion.
                // Example: with a shorter side of 1000 px, size is 580; if the text measures 290
                // px wide at 60, the new size is 580 × 60 / 290 = 120, which makes the text about
                // 580 px wide.
                paintWith.textSize = 60f
                val bounds = Rect()
                paintWith.getTextBounds(photoSizeText, 0, photoSizeText.length, bounds)
                // scale the text so that it fills 58% of the shorter side
                paintWith.textSize = size * 60f / bounds.width()
                paintWith.getTextBounds(photoSizeText, 0, photoSizeText.length, rect)
                // The x position centres the text horizontally; hightPx / 2 is the baseline, so
                // the text sits just above the vertical middle.
                canvasWith.drawText(photoSizeText, weightPx / 2f - rect.width() / 2, hightPx / 2f, paintWith)
            } catch (e: Exception) {
                DebugLog.log("catch:" + e.message)
            }
            if (drawBitmap != null) {
                // The saved file's path replaces photoSetResult.path, so later draws use the
                // placeholder as the picture.
                val filePath = BitmapOps.saveCropImage(this, drawBitmap)
                photoSetResult.path = filePath
                ImageLoader.getInstance().loadImage(this, photoSetResult.path, viewBinding.navAll.bitmapView)
                if (!drawBitmap.isRecycled) {
                    drawBitmap.isRecycled
                }
            }
        }
        DebugLog.log("initFrame:initFrame:updateDefPic")
        // Reached both after a placeholder is drawn and when a real picture is already set.
        initFrameWithPhoto(photoSetResult)
    }

    /**
     * The count badge is made visible on every call, but its text is only set for two or more
     * frames; with fewer frames it keeps its previous text.
     */
    fun showOutFrameDot2() {
        DebugLog.log("FTest:showOutFrameDot()" + PriceCalculator.getCurrentDateTime())
        viewBinding.navAll.outFrameCount.visibility = View.VISIBLE
        val dataLength = photoSetResult.frameResultList.size
        if (dataLength >= 2) {
            viewBinding.navAll.outFrameCount.text = dataLength.toString()
        }
    }

    fun hideOutFrameDot2() {
        DebugLog.log("FTest:hideOutFrameDot()" + PriceCalculator.getCurrentDateTime())
        viewBinding.navAll.outFrameCount.visibility = View.GONE
    }

    /**
     * Two states. With at least two outer frames and allowOutFrameChooseMore set, the count badge
     * is shown and the action button is hidden unless price mode is on. Otherwise the badge is
     * hidden, the price label is shown in price mode, and the drawing-state icon and the action
     * button follow isAttachmentHidden. The frame tip is shown whenever any frame is listed and is
     * not hidden here; resetState hides it.
     */
    fun updateOutFrameState() {
        if ((photoSetResult.frameResultList.size >= 2) && photoSetResult.allowOutFrameChooseMore) {
            showOutFrameDot2()
            if (!ClickThrottle.isPriceModeOn()) {
                viewBinding.navAll.btnAction.visibility = View.GONE
            }
        } else {
            hideOutFrameDot2()
            if (ClickThrottle.isPriceModeOn()) {
                viewBinding.navAll.tvSelectPrice.visibility = View.VISIBLE
            }
            if (ClickThrottle.isAttachmentHidden()) {
                viewBinding.navAll.ivDrawingState.visibility = View.GONE
                viewBinding.navAll.btnAction.visibility = View.GONE
            } else {
                viewBinding.navAll.ivDrawingState.visibility = View.VISIBLE
                viewBinding.navAll.btnAction.visibility = View.VISIBLE
            }
        }
        if (photoSetResult.frameResultList.size > 0) {
            showFrameTip()
        }
    }

    // Resets the pages and panels before another project is loaded
    fun resetState() {
        // Saved settings are applied to the shared object before resetPhotoSetResult runs on it,
        // and the remembered last saved image path is dropped.
        PhotoSetHelper.applySavedSettings(photoSetResult)
        PhotoSetHelper.resetPhotoSetResult(photoSetResult)
        app.media.ImageHelper.lastSavedPath = null
        // Skipped between onCreate and the first initFrame, while initialLoad is true.
        if (!initialLoad) {
            // Looks up the pager page at position 1 through the fragment manager. If that page has
            // not been created, the frame-list reset is skipped but the rest of this block still
            // runs.
            val frameSelectFragment =
                MainPagerAdapter.findFragmentByPosition(supportFragmentManager, 1) as FrameSelectFragment?
            if (frameSelectFragment != null) {
                if (frameSelectFragment.mTags.size > 0) {
                    frameSelectFragment.mTags.clear()
                }
                frameSelectFragment.selectedId = null
                if (frameSelectFragment.typeItems.size > 0) {
                    frameSelectFragment.typeItems.clear()
                    frameSelectFragment.typeAdapter?.notifyDataSetChanged()
                }

                if (frameSelectFragment.tagItems.size > 0) {
                    frameSelectFragment.tagItems.clear()
                    frameSelectFragment.innerAdapter?.notifyDataSetChanged()
                }

                if (frameSelectFragment.photoSet.frameResultList.size > 0) {
                    frameSelectFragment.photoSet.frameResultList.clear()
                    frameSelectFragment.frameAdapter?.notifyDataSetChanged()
                }

                if (frameSelectFragment.mActivity.outFrameList.size > 0) {
                    frameSelectFragment.mActivity.outFrameList.clear()
                }
                // -1 clears the outer list's selection, matching the -1 of currentOutFramePos.
                frameSelectFragment.outerAdapter?.setSelectedPosition(-1)
                frameSelectFragment.outerAdapter?.notifyDataSetChanged()
                // Base styles are requested again, and paging restarts at page 1 with refresh and
                // load-more re-enabled. autoRefresh then starts loading the first page.
                frameSelectFragment.presenter.getFrameBaseStyle()
                if (frameSelectFragment.isPending) {
                    frameSelectFragment.isPending = false
                }
                frameSelectFragment.mActivity.viewBinding.navAll.ivIcon.setImageResource(R.mipmap.function_save)
                frameSelectFragment.mActivity.viewBinding.navAll.btnSave.isEnabled = true
                (frameSelectFragment.binding!! as FrameSelectBinding).refreshLayout.setEnableRefresh(true)
                (frameSelectFragment.binding!! as FrameSelectBinding).refreshLayout.setEnableLoadMore(true)
                frameSelectFragment.pageIndex = 1
                frameSelectFragment.mActivity.viewBinding.navAll.btnSave.setText("")
                (frameSelectFragment.binding!! as FrameSelectBinding).refreshLayout.autoRefresh()
                val mString = frameSelectFragment.getString(R.string.nauture)
                val result = frameSelectFragment.supplierName
                (frameSelectFragment.binding!! as FrameSelectBinding).tvNature.text = mString + result + "1"
            }
            // The page at position 2 reloads its framing methods, then the type, outer frame and
            // framing panels and the frame count badge are closed.
            val framingMethodFragment =
                MainPagerAdapter.findFragmentByPosition(supportFragmentManager, 2) as FramingMethodFragment?
            framingMethodFragment?.loadFramingMethods()
            selectArtType(null)
            hideOutFrameFragment()
            hideFramingFragment()
            hideOutFrameDot2()

            DebugLog.log("FTest:hidOutFrameAdd()" + PriceCalculator.getCurrentDateTime())
            viewBinding.navAll.frameTip.visibility = View.GONE
        }
        // Both the attachment panel and the tab reset depend on skipTabReset; the flag is cleared
        // right after, so the next reset does both again.
        if (!skipTabReset) {
            hideIterationFragment()
        }
        // Brings back the previous and next buttons in case hideFrameTabs hid them.
        if (viewBinding.navAll.btnPrev.visibility == View.GONE) viewBinding.navAll.btnPrev.visibility = View.VISIBLE
        if (viewBinding.navAll.btnNext.visibility == View.GONE) viewBinding.navAll.btnNext.visibility = View.VISIBLE
        if (!skipTabReset) {
            setMainCurrentTab(0)
            viewBinding.navAll.viewPager.setCurrentItem(0, false)
        }
        skipTabReset = false
        viewBinding.drawer.closeDrawers()
        // The price label shows 0 until the next price result arrives.
        viewBinding.navAll.tvSelectPrice.text = "0 " + getString(R.string.unit_price)
    }

    /**
     * When two or more outer frames are listed and allowed, the count badge is updated before
     * drawing; drawing itself always goes through initFrame.
     */
    fun initFrameWithPhoto(mPhotoSetResult: PhotoSetResult) {
        if ((mPhotoSetResult.frameResultList.size >= 2) && mPhotoSetResult.allowOutFrameChooseMore) {
            updateOutFrameState()
        }
        initFrame(mPhotoSetResult)
    }

    fun showOutFrameFragment() {
        // Adds a panel only when none is held, so repeated calls keep a single instance. The outer
        // frame, framing, art work and type panels all share fragmentContainer, and hiding any of
        // them sets that container to GONE.
        if (outFrameFragment == null) {
            OutFrameDetailFragment()
            outFrameFragment = OutFrameDetailFragment()
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, outFrameFragment!!).commit()
            viewBinding.navAll.fragmentContainer.visibility = View.VISIBLE
        }
    }

    fun hideOutFrameFragment() {
        if (outFrameFragment != null) {
            supportFragmentManager.beginTransaction().remove(outFrameFragment!!).commit()
            viewBinding.navAll.fragmentContainer.visibility = View.GONE
            outFrameFragment = null
        }
    }

    /**
     * With null, this only closes the type panel. With a result, it writes the name and id into
     * the art work page's label and into photoSetResult. When an earlier, different art type was
     * set, framing methods are reloaded, the framing panel is closed and drawingNum goes up by
     * one. Example: changing artType from 3 to 5 raises drawingNum from 0 to 1; a first pick, made
     * while artType is null, does not.
     */
    fun selectArtType(result: FrameTypeResult?) {
        if (typeFragment != null) {
            supportFragmentManager.beginTransaction().remove(typeFragment!!).commit()
            viewBinding.navAll.fragmentContainer.visibility = View.GONE
            typeFragment = null
        }
        if (result != null) {
            // The cast to a non-null ArtWorkFragment throws if the page at position 0 does not
            // exist.
            val artWorkFragment =
                MainPagerAdapter.findFragmentByPosition(supportFragmentManager, 0) as ArtWorkFragment
            val oldArtPos = photoSetResult.artType
            (artWorkFragment.binding!! as EditBinding).tvSpType.text = result.name
            photoSetResult.artName = result.name
            photoSetResult.artType = result.id
            if (oldArtPos != null && oldArtPos != photoSetResult.artType) {
                val activity = artWorkFragment.mActivity
                val framePresenter = MainPagerAdapter.findFragmentByPosition(
                    activity.supportFragmentManager,
                    2
                ) as FramingMethodFragment
                framePresenter.loadFramingMethods()
                activity.hideFramingFragment()
                photoSetResult.drawingNum = photoSetResult.drawingNum + 1
                DebugLog.log("iterationAdapter:mPhotoSetResult.drawingNum:" + photoSetResult.drawingNum)
                artWorkFragment.mActivity.refreshDrawingState()
            }
        }
    }

    /**
     * from becomes the highlighted tab. isAttachment is set, the other panels and the main and
     * bottom panels are hidden, and the back button appears. A new AttachQuoteFragment is created
     * on each call; hideIterationFragment removes the one stored last.
     */
    fun showIterationFragment(from: Int) {
        setMainCurrentTab(from)
        if (!photoSetResult.isAttachment) {
            photoSetResult.isAttachment = true
        }
        selectArtType(null)
        hideOutFrameFragment()
        hideFramingFragment()
        hideFlexMatBoardFragment()
        viewBinding.navAll.mainPanel.visibility = View.GONE
        viewBinding.navAll.bottomPanel.visibility = View.GONE
        viewBinding.navAll.btnBack.visibility = View.VISIBLE
        this.iterationFragment = AttachQuoteFragment()
        supportFragmentManager.beginTransaction().add(R.id.attachContainer, iterationFragment!!).commit()
        viewBinding.navAll.attachContainer.visibility = View.VISIBLE
    }

    /**
     * The panels and the back button are restored even when no attachment panel is held; INVISIBLE
     * keeps the back button's space in the layout.
     */
    fun hideIterationFragment() {
        if (iterationFragment != null) {
            supportFragmentManager.beginTransaction().remove(iterationFragment!!).commit()
            viewBinding.navAll.attachContainer.visibility = View.GONE
            iterationFragment = null
        }
        viewBinding.navAll.mainPanel.visibility = View.VISIBLE
        viewBinding.navAll.bottomPanel.visibility = View.VISIBLE
        viewBinding.navAll.btnBack.visibility = View.INVISIBLE
    }

    /**
     * Each call adds a new panel and stores it in framingFragment, which is the one
     * hideFramingFragment removes.
     */
    fun showFramingFragment() {
        FramingPartFragment()
        this.framingFragment = FramingPartFragment()
        supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, framingFragment!!).commit()
        viewBinding.navAll.fragmentContainer.visibility = View.VISIBLE
    }

    fun showArtWorkFragment(selectedPosition: Int) {
        val fragment1 = MatBoardDetailFragment(selectedPosition)
        this.artWorkFragment = MatBoardDetailFragment(fragment1.position)
        supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, artWorkFragment!!).commit()
        viewBinding.navAll.fragmentContainer.visibility = View.VISIBLE
    }

    fun hideFramingFragment() {
        if (framingFragment != null) {
            supportFragmentManager.beginTransaction().remove(framingFragment!!).commit()
            viewBinding.navAll.fragmentContainer.visibility = View.GONE
            framingFragment = null
        }
    }

    /**
     * Removes the panel held through the alias (the one nextOrPrevMount put in fr_right_bottom)
     * and hides flexContainer; matBoardTagContainer keeps its visibility.
     */
    fun hideFlexMatBoardFragment() {
        if (flexMatBoardFragment != null) {
            supportFragmentManager.beginTransaction().remove(flexMatBoardFragment!!).commit()
            viewBinding.navAll.flexContainer.visibility = View.GONE
            flexMatBoardFragment = null
        }
    }

    /**
     * Closes the mat board panels of a mount: the board list (fr_main), the tag list
     * (fr_right_bottom) and the colour picker (fl_picture).
     */
    fun closeComingPop() {
        val transaction = supportFragmentManager.beginTransaction()
        // Removes by container id rather than by field, so board and colour picker fragments are
        // dropped whichever object added them. All removals go in one transaction.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.id == R.id.fr_main || fragment.id == R.id.fl_picture) {
                transaction.remove(fragment)
            }
        }
        transaction.commit()
        matBoardFragment = null
        viewBinding.navAll.matBoardContainer.visibility = View.GONE
        viewBinding.navAll.flPicture.visibility = View.GONE
        hideFlexMatBoardFragment()
    }

    /**
     * Opens the mat board panels of the mount at position, as a tap on that mount does. A position
     * outside the mounts leaves the open panels as they are.
     */
    fun nextOrPrevMount(position: Int) {
        // position is checked before anything is closed. Example: with three mounts, positions 0
        // to 2 open panels, while 3 or -1 return at once.
        val mountVariables = photoSetResult.framingMethodResult.mountVariables
        if (position < 0 || position >= mountVariables.size) return
        closeComingPop()
        val name = mountVariables[position].name
        val transaction = supportFragmentManager.beginTransaction()
        // Both panels get the same position and mount name and are added in a single transaction,
        // after closeComingPop has removed any earlier ones.
        matBoardFragment = MatBoardFragment(this, position, name)
        transaction.add(R.id.fr_main, matBoardFragment!!)
        matBoardTagFragment = MatBoardTagFragment(this, position, name)
        transaction.add(R.id.fr_right_bottom, matBoardTagFragment!!)
        transaction.commit()
        viewBinding.navAll.matBoardContainer.visibility = View.VISIBLE
        viewBinding.navAll.matBoardTagContainer.visibility = View.VISIBLE
    }

    /** Closes the mat board panels and draws the picture with the boards chosen for every mount. */
    fun applyMatBoard() {
        closeComingPop()
        initFrameWithPhoto(photoSetResult)
    }

    /** Shows the chosen boards in the mount list of the open framing panel. */
    fun startAutoProgress() {
        // Does nothing while the framing panel or its adapter is null.
        framingFragment?.mountVariablesAdapter?.notifyDataSetChanged()
    }

    fun setFrameBackgroundColor(color: Int) {
        viewBinding.navAll.bitmapView.setBackgroundColor(color)
    }

    /** Shows the framed picture full screen, as the zoom button does. */
    fun previewFrame() {
        // Runs the click listener set on ivPhotoZoom in onCreate, FrameMainClickListener with id
        // 1.
        viewBinding.navAll.ivPhotoZoom.performClick()
    }

    /**
     * drawingNum is raised by initFrame in load mode 0 and by an art type change, and it is set to
     * 0 when a project is loaded. Any value above 0 shows one icon, and 0 or less shows the other.
     */
    fun refreshDrawingState() {
        DebugLog.log("updateState:" + photoSetResult.drawingNum)
        if (photoSetResult.drawingNum > 0) {
            viewBinding.navAll.ivDrawingState.setImageResource(R.mipmap.pic_uncompleted)
        } else {
            viewBinding.navAll.ivDrawingState.setImageResource(R.mipmap.picture_completed)
        }
    }

    /**
     * The new limit is stored in the tag panel; if more boards are chosen than it allows, the
     * adapter's selectedPosition is set to the limit. Example: four boards chosen and the limit
     * lowered to 2 sets selectedPosition to 2. The chosen list itself is not trimmed here.
     */
    fun updateFlexMatBoardPick(maxChooseCount: Int) {
        if (flexMatBoardFragment != null) {
            flexMatBoardFragment!!.maxChooseCount = maxChooseCount
            DebugLog.log("clPick:update:" + maxChooseCount)
            if (flexMatBoardFragment!!.chosenMatBoards.size > flexMatBoardFragment!!.maxChooseCount) {
                flexMatBoardFragment!!.flexMatBoardChooseAdapter.selectedPosition = flexMatBoardFragment!!.maxChooseCount
                flexMatBoardFragment!!.flexMatBoardChooseAdapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * The chosen boards are reloaded before the list is redrawn, so the adapter shows the reloaded
     * data.
     */
    fun refreshFlexMatBoard() {
        if (flexMatBoardFragment != null) {
            flexMatBoardFragment!!.loadChosenMatBoards()
            flexMatBoardFragment!!.flexMatBoardChooseAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The tag ids from photoSetResult are joined into tagsParam before autoRefresh, so the
     * reloaded board list uses them. Nothing happens while no board panel is open.
     */
    fun refreshMatBoardTags() {
        if (matBoardFragment != null) {
            matBoardFragment!!.tagsParam = PriceCalculator.joinMatTagIds(photoSetResult.matBoardTags)
            (matBoardFragment!!.binding!! as MatBoardBinding).refreshLayout.autoRefresh()
        }
    }

    fun loadFrameBitmap() {
        // bubble style marker for the color picker
        val pickerMarker: FlagView = BubbleFlag(this)
        pickerMarker.setFlagMode(FlagMode.FADE)
        viewBinding.navAll.colorPickerView.setFlagView(pickerMarker)
        // These options decode the full image, since inJustDecodeBounds is false, into a mutable
        // ARGB_8888 bitmap.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = false
        options.inMutable = true
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        // With a null path nothing changes, and frameBitmap and the picker palette keep their
        // earlier values.
        if (photoSetResult.path != null) {
            // Rotation is read from the file's EXIF data and applied after decoding; if decoding
            // returns null, frameBitmap stays null.
            val rotationDegrees = BitmapOps.getExifRotation(this, photoSetResult.path)
            val bitmap = BitmapOps.loadBitmapCompat(this, photoSetResult.path!!, options)
            frameBitmap = bitmap
            if (bitmap != null) {
                frameBitmap = BitmapOps.rotateBitmap(rotationDegrees, bitmap)
            }
            // the picture is used as the palette of the color picker
            val drawable = BitmapDrawable(resources, frameBitmap)
            viewBinding.navAll.colorPickerView.setPaletteDrawable(drawable)
        }
    }

    /**
     * Only RESULT_OK results are handled. Both known request codes forward a file path to
     * PhotoEditActivity under "bundle_photos". The gallery result is resolved from its Uri and
     * dropped when either the data or the resolved path is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val editIntent = Intent()
            val bundle = Bundle()
            editIntent.setClass(this, PhotoEditActivity().javaClass)
            if (requestCode == storageRequestCode) {
                if (data != null) {
                    val path = UriUtils.getPath(this, data.data)
                    if (path != null) {
                        bundle.putString("bundle_photos", path)
                        editIntent.putExtras(bundle)
                        startActivity(editIntent)
                    }
                }
            } else if (requestCode == cameraRequestCode) {
                currentPhotoPath
                // The camera branch forwards currentPhotoPath after passing it to scanMediaFile,
                // with the extra "bundle_take_photo" added.
                scanMediaFile(currentPhotoPath)
                bundle.putString("bundle_photos", currentPhotoPath)
                bundle.putString("bundle_take_photo", "bundle_take_photo")
                editIntent.putExtras(bundle)
                startActivity(editIntent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        DebugLog.log("FRAME:postStickyEvent:if:onCreate")
        // Registering delivers any sticky PhotoEvent already posted straight to postStickyEvent,
        // on this thread, before the rest of onCreate runs.
        EventBus.getDefault().register(this)
        categoryPresenter.attachView(this)
        framePricePresenter.attachView(this)
        viewBinding.navAll.bitmapView.setBitmapProgressListener(this)
        viewBinding.navAll.bitmapView.setOnTouchListener(this)
        viewBinding.navAll.bitmapView.isClickable = true
        // The picture view is 56% of the screen height; for example, 2000 px gives 1120 px. The
        // colour picker gets the same LayoutParams object, so both share that size.
        val f = resources.displayMetrics.heightPixels * 0.56f
        val frameLayoutParams = viewBinding.navAll.bitmapView.layoutParams
        frameLayoutParams.height = f.toInt()
        viewBinding.navAll.bitmapView.layoutParams = frameLayoutParams
        viewBinding.navAll.colorPickerView.layoutParams = frameLayoutParams
        // Keeps resetState from touching pager fragments until the first initFrame.
        initialLoad = true

        val headerView = viewBinding.navView.getHeaderView(0)
        val tvLogin = headerView.findViewById<TextView>(R.id.tvLogin)
        val tvHome = headerView.findViewById<TextView>(R.id.tvHome)
        val tvMall = headerView.findViewById<TextView>(R.id.tvMall)
        val ivLogo = headerView.findViewById<ImageView>(R.id.ivLogo)
        val tvAbout = viewBinding.navView.findViewById<TextView>(R.id.tvAbout)
        val tvVersion = viewBinding.navView.findViewById<TextView>(R.id.tvVersion)
        val versionName = PriceCalculator.getVersionName(this)
        if (Prefs.getInt(-1, "role_type") == 5 || Prefs.getInt(-1, "role_type") == 6) {
            tvLogin.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(versionName)) {
            tvVersion.text = getString(R.string.version_label) + "\t" + versionName
            tvVersion.visibility = View.VISIBLE
        }
        tvAbout.setOnClickListener(FrameMainClickListener2(1, this))
        tvLogin.setOnClickListener(FrameMainClickListener(2, this))
        if (!TextUtils.isEmpty(Prefs.getString("sp_companyid_logo", ""))) {
            ImageLoader.getInstance().loadImage(this, Prefs.getString("sp_companyid_logo", ""), ivLogo)
        }
        tvMall.setOnClickListener(FrameMainClickListener2(2, this))
        tvHome.setOnClickListener(FrameMainClickListener(3, this))

        DebugLog.log("FTest:initTab()" + PriceCalculator.getCurrentDateTime())
        viewBinding.navAll.tabArtwork.icon.setImageResource(R.mipmap.frame_tab_1_highlight)
        viewBinding.navAll.tabArtwork.selectedIcon.setImageResource(R.mipmap.frame_tab_1_normal)
        viewBinding.navAll.tabFrame.icon.setImageResource(R.mipmap.frame_tab_2_highlight)
        viewBinding.navAll.tabFrame.selectedIcon.setImageResource(R.mipmap.frame_tab_2_normal)
        viewBinding.navAll.tabFraming.icon.setImageResource(R.mipmap.frame_tab_3_highlight)
        viewBinding.navAll.tabFraming.selectedIcon.setImageResource(R.mipmap.frame_tab_3_normal)
        viewBinding.navAll.tabAttachment.icon.setImageResource(R.mipmap.frame_tab_4_highlight)
        viewBinding.navAll.tabAttachment.selectedIcon.setImageResource(R.mipmap.frame_tab_4_normal)
        // The order of these adds fixes the tab indices 0 to 3.
        tabViews.add(viewBinding.navAll.tabArtwork)
        tabViews.add(viewBinding.navAll.tabFrame)
        tabViews.add(viewBinding.navAll.tabFraming)
        tabViews.add(viewBinding.navAll.tabAttachment)
        // Draws the count badge above its sibling views.
        viewBinding.navAll.outFrameCount.bringToFront()

        viewAdapter = MainPagerAdapter(this)
        viewBinding.navAll.viewPager.adapter = viewAdapter
        // Users cannot swipe between pages; only code changes them, through setCurrentItem. With
        // three offscreen pages, all four pages stay alive once created, so findFragmentByPosition
        // can find them after they are built.
        viewBinding.navAll.viewPager.isUserInputEnabled = false
        viewBinding.navAll.viewPager.offscreenPageLimit = 3
        viewBinding.navAll.btnPrev.setOnClickListener(FrameMainClickListener(0, this))
        viewBinding.navAll.btnNext.setOnClickListener(FrameMainClickListener2(0, this))
        viewBinding.navAll.ivPhotoZoom.setOnClickListener(FrameMainClickListener(1, this))
        // Swipes on the picture reach this detector through onTouch.
        gestureDetector = GestureDetector(this, SwipeGestureListener(this))
        for (i in tabViews.indices) {
            // Each tab listener gets its own index, the same index that setMainCurrentTab
            // highlights.
            tabViews[i].setOnClickListener(TabClickListener(i, this))
        }
        viewBinding.navAll.btnBack.setOnClickListener(FrameMainClickListener(4, this))
        viewBinding.navAll.btnMenu.setOnClickListener(FrameMainClickListener2(3, this))
        viewBinding.navAll.ivDrawingState.setOnClickListener(FrameMainClickListener(5, this))
        viewBinding.navAll.tvSelectPrice.setOnClickListener(FrameMainClickListener2(4, this))
        viewBinding.navAll.btnAction.setOnClickListener(FrameMainClickListener(6, this))

        val bundle = intent.extras
        if (bundle != null) {
            projectData = bundle.getString("bundle_project_datas")
        }

        // currentChoosePos lives in the shared companion object, so the tab shown last is
        // highlighted again.
        setMainCurrentTab(photoSetResult.currentChoosePos)
        updateCategoryColor()
        // When price mode is off, the price label and category mark are INVISIBLE, which keeps
        // their layout space.
        if (ClickThrottle.isPriceModeOn()) {
            viewBinding.navAll.tvSelectPrice.visibility = View.VISIBLE
            viewBinding.navAll.categoryColor.visibility = View.VISIBLE
        } else {
            viewBinding.navAll.tvSelectPrice.visibility = View.INVISIBLE
            viewBinding.navAll.categoryColor.visibility = View.INVISIBLE
        }
        if (ClickThrottle.isAttachmentHidden()) {
            viewBinding.navAll.tabAttachment.visibility = View.GONE
            viewBinding.navAll.btnAction.visibility = View.GONE
            viewBinding.navAll.ivDrawingState.visibility = View.GONE
        }
        // Runs after every view and listener is wired, since it loads the picture and may draw the
        // frame.
        loadProjectData(false)
        // A picture sent by the photo editor is taken in as PhotoEvent 30000 would take it.
        bundle?.getString("bundle_photos")?.let { postStickyEvent(PhotoEvent(30000, it)) }
    }

    /**
     * With empty projectData, saved settings are applied, categories are fetched only when no
     * positive categoryId is set, and the resource picture is loaded. Otherwise the project JSON
     * replaces the shared photoSetResult, loadMode becomes 2 and the drawing count is cleared. In
     * both cases, two or more listed outer frames turn on allowOutFrameChooseMore.
     */
    fun loadProjectData(newIntentMode: Boolean) {
        if (TextUtils.isEmpty(projectData)) {
            DebugLog.log("FRAME:postStickyEvent:if:loadVirtualPic:if")
            var flag = false
            PhotoSetHelper.applySavedSettings(photoSetResult)
            // Example: a categoryId of null or 0 calls getCategory, whose answer comes back
            // through setCategoryData; a categoryId of 12 skips the request.
            if (photoSetResult.categoryId != null && photoSetResult.categoryId!!.toInt() > 0) flag = true
            if (!flag) categoryPresenter.getCategory()
            photoSetResult.path = resourceUri(this)
            ImageLoader.getInstance().loadImage(this, photoSetResult.path, viewBinding.navAll.bitmapView)
        } else {
            loadMode = 2
            // A string that is not valid JSON makes Gson throw out of this method. A parsed object
            // replaces the companion instance for every reader.
            photoSetResult = Gson().fromJson(projectData, PhotoSetResult().javaClass)
            // a saved default picture keeps its own path
            if (!photoSetResult.isDefPic) {
                photoSetResult.path = resourceUri(this)
            }
            ImageLoader.getInstance().loadImage(this, photoSetResult.path, viewBinding.navAll.bitmapView)
            DebugLog.log("initFrame:initFrame:initProjectData")
            if (!TextUtils.isEmpty(projectData)) {
                viewBinding.drawer.closeDrawers()
                if (newIntentMode) {
                    // Reached through onNewIntent or applyProjectData. The art type label comes
                    // from the saved artName, else from a matching id among the art types already
                    // loaded, else the art types are requested with isArtTypePending set to true,
                    // because newIntentMode is true in this branch.
                    DebugLog.log("onNewIntent:if")
                    val artWorkFragment =
                        MainPagerAdapter.findFragmentByPosition(supportFragmentManager, 0) as ArtWorkFragment
                    if (!TextUtils.isEmpty(photoSetResult.artName)) {
                        (artWorkFragment.binding!! as EditBinding).tvSpType.text =
                            photoSetResult.artName
                    } else if (artWorkFragment.artTypes.size > 0) {
                        val filteredStyles =
                            artWorkFragment.artTypes.filter { t: FrameTypeResult -> t.id == photoSetResult.artType }
                        val result = filteredStyles.firstOrNull()
                        // Only a matching id sets the label and stores artName.
                        if (result != null && result.id?.toInt() == photoSetResult.artType?.toInt()) {
                            (artWorkFragment.binding!! as EditBinding).tvSpType.text =
                                result.name
                            photoSetResult.artName = result.name
                        }
                    } else {
                        artWorkFragment.isArtTypePending = newIntentMode
                        artWorkFragment.presenter.getArtType()
                    }
                    DebugLog.log("binding.tvSpType.text:" + photoSetResult.artName)
                    artWorkFragment.initFrame(photoSetResult.cmOrInch)
                    // Only a project with isDefPic set is drawn here; initFrame then sees loadMode
                    // 2 and sets it back to 0 without counting a drawing.
                    if (photoSetResult.isDefPic) {
                        DebugLog.log("initFrame:initFrame:initProjectData:if")
                        initFrameWithPhoto(photoSetResult)
                    }
                } else {
                    // loadMode was set to 2 at the start of this branch, so the draw below does
                    // not run from here.
                    DebugLog.log("initFrame:initFrame:initProjectData:else:projectFromIntent:" + loadMode)
                    // a project opened from the list is drawn once its picture has loaded
                    if (loadMode != 2) {
                        DebugLog.log("initFrame:initFrame:initProjectData:else\uff1aelse")
                        initFrameWithPhoto(photoSetResult)
                    }
                }
                photoSetResult.drawingNum = 0
            }
            // Cleared after the draws above, so their refreshPrice reused the stored price; later
            // calls ask the presenter.
            projectData = null
            // drawingNum is set back to 0 after any draw above, so a freshly loaded project shows
            // the completed icon through refreshDrawingState.
            photoSetResult.drawingNum = 0
            DebugLog.log("iterationAdapter:project:" + photoSetResult.drawingNum)
            refreshDrawingState()
        }
        // Applies after either branch.
        if (photoSetResult.frameResultList.size >= 2) {
            DebugLog.log("FRAME:postStickyEvent:if:frameResultList" + photoSetResult.currentFramePos)
            photoSetResult.allowOutFrameChooseMore = true
            updateOutFrameState()
        }
    }

    /**
     * Non-empty data takes the same path as onNewIntent. refreshPrice runs even for empty data,
     * and since loadProjectData has cleared projectData by then, it asks the presenter. Tab 0 is
     * highlighted and tab 3 dimmed, while tabs 1 and 2 keep their progress.
     */
    fun applyProjectData(projectData: String?) {
        this.projectData = projectData
        if (!TextUtils.isEmpty(projectData)) {
            resetState()
            loadProjectData(true)
        }
        refreshPrice()
        if (tabViews.size >= 4) {
            tabViews[0].setProgress(1f)
            tabViews[3].setProgress(0f)
        }
    }

    /**
     * A price chosen in the price popup is shown exactly as a presenter result would be.
     */
    override fun onClickCostPrice(result: PriceFinalResult) {
        refreshFinalPrice(result)
    }
    override fun onClickNoCostPrice() {
        // Shows a formatted zero without the unit suffix.
        viewBinding.navAll.tvSelectPrice.text = PriceCalculator.formatCentsToMoney("0")
    }

    override fun onPriceShowStartTimeTicker() {
        startVerifyTimer()
    }

    override fun onStartTimeTicker() {
        startVerifyTimer()
    }

    /**
     * Sticky, so an event posted before this activity registered is delivered on register, and it
     * stays cached by EventBus because nothing here removes it. POSTING runs it on the poster's
     * thread, and the branches touch views, so posters need the main thread. Ids -100 and 30002
     * act only while the attachment panel is open; null and unknown ids are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun postStickyEvent(event: PhotoEvent?) {
        DebugLog.log("FTest:postStickyEvent()" + PriceCalculator.getCurrentDateTime())
        if (event == null) return
        when (event.id) {
            -100 -> {
                val fragment = iterationFragment
                if (fragment != null) {
                    fragment.projects.clear()
                    fragment.iterationAdapter.notifyDataSetChanged()
                    fragment.refreshProjects()
                }
            }
            -10 -> finish()
            // A non-empty path becomes the real picture: isDefPic is set, the view loads the
            // picture, loadFrameBitmap decodes it for the picker, and the frame is drawn.
            30000 -> {
                val path = event.name
                if (!TextUtils.isEmpty(path)) {
                    photoSetResult.path = path
                    photoSetResult.isDefPic = true
                    ImageLoader.getInstance().loadImage(this, photoSetResult.path, viewBinding.navAll.bitmapView)
                    loadFrameBitmap()
                    DebugLog.log("initFrame:initFrame:event")
                    initFrameWithPhoto(photoSetResult)
                }
            }
            30001 -> {
                // Redisplays the price already stored in photoSetResult, if there is one.
                val priceFinalResult = photoSetResult.priceFinalResult
                if (priceFinalResult != null) {
                    refreshFinalPrice(priceFinalResult)
                }
            }
            30002 -> {
                DebugLog.log("ATTACHMENT_PROJECT_REFRESH:" + photoSetResult.isAttachment)
                iterationFragment?.refreshProjects()
            }
        }
    }

    /**
     * The pager index and the whole shared object are saved, the object through Serializable.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        DebugLog.log("FTest:onSaveInstanceState()" + PriceCalculator.getCurrentDateTime())
        if (viewBinding.navAll.viewPager.currentItem >= 0) {
            outState.putInt("bundle_state_key", viewBinding.navAll.viewPager.currentItem)
        }
        outState.putSerializable("bundle_state_photo", photoSetResult)
    }

    override fun onNewIntent(intent: Intent?) {
        // setIntent comes first so that getIntent below returns the new intent. loadMode 1 is
        // replaced by 2 when project data is loaded; without data it stays 1, so the next
        // initFrame sets it back to 0 without counting a drawing.
        setIntent(intent)
        super.onNewIntent(intent)
        loadMode = 1
        DebugLog.log("FRAME:postStickyEvent:if:onNewIntent")
        val bundle = getIntent().extras
        if (bundle != null) {
            projectData = bundle.getString("bundle_project_datas")
        }
        if (!TextUtils.isEmpty(projectData)) {
            resetState()
            loadProjectData(true)
        }
    }

    /**
     * Stores a non-null result, copies its prices onto the framing data, and then writes the label
     * from photoSetResult.priceFinalResult, which after a null result is the previously stored
     * one. The label ends up as the tax-included total, the pre-tax total when taxState is set, a
     * formatted zero when hidePriceState is set, or the wait-for-quote text.
     */
    fun refreshFinalPrice(result: PriceFinalResult?) {
        var flag = true
        if (result != null) {
            photoSetResult.priceFinalResult = result
            // The copy and the price condition update below both run only when the result lists at
            // least one material entry.
            if (result.mountMaterialTypeFormulasVos != null && result.mountMaterialTypeFormulasVos!!.size > 0) {
                // Each framing material takes every price and size field from the result entry
                // with the same id; entries without a match keep their old values. The loops
                // compare every pair, so the work grows with the product of the two list sizes.
                for (mountMaterialTypeVo1 in photoSetResult.framingMethodResult.mountMaterialTypeFormulasVos) {
                    for (mountMaterialTypeVo2 in result.mountMaterialTypeFormulasVos!!) {
                        DebugLog.log("refreshFinalPrice:index" + mountMaterialTypeVo1.id + "mount:" + mountMaterialTypeVo2.id)
                        if (mountMaterialTypeVo2.id == mountMaterialTypeVo1.id) {
                            mountMaterialTypeVo1.basePrice = mountMaterialTypeVo2.basePrice
                            mountMaterialTypeVo1.costPrice = mountMaterialTypeVo2.costPrice
                            mountMaterialTypeVo1.costPriceTaxInclude = mountMaterialTypeVo2.costPriceTaxInclude
                            mountMaterialTypeVo1.unitPrice = mountMaterialTypeVo2.unitPrice
                            mountMaterialTypeVo1.materialLength = mountMaterialTypeVo2.materialLength
                            mountMaterialTypeVo1.materialWidth = mountMaterialTypeVo2.materialWidth
                            mountMaterialTypeVo1.materialLengthIn = mountMaterialTypeVo2.materialLengthIn
                            mountMaterialTypeVo1.materialWidthIn = mountMaterialTypeVo2.materialWidthIn
                            mountMaterialTypeVo1.costPrice2 = mountMaterialTypeVo2.costPrice2
                            mountMaterialTypeVo1.unitPrice2 = mountMaterialTypeVo2.unitPrice2
                            mountMaterialTypeVo1.costPriceTaxInclude2 = mountMaterialTypeVo2.costPriceTaxInclude2
                            mountMaterialTypeVo1.costPrice3 = mountMaterialTypeVo2.costPrice3
                            mountMaterialTypeVo1.unitPrice3 = mountMaterialTypeVo2.unitPrice3
                            mountMaterialTypeVo1.costPriceTaxInclude3 = mountMaterialTypeVo2.costPriceTaxInclude3
                            mountMaterialTypeVo1.materialTotalCostPriceTaxInclude = mountMaterialTypeVo2.materialTotalCostPriceTaxInclude
                            mountMaterialTypeVo1.materialTotalCostPrice = mountMaterialTypeVo2.materialTotalCostPrice
                        }
                    }
                }
                if (result.priceStateList != null) {
                    // conditions of type 0, 1 and 2 are left out
                    val filteredList = PriceCalculator.filteredListWithoutIds(result.priceStateList!!)
                    // An empty filtered list leaves the previous priceConditionList untouched,
                    // while a non-empty one replaces its contents.
                    if (filteredList.isNotEmpty()) {
                        if (photoSetResult.framingMethodResult.priceConditionList != null) {
                            photoSetResult.framingMethodResult.priceConditionList!!.clear()
                        } else {
                            photoSetResult.framingMethodResult.priceConditionList = ArrayList()
                        }
                        photoSetResult.framingMethodResult.priceConditionList!!.addAll(filteredList)
                        if (photoSetResult.framingMethodResult.priceConditionList!!.isNotEmpty() && photoSetResult.framingMethodResult.mountMaterialTypeFormulasVos.isNotEmpty()) {
                            // Each material with a materialId takes lowest and highest from the
                            // condition whose id equals that materialId; with duplicate ids, the
                            // last match wins.
                            for (mountMaterialTypeVo1 in photoSetResult.framingMethodResult.mountMaterialTypeFormulasVos) {
                                if (mountMaterialTypeVo1.materialId != null) {
                                    for (priceCondition2 in photoSetResult.framingMethodResult.priceConditionList!!) {
                                        if (priceCondition2.id == mountMaterialTypeVo1.materialId) {
                                            mountMaterialTypeVo1.lowest = priceCondition2.lowest
                                            mountMaterialTypeVo1.highest = priceCondition2.highest
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // a price below the lowest or above the highest limit ("1" or "3") waits for a quote
        val priceFinalResult = photoSetResult.priceFinalResult
        if (priceFinalResult != null && priceFinalResult.priceStateList != null) {
            val priceStateList = priceFinalResult.priceStateList
            if (!(priceStateList == null || priceStateList.isEmpty())) {
                // The full, unfiltered priceStateList is checked here. Example: one condition with
                // lowest "2" and highest "3" turns flag off, so the label shows the wait-for-quote
                // text.
                for (priceCondition in priceFinalResult.priceStateList!!) {
                    if (!TextUtils.isEmpty(priceCondition.lowest) && priceCondition.lowest.equals("1")) {
                        flag = false
                    }
                    if (!TextUtils.isEmpty(priceCondition.lowest) && priceCondition.lowest.equals("3")) {
                        flag = false
                    }
                    if (!TextUtils.isEmpty(priceCondition.highest) && priceCondition.highest.equals("1")) {
                        flag = false
                    }
                    if (!TextUtils.isEmpty(priceCondition.highest) && priceCondition.highest.equals("3")) {
                        flag = false
                    }
                }
            }
        }
        if (flag) {
            // An empty total is written back as "0" into the stored result before formatting.
            if (TextUtils.isEmpty(photoSetResult.priceFinalResult?.totalPriceTaxInclude)) photoSetResult.priceFinalResult?.totalPriceTaxInclude = "0"
            val tax_included = PriceCalculator.formatCentsToMoney(photoSetResult.priceFinalResult?.totalPriceTaxInclude)
            // hidePriceState takes precedence over taxState. taxState switches from the
            // tax-included total with unit_price to totalPrice with unit_price2.
            if (!photoSetResult.hidePriceState) {
                if (!photoSetResult.taxState) {
                    viewBinding.navAll.tvSelectPrice.text = tax_included + " " + getString(R.string.unit_price)
                } else {
                    if (TextUtils.isEmpty(photoSetResult.priceFinalResult?.totalPrice)) photoSetResult.priceFinalResult?.totalPrice = "0"
                    val untax =
                        PriceCalculator.formatCentsToMoney(photoSetResult.priceFinalResult?.totalPrice)
                    viewBinding.navAll.tvSelectPrice.text = untax + " " + getString(R.string.unit_price2)
                }
            } else {
                val price1 = "0"
                viewBinding.navAll.tvSelectPrice.text =
                    PriceCalculator.formatCentsToMoney(price1)
            }
        } else {
            viewBinding.navAll.tvSelectPrice.text =
                getString(R.string.attachment_project_wait_quote_label)
        }
        // Whichever text was chosen, this also refreshes the category mark, hides the loading
        // spinner and shows the label.
        updateCategoryColor()
        viewBinding.navAll.priceLoading.visibility = View.GONE
        viewBinding.navAll.tvSelectPrice.visibility = View.VISIBLE
        if (isFrameDialogShown) {
            // When the frame dialog is shown, it mirrors the label text.
            showFrameDialog?.updatePrice(viewBinding.navAll.tvSelectPrice.getText().toString())
        }
        val framing = framingFragment
        // The framing panel's variables, unit label and size text are refreshed only once its
        // mount adapter exists; initMaterialData runs whenever the panel is open.
        if (framing != null) {
            if (framing.mountVariablesAdapter != null) {
                DebugLog.log("refreshABCVT:function")
                framing.refreshABCVariables()
                framing.initUnitLabel()
                (framing.binding!! as FragmentFramingPartBinding).tvSize.text =
                    PriceCalculator.formatValueWithUnit(photoSetResult, framing.unitLabel!!)
            }
            framingFragment?.initMaterialData()
        }
    }

    /**
     * Throws if page 1 is missing, since the lookup is cast to a non-null FrameSelectFragment.
     */
    fun refreshFrameFragment() {
        (MainPagerAdapter.findFragmentByPosition(supportFragmentManager, 1) as FrameSelectFragment).updateCurrentSelection()
    }

    /**
     * which is stored in currentChoosePos inside the loop, so with no tab views nothing is stored.
     * A value of which outside 0 to 3 dims every tab.
     */
    fun setMainCurrentTab(which: Int) {
        DebugLog.log("setOnIterationChangeListener:setMainCurrentTab")
        var i = 0
        val len = tabViews.size
        while (i < len) {
            photoSetResult.currentChoosePos = which
            val tabView = tabViews[i]
            if (i == which) {
                tabView.setProgress(1f)
            } else {
                tabView.setProgress(0f)
            }
            i++
        }
    }

    /**
     * Opens or closes the drawer on the END side, depending on its current state.
     */
    fun toggleDrawer() {
        DebugLog.log("FTest:closeDoor()" + PriceCalculator.getCurrentDateTime())
        if (!viewBinding.drawer.isDrawerOpen(Gravity.END)) {
            viewBinding.drawer.openDrawer(Gravity.END)
        } else {
            viewBinding.drawer.closeDrawer(Gravity.END)
        }
    }

    /**
     * Notifies only the first outFrameList row whose id equals frameId; with no match, nothing
     * changes.
     */
    fun updateLoveFrame(frameId: Long?) {
        val frameSelectFragment =
            MainPagerAdapter.findFragmentByPosition(supportFragmentManager, 1) as FrameSelectFragment
        for ((j, _) in frameSelectFragment.mActivity.outFrameList.withIndex()) {
            if (frameSelectFragment.mActivity.outFrameList[j].id != frameId) {
                continue
            }
            DebugLog.log("notifyOutFrameLoveAction:" + j)
            frameSelectFragment.outerAdapter?.notifyItemChanged(j)
            break
        }
    }

    /**
     * Every event from the picture view also reaches gestureDetector. Returning true consumes all
     * events, so the view's own onTouchEvent and click handling do not run.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v == viewBinding.navAll.bitmapView && event != null) {
            gestureDetector.onTouchEvent(event)
        }
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.getX()
                touchDownY = event.getY()
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // actionIndex 1 is the second finger. The start distance is measured from the
                // first finger's down point, which is not updated while that finger moves.
                if (event.actionIndex == 1) {
                    // second finger down: distance at the start of the pinch
                    this.secondTouchX = event.getX(1)
                    this.secondTouchY = event.getY(1)
                    val bx = Math.abs(touchDownX - secondTouchX).toDouble()
                    val by = Math.abs(touchDownY - secondTouchY).toDouble()
                    this.startPinchDistance = Math.sqrt(Math.pow(by, 2.0) + Math.pow(bx, 2.0))
                }
            }

            // pinchDistance holds the latest two-finger distance; one-finger moves leave it as it
            // was.
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount >= 2) {
                    val ax = Math.abs(event.getX(0) - event.getX(1)).toDouble()
                    val ay = Math.abs(event.getY(0) - event.getY(1)).toDouble()
                    this.pinchDistance = Math.sqrt(Math.pow(ay, 2.0) + Math.pow(ax, 2.0))
                }
            }

            MotionEvent.ACTION_UP -> {
                // a pinch on the picture opens the full screen frame dialog
                if (Math.abs(pinchDistance - startPinchDistance) > 25.0 && v == viewBinding.navAll.bitmapView) {
                    val outFrameFrame =
                        MainPagerAdapter.findFragmentByPosition(supportFragmentManager, 1) as FrameSelectFragment
                    // The dialog opens only on tab 1 while the frame page's bottom part is hidden.
                    if (photoSetResult.currentChoosePos == 1 && outFrameFrame.isBottomHidden && photoSetResult.currentChoosePos == 1) {
                        showFrameDialog = ShowFrameDialog(
                            this,
                            this,
                            photoSetResult.currentChoosePos,
                            currentOutFramePos,
                            viewBinding.navAll.tvSelectPrice.text
                        )
                        val popupInfo = PopupInfo()
                        // The popup is dismissed only from code, not by back or an outside touch,
                        // and it is kept on dismiss; PopupStateListener receives its state
                        // changes.
                        popupInfo.isDestroyOnDismiss = false
                        popupInfo.isDismissOnBackPressed = false
                        popupInfo.isDismissOnTouchOutside = false
                        popupInfo.xPopupCallback = PopupStateListener(this)
                        showFrameDialog!!.popupInfo = popupInfo
                        val baseFullPopupView = showFrameDialog!!.show()
                        // The load-frame listener is attached only when show() returns the
                        // ShowFrameDialog itself.
                        if (baseFullPopupView is ShowFrameDialog) {
                            baseFullPopupView.setOnItemLoadFrameClickListener(this)
                        }
                    }
                }

                // Every ACTION_UP clears the pinch state, so the next gesture starts from zero.
                touchDownX = 0f
                touchDownY = 0f
                secondTouchX = 0f
                secondTouchY = 0f
                startPinchDistance = 0.0
                pinchDistance = 0.0
            }
        }
        return true
    }

    /**
     * Only id 1 refreshes the outer list row at currentOutFramePos.
     */
    override fun onRefreshLoveWithOutAndInnerFrame(id: Int) {
        if (id == 1) {
            val frameSelectFragment =
                MainPagerAdapter.findFragmentByPosition(supportFragmentManager, 1) as FrameSelectFragment
            val adapter = frameSelectFragment.outerAdapter
            if (adapter != null) {
                adapter.notifyItemChanged(frameSelectFragment.mActivity.currentOutFramePos)
            }
        }
    }

    /**
     * After the move, the new position is checked against outFrameList and the adapter's data.
     * When both checks pass, that row is selected and its frame details are requested by id.
     */
    override fun onStartLoadMoreFrameLeftToRight(id: Int) {
        if (id == 1) {
            val frameSelectFragment =
                MainPagerAdapter.findFragmentByPosition(supportFragmentManager, 1) as FrameSelectFragment
            // && short-circuits, so the position moves back only while the bottom part is hidden.
            // At 0 it stays at 0, and nothing is loaded.
            if (frameSelectFragment.isBottomHidden && currentOutFramePos > 0 && --currentOutFramePos >= 0) {
                // Example: position 3 moves to 2, and item 2 is selected and loaded.
                val size = frameSelectFragment.mActivity.outFrameList.size
                DebugLog.logTagged("MyGesture:outFrameList", "Fling right --->left:size:$size")
                if (frameSelectFragment.mActivity.currentOutFramePos <= size - 1) {
                    val adapter = frameSelectFragment.outerAdapter
                    if (adapter != null && adapter.data != null) {
                        val position = frameSelectFragment.mActivity.currentOutFramePos
                        if (adapter.data.size > position) {
                            frameSelectFragment.outerAdapter?.setSelectedPosition(position)
                            frameSelectFragment.presenter
                                .getFrameDetailById((frameSelectFragment.outerAdapter?.data!![frameSelectFragment.mActivity.currentOutFramePos] as FrameResult).id.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * A fling moves one frame forward only while the bottom part is hidden and a frame is
     * selected, that is, the position is above -1. Inside the list, the row is selected and its
     * details are requested; past the end, the next page is requested instead. Example: with 10
     * frames, position 9 moves to 10, above the last index 9, so loadMode 2 and autoLoadMore are
     * used and the position stays at 10.
     */
    override fun onStartLoadMoreFrameRightToLeft(id: Int) {
        if (id == 1) {
            val frameSelectFragment =
                MainPagerAdapter.findFragmentByPosition(supportFragmentManager, 1) as FrameSelectFragment
            if (frameSelectFragment.isBottomHidden) {
                if (currentOutFramePos > -1) {
                    currentOutFramePos++
                    val size = frameSelectFragment.mActivity.outFrameList.size
                    DebugLog.logTagged("MyGesture:outFrameList", "Fling right --->left:size:$size")
                    val lastIndex = size - 1
                    if (frameSelectFragment.mActivity.currentOutFramePos <= lastIndex) {
                        val adapter = frameSelectFragment.outerAdapter
                        if (adapter != null && adapter.data != null) {
                            val position = frameSelectFragment.mActivity.currentOutFramePos
                            if (adapter.data.size > position) {
                                frameSelectFragment.outerAdapter?.setSelectedPosition(position)
                                frameSelectFragment.presenter
                                    .getFrameDetailById((frameSelectFragment.outerAdapter?.data!![frameSelectFragment.mActivity.currentOutFramePos] as FrameResult).id.toString())
                            }
                        }
                    } else {
                        // past the loaded frames: request the next page
                        frameSelectFragment.loadMode = 2
                        frameSelectFragment.styleId = PriceCalculator.joinFrameTypeIds(frameSelectFragment.mTags)
                        (frameSelectFragment.binding!! as FrameSelectBinding).refreshLayout.autoLoadMore()
                        if (frameSelectFragment.mActivity.currentOutFramePos < lastIndex) {
                            frameSelectFragment.selectOuterFrame(frameSelectFragment.mActivity.currentOutFramePos)
                            frameSelectFragment.saveCurrentFrame()
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty list changes nothing. With a category id already set, the matching entry's raw
     * colorCode is stored, and updateCategoryColor normalises it when reading. With none set, the
     * first entry becomes the category and its normalised colour is stored. The mark itself
     * changes on the next updateCategoryColor call.
     */
    override fun setCategoryData(factorResult: List<CategoryResult>) {
        if (factorResult.isNotEmpty()) {
            if (ClickThrottle.getCategoryId() != 0L) {
                for (value in factorResult) {
                    if (value.id == ClickThrottle.getCategoryId()) {
                        ClickThrottle.setCategoryId(value.id)
                        if (value.colorCode != null) Prefs.putString(value.colorCode, "sp_category_color")
                        break
                    }
                }
            } else {
                ClickThrottle.setCategoryId(factorResult[0].id)
                val colorCode = getColorString(factorResult[0].colorCode)
                if (!TextUtils.isEmpty(colorCode) && colorCode != null) Prefs.putString(colorCode, "sp_category_color")
            }
        }
    }

    /**
     * A null result leaves the stored price in place and redraws the label from it.
     */
    override fun setFinalPrice(result: PriceFinalResult?) {
        viewBinding.navAll.priceLoading.visibility = View.GONE
        viewBinding.navAll.tvSelectPrice.visibility = View.VISIBLE
        refreshFinalPrice(result)
    }

    /**
     * Hides the progress layer and draws the given result, which is normally the shared
     * photoSetResult. initialLoad is cleared here, ending the first-load skip in resetState, and
     * the price is refreshed only in price mode.
     */
    fun initFrame(mPhotoSetResult: PhotoSetResult) {
        DebugLog.log("initFrame:initFrame" + mPhotoSetResult.drawingNum + "time:" +
                PriceCalculator.getCurrentDateTime() + loadMode)
        viewBinding.navAll.progressLayer.visibility = View.GONE
        viewBinding.navAll.bitmapView.init(mPhotoSetResult)
        DebugLog.log("iterationAdapter:mPhotoSetResult.projectFromIntent:if:initFrame:" + photoSetResult.drawingNum)
        if (loadMode == 0) {
            mPhotoSetResult.drawingNum = mPhotoSetResult.drawingNum + 1
            DebugLog.log("iterationAdapter:mPhotoSetResult.projectFromIntent:if:" + photoSetResult.drawingNum)
            DebugLog.log("initFrame:initFrame\uff1aif:if" + mPhotoSetResult.drawingNum + "time:" +
                    PriceCalculator.getCurrentDateTime())
        } else {
            loadMode = 0
        }
        if (initialLoad) {
            initialLoad = false
        }
        refreshDrawingState()
        if (ClickThrottle.isPriceModeOn()) {
            refreshPrice()
        }
    }

    fun showFrameTip() {
        viewBinding.navAll.frameTip.visibility = View.VISIBLE
    }

    /**
     * While projectData is non-empty, as during the draws inside loadProjectData, the stored price
     * is shown again. Otherwise a price is requested only with a positive categoryId; without one,
     * the label is left as it is.
     */
    fun refreshPrice() {
        when (!TextUtils.isEmpty(projectData)) {
            true -> {
                refreshFinalPrice(photoSetResult.priceFinalResult)
            }

            false -> {
                var flag = false
                if (photoSetResult.categoryId != null && photoSetResult.categoryId!!.toInt() > 0) flag = true
                when (flag) {
                    true -> {
                        // With a frame or framing method chosen, the spinner replaces the label
                        // and the presenter is asked, and the answer arrives in setFinalPrice.
                        // Without either, a zero result is shown at once without a request.
                        when (PriceCalculator.hasFrameOrMethod(photoSetResult)) {
                            true -> {
                                viewBinding.navAll.priceLoading.visibility = View.VISIBLE
                                viewBinding.navAll.tvSelectPrice.visibility = View.INVISIBLE
                                val priceCount = PriceCalculator.buildPriceCount(photoSetResult)
                                val ivPhoto = viewBinding.navAll.ivPhotoZoom
                                val frameResult = photoSetResult.frameResult
                                // a frame without border and fixed part images gets a tip above the zoom button
                                if (frameResult.id != null && TextUtils.isEmpty(frameResult.borderImgWithHead) &&
                                    TextUtils.isEmpty(frameResult.fixedPartImgWithHead)
                                ) {
                                    // The tip popup replaces any popupView already showing and is
                                    // anchored above the zoom button, with a shadow behind it.
                                    if (popupView != null && popupView!!.isShow) {
                                        popupView!!.dismiss()
                                    }
                                    val specialPriceWindow = MySpecialFrameDialog(this)
                                    if (specialPriceWindow.isShow) {
                                        specialPriceWindow.dismiss()
                                    }
                                    val popupInfo = PopupInfo()
                                    popupInfo.hasShadowBg = true
                                    popupInfo.popupPosition = PopupPosition.Top
                                    popupInfo.atView = ivPhoto
                                    popupInfo.xPopupCallback = SimpleCallback()
                                    specialPriceWindow.popupInfo = popupInfo
                                    popupView = specialPriceWindow.show()
                                }
                                framePricePresenter.getFramePrice(priceCount)
                            }

                            false -> {
                                val priceResult = PriceFinalResult()
                                priceResult.totalPrice = "0"
                                priceResult.resultFrames.clear()
                                priceResult.totalPriceTaxInclude = "0"
                                // A null material list makes refreshFinalPrice skip the
                                // per-material copy and the price condition update.
                                priceResult.mountMaterialTypeFormulasVos = null
                                refreshFinalPrice(priceResult)
                                viewBinding.navAll.priceLoading.visibility = View.GONE
                                viewBinding.navAll.tvSelectPrice.visibility = View.VISIBLE
                            }
                        }
                    }

                    false -> {
                    }
                }
            }
        }
    }
}
