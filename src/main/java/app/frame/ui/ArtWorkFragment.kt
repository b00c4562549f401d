/*
 * Lets the user set the artwork's height and width, either in centimetres or in whole inches plus
 * a sixteenths-of-an-inch fraction, and pick an art type loaded by a presenter. All values are
 * read from and written to the shared `photoSetResult` object on `FrameMainActivity`. The edit
 * fields commit their values when the soft keyboard closes or when an editor action listener
 * fires. Each commit clamps the value, stores it, then calls `refreshAndSave`, which redraws the
 * labels and the scaled preview rectangle and asks the activity to save the default picture.
 * `onAttach` must run before `initView`, because the keyboard listener and `mActivity` are created
 * there.
 */
package app.frame.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import com.belrofen.frame.R
import app.colorboard.databinding.EditBinding
import app.listeners.KeyboardVisibilityListener2
import app.util.DebugLog
import app.util.ImageLoader
import app.util.FramePriceUtils.PriceCalculator
import app.util.FramePriceUtils.PriceCalculator.formatBigDecimalFour
import app.util.FramePriceUtils.PriceCalculator.formatDecimalTwoTrimmed
import app.util.FramePriceUtils.PriceCalculator.formatInchResult
import app.util.FramePriceUtils.PriceCalculator.getInchHeightValue
import app.util.FramePriceUtils.PriceCalculator.getInchWeightValue
import app.util.FramePriceUtils.PriceCalculator.toInchResult
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.activities.FrameMainActivity.Companion.photoSetResult
import com.belrofen.frame.dialog.MyInchDialog
import com.belrofen.frame.mvp.contract.ArtTypeContract
import com.belrofen.frame.mvp.presenter.ArtTypePresenter
import com.belrofen.frame.mvp.result.FrameTypeResult
import kotlin.jvm.internal.Ref

/**
 * Acts as the view half of `ArtTypeContract`: the presenter fetches art types and hands them back
 * through `setArtType`.
 */
class ArtWorkFragment : BaseFragment<EditBinding>(R.layout.edit), ArtTypeContract.View {

    /**
     * When true, the next non-empty `setArtType` call resolves `photoSetResult.artType` against
     * the fresh list and then resets this flag to false.
     */
    var isArtTypePending = false

    lateinit var mActivity: FrameMainActivity
    /**
     * Keeps the last inch-fraction popup so that opening a new one first dismisses a popup that is
     * still showing.
     */
    private var popupView: BasePopupView? = null
    private var keyboardListener: KeyboardVisibilityListener2? = null
    private var keyboardRootView: View? = null
    /**
     * Read by the keyboard-hidden callback in `onAttach`, where values 1 to 4 select which edit
     * field to commit; it is a plain JVM field so listener classes can set it directly.
     */
    @JvmField var focusedField: Int = 0

    /**
     * Created on first use; it is attached in `initView` and detached in `onDestroy`.
     */
    val presenter by lazy { ArtTypePresenter() }


    /**
     * Holds a copy of the most recent non-empty art type list from the presenter.
     */
    var artTypes = ArrayList<FrameTypeResult>()

