/*
 * initView picks the current frame from the shared photo-set result, turns its stored width
 * strings into floats and fills every view. It then hands listener objects, each bound to this
 * fragment, to the rulers, buttons and side check boxes. Those listeners call back into the public
 * refresh, reset and check methods, which change the width fields, write them back into
 * frameResult and call initFrame. initFrame writes the variable-area widths only when variableArea
 * is 2, then asks the activity to redraw from the same shared photoSetResult, so edits here reach
 * every screen that reads it.
 */
package app.frame.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.adapter.ParentTouchInterceptListener
import app.base.BaseFragment
import app.colorboard.databinding.FrameDetailBinding
import app.util.FramePriceUtils
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.PhotoSetResult
import common.StringUtils

/**
 * Moulding detail of the chosen outer frame: the moulding-width ruler (ruler one), the width of a
 * variable-area frame with per-side split margins (ruler two), like, colour, preview, and the
 * reference info behind the password. Widths are kept in the ruler's unit; FrameResult stores them
 * times 100, as strings.
 */
class OutFrameDetailFragment : BaseFragment<FrameDetailBinding>(R.layout.fragment_outframe_detail) {

    /**
     * All three are set at the start of initView; reading them before that throws.
     */
    lateinit var mActivity: FrameMainActivity
    lateinit var photoSetResult: PhotoSetResult
    lateinit var frameResult: FrameResult

    /**
     * Runs on the main thread. onDestroyView removes any pending refreshRunnable, so no queued
     * redraw runs after the view is gone.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val refreshRunnable = Runnable { refreshFrameView() }
    @JvmField var unitLabel = ""
    /** Banner page shown, which a banner click opens in the gallery. */
    @JvmField var pendingType = INITIAL_ZERO

    // moulding width (ruler one)
    @JvmField var currentWidth = 0f
    /**
     * The ruler-one limits, converted from stored strings like every other width here.
     */
    @JvmField var minWidthValue = 0f
    @JvmField var maxWidthValue = 0f
    /**
     * Ratio of total moulding width to original width, used to show the scaled width. It stays 1
     * when either value is missing or zero.
     */
    @JvmField var frameRatio = 1f

    // variable-area frame width (ruler two, typed in etWidth)
    @JvmField var frameCm = 0f
    /**
     * variableAreaWidth is the default width that resetWidth returns to.
     */
    @JvmField var variableAreaWidth = 0f
    @JvmField var maxFrameWidth = 0f
    @JvmField var visibleFrameWidth = 0f
    /**
     * Derived as visibleFrameWidth + currentGrooveWidth - grooveOffset; every place that changes
     * frameCm recomputes it the same way.
     */
    @JvmField var actualFrameWidth = 0f
    @JvmField var currentGrooveWidth = 0f
    @JvmField var grooveOffset = 0f

    override fun bindView(view: View): ViewBinding = FrameDetailBinding.bind(view)

