/*
 * Builds a centered price summary popup from the shared FrameMainActivity.photoSetResult:
 * per-frame prices, labor and mount-material prices, and a mount-material breakdown.
 * initPopupContent runs initWidget, initData, initClick and updateUI in that order, and initWidget
 * must come first because it sets suffixName, the tax label appended to the price texts. The price
 * texts depend on coded price types from FramePriceUtils and on the taxState and hidePriceState
 * flags. The More info button may go through a password popup before opening
 * MoreInfoSecondFragment, and the listener is told to start its timer when verify type 3, 4 or 5
 * applies.
 */
package com.belrofen.frame.dialog

import app.adapter.FramePriceAdapter
import app.adapter.MountMaterialAdapter3
import android.app.Activity
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.presenter.FramePricePresenter
import com.belrofen.frame.mvp.result.FramePriceResult
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import com.belrofen.frame.mvp.result.PhotoSetResult
import app.colorboard.databinding.PriceShowBinding
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.Prefs

class MyPriceShowPopupView(context: Context, val mActivity: Activity) :
    CenterPopupView(context) {

    private val binding: PriceShowBinding by lazy {
        PriceShowBinding.bind(popupImplView)
    }

    private lateinit var frameAdapter: FramePriceAdapter

    private var frameList: MutableList<FramePriceResult> = mutableListOf()
    /**
     * Read once when the popup is constructed, so later changes to
     * FrameMainActivity.photoSetResult are not seen here, except where code reads the static
     * directly.
     */
    private val photoSetResult: PhotoSetResult = FrameMainActivity.photoSetResult
    /**
     * labor and material stay 0 when the matching price is null, so the view then shows the
     * formatted 0.
     */
    private var labor = 0f
    private var material = 0f
    var onPriceShowClick: OnPriceShowClickListener? = null
    /**
     * Stays empty until initWidget runs, and is also empty when prices are hidden.
     */
    private var suffixName: String = ""
    private val mFramePricePresenter: FramePricePresenter by lazy {
        FramePricePresenter()
    }

    private fun initClick() {
        binding.ivClose.setOnClickListener { dismiss() }
        // This reads the current static result rather than the captured one, and opens the
        // password flow only if there are frames or a framing method is set.
        binding.tvMoreInfo.setOnClickListener {
            val currentResult = FrameMainActivity.photoSetResult
            if (currentResult != null
                && (FramePriceUtils.PriceCalculator.hasFrames(currentResult) || (currentResult.framingMethodResult.id != null))
            ) {
                showPwdDialog()
            }
        }
    }

    private fun initData() {
        if (photoSetResult.priceFinalResult != null) {
            // A false taxState selects the tax-inclusive amounts, and a true one selects the plain
            // amounts, matching the label chosen in initWidget.
            if (!photoSetResult.taxState) {
                photoSetResult.priceFinalResult?.laborCostTaxInclude?.let {
                    labor = it.toFloat()
                }
                photoSetResult.priceFinalResult?.mountMaterialPriceTaxInclude?.let {
                    material = it.toFloat()
                }
            } else {
                photoSetResult.priceFinalResult?.laborCost?.let {
                    labor = it.toFloat()
                }
                photoSetResult.priceFinalResult?.mountMaterialPrice?.let {
                    material = it.toFloat()
                }
            }
            val textNotPossibleToOrder = context.getString(R.string.not_possible_to_order)
            val textContactManufacturer = context.getString(R.string.contact_supplier_to_get_price)
            val textNotAvailable = context.getString(R.string.price_unavailable)
            val textSeparator = "."

            // 根据价格类型进行条件分支处理
            val materialPriceType = FramePriceUtils.PriceCalculator.getPriceByType(
                photoSetResult.priceFinalResult,
                3,
                null
            )

            if (materialPriceType != null) {
                // 初始化结果变量（用于存储最终展示的文本）
                var resultText: String? = null
                // A result without a dot, or with other than two parts, leaves resultText null.
                if (materialPriceType.contains(textSeparator)) {
                    val typeArray = materialPriceType.split(textSeparator)

                    if (typeArray.size == 2) {
                        val part1 = typeArray[0]
                        val part2 = typeArray[1]

                        var isNotAvailable = false
                        var isContactManufacturer = false
                        var isPriced = false

                        // Codes: 1 means unavailable, 2 means priced, 3 means contact supplier.
                        when (part1) {
                            "1" -> isNotAvailable = true
                            "3" -> isContactManufacturer = true
                        }

                        when (part2) {
                            "1" -> isNotAvailable = true
                            "3" -> isContactManufacturer = true
                        }

                        // A 1 paired with a 3 in either order counts as unavailable only, e.g.
                        // "3.1" shows the price-unavailable text.
                        if (part1 == "1" && part2 == "3") {
                            isNotAvailable = true
                            isContactManufacturer = false
                        } else if (part1 == "3" && part2 == "1") {
                            isNotAvailable = true
                            isContactManufacturer = false
                        }

                        if (part1 == "2" || part2 == "2") {
                            isPriced = true
                        }

                        // Assignment order sets precedence: priced overrides contact, which
                        // overrides unavailable. For example, "2.3" sets both flags and ends with
                        // the formatted material price.
                        if (isNotAvailable) {
                            resultText = textNotAvailable
                        }
                        if (isContactManufacturer) {
                            resultText = textContactManufacturer
                        }

                        if (isPriced) {
                            val formattedPrice =
                                FramePriceUtils.PriceCalculator.formatCurrencyAmount(material.toString())
                            resultText = formattedPrice + suffixName
                        }
                    }
                }
                binding.tvMaterialPrice.setText(resultText)
            } else {
                // With no type information, the material amount is always shown as a price.
                val formattedPrice =
                    FramePriceUtils.PriceCalculator.formatCurrencyAmount(material.toString())
                binding.tvMaterialPrice.text = formattedPrice + suffixName
            }

            // Type 0 gives the labor price type as a single code. A code other than 1, 2 or 3
            // leaves tvLaborPrice unchanged.
            val priceType = FramePriceUtils.PriceCalculator.getPriceByType(
                photoSetResult.priceFinalResult,
                0,
                null
            )
            if (priceType != null) {
                when (priceType) {
                    "1" -> binding.tvLaborPrice.setText(textNotPossibleToOrder)

                    "2" -> {
                        val formattedPrice =
                            FramePriceUtils.PriceCalculator.formatCurrencyAmount(labor.toString())
                        binding.tvLaborPrice.text = formattedPrice + suffixName
                    }

                    "3" -> binding.tvLaborPrice.setText(textContactManufacturer)
                }
            } else {
                val formattedPrice =
                    FramePriceUtils.PriceCalculator.formatCurrencyAmount(labor.toString())
                binding.tvLaborPrice.text = formattedPrice + suffixName
            }

            // Applied after both prices are set, so hidden prices override any text chosen above
            // with a formatted zero.
            if (FrameMainActivity.photoSetResult.hidePriceState) {
                binding.tvLaborPrice.text = FramePriceUtils.PriceCalculator.formatCurrencyAmount("0")
                binding.tvMaterialPrice.text = FramePriceUtils.PriceCalculator.formatCurrencyAmount("0")
            }

            // When the stored role_type is 5 or 6, the More info entry is removed.
            val hideOrder = Prefs.getInt(-1, "role_type") == 5 || Prefs.getInt(-1, "role_type") == 6
            if (hideOrder) {
                binding.tvMoreInfo.visibility = View.GONE
            }

            // The breakdown is shown only when the framing method and the final price both carry a
            // non-empty mountMaterialTypeFormulasVos list.
            if (photoSetResult.framingMethodResult.id != null && photoSetResult.framingMethodResult.mountMaterialTypeFormulasVos.size > 0
                && photoSetResult.priceFinalResult != null && photoSetResult.priceFinalResult!!.mountMaterialTypeFormulasVos != null && photoSetResult.priceFinalResult!!.mountMaterialTypeFormulasVos!!.size > 0
            ) {
                binding.rvMountMaterial.visibility = View.VISIBLE
                val dataTest: MutableList<MountMaterialTypeResult> = mutableListOf()
                for (item in photoSetResult.framingMethodResult.mountMaterialTypeFormulasVos) {
                    DebugLog.log(
                        "MYTIPS:" + item.typeName + "item.materialName:" + item.materialName + "item.frameCostPrice:" + item.frameCostPrice.toString() + "item.materialTotalCostPriceTaxInclude:" + item.materialTotalCostPriceTaxInclude.toString()
                    )
                    // Items whose defaultType is 3 are left out of the list, and a null
                    // defaultType is kept.
                    if (item.defaultType == null || item.defaultType != 3) {
                        dataTest.add(item)
                    }
                }
                var adapter: MountMaterialAdapter3? =
                    MountMaterialAdapter3(ArrayList(dataTest), suffixName, photoSetResult.taxState)
                binding.rvMountMaterial.setAdapter(adapter)
            }
        }
    }

    private fun initWidget() {
        // A true taxState labels prices as tax-exclusive, matching the plain amounts used in
        // initData.
        if (photoSetResult.taxState) {
            suffixName = " " + context.getString(R.string.text_taxexclude)
        } else {
            suffixName = " " + context.getString(R.string.text_taxinclude)
        }
        if (photoSetResult.hidePriceState) {
            suffixName = ""
        }
        // Cleared first so that running this again does not duplicate frames.
        frameList.clear()

        if (photoSetResult.priceFinalResult != null && photoSetResult.priceFinalResult!!.resultFrames.isNotEmpty()) {
            frameList.addAll(photoSetResult.priceFinalResult!!.resultFrames)
        }
        var i = 0
        val n = frameList.size
        // Frames are named by position, e.g. the second becomes "<text_frame> #2". outCondition,
        // the type 2 price code for each frame, is set only where frameResultList has an entry at
        // that index.
        while (i < n) {
            frameList[i].frameName =
                context.getString(R.string.text_frame) + " #" + (i + 1)
            if (photoSetResult.frameResultList.size > i) {
                frameList[i].outCondition =
                    FramePriceUtils.PriceCalculator.getPriceByType(
                        photoSetResult.priceFinalResult,
                        2,
                        photoSetResult.frameResultList[i] as FrameResult?
                    )
            }
            i++
        }

        frameAdapter = FramePriceAdapter(
            frameList as MutableList<Any?>,
            photoSetResult.cmOrInch,
            photoSetResult.taxState,
            photoSetResult.hidePriceState

        )

        binding.rvFrame.setAdapter(frameAdapter)
    }

    private fun showPwdDialog() {
        // There are three paths. The first skips the password, the second reuses a running
        // verification timer in an active session, and the others show the password popup.
        val dialog: com.belrofen.frame.dialog.MyPwdDialog = MyPwdDialog(getContext())
        // 当前不需要密码授权状态
        if (dialog.isNotNeedToShow) {
            withPwdHandle()
        } else if (BaseActivity.sessionFlag) {
            if (BaseActivity.verifyTimerRunning) {
                withPwdHandle()
            } else {
                showPwdDialogResult(dialog)
            }
        } else {
            showPwdDialogResult(dialog)
        }
    }

    private fun showPwdDialogResult(dialog: MyPwdDialog) {
        val info = PopupInfo()
        info.autoOpenSoftInput = false
        info.xPopupCallback = object : SimpleCallback() {
            override fun onShow(popupView: BasePopupView) {
            }

            // Action is taken only when the dialog's pwdTxt is true. Dismissing it otherwise does
            // nothing.
            override fun onDismiss(popupView: BasePopupView) {
                if (dialog.pwdTxt) {
                    dialog.dismissOrHideSoftInput()
                    val verifyType = Prefs.getInt(1, "user_pwdverifytype")
                    // Verify types 3, 4 and 5 mark the session as active and ask the listener to
                    // start its timer, which lets later taps skip the password while
                    // BaseActivity.verifyTimerRunning is true. Prefs.getInt is given 1 as its
                    // first argument.
                    if (verifyType == 3 || verifyType == 4 || verifyType == 5) {
                        // 密码授权状态
                        if (!BaseActivity.sessionFlag) {
                            BaseActivity.sessionFlag = true
                        }
                        onPriceShowClick?.onPriceShowStartTimeTicker()
                    }
                    withPwdHandle()
                }
            }
        }
        dialog.popupInfo = info
        dialog.show()
    }

    /**
     * mActivity must be a FrameMainActivity, because the cast gives the fragment manager. The
     * fragment cannot be cancelled by back press or outside taps.
     */
    fun withPwdHandle() {
        val fragment = MoreInfoSecondFragment()
        fragment.show((mActivity as FrameMainActivity).supportFragmentManager, "MoreInfoSecondFragment")
        fragment.setCancelable(false)
    }


    override fun getImplLayoutId(): Int {
        // A layout id supplied through bindLayoutId takes priority over price_show.
        return if (bindLayoutId != 0) bindLayoutId else R.layout.price_show
    }

    override fun getMaxHeight(): Int {
        // Height is capped at 80% of XPopupUtils.getScreenHeight(context), width at 85% of
        // XPopupUtils.getScreenWidth(context).
        return (XPopupUtils.getScreenHeight(context) * 0.80f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 0.85f).toInt()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        initWidget()
        initData()
        initClick()
        updateUI()
    }

    private fun updateUI() {
        if (FrameMainActivity.photoSetResult.frameResultList.size >= 0) {
            binding.rvFrame.setVisibility(View.VISIBLE)
        }
        // The labor and material rows are made visible only when a framing method is set.
        if (photoSetResult.framingMethodResult.id != null) {
            binding.tvLaborPrice.setVisibility(View.VISIBLE)
            binding.tvLaborTitle.setVisibility(View.VISIBLE)
            binding.tvMaterialPrice.setVisibility(View.VISIBLE)
            binding.tvMaterialTitle.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Returns this so the call can be chained while building the popup.
     */
    fun setOnPriceShowClickListener(listener: OnPriceShowClickListener?): MyPriceShowPopupView {
        this.onPriceShowClick = listener
        return this
    }


    /**
     * Called after a password check of verify type 3, 4 or 5 succeeds.
     */
    interface OnPriceShowClickListener {
        fun onPriceShowStartTimeTicker()
    }
}
