/*
 * Lets the user set a colour and/or pick a finish texture for the frame currently selected in the
 * photo set shared with FrameMainActivity. When the view is created, the fragment reads that
 * FrameResult and chooses from chooseColor and chooseFinish which controls to show. It asks
 * TexturePresenter for textures, which come back through setTextureData into the adapter's list.
 * Colour picks go through applyColor, which only writes to the frame and asks the activity to
 * redraw in colour select mode. The presenter is attached in onViewCreated and detached in
 * onDestroy.
 */
package app.frame.ui

import com.belrofen.frame.R
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.adapter.FrameResultAdapter
import app.adapter.TouchActionListener
import app.base.BaseFragment
import app.colorboard.databinding.ColorFragmentBinding
import app.util.ColorFormat
import app.input.CallbackHandler
import app.util.DebugLog
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.contract.TextureContract
import com.belrofen.frame.mvp.presenter.TexturePresenter
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.PhotoSetResult
import com.belrofen.frame.mvp.result.TextureResult
import org.greenrobot.eventbus.EventBus

class ColorFragment : BaseFragment<ColorFragmentBinding>(R.layout.color_fragment), TextureContract.View {

    private val texturePresenter: TexturePresenter by lazy { TexturePresenter() }

    lateinit var mActivity: FrameMainActivity
    private lateinit var adapter: FrameResultAdapter
    /**
     * Set once in onViewCreated; applyColor only changes the frame data while this is true.
     */
    @JvmField var colorSelectMode = false
    private var colorValue: String? = null
    /**
     * Same object the activity holds, not a copy, so edits made through frameResult are visible to
     * the activity when it redraws.
     */
    @JvmField val photoSetResult: PhotoSetResult = FrameMainActivity.photoSetResult
    @JvmField var frameResult: FrameResult? = null
    /**
     * Backing list handed to the adapter; setTextureData refills it in place so the adapter sees
     * the change.
     */
    @JvmField val textures = ArrayList<Any>()
    @JvmField var isTouching = false

    companion object {

        const val NO_FLAG = 0
    }

    override fun initView() {
        DebugLog.log("ColorFragment:setColor:init")

    }

    override fun bindView(view: View): ColorFragmentBinding = ColorFragmentBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.log("ColorFragment:setColor:onCreater")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The frame being edited is the one at currentFramePos in the list shared through
        // FrameMainActivity.photoSetResult.
        // The texture request below needs the view attached first.
        texturePresenter.attachView(this)
        // Throws IndexOutOfBoundsException if the list is empty or currentFramePos is out of
        // range.
        frameResult = photoSetResult.frameResultList[photoSetResult.currentFramePos]
        DebugLog.log("ColorFragment:setColor:onViewCreated:${frameResult?.colorValue}")
        // The cast throws if the host is any other activity.
        mActivity = getActivity() as FrameMainActivity

        // Null or empty colour falls back to white.
        colorValue = if (!TextUtils.isEmpty(frameResult?.colorValue)) {
            frameResult?.colorValue

        } else {
            "FFFFFF"

        }
        // Finish only (chooseColor != 1, chooseFinish == 1) hides every colour control and loads
        // textures; colour only hides the texture list; both keeps all controls and also loads
        // textures. If neither flag is 1, no branch runs: colorSelectMode stays false, everything
        // stays visible and no textures are requested.
        if (frameResult?.chooseColor != 1 && frameResult?.chooseFinish == 1) {
            colorSelectMode = false
            binding.colorPicker.visibility = View.GONE
            binding.secondLayout.visibility = View.GONE
            binding.secondButton.visibility = View.GONE
            binding.thirdButton.visibility = View.GONE
            binding.firstButton.visibility = View.GONE
            binding.firstLayout.visibility = View.GONE
            texturePresenter.getTexturesByType(frameResult?.manufacturerId, null, 1)
        } else if (frameResult?.chooseColor == 1 && frameResult?.chooseFinish != 1) {
            colorSelectMode = true
            binding.textureRecycler.visibility = View.GONE
            // Same pair of writes that applyColor makes when a colour is chosen.
            frameResult?.mMarieGrain = null
            frameResult?.colorFlag = true
        } else if (frameResult?.chooseColor == 1 && frameResult?.chooseFinish == 1) {
            colorSelectMode = true
            frameResult?.mMarieGrain = null
            frameResult?.colorFlag = true
            texturePresenter.getTexturesByType(frameResult?.manufacturerId, null, 1)
        }