    /**
     * Upper limits are kept as strings and parsed at each comparison; a clamped field shows
     * exactly this text.
     */
    val maxCmValue = "150"
    val maxInchValue = "400"

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Starts the art type request, wires the focus, editor-action and click listeners, shows the
     * stored unit mode, and re-registers the keyboard listener.
     */
    override fun initView() {
        DebugLog.log("FRAME:postStickyEvent:ArtWorkFragment")

        // The view is attached before `getArtType` so that a result can reach `setArtType`.
        presenter.attachView(this)
        presenter.getArtType()


        // Each focus listener gets a field index and this fragment; how the index maps onto
        // `focusedField` is decided inside `EditFocusListener`.
        binding.etCmH.onFocusChangeListener = EditFocusListener(0, this)
        binding.etCmW.onFocusChangeListener = EditFocusListener(1, this)
        binding.etInH.onFocusChangeListener = EditFocusListener(3, this)
        binding.etInW.onFocusChangeListener = EditFocusListener(2, this)


        // Height and width fields use different editor-action listener classes; the second
        // argument is a unit index passed through unchanged.
        binding.etCmH.setOnEditorActionListener(MeasureEditorActionListener(this, 0))
        binding.etCmW.setOnEditorActionListener(
            UnitInputActionListener(
                this,
                0
            )
        )
        binding.etInH.setOnEditorActionListener(MeasureEditorActionListener(this, 1))
        binding.etInW.setOnEditorActionListener(
            UnitInputActionListener(
                this,
                1
            )
        )


        // The touch area, unit tabs, dimension rows and action icons share two click listener
        // classes, each told apart by an index argument.
        binding.clTouchArea.setOnClickListener(
            ArtInfoClickListener(
                this,
                3
            )
        )
        binding.tvCm.setOnClickListener(
            UnitToggleClickListener(
                this,
                2
            )
        )
        binding.tvInch.setOnClickListener(
            ArtInfoClickListener(
                this,
                0
            )
        )
        binding.clH.setOnClickListener(
            UnitToggleClickListener(
                this,
                0
            )
        )

        binding.clW.setOnClickListener(
            ArtInfoClickListener(
                this,
                1
            )
        )
        binding.ivCmAction.setOnClickListener(
            UnitToggleClickListener(
                this,
                1
            )
        )

        binding.ivInchAction.setOnClickListener(
            ArtInfoClickListener(
                this,
                2
            )
        )


        // Applies the stored unit mode, which also fills the edit fields and sizes the preview
        // before the art name is shown.
        initFrame(photoSetResult.cmOrInch)

        if (photoSetResult.artName != null) {
            binding.tvArtName.text = photoSetResult.artName
        }

        // On a recreated view the listener built in `onAttach` still exists, so it is removed
        // first and then added again; this leaves one registration on the decor view.
        keyboardListener?.let { l ->
            removeKeyboardListener()
            keyboardRootView?.viewTreeObserver?.addOnGlobalLayoutListener(l)
        }


    }


    /**
     * Both tabs get white text; the colour resource ids passed in become the backgrounds, so the
     * active unit is the one given `colorAccent`.
     */
    fun updateColors(colorInches: Int, colorCentimeters: Int) {
        binding.tvInch.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvInch.setBackgroundColor(ContextCompat.getColor(requireContext(), colorInches))
        binding.tvCm.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvCm.setBackgroundColor(ContextCompat.getColor(requireContext(), colorCentimeters))
    }


    /**
     * Commits the centimetre height field only when `isValidValue` accepts it and it differs from
     * the stored `cmHight`, so re-committing the same number does not refresh or save.
     */
    fun commitCmHeight() {
        var text = binding.etCmH.text.toString()
        val calculator = PriceCalculator
        if (calculator.isValidValue(text)
            && text.toFloat() != photoSetResult.cmHight
        ) {
            // The ceiling depends on `cmOrInch`: 150 when it is true, otherwise 400. For example,
            // typing 520 with `cmOrInch` false rewrites the field to "400" and stores 400.
            if (photoSetResult.cmOrInch) {
                //超过了max值
                if (text.toFloat() > maxCmValue.toFloat()) {
                    text = maxCmValue
                    binding.etCmH.setText(text!!)
                }
            } else {
                //超过了max值
                if (text.toFloat() > maxInchValue.toFloat()) {
                    text = maxInchValue
                    binding.etCmH.setText(text!!)
                }
            }
            // Any value that passes `isValidValue` and is not above the ceiling is stored
            // unchanged.
            photoSetResult.cmHight = text.toFloat()
            refreshAndSave()
        }
    }


