/*
 * A full-screen popup that lists a manufacturer's options for a frame and lets the user pick one.
 * When it opens, it attaches two presenters, shows a spinner and requests the options for
 * manufacturerId. setManufacturerOptions fills the list, and checkOutFrame then narrows it to
 * options the current frame can price. Picking a different option copies that option's pricing
 * fields into the shared FrameMainActivity.photoSetResult (only when outOrInner is true) and then
 * either requests a new price or closes. A price result is stored in the same shared object before
 * the dialog dismisses.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ManufacturerOptionAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.contract.FramePriceContract
import com.belrofen.frame.mvp.contract.ManufacturerOptionsContract
import com.belrofen.frame.mvp.presenter.FramePricePresenter
import com.belrofen.frame.mvp.presenter.ManufacturerOptionsPresenter
import com.belrofen.frame.mvp.result.ManufacturerOptionResult
import com.belrofen.frame.mvp.result.FrameOptionResult
import com.belrofen.frame.mvp.result.PriceFinalResult
import common.ClickThrottle
import app.util.DebugLog
import app.util.FramePriceUtils

/**
 * id is the option selected when the dialog opens. outOrInner controls both the filtering in
 * checkOutFrame and whether a click writes into the shared frame result.
 */
class MyFrameTypeScreenDialog(context: Context, val manufacturerId: Long, private val id: Long?, val outOrInner: Boolean) :
    FullScreenPopupView(context), FramePriceContract.View, ManufacturerOptionsContract.View {

    /**
     * This list is changed in place (clear plus addAll) and each change is followed by
     * infoAdapter.notifyDataSetChanged.
     */
    private val manuOptionsList: MutableList<ManufacturerOptionResult> = mutableListOf()
    private lateinit var infoAdapter: ManufacturerOptionAdapter
    private lateinit var rvType: RecyclerView
    /**
     * Created on the first showCommonLoading call and reused for every later show and hide.
     */
    private var loadingPopupView: LoadingPopupView? = null
    /**
     * Both presenters are attached in initPopupContent and detached in onDetachedFromWindow.
     */
    private val mFramePricePresenter: FramePricePresenter by lazy {
        FramePricePresenter()
    }
    private val manufacturerOptionsPresenter: ManufacturerOptionsPresenter by lazy {
        ManufacturerOptionsPresenter()
    }
    /**
     * Starts as the constructor id and changes only when a click picks a different option.
     * orderType exposes the current value and initialId keeps the original, so a caller can
     * compare the two after dismissal.
     */
    private var optionsId: Long? = id

    val initialId: Long?
        get() = id

    val orderType: Long?
        get() = optionsId

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_frame_type
    }

    /**
     * The price is built from the shared photoSetResult, so onOptionItemClick writes the chosen
     * option's fields before calling this. The answer comes back through setFinalPrice.
     */
    private fun askForPrice() {
        showCommonLoading()
        val orderResult = FramePriceUtils.PriceCalculator.buildPriceCount(FrameMainActivity.photoSetResult)
        mFramePricePresenter.getFramePrice(orderResult)
    }

    /**
     * Keeps only the manufacturer options that have a usable price setup on the current frame.
     */
    private fun checkOutFrame() {
        // countType decides which fields must be valid. For example, type 9 needs firstMeter and
        // otherMeter, while type 3 also needs a non-null tableId. Any countType outside 1, 2, 3,
        // 5, 6, 7, 8, 9, 10, 11, 13, 14 and 17 is never kept.
        val frameOptions: MutableList<FrameOptionResult> = ArrayList()
        // If outOrInner is false, or the frame has no id or no options, frameOptions stays empty
        // and the manufacturer list is left unfiltered.
        if (outOrInner && FrameMainActivity.photoSetResult.frameResult.id != null && FrameMainActivity.photoSetResult.frameResult.frameOptions.size > 0) {
            for (frameOption in FrameMainActivity.photoSetResult.frameResult.frameOptions) {
                when (frameOption.countType) {
                    1 -> if (FramePriceUtils.PriceCalculator.isValidValue(frameOption.perMeter))
                        frameOptions.add(
                            frameOption
                        )
                    2 -> if (FramePriceUtils.PriceCalculator.isValidValue(frameOption.perFoot))
                        frameOptions.add(
                            frameOption
                        )
                    3 -> if (FramePriceUtils.PriceCalculator.isValidValue(frameOption.tableName) && frameOption.tableId != null)
                        frameOptions.add(
                            frameOption
                        )
                    5 -> if (FramePriceUtils.PriceCalculator.isValidValue(frameOption.perMeterOuter))
                        frameOptions.add(
                            frameOption
                        )
                    6 -> if (FramePriceUtils.PriceCalculator.isValidValue(frameOption.perFootOuter))
                        frameOptions.add(
                            frameOption
                        )
                    7 -> if (FramePriceUtils.PriceCalculator.isValidValue(frameOption.innerPerimeter))
                        frameOptions.add(
                            frameOption
                        )
                    8 -> if (FramePriceUtils.PriceCalculator.isValidValue(frameOption.innerPerimeter) && FramePriceUtils.PriceCalculator.isValidValue(
                            frameOption.addFee
                        )
                    )
                        frameOptions.add(
                            frameOption
                        )
                    9 -> if (FramePriceUtils.PriceCalculator.isValidValue(frameOption.firstMeter) && FramePriceUtils.PriceCalculator.isValidValue(
                            frameOption.otherMeter
                        )
                    )
                        frameOptions.add(
                            frameOption
                        )
                    10 -> if (FramePriceUtils.PriceCalculator.isValidValue(frameOption.perFoot) && FramePriceUtils.PriceCalculator.isValidValue(
                            frameOption.minFeet
                        ) && FramePriceUtils.PriceCalculator.isValidValue(frameOption.roundFoot)
                    )
                        frameOptions.add(
                            frameOption
                        )
                    11 -> if (FramePriceUtils.PriceCalculator.isValidValue(frameOption.firstMeter) && FramePriceUtils.PriceCalculator.isValidValue(
                            frameOption.perFoot
                        )
                    )
                        frameOptions.add(
                            frameOption
                        )
                    13 -> if (FramePriceUtils.PriceCalculator.isValidValue(frameOption.perFoot) && FramePriceUtils.PriceCalculator.isValidValue(
                            frameOption.minFeet
                        ) && FramePriceUtils.PriceCalculator.isValidValue(frameOption.roundFoot)
                    )
                        frameOptions.add(
                            frameOption
                        )
                    14 -> if (FramePriceUtils.PriceCalculator.isValidValue(frameOption.perFoot) && FramePriceUtils.PriceCalculator.isValidValue(
                            frameOption.addFee
                        ) && FramePriceUtils.PriceCalculator.isValidValue(frameOption.roundFoot)
                    )
                        frameOptions.add(
                            frameOption
                        )
                    17 -> if (FramePriceUtils.PriceCalculator.isValidValue(frameOption.perMeter) && FramePriceUtils.PriceCalculator.isValidValue(
                            frameOption.addFee
                        )
                    )
                        frameOptions.add(
                            frameOption
                        )
                }
            }
        }
        // When no frame option qualifies, the full manufacturer list is kept rather than cleared.
        if (frameOptions.size > 0 && manuOptionsList.size > 0) {
            // Despite its name, this collects the options to keep, in their original
            // manuOptionsList order.
            val removeOptionsList: MutableList<ManufacturerOptionResult> = mutableListOf()
            for (info in manuOptionsList) {
                for (option in frameOptions) {
                    // optionsId is a Long compared through toInt() against the Int id. Each
                    // manufacturer option is added at most once.
                    if (option.optionsId != null && option.optionsId!!.toInt() == info.id) {
                        removeOptionsList.add(info)
                        break
                    }
                }
            }
            manuOptionsList.clear()
            manuOptionsList.addAll(removeOptionsList)
            infoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The presenters are attached and the adapter is assigned before the options request.
     * setManufacturerOptions uses infoAdapter, so a reply arriving before the lateinit assignment
     * would throw.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        mFramePricePresenter.attachView(this)
        manufacturerOptionsPresenter.attachView(this)
        // This spinner is hidden by closePop, which runs from setManufacturerOptions,
        // onLoadSuccess or onLoadFailed.
        showCommonLoading()
        rvType = findViewById(R.id.rv_type)
        infoAdapter = ManufacturerOptionAdapter(manuOptionsList, optionsId)
        rvType.adapter = infoAdapter
        manufacturerOptionsPresenter.getManufacturerOptions(manufacturerId)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { v -> onCloseClick(v) }
        infoAdapter.setOnItemClickListener { adapter, view, position ->
            onOptionItemClick(adapter, view, position)
        }
    }


    private fun onCloseClick(v: View?) {
        dismiss()
    }

    /**
     * Detaching here pairs with the attachView calls in initPopupContent.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mFramePricePresenter.detachView()
        manufacturerOptionsPresenter.detachView()
    }

    /**
     * item点击事件
     */
    private fun onOptionItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The click is ignored if the position is past the list end, if no option was selected
        // initially (optionsId is null), or if the item has no id.
        if (manuOptionsList.size > i && this.optionsId != null && manuOptionsList[i].id != null) {
            // Tapping the option that is already selected only closes the dialog.
            if (manuOptionsList[i].id != this.optionsId!!.toInt()) {
                if (outOrInner) {
                    FrameMainActivity.photoSetResult.frameResult.optionsId = manuOptionsList[i].id!!.toLong()
                    FrameMainActivity.photoSetResult.frameResult.optionsName =manuOptionsList[i].name
                    // Only the first frame option with a matching optionsId is copied. If none
                    // matches, optionsId and optionsName change but the previous pricing fields
                    // stay in place.
                    if (!FrameMainActivity.photoSetResult.frameResult.frameOptions.isNullOrEmpty()) {
                        for (frameOption in FrameMainActivity.photoSetResult.frameResult.frameOptions) {
                            if (frameOption.optionsId != null && frameOption.optionsId == manuOptionsList[i].id!!.toLong()) {
                                DebugLog.log("optionsId:${frameOption.countType}")
                                FrameMainActivity.photoSetResult.frameResult.countType = frameOption.countType
                                FrameMainActivity.photoSetResult.frameResult.perMeter = frameOption.perMeter
                                FrameMainActivity.photoSetResult.frameResult.perFoot = frameOption.perFoot
                                FrameMainActivity.photoSetResult.frameResult.perMeterOuter = frameOption.perMeterOuter
                                FrameMainActivity.photoSetResult.frameResult.addFee = frameOption.addFee
                                FrameMainActivity.photoSetResult.frameResult.perFootOuter = frameOption.perFootOuter
                                FrameMainActivity.photoSetResult.frameResult.innerPerimeter = frameOption.innerPerimeter
                                FrameMainActivity.photoSetResult.frameResult.halfPerimeter = frameOption.halfPerimeter
                                FrameMainActivity.photoSetResult.frameResult.firstMeter = frameOption.firstMeter
                                FrameMainActivity.photoSetResult.frameResult.otherMeter = frameOption.otherMeter
                                FrameMainActivity.photoSetResult.frameResult.minFeet = frameOption.minFeet
                                FrameMainActivity.photoSetResult.frameResult.roundFoot = frameOption.roundFoot
                                break
                            }
                        }
                    }
                }
                // canClick is the user's price access: with it a price is requested (the dialog
                // closes when it arrives), without it the new choice stands and the dialog closes.
                this.optionsId = manuOptionsList[i].id!!.toLong()
                if (ClickThrottle.canClick()) {
                    askForPrice()
                } else {
                    dismiss()
                }
            } else {
                dismiss()
            }
        }
    }

    /**
     * Left empty because this dialog shows its own spinner through showCommonLoading.
     */
    override fun showLoading() {
    }

    override fun onLoadSuccess(msg: String) {
        closePop()
    }

    override fun onLoadFailed(msg: String) {
        closePop()
    }

    /**
     * Does nothing if the spinner was never created or is already hidden, so repeated calls from
     * several callbacks are harmless.
     */
    private fun closePop() {
        if (this.loadingPopupView != null) {
            if (this.loadingPopupView!!.isShow) {
                this.loadingPopupView!!.dismiss()
            }
        }
    }

    /**
     * Back-press and outside-touch dismissal are turned off, so only closePop hides the spinner.
     * Later calls show the same instance again.
     */
    private fun showCommonLoading() {
        if (this.loadingPopupView == null) {
            this.loadingPopupView = XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading(null, LoadingPopupView.Style.Spinner)
                .show() as LoadingPopupView
        }
        this.loadingPopupView!!.show()
    }

    /**
     * The spinner is closed before refreshFinalPrice, which also dismisses the dialog.
     */
    override fun setFinalPrice(result: PriceFinalResult?) {
        closePop()
        refreshFinalPrice(result)

    }

    /**
     * The previous contents are replaced rather than appended. Filtering runs afterwards, so the
     * list is briefly shown unfiltered.
     */
    override fun setManufacturerOptions(datas: MutableList<ManufacturerOptionResult>) {
        closePop()
        if (manuOptionsList.isNotEmpty())
            manuOptionsList.clear()
        manuOptionsList.addAll(datas)
        infoAdapter.notifyDataSetChanged()
        checkOutFrame()
    }


    /**
     * A null result leaves the earlier priceFinalResult unchanged, but the dialog is still
     * dismissed.
     */
    private fun refreshFinalPrice(result: PriceFinalResult?) {
        if (result != null)
            FrameMainActivity.photoSetResult.priceFinalResult = result
        dismiss()
    }

    companion object {
        @JvmStatic
        fun onItemClicked(dialog: MyFrameTypeScreenDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            dialog.onOptionItemClick(adapter, view, position)
    }
}