        DebugLog.log("ColorFragment:setColor:onViewCreated:colorPicker:${frameResult?.colorValue}mBef:${colorValue}")

        // For example "#12AB34" shows as "12AB34" when ColorFormat.isHexColor rejects the '#'
        // form.
        binding.colorEdit.setText(normalizeHex(colorValue))
        texturePresenter.attachView(this)

        binding.scrollView.colorPickerView = binding.colorPicker
        binding.colorPicker.setOnlyUpdateOnTouchEventUp(true)

        adapter = FrameResultAdapter(R.layout.frame_icon, 3, textures)
        binding.textureRecycler.setAdapter(adapter)
        adapter.setOnItemClickListener(CallbackHandler(25, this))
        binding.scrollView.setOnTouchListener(TouchActionListener(3, this))
        binding.colorPicker.setOnColorChangedListener(ColorPickListener(this))

        // Color.parseColor throws IllegalArgumentException on an unparsable string; it is caught
        // and logged so the rest of the view setup still runs.
        val colorString = ColorFormat.toColorString(colorValue)
        if (!TextUtils.isEmpty(colorString)) {
            try {
                DebugLog.log("ColorFragment:setColor:$colorString")
                binding.colorPicker.setInitialColor(Color.parseColor(colorString))
            } catch (e: Exception) {
                DebugLog.logError("ColorFragment:setColor" + e.message)

            }
        }

        binding.colorEdit.apply {
            //设置不获取焦点
            isFocusable = false
            isEnabled = false
            isFocusableInTouchMode = false
        }

        binding.firstImage.setOnClickListener(ColorFragmentClickListener(this, 0))
        binding.secondImage.setOnClickListener(ColorPanelClickListener(this, 0))
        binding.thirdButton.setOnClickListener(ColorFragmentClickListener(this, 1))
        binding.firstButton.setOnClickListener(ColorPanelClickListener(this, 1))
        binding.secondButton.setOnClickListener(ColorFragmentClickListener(this, 2))

    }

    // Hex text for the edit box, without a leading '#'
    private fun normalizeHex(value: String?): String {
        // Values that isHexColor accepts are kept as they are; otherwise only a 7-character
        // '#'-prefixed string is used, with the '#' removed; null, empty or any other value gives
        // "FFFFFF".
        var hex = "FFFFFF"
        if (!TextUtils.isEmpty(value)) {
            if (ColorFormat.isHexColor(value)) {
                hex = value!!
            } else if (value != null && value.length == 7 && value.startsWith("#")) {
                hex = value.substring(1)
            }
        }
        return hex
    }

    fun applyColor(color: String) {
        try {
            // The picker moves even outside colour select mode; a parse failure is only logged and
            // the frame update below still runs.
            binding.colorPicker.setInitialColor(Color.parseColor(color))
        } catch (e: Exception) {
            DebugLog.logError("ColorFragment:doWhiteOrBlack:" + e.message)
        }

        if (colorSelectMode) {
            frameResult?.colorValue = color
            frameResult?.mMarieGrain = null
            frameResult?.colorFlag = true
            // The whole photo set is passed, so the redraw picks up the entry edited above.
            mActivity.initFrameWithPhoto(photoSetResult)
        }

    }

    override fun setTextureData(data: MutableList<TextureResult>) {
        // An empty result keeps the textures already shown.
        if (data.size > 0) {
            textures.clear()
            textures.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        texturePresenter.detachView()
        // Clears sticky events for every subscriber of the default bus, not only this fragment.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }

    override fun onLoadSuccess(msg: String) {
    }

    override fun onLoadFailed(msg: String) {
    }

    override fun showLoading() {
    }

}