    /**
     * Commits the whole-inch height. Unlike the centimetre commit there is no equality check, so a
     * valid value always refreshes and saves.
     */
    fun commitInchHeight() {
        val calculator = PriceCalculator
        var text = binding.etInH.text.toString()
        if (calculator.isValidValue(text)) {
            if (photoSetResult.cmOrInch) {
                //超过了max值
                if (text.toFloat() > maxCmValue.toFloat()) {
                    text = maxCmValue
                    binding.etInH.setText(text!!)
                }
            } else {
                //超过了max值
                if (text.toFloat() > maxInchValue.toFloat()) {
                    text = maxInchValue
                    binding.etInH.setText(text!!)
                }
            }
            photoSetResult.inchHight = text.toFloat()


            // When the formatted value ends with a dot, the sixteenths fraction for height is
            // reset to 0/0 and its label is cleared.
            if (formatDecimalTwoTrimmed(photoSetResult.inchHight.toDouble()).endsWith(".")) {
                photoSetResult.inchHightBefore = 0
                photoSetResult.inchHightAfter = 0
                binding.tvHDownval.setText("")
            }
            refreshAndSave()
        } else if (photoSetResult.inchHightBefore > 0 && photoSetResult.inchHightAfter > 0) {
            refreshAndSave()
        }
    }


    /**
     * Works the same as `commitCmHeight`, but for width, with the same `cmOrInch`-based ceilings
     * and the same skip when the value is unchanged.
     */
    fun commitCmWeight() {
        var text = binding.etCmW.text.toString()
        val calculator = PriceCalculator
        if (calculator.isValidValue(text)
            && text.toFloat() != photoSetResult.cmWeight
        ) {
            if (photoSetResult.cmOrInch) {
                //超过了max值
                if (text.toFloat() > maxCmValue.toFloat()) {
                    text = maxCmValue
                    binding.etCmW.setText(text!!)
                }
            } else {
                //超过了max值
                if (text.toFloat() > maxInchValue.toFloat()) {
                    text = maxInchValue
                    binding.etCmW.setText(text!!)
                }
            }
            photoSetResult.cmWeight = text.toFloat()
            refreshAndSave()
        }
    }


    /**
     * Works the same as `commitInchHeight`, but for width. The limit strings are parsed with
     * `toInt` here and compared as floats, which gives the same 150 or 400 bound.
     */
    fun commitInchWeight() {
        val calculator = PriceCalculator
        var text = binding.etInW.text.toString()
        if (calculator.isValidValue(text)) {
            if (photoSetResult.cmOrInch) {
                //超过了max值
                if (text.toFloat() > maxCmValue.toInt()) {
                    text = maxCmValue
                    binding.etInW.setText(text!!)
                }
            } else {
                //超过了max值
                if (text.toFloat() > maxInchValue.toInt()) {
                    text = maxInchValue
                    binding.etInW.setText(text!!)
                }
            }
            photoSetResult.inchWeight = text.toFloat()


            // As for height, a formatted value ending in a dot clears the width fraction and its
            // label.
            if (formatDecimalTwoTrimmed(photoSetResult.inchWeight.toDouble()).endsWith(".")) {
                photoSetResult.inchWeightBefore = 0
                photoSetResult.inchWeightAfter = 0
                binding.tvWDown.setText("")
            }

            refreshAndSave()
        } else if (photoSetResult.inchWeightBefore > 0 && photoSetResult.inchWeightAfter > 0) {
            refreshAndSave()
        }
    }


    /**
     * Resizes `ivRectangle` to the artwork's aspect ratio inside a box 20% of the screen wide and
     * 30% of the screen tall. Inch mode takes its sizes from the `PriceCalculator` helpers;
     * centimetre mode uses the stored values directly.
     */
    @SuppressLint("SetTextI18n")
    fun updateFramePreview() {
        val rectangleHeight: Float
        val rectangleWidth: Float
        if (photoSetResult.cmOrInch) {
            rectangleHeight = getInchHeightValue(photoSetResult)
            rectangleWidth = getInchWeightValue(photoSetResult)
        } else {
            rectangleHeight = photoSetResult.cmHight
            rectangleWidth = photoSetResult.cmWeight
        }

        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        // On a 1080×2400 screen the box is 216 px wide and 720 px tall.
        val maxWidth = width * 0.2f
        val maxHeight = height * 0.3f

        // Portrait or square art is fitted to the box height. For example, 30×20 on that screen
        // gives 720 px tall and 720/30*20 = 480 px wide; the width limit is not applied in this
        // branch.
        if (rectangleHeight >= rectangleWidth) {
            if (rectangleHeight > 0) {
                val layoutParams = binding.ivRectangle.layoutParams
                layoutParams.width = (maxHeight / rectangleHeight * rectangleWidth).toInt()
                layoutParams.height = maxHeight.toInt()
                binding.ivRectangle.layoutParams = layoutParams
            }
        } else {
            // Landscape art is fitted to the box width. For example, 40 wide by 20 tall gives 216
            // px wide and 216/40*20 = 108 px tall. A zero size on the leading side skips the
            // resize, which avoids dividing by zero.
            if (rectangleWidth > 0) {
                val tempHeight = maxWidth / rectangleWidth * rectangleHeight
                val layoutParams = binding.ivRectangle.layoutParams
                layoutParams.width = maxWidth.toInt()
                layoutParams.height = tempHeight.toInt()
                binding.ivRectangle.layoutParams = layoutParams

                DebugLog.log("ivRectangle:displayMetrics:width:" + width + "tempHeight:" + tempHeight)
            }
        }
    }