    override fun initView() {
        mActivity = requireActivity() as FrameMainActivity
        photoSetResult = FrameMainActivity.photoSetResult
        val frames = photoSetResult.frameResultList
        // An out-of-range currentFramePos, such as -1 or the list size, falls back to the last
        // frame. An empty list still throws from last().
        frameResult = frames.getOrElse(photoSetResult.currentFramePos) { frames.last() }
        unitLabel = if (photoSetResult.cmOrInch) "cm" else "in"

        val original = width(frameResult.mouldingWidthOriginal ?: frameResult.mouldingWidth)
        // The current width prefers the user's change, then the original, then the plain width.
        // For example, with no change and mouldingWidthOriginal "250", currentWidth is 2.5.
        currentWidth = width(frameResult.changeMouldingWidth ?: frameResult.mouldingWidthOriginal ?: frameResult.mouldingWidth)
        minWidthValue = width(frameResult.minWidth)
        // The maximum is never below the current width: a missing changeMaxWidth gives 0, so the
        // maximum becomes currentWidth.
        maxWidthValue = maxOf(width(frameResult.changeMaxWidth), currentWidth)
        // The original > 0 check avoids dividing by zero. For example, total "500" over original
        // "250" gives 5 / 2.5 = 2.
        if (original > 0f) frameRatio = width(frameResult.totalMouldingWidth).takeIf { it > 0f }?.div(original) ?: 1f
        variableAreaWidth = width(frameResult.variableAreaDefaultWidth)
        maxFrameWidth = maxOf(width(frameResult.variableAreaMaxWidth), variableAreaWidth)
        currentGrooveWidth = width(frameResult.grooveWidth)
        grooveOffset = width(frameResult.rabbetHeight)
        // Only variable-area frames (variableArea == 2) get a frame width, the larger of the
        // moulding width and the default; all others use 0.
        frameCm = if (frameResult.variableArea == 2) maxOf(width(frameResult.mouldingWidth), variableAreaWidth) else 0f
        visibleFrameWidth = frameCm
        // For example, 3 + 0.5 groove - 0.2 rabbet gives an actual width of 3.3.
        actualFrameWidth = visibleFrameWidth + currentGrooveWidth - grooveOffset

        binding.tvFrameName.text = listOfNotNull(frameResult.frameTypeName, frameResult.myReference).joinToString(" ")
        binding.banner.setAdapter(app.adapter.ImageBannerAdapter(frameResult.frameHtmlImgList))
        binding.banner.addOnPageChangeListener(BannerPageListener(this))
        binding.banner.setOnBannerListener(MouldingWidthListener(this))
        // A frame counts as liked when its id is a key of loveOutFrameList. The tag "1" or "0"
        // keeps that state on the view itself.
        val liked = photoSetResult.loveOutFrameList.containsKey(frameResult.id)
        binding.ivLove.tag = if (liked) "1" else "0"
        binding.ivLove.setImageResource(if (liked) R.mipmap.like else R.mipmap.unlike)
        binding.ivSplitMargin.tag = if (frameResult.splitMargin) "unselect" else "select"
        binding.ivSplitMargin.setImageResource(if (frameResult.splitMargin) R.mipmap.p_choose else R.mipmap.p_choose_selected)
        binding.layoutSplitMargin.visibility = if (frameResult.splitMargin) View.VISIBLE else View.GONE
        binding.ivSizeToggle.tag = "unselect"
        binding.toggleButton.tag = "unselect"
        binding.ckTop.isChecked = frameResult.frameMouldingWidthUpCheck
        binding.ckBottom.isChecked = frameResult.frameMouldingWidthDownCheck
        binding.ckLeft.isChecked = frameResult.frameMouldingWidthLeftCheck
        binding.ckRight.isChecked = frameResult.frameMouldingWidthRightCheck
        // The changed notice shows only while the current width differs from the original.
        binding.tvWidthChanged.visibility = if (currentWidth != original) View.VISIBLE else View.GONE

        binding.rulerOne.setValueChangeListener(MouldingWidthListener2(this, 1))
        binding.rulerTwo.setValueChangeListener(MouldingWidthListener2(this, 0))
        binding.rulerOne.setOnTouchListener(DisallowInterceptTouchListener(0))
        binding.rulerTwo.setOnTouchListener(ParentTouchInterceptListener(1))
        // The rulers and texts are filled only after every width above is computed, because they
        // read those fields.
        refreshRulerOne()
        refreshWidthText(binding.tvMouldingWidth, currentWidth)
        refreshWidthText(binding.tvScaledWidth, currentWidth * frameRatio)
        refreshSizePanel()

        // Each view gets one of a few shared listener classes with a different index, so an index
        // must stay matched to its view.
        binding.ivSplitMargin.setOnClickListener(FrameEditClickListener(this, 0))
        binding.ivLove.setOnClickListener(FrameEditClickListener(this, 1))
        binding.ivSizeToggle.setOnClickListener(FrameEditClickListener(this, 2))
        binding.tvWidthResetOne.setOnClickListener(FrameEditClickListener(this, 3))
        binding.tvReferenceButton.setOnClickListener(FrameEditClickListener(this, 4))
        binding.tvEditButton.setOnClickListener(FrameEditClickListener(this, 5))
        binding.etWidth.setOnClickListener(SizeClickListener(this, 0))
        binding.tvColorButton.setOnClickListener(SizeClickListener(this, 1))
        binding.toggleButton.setOnClickListener(SizeClickListener(this, 2))
        binding.tvWidthResetTwo.setOnClickListener(SizeClickListener(this, 3))
        binding.tvPreviewButton.setOnClickListener(SizeClickListener(this, 4))
        binding.ckTop.setOnCheckedChangeListener(FrameTopLeftCheckListener(this, 0))
        binding.ckLeft.setOnCheckedChangeListener(FrameTopLeftCheckListener(this, 1))
        binding.ckBottom.setOnCheckedChangeListener(FrameBottomRightCheckListener(this, 0))
        binding.ckRight.setOnCheckedChangeListener(FrameBottomRightCheckListener(this, 1))
    }

    /** A stored width (times 100) in the ruler's unit; 0 when absent. */
    private fun width(stored: String?): Float = (stored?.toFloatOrNull() ?: 0f) / 100f

    /**
     * Both rulers are only ever set from currentWidth and frameCm, so change those fields first,
     * then call these.
     */
    fun refreshRulerOne() = binding.rulerOne.setValue(currentWidth)

    fun refreshRulerTwo() = binding.rulerTwo.setValue(frameCm)

    /** Shows [value] with the unit in [view]: plain in cm, with an HTML space in inches. */
    fun refreshWidthText(view: TextView, value: Float) {
        // cmOrInch true means centimetres, matching the unitLabel chosen in initView.
        if (photoSetResult.cmOrInch) {
            view.text = FramePriceUtils.PriceCalculator.formatValueWithUnit(value.toString(), unitLabel)
        } else {
            StringUtils.setHtmlWithUnit(FramePriceUtils.PriceCalculator.formatMoneyTwoDecimals(value), "&#160;", unitLabel, view)
        }
    }

