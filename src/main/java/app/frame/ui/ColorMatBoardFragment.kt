/*
 * Lets the user pick a solid colour for one mount, chosen by position, writing the choice into the
 * shared FrameMainActivity.photoSetResult and asking the activity to redraw or move between
 * mounts. refreshColorInput fills the read-only hex field from default and sets the picker from
 * the mount's stored defaultColor. The picker then writes six-digit uppercase hex into the field,
 * and the buttons read it back. Confirm stores the colour through applyColor, then moves to the
 * next mount or, on the last one, applies the boards and starts progress. Clear resets the mount
 * to its board image.
 */
package app.frame.ui

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrofen.frame.R
import app.colorboard.databinding.ColorInputBinding
import com.belrofen.frame.widget.colorwheels.ColorListener
import app.util.appLogLocal
import app.util.ColorFormat
import org.greenrobot.eventbus.EventBus
import app.base.BaseFragment
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.result.MountABCVariableResult
import com.belrofen.frame.mvp.result.PhotoSetResult

/**
 * 垫板颜色
 * */
class ColorMatBoardFragment(
    @JvmField var mActivity: FrameMainActivity,
    @JvmField var position: Int,
    var default: String?,
    @JvmField var title: String?
) : BaseFragment<ColorInputBinding>(R.layout.color_input) {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Masked to its low 24 bits when formatted, so the clear button writes "FFFFFF" into the
     * field.
     */
    private var defaultColor: Int = 0xFFFFFF
    @JvmField var colorCode: String? = null

    override fun initView() {
        val photoSetResult: PhotoSetResult = FrameMainActivity.photoSetResult
        val mountCount = FrameMainActivity.photoSetResult.framingMethodResult.mountVariables.size
        binding!!.titleView.text = this.getString(R.string.text_mat_board) + " " + this.title
        // With one mount or none there is nowhere to step, so both arrows hide; on the last mount
        // only next hides.
        if (mountCount <= 1) {
            binding!!.prevButton.visibility = View.GONE
            binding!!.nextButton.visibility = View.GONE
        } else {
            if (position == mountCount - 1) {
                binding!!.nextButton.visibility = View.GONE
            }
        }

        binding!!.closeButton.setOnClickListener(View.OnClickListener {
            mActivity?.closeComingPop()
        })
        binding!!.prevButton.setOnClickListener(View.OnClickListener {
            mActivity?.nextOrPrevMount(position - 1)
        })
        binding!!.nextButton.setOnClickListener(View.OnClickListener {
            mActivity?.nextOrPrevMount(position + 1)
        })
        refreshColorInput()

        binding!!.colorPicker.setOnlyUpdateOnTouchEventUp(true)
        // Touching the surrounding layout takes focus off the picker; returning false lets the
        // touch go on to other handlers.
        binding!!.layout.setOnTouchListener(View.OnTouchListener { _, _ ->
            binding?.colorPicker?.clearFocus()
            return@OnTouchListener false
        })

        binding!!.colorPicker.subscribe(object : ColorListener {
            override fun onColorSelected(color: Int) {
                // Masking drops the alpha byte, e.g. 0xFF12AB34 becomes "12AB34".
                val rgb = String.format("%06X", 0xFFFFFF and color)
                binding?.hexInput?.setText(rgb)
            }
        })

        // The field is display-only; its text comes only from the picker, refreshColorInput or the
        // clear button.
        binding!!.hexInput.setFocusable(false)
        binding!!.hexInput.setEnabled(false)
        binding!!.hexInput.setFocusableInTouchMode(false)
        // Sets the same close handler again, replacing the one set above.
        binding!!.closeButton.setOnClickListener(View.OnClickListener {
            mActivity?.closeComingPop()
        })

        binding!!.confirmButton.setOnClickListener(View.OnClickListener {
            colorCode = binding?.hexInput?.getText().toString()
            // The stored text has no '#', so it is added before parsing; applyColor catches and
            // logs a parse failure.
            colorCode?.let { applyColor("#$it") }
            val mountCount = FrameMainActivity.photoSetResult.framingMethodResult.mountVariables.size
            // Same last-mount rule as the arrows: a single or last mount finishes with
            // applyMatBoard and startAutoProgress, any other mount moves on to position + 1.
            if (mountCount <= 1) {
                mActivity.applyMatBoard()
                mActivity?.startAutoProgress()
            } else {
                if (position == mountCount - 1) {
                    mActivity.applyMatBoard()
                    mActivity?.startAutoProgress()
                } else {
                    mActivity.nextOrPrevMount(position + 1)
                }
            }
        })

        binding!!.clearButton.setOnClickListener(View.OnClickListener {
            var rgb: String = String.format("%06X", 0xFFFFFF and defaultColor)
            binding?.hexInput?.setText(rgb)
            val mountCount = FrameMainActivity.photoSetResult.framingMethodResult.mountVariables.size
            // When position is in range, the mount loses its custom colour and points back to its
            // board's image URL, the reverse of what applyColor stores.
            if (mountCount >= 1) {
                if (mountCount > position) {
                    val mount =
                        FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position]
                    (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position] as MountABCVariableResult).defaultColor =
                        null
                    (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position] as MountABCVariableResult).defaultUrl =
                        mount.matBoardResult.imgUrlWithHead
                    (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position] as MountABCVariableResult).colorFlag =
                        false
                }
            }
            // Called with the unchanged position, so the activity is asked for this same mount
            // again.
            mActivity.nextOrPrevMount(position)
        })

        binding!!.cancelButton.setOnClickListener(View.OnClickListener {
            // Cancel applies the field's hex as the frame background colour rather than to the
            // mount, then closes; empty text does nothing.
            colorCode = binding?.hexInput?.getText().toString()
            if (TextUtils.isEmpty(colorCode)) {
                return@OnClickListener
            }
            colorCode = "#$colorCode"
            appLogLocal("colorHex========$colorCode")
            mActivity?.setFrameBackgroundColor(Color.parseColor(colorCode))
            mActivity?.closeComingPop()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every sticky event on the default bus, not only ones tied to this fragment.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }

    override fun bindView(view: View): ViewBinding {
        return ColorInputBinding.bind(view)
    }

    /**
     * Sets the picker, stores colorHex on the mount with defaultUrl cleared and colorFlag false,
     * then rebuilds the frame through initFrameWithPhoto. An out-of-range position skips the
     * store; any exception, such as an unparsable hex, is logged and dropped.
     */
    fun applyColor(colorHex: String) {
        try {
            binding!!.colorPicker.setInitialColor(Color.parseColor(colorHex))
            if (position >= 0 && FrameMainActivity.photoSetResult.framingMethodResult.mountVariables.size > position) {
                (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position] as MountABCVariableResult).defaultColor =
                    colorHex
                (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position] as MountABCVariableResult).defaultUrl =
                    null
                (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position] as MountABCVariableResult).colorFlag =
                    false
                mActivity?.initFrameWithPhoto(FrameMainActivity.photoSetResult)
            }
        } catch (e: Exception) {
            appLogLocal("ColorMatBoardFragment:" + e.message)
        }
    }

    /**
     * Fills the hex field from default: six characters are used as given; otherwise '#' is
     * stripped and the result is used if six long, e.g. "#1A2B3C" becomes "1A2B3C". Other lengths
     * leave the field as it was, and null or empty gives "FFFFFF". default itself is rewritten
     * without '#'.
     */
    fun refreshColorInput() {
        if (!TextUtils.isEmpty(default)) {
            if (default!!.length == 6) {
                binding!!.hexInput.setText(default)
            } else {
                if (default!!.contains("#")) {
                    default = default!!.replace("#", "")
                    if (default!!.length == 6) {
                        binding!!.hexInput.setText(default)
                    }
                }
            }
        } else {
            binding!!.hexInput.setText("FFFFFF")
        }

        // Only when position indexes an existing mount is its stored colour used for the picker;
        // otherwise the picker gets defaultColor.
        if (position >= 0 && FrameMainActivity.photoSetResult.framingMethodResult.mountVariables.size > 0 && FrameMainActivity.photoSetResult.framingMethodResult.mountVariables.size > position
        ) {
            val defaultHex01 =
                (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position] as MountABCVariableResult).defaultColor
            // ColorFormat formats the stored colour; an empty result leaves the picker unchanged,
            // and a parse failure is logged.
            val defaultHex = ColorFormat.toColorString(defaultHex01)
            if (!TextUtils.isEmpty(defaultHex)) {
                try {
                    binding!!.colorPicker.setInitialColor(Color.parseColor(defaultHex))
                } catch (e: java.lang.Exception) {
                    appLogLocal("ColorMatBoardFragment:" + e.message)
                }
            }
        } else {
            binding!!.colorPicker.setInitialColor(defaultColor)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