    /**
     * 处理画框类型选择：按ID查找并更新UI
     */
    @SuppressLint("SetTextI18n")
    fun selectArtType(frameTypeList: List<FrameTypeResult>, artTypeParam: Long?) {
        // With an id, the first type whose id matches is applied to the label and to
        // `photoSetResult`; an id missing from the list changes nothing.
        if (artTypeParam != null) {
            // 根据ID查找对应的FrameTypeResult
            val filter1 = frameTypeList.filter { it.id == artTypeParam }
            val filter = filter1
            val filterFirstOrNull = filter.firstOrNull()
            filterFirstOrNull?.let { frameType ->
                photoSetResult.artName = frameType.name
                binding.tvArtName.setText(frameType.name)
                photoSetResult.artType = frameType.id
            }

        } else {
            // With no id, the first entry is taken; indexing fails on an empty list, and
            // `setArtType` returns before calling here in that case.
            val firstItem = frameTypeList[0]
            firstItem.let { frameType ->
                photoSetResult.artName = frameType.name
                binding.tvArtName.setText(frameType.name)
                photoSetResult.artType = frameType.id
            }
        }
    }


    /**
     * Opens the sixteenths picker anchored to the height row when the id is "view_inch_height",
     * and to the width row for any other string.
     */
    fun showInchDialog(imageViewId: String) {
        val targetView: ConstraintLayout = if (imageViewId == "view_inch_height") {
            binding.clH
        } else {
            binding.clW
        }
        val requireContext = requireContext()
        val myInchDialog = MyInchDialog(requireContext)
        // Only one picker stays open: a visible earlier popup is dismissed before the new one is
        // shown.
        if ((popupView?.isShow == true)) {
            popupView?.dismiss()
        }

        // The popup is placed at the row and drawn without a dimming background.
        val popupInfo = PopupInfo().apply {
            atView = targetView
            hasShadowBg = false
        }
        myInchDialog.popupInfo = popupInfo

        popupView = myInchDialog.show()

        // Each value chosen in the picker is reduced to a fraction and shown on the matching
        // label. Its numerator and denominator are stored, and the labels and preview are
        // refreshed and saved.
        myInchDialog.setOnShowChangeListener(object : MyInchDialog.ValueShowListener {
            override fun onValueChanged(selectedValue: Int) {
                val result = getInchValue(selectedValue)

                if (imageViewId == "view_inch_height") {
                    // A "0" result, from 0 or 16 sixteenths, clears the label and stores 0/0,
                    // which the label builder treats as having no fraction.
                    if (result == "0") {
                        binding.tvHDownval.setText("")
                        photoSetResult.inchHightBefore = 0
                        photoSetResult.inchHightAfter = 0
                    } else {
                        binding.tvHDownval.setText(result)
                        val text = binding.tvHDownval.text
                        // The stored parts are parsed back from the label text; only a text with
                        // exactly one slash updates them.
                        val list = text!!.split("/")
                        if (list.size == 2) {
                            photoSetResult.inchHightBefore = list[0].toInt()
                            photoSetResult.inchHightAfter = list[1].toInt()
                        }
                    }
                } else {
                    if (result == "0") {
                        binding.tvWDown.setText("")
                        photoSetResult.inchWeightBefore = 0
                        photoSetResult.inchWeightAfter = 0
                    } else {
                        binding.tvWDown.setText(result)
                        val text = binding.tvWDown.text
                        val list = text!!.split("/")
                        if (list.size == 2) {
                            photoSetResult.inchWeightBefore = list[0].toInt()
                            photoSetResult.inchWeightAfter = list[1].toInt()
                        }
                    }
                }
                refreshAndSave()
            }
        })
    }