    /** Stores the width of every checked side (the split margins). */
    fun refreshTagLabels() {
        // Stored times 100 as text, so 3.5 becomes "350.0". Unchecked sides keep whatever width
        // they already had.
        val w = (frameCm * 100f).toString()
        frameResult.frameMouldingWidthUp = if (binding.ckTop.isChecked) w else frameResult.frameMouldingWidthUp
        frameResult.frameMouldingWidthDown = if (binding.ckBottom.isChecked) w else frameResult.frameMouldingWidthDown
        frameResult.frameMouldingWidthLeft = if (binding.ckLeft.isChecked) w else frameResult.frameMouldingWidthLeft
        frameResult.frameMouldingWidthRight = if (binding.ckRight.isChecked) w else frameResult.frameMouldingWidthRight
    }

    /** A side box changed: its label shows the width or "-", and the frame is drawn again. */
    fun onSideChecked(checked: Boolean, box: CheckBox) {
        // Any box other than top, bottom or left maps to the right label.
        val label = when (box) {
            binding.ckTop -> binding.tvTop
            binding.ckBottom -> binding.tvBottom
            binding.ckLeft -> binding.tvLeft
            else -> binding.tvRight
        }
        // The label is updated first, then the widths are stored, and only then is the frame
        // redrawn, so the redraw sees the new widths.
        if (checked) refreshWidthText(label, frameCm) else label.text = "-"
        refreshTagLabels()
        initFrame()
    }

    /** Keeps the visible and the actual width of a variable-area frame in the frame result. */
    fun updateFrameWidth(width: Float, actual: Float) {
        // This overwrites mouldingWidth, so a later width(frameResult.mouldingWidth) reads the
        // edited value, not the loaded one.
        frameResult.mouldingWidth = (width * 100f).toString()
        frameResult.totalMouldingWidth = (actual * 100f).toString()
    }

    /**
     * Redraws from the whole shared photoSetResult, not just this frame.
     */
    fun refreshFrameView() = mActivity.initFrame(photoSetResult)

    fun initFrame() {
        // Other frame kinds only redraw; their stored widths stay untouched.
        if (frameResult.variableArea == 2) updateFrameWidth(visibleFrameWidth, actualFrameWidth)
        refreshFrameView()
    }

    fun expandSizePanel() {
        binding.ivSizeToggle.tag = "select"
        binding.ivSizeToggle.setImageResource(R.mipmap.p_choose_selected)
        binding.layoutSizePanel.visibility = View.VISIBLE
    }

    /** The size panel and the width fields show the current widths. */
    fun refreshSizePanel() {
        // Re-reads frameCm and actualFrameWidth, so set both before calling.
        binding.tvSizePanel.text = FramePriceUtils.PriceCalculator.formatValueWithUnit(photoSetResult, unitLabel)
        refreshWidthText(binding.etWidth, frameCm)
        refreshWidthText(binding.tvWidthActual, actualFrameWidth)
        refreshRulerTwo()
    }

    /** Back to the default width of the variable-area frame. */
    fun resetWidth(view: TextView) {
        // Recomputes the actual width with the same formula initView uses. It stores the new width
        // on the checked sides before initFrame redraws.
        frameCm = variableAreaWidth
        visibleFrameWidth = frameCm
        actualFrameWidth = visibleFrameWidth + currentGrooveWidth - grooveOffset
        refreshWidthText(binding.etWidth, frameCm)
        refreshWidthText(binding.tvWidthActual, actualFrameWidth)
        refreshTagLabels()
        refreshRulerTwo()
        initFrame()
    }

    /** Back to the original moulding width. */
    fun resetChangeWidth(view: TextView) {
        // Clearing the change makes the fallback go to the original width, both here and the next
        // time initView runs.
        frameResult.changeMouldingWidth = null
        currentWidth = width(frameResult.mouldingWidthOriginal ?: frameResult.mouldingWidth)
        refreshWidthText(binding.tvMouldingWidth, currentWidth)
        refreshWidthText(binding.tvScaledWidth, currentWidth * frameRatio)
        binding.tvWidthChanged.visibility = View.GONE
        refreshRulerOne()
        initFrame()
    }

    /** Opens the width ruler of the variable-area frame. */
    fun selectOptionH() {
        // The "select" tag records that the ruler panel is open.
        binding.toggleButton.tag = "select"
        binding.toggleButton.setImageResource(R.mipmap.p_choose_selected)
        binding.hintContainer.visibility = View.VISIBLE
    }

    /** After the password: the frame's references and manufacturer. */
    fun bindReferenceInfo() {
        // Missing parts are skipped, and each remaining one gets its own line.
        binding.tvReference.text = listOfNotNull(frameResult.reference, frameResult.manufacturerName, frameResult.manufacturerReference).joinToString("\n")
        binding.tvReference.visibility = View.VISIBLE
        binding.tvReferenceButton.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Removing callbacks before super ensures a pending refreshRunnable does not fire once the
        // view is destroyed.
        handler.removeCallbacks(refreshRunnable)
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_ZERO = 0
        const val NO_POSITION = -1
    }
}