    /**
     * 把以1/16英寸为单位的刻度约分成分数字符串，0和16返回"0"
     */
    private fun getInchValue(selectedValue: Int): String {
        // Reduces a count of sixteenths to lowest terms by trying every divisor from min(value,
        // 16) down to 1. Both 0 and 16 return "0".
        if (selectedValue == 0 || selectedValue == 16) {
            return "0"
        }
        var numerator = selectedValue
        var denominator = 16
        // For 12, divisor 4 divides both 12 and 16, giving 3/4; no later divisor divides both 3
        // and 4, so the result is "3/4". A value of 8 gives "1/2", and 20 gives "5/4".
        var divisor = if (selectedValue < 16) selectedValue else 16
        while (divisor > 0) {
            if (numerator % divisor == 0 && denominator % divisor == 0) {
                numerator /= divisor
                denominator /= divisor
            }
            divisor--
        }
        return "$numerator/$denominator"
    }


    /**
     * 初始化画框，切换厘米/英寸显示
     */
    @SuppressLint("SetTextI18n")
    fun initFrame(switch: Boolean) {
        // Stores the unit mode, then shows the inch rows when `switch` is true or the centimetre
        // input when it is false. It refills the fields, preview and labels, then saves or reloads
        // the picture.
        DebugLog.log("initFrame:initFrame:switchCmOrInch")
        photoSetResult.cmOrInch = switch

        if (switch) {
            if (binding.clCmInput.visibility == View.VISIBLE) {
                binding.clCmInput.visibility = View.GONE
            }
            if (binding.ivCmAction.visibility == View.VISIBLE) {
                binding.ivCmAction.visibility = View.GONE
            }
            if (binding.clInchHeight.visibility == View.GONE) {
                binding.clInchHeight.visibility = View.VISIBLE
            }
            if (binding.clInchWeight.visibility == View.GONE) {
                binding.clInchWeight.visibility = View.VISIBLE
            }
            if (binding.ivInchAction.visibility == View.GONE) {
                binding.ivInchAction.visibility = View.VISIBLE
            }
            // The inch tab gets the accent colour in inch mode, and the centimetre tab gets it in
            // centimetre mode.
            updateColors(R.color.colorAccent, R.color.light_gray)
            showInchValues()
            updateFramePreview()
        } else {
            if (binding.clCmInput.visibility == View.GONE) {
                binding.clCmInput.visibility = View.VISIBLE
            }
            if (binding.ivCmAction.visibility == View.GONE) {
                binding.ivCmAction.visibility = View.VISIBLE
            }
            if (binding.clInchHeight.visibility == View.VISIBLE) {
                binding.clInchHeight.visibility = View.GONE
            }
            if (binding.clInchWeight.visibility == View.VISIBLE) {
                binding.clInchWeight.visibility = View.GONE
            }
            if (binding.ivInchAction.visibility == View.VISIBLE) {
                binding.ivInchAction.visibility = View.GONE
            }

            updateColors(R.color.light_gray, R.color.colorAccent)
            showCmValues()
            updateFramePreview()
        }
        // Labels are rebuilt after the edit fields and preview, so all three show the same stored
        // values.
        refreshLabels()

        // If `isDefPic` is false, the activity saves the default picture. Otherwise the image at
        // `photoSetResult.path` is loaded into the activity's bitmap view.
        if (!photoSetResult.isDefPic) {
            mActivity.saveDefaultPicture()
        } else {
            val path = photoSetResult.path
            ImageLoader.getInstance().loadImage(
                mActivity,
                path,
                mActivity.viewBinding.navAll.bitmapView
            )
        }

        // The fraction labels are cleared here, but the stored fraction parts in `photoSetResult`
        // are left as they are.
        binding.tvHDownval.setText("")
        binding.tvWDown.setText("")
    }


    /**
     * Swaps height and width for the active unit, then refreshes and saves. For example, height 30
     * and width 20 become width 30 and height (30+20)-30 = 20.
     */
    @SuppressLint("SetTextI18n")
    fun adjustMeasurements() {
        if (photoSetResult.cmOrInch) {

            val height = photoSetResult.inchHight
            val width = photoSetResult.inchWeight

            photoSetResult.inchWeight = photoSetResult.inchHight
            photoSetResult.inchHight = (height + width) - photoSetResult.inchWeight

            // In inch mode the numerators and the denominators are swapped with the same
            // sum-and-subtract step, so each fraction moves with its whole part.
            val heightBefore = photoSetResult.inchHightBefore
            val widthBefore = photoSetResult.inchWeightBefore
            photoSetResult.inchWeightBefore = photoSetResult.inchHightBefore
            photoSetResult.inchHightBefore = (heightBefore + widthBefore) - photoSetResult.inchWeightBefore

            val heightAfter = photoSetResult.inchHightAfter
            val widthAfter = photoSetResult.inchWeightAfter
            photoSetResult.inchWeightAfter = photoSetResult.inchHightAfter
            photoSetResult.inchHightAfter = (heightAfter + widthAfter) - photoSetResult.inchWeightAfter

            // After the swap, each fraction label is written only when both of its parts are
            // positive. The other label is cleared when its own fraction has a zero part, so a
            // cleared label never shows an old fraction.
            if (photoSetResult.inchHightBefore > 0 && photoSetResult.inchHightAfter > 0) {

                binding.tvHDownval.setText(
                    photoSetResult.inchHightBefore.toString() + "/" + photoSetResult.inchHightAfter
                )

                if (photoSetResult.inchWeightBefore != 0 && photoSetResult.inchWeightAfter != 0) {

                } else {

                    binding.tvWDown.text = ""

                }

            }
            if (photoSetResult.inchWeightBefore > 0 && photoSetResult.inchWeightAfter > 0) {


                binding.tvWDown.setText(
                    photoSetResult.inchWeightBefore
                        .toString() + "/" + photoSetResult.inchWeightAfter
                )


                if (photoSetResult.inchHightBefore != 0 && photoSetResult.inchHightAfter != 0) {

                } else {
                    //height为0了，但需要归0

                    binding.tvHDownval.setText("")

                }
            }

            showInchValues()

        } else {

            // In centimetre mode only the two centimetre values are swapped, and the edit fields
            // are refilled.
            val height = photoSetResult.cmHight
            val width = photoSetResult.cmWeight
            photoSetResult.cmWeight = photoSetResult.cmHight
            photoSetResult.cmHight = (height + width) - photoSetResult.cmWeight

            showCmValues()
        }

        refreshAndSave()
    }

    /**
     * Stores the activity, whose type must be `FrameMainActivity` or the cast throws. It then
     * registers a layout listener on the window's decor view to track the soft keyboard.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        mActivity = requireActivity() as FrameMainActivity

        val mainActivity = requireActivity()
        val rootView = mainActivity.window.decorView
        val r = Rect()
        val screenHeight = Ref.IntRef()

        // The callback does nothing but log when the keyboard appears. When it hides, it acts on
        // the field picked by `focusedField`.
        val listener = KeyboardVisibilityListener2(rootView, r, screenHeight, { visible ->
            if (visible) {
                DebugLog.log("observeKeyboardChange:if")
            } else {
                when (focusedField) {
                    1 -> {
                        DebugLog.log("observeKeyboardChange:if：chooseState")
                        // A non-empty field is committed. An empty one is refilled from the stored
                        // value with the cursor at the end, so the field is never left blank.
                        if (!TextUtils.isEmpty(binding.etCmH.text)) {
                            DebugLog.log("binding.etCmH:up:hasFocus:etCmH")
                            commitCmHeight()
                        } else {
                            // 设置初始值
                            binding.etCmH.setText(
                                formatDecimalTwoTrimmed(photoSetResult.cmHight.toDouble())
                            )
                            val text = binding.etCmH.text
                            if (text != null) {
                                binding.etCmH.setSelection(text.length)
                            }// 将光标移动到末尾
                        }
                    }

                    2 -> {
                        if (!TextUtils.isEmpty(binding.etCmW.text)) {
                            commitCmWeight()
                            // The width and both inch branches also hide the keyboard after
                            // committing; the centimetre height branch does not.
                            mActivity.hideKeyboard(requireActivity())
                        } else {
                            // 设置初始值
                            binding.etCmW.setText(
                                formatDecimalTwoTrimmed(photoSetResult.cmWeight.toDouble())
                            )
                            val text = binding.etCmW.text
                            if (text != null) {
                                binding.etCmW.setSelection(text.length)
                            }
                            // 将光标移动到末尾
                        }
                    }

                    3 -> {
                        if (!TextUtils.isEmpty(binding.etInH.text)) {
                            DebugLog.log("binding.etInH:up:hasFocus:etInH")
                            commitInchHeight()
                            mActivity.hideKeyboard(requireActivity())
                        } else {
                            // 设置初始值
                            binding.etInH.setText(
                                formatBigDecimalFour(photoSetResult.inchHight.toDouble())
                            )
                            val text = binding.etInH.text
                            if (text != null) {
                                binding.etInH.setSelection(text.length)
                            }
                            // 将光标移动到末尾
                        }
                    }

                    4 -> {
                        if (!TextUtils.isEmpty(binding.etInW.text)) {
                            commitInchWeight()
                            mActivity.hideKeyboard(requireActivity())
                        } else {
                            // 设置初始值
                            binding.etInW.setText(
                                formatBigDecimalFour(photoSetResult.inchWeight.toDouble())
                            )
                            val text = binding.etInW.text
                            if (text != null) {
                                binding.etInW.setSelection(text.length)
                            }
                            // 将光标移动到末尾
                        }
                    }
                }
                DebugLog.log("observeKeyboardChange:else")
            }
        }, 1)
        // The listener and its root view are kept so that `removeKeyboardListener` can unregister
        // the same instance later.
        keyboardListener = listener
        keyboardRootView = rootView
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Unregisters before the base class detaches, so the callback does not fire while no activity
     * is attached.
     */
    override fun onDetach() {
        removeKeyboardListener()
        super.onDetach()
    }

    private fun removeKeyboardListener() {
        // The field is not cleared to null, so `initView` can register the same listener again on
        // a new view.
        val listener = keyboardListener ?: return
        keyboardRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }

    /**
     * Pairs with `attachView` in `initView`; detaching happens only when the fragment is
     * destroyed, not when its view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        //移除
        presenter.detachView()
    }


    /**
     * Rebuilds the two dimension labels from `photoSetResult` in the active unit, adding a space
     * and the unit string.
     */
    fun refreshLabels() {
        if (photoSetResult.cmOrInch) {
            val heightContext = requireContext()
            val heightBuilder = SpannableStringBuilder()
            val inchHight = photoSetResult.inchHight
            // A fraction counts only when both numerator and denominator are non-zero; otherwise
            // the whole-inch value is shown with `formatBigDecimalFour`.
            if (photoSetResult.inchHightBefore != 0 && photoSetResult.inchHightAfter != 0) {
                // The fraction is added to the whole part as a float. For example, 10 plus 3/4
                // gives 10.75, and its string goes to `toInchResult`.
                val value = photoSetResult.inchHightBefore.toFloat() / photoSetResult.inchHightAfter + inchHight
                val result = toInchResult(value.toString())
                if (!result.flag!!) {
                    heightBuilder.append(formatBigDecimalFour(result.value!!.toDouble()))
                } else {
                    heightBuilder.append(formatInchResult(result.value))
                }
            } else {
                heightBuilder.append(formatBigDecimalFour(inchHight.toDouble()))
            }
            binding.tvHeight.text =
                heightBuilder.append(" ").append(heightContext.getString(R.string.in_tag))

            val weightContext = requireContext()
            val weightBuilder = SpannableStringBuilder()
            val inchWeight = photoSetResult.inchWeight
            if (photoSetResult.inchWeightBefore != 0 && photoSetResult.inchWeightAfter != 0) {
                val result = toInchResult(
                    (photoSetResult.inchWeightBefore.toFloat() / photoSetResult.inchWeightAfter + inchWeight).toString()
                )
                if (!result.flag!!) {
                    weightBuilder.append(formatBigDecimalFour(result.value!!.toDouble()))
                } else {
                    weightBuilder.append(formatInchResult(result.value))
                }
            } else {
                weightBuilder.append(formatBigDecimalFour(inchWeight.toDouble()))
            }
            binding.tvWeight.text =
                weightBuilder.append(" ").append(weightContext.getString(R.string.in_tag))
        } else {
            // Centimetre labels use `formatDecimalTwoTrimmed` and have no fraction part.
            binding.tvHeight.text = buildString {
                append(formatDecimalTwoTrimmed(photoSetResult.cmHight.toDouble()))
                append(" ")
                append(getString(R.string.centimeter))
            }
            binding.tvWeight.text = buildString {
                append(formatDecimalTwoTrimmed(photoSetResult.cmWeight.toDouble()))
                append(" ")
                append(getString(R.string.centimeter))
            }
        }
    }

    /**
     * 刷新文字和预览，并保存默认图片
     */
    fun refreshAndSave() {
        // Labels and preview are refreshed before the activity saves the default picture.
        refreshLabels()
        updateFramePreview()
        mActivity.saveDefaultPicture()
    }


    /**
     * Update cm value display
     */
    fun showCmValues() {
        // Refills the centimetre edit fields from the stored values; `initFrame` and
        // `adjustMeasurements` use this after changing those values.
        binding.etCmH.setText(formatDecimalTwoTrimmed(photoSetResult.cmHight.toDouble()))
        binding.etCmW.setText(formatDecimalTwoTrimmed(photoSetResult.cmWeight.toDouble()))
    }

    /**
     * Update inch value display
     */
    fun showInchValues() {
        // Inch fields show the whole-inch part only, with the four-place formatter; the fractions
        // live on their own labels.
        binding.etInH.setText(
            formatBigDecimalFour(photoSetResult.inchHight.toDouble())
        )
        binding.etInW.setText(
            formatBigDecimalFour(photoSetResult.inchWeight.toDouble())
        )
    }


    override fun setArtType(frameTypeList: List<FrameTypeResult>) {
        // An empty result is ignored, so the cached list, the shared list and the current
        // selection are kept.
        if (frameTypeList.isEmpty()) {
            return
        }
        // The list is copied into this fragment's cache and into `photoSetResult.artTypeList`,
        // replacing what was there.
        artTypes.clear()
        artTypes.addAll(frameTypeList)
        photoSetResult.artTypeList.clear()
        photoSetResult.artTypeList.addAll(frameTypeList)

        // A pending selection is resolved first and the flag is cleared. Otherwise an existing
        // stored id is looked up in the new list.
        if (isArtTypePending) {
            // 有待处理的画框类型选择，执行选择逻辑
            selectArtType(
                frameTypeList,
                photoSetResult.artType
            )
            isArtTypePending = false
        } else if (photoSetResult.artType != null) {
            // 没有待处理的选择，按已有的画框类型选择
            selectArtType(
                frameTypeList,
                photoSetResult.artType
            )
        } else if(binding.tvArtName.text == getString(R.string.please_choose)){

            // With no stored id, the first type is chosen automatically only while the label still
            // shows the "please choose" placeholder.
            val firstOrNull1 = frameTypeList.firstOrNull()
            firstOrNull1?.let { item ->
                binding.tvArtName.text = item.name
                photoSetResult.artName = item.name
                photoSetResult.artType = item.id
            }
        }
    }

    /**
     * Loading, failure and success callbacks from the contract do nothing in this fragment.
     */
    override fun showLoading() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeKeyboardListener()

    }

    override fun onLoadFailed(msg: String) {
    }

    override fun onLoadSuccess(msg: String) {
    }

    /**
     * Binds the generated `EditBinding` to the inflated layout view passed in.
     */
    override fun bindView(view: View): EditBinding = EditBinding.bind(view)
}
