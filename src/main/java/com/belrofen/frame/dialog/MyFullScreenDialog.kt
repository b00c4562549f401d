/*
 * A full-screen popup that lets the user pick how prices are shown (hidden, tax-included or
 * tax-excluded), pick a category, or open the result, prepare and work-order screens. It is the
 * view for four presenters, which are attached in initPopupContent and detached when the popup
 * leaves the window. A category click goes through showPwdDialog, which may first show
 * MyPwdDialog; withPwdHandle then writes the category into ClickThrottle, Prefs and the shared
 * FrameMainActivity.photoSetResult and asks ModifyUserPresenter to update the user. Its answer,
 * updateUser, leads to getFinalPrice, which either asks FramePricePresenter for a price (answered
 * in setFinalPrice) or builds a zero result locally, and hands the result to
 * OnItemArtPriceClickListener.onClickCostPrice.
 */
package com.belrofen.frame.dialog

import app.adapter.CategoryAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.activities.PrepareStickActivity
import com.belrofen.frame.activities.ResultPlusActivity
import com.belrofen.frame.activities.WorkOrderGenerateActivity
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.CategoryContract
import com.belrofen.frame.mvp.contract.FramePriceContract
import com.belrofen.frame.mvp.contract.ModifyContract
import com.belrofen.frame.mvp.contract.PricesListContract
import com.belrofen.frame.mvp.presenter.CategoryPresenter
import com.belrofen.frame.mvp.presenter.FramePricePresenter
import com.belrofen.frame.mvp.presenter.ModifyUserPresenter
import com.belrofen.frame.mvp.presenter.PricesListPresenter
import com.belrofen.frame.mvp.result.CategoryResult
import com.belrofen.frame.mvp.result.FactorResult
import com.belrofen.frame.mvp.result.PriceFinalResult
import com.belrofen.frame.mvp.result.UserResult
import common.ClickThrottle
import databinding.FullScreenPopupBinding
import app.util.ColorFormat
import java.io.Serializable
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.Prefs
import app.util.ToastHolder

/**
 * The lint check on custom view constructors is suppressed; the popup is built in code from a
 * Context only.
 */
@SuppressLint("ViewConstructor")
class MyFullScreenDialog(context: Context) : FullScreenPopupView(context), CategoryContract.View,
    FramePriceContract.View, ModifyContract.View, PricesListContract.View {

    /**
     * Bound lazily to popupImplView, so it must first be read after the implementation layout
     * exists, which is from initPopupContent on.
     */
    private val binding: FullScreenPopupBinding by lazy { FullScreenPopupBinding.bind(popupImplView) }

    /**
     * Each presenter gets this view in initPopupContent and releases it in onDetachedFromWindow.
     */
    private val mPresenter: CategoryPresenter by lazy { CategoryPresenter() }
    private val mFramePricePresenter: FramePricePresenter by lazy { FramePricePresenter() }
    private val mModifyUserPresenter: ModifyUserPresenter by lazy { ModifyUserPresenter() }
    private val mPricesListPresenter: PricesListPresenter by lazy { PricesListPresenter() }
    /**
     * Assigned in initPopupContent; setCategoryData and withPwdHandle use it, so both depend on
     * that having run first.
     */
    private lateinit var priceCategoryTypeAdapter: CategoryAdapter
    /**
     * Index into temperFactorResult of the clicked category; -1 means none, and withPwdHandle does
     * nothing until a click sets it.
     */
    private var currentPos = -1
    /**
     * Categories collected by setCategoryData, which appends, so a second load adds its items
     * after the first ones.
     */
    private var temperFactorResult: MutableList<CategoryResult> = arrayListOf()

    /**
     * onClickCostPrice receives a price result, onClickNoCostPrice follows the hide-price choice,
     * and onStartTimeTicker follows a passed password check for verify types 3, 4 and 5.
     */
    interface OnItemArtPriceClickListener {
        fun onClickCostPrice(finalResultFrame: PriceFinalResult)

        fun onClickNoCostPrice()

        fun onStartTimeTicker()
    }

    var onItemArtPriceClick: OnItemArtPriceClickListener? = null

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setOnItemArtPriceClickListener(onItemArtPriceClick: OnItemArtPriceClickListener?): MyFullScreenDialog {
        this.onItemArtPriceClick = onItemArtPriceClick
        return this
    }

    /**
     * Detaching stops presenter callbacks from reaching a popup that is no longer on screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mPresenter.detachView()
        mFramePricePresenter.detachView()
        mModifyUserPresenter.detachView()
        mPricesListPresenter.detachView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.full_screen_popup
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Presenters and the adapter are set up before getCategory, because its answer,
        // setCategoryData, reaches this view and uses the adapter.
        mPresenter.attachView(this)
        mFramePricePresenter.attachView(this)
        mModifyUserPresenter.attachView(this)
        mPricesListPresenter.attachView(this)

        // The adapter gets the same list object, only cast; setCategoryData copes both with
        // adapter data being this list and with it being a different one.
        priceCategoryTypeAdapter = CategoryAdapter(temperFactorResult as MutableList<Any>)
        binding.recyclerCategory.adapter = priceCategoryTypeAdapter
        mPresenter.getCategory()

        priceCategoryTypeAdapter.setOnItemClickListener { adapter, view, position ->
            onAdapterItemClick(this, adapter, view, position)
        }

        binding.btnClose.setOnClickListener { onCloseClick(this, it) }

        binding.btnNoCost.setOnClickListener { onNoCostClick(this, it) }

        binding.btnTax.setOnClickListener { onTaxClick(this, it) }

        binding.btnResult.setOnClickListener { onResultClick(this, it) }

        binding.btnPrepare.setOnClickListener { onPrepareClick(this, it) }

        binding.btnWorkOrder.setOnClickListener { onWorkOrderClick(this, it) }

        binding.btnNoTax.setOnClickListener { onNoTaxClick(this, it) }

        // hidePriceState takes priority over taxState; with prices shown, taxState false shows the
        // tax-included layout and true the tax-excluded one.
        if (FrameMainActivity.photoSetResult.hidePriceState) {
            binding.layoutHidePrice.visibility = View.VISIBLE
            binding.layoutTaxInclude.visibility = View.INVISIBLE
            binding.layoutTaxExclude.visibility = View.INVISIBLE
        } else if (!FrameMainActivity.photoSetResult.taxState) {
            binding.layoutTaxInclude.visibility = View.VISIBLE
            binding.layoutTaxExclude.visibility = View.INVISIBLE
            binding.layoutHidePrice.visibility = View.INVISIBLE
        } else {
            binding.layoutTaxExclude.visibility = View.VISIBLE
            binding.layoutTaxInclude.visibility = View.INVISIBLE
            binding.layoutHidePrice.visibility = View.INVISIBLE
        }
        // Role types 5 and 6 do not get these entries
        if (Prefs.getInt(-1, "role_type") == 5 || Prefs.getInt(-1, "role_type") == 6) {
            binding.btnResult.visibility = View.GONE
            binding.btnPrepare.visibility = View.GONE
            binding.btnWorkOrder.visibility = View.GONE
            binding.tvSection1.visibility = View.GONE
            binding.recyclerCategory.visibility = View.GONE
        }
    }

    private fun onAdapterItemClick(
        dialog: MyFullScreenDialog,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Clicks are ignored without a listener or when the position is past the collected
        // categories, and are acted on only while the popup's dialog is showing.
        if (dialog.onItemArtPriceClick != null && dialog.temperFactorResult.size > position) {
            if (dialog.dialog.isShowing) {
                dialog.currentPos = position
                dialog.showPwdDialog()
            }
        }
    }

    private fun onCloseClick(dialog: MyFullScreenDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Only hidePriceState changes here; taxState keeps its value, and the listener hears
     * onClickNoCostPrice instead of a price result.
     */
    private fun onNoCostClick(dialog: MyFullScreenDialog, view: View) {
        FrameMainActivity.photoSetResult.hidePriceState = true
        dialog.binding.layoutTaxExclude.visibility = View.INVISIBLE
        dialog.binding.layoutTaxInclude.visibility = View.INVISIBLE
        dialog.binding.layoutHidePrice.visibility = View.VISIBLE
        dialog.onItemArtPriceClick?.onClickNoCostPrice()
        dialog.dismiss()
    }

    /**
     * Selects tax-included display and clears the hidden-price state, so the layouts match the
     * initPopupContent case with taxState false.
     */
    private fun onTaxClick(dialog: MyFullScreenDialog, view: View) {
        FrameMainActivity.photoSetResult.taxState = false // true is tax-free, as the label and documents read it
        FrameMainActivity.photoSetResult.hidePriceState = false
        dialog.binding.layoutTaxExclude.visibility = View.INVISIBLE
        dialog.binding.layoutTaxInclude.visibility = View.VISIBLE
        dialog.binding.layoutHidePrice.visibility = View.INVISIBLE
        // The popup closes before the listener is called, and the listener receives the price
        // already stored in photoSetResult; with none stored it is not called.
        dialog.dismiss()
        if (dialog.onItemArtPriceClick != null && FrameMainActivity.photoSetResult.priceFinalResult != null) {
            dialog.onItemArtPriceClick!!.onClickCostPrice(FrameMainActivity.photoSetResult.priceFinalResult!!)
        }
    }

    private fun onResultClick(dialog: MyFullScreenDialog, view: View) {
        // The result screen is opened with flag 0, the only value passed to startToResult here.
        dialog.startToResult(0)
    }

    private fun onPrepareClick(mainDialog: MyFullScreenDialog, view: View) {
        val intent = Intent()
        val bundle = Bundle()
        intent.setClass(mainDialog.getContext(), PrepareStickActivity().javaClass)
        // The extra carries its own key as its value, so the started screen receives a marker and
        // no data.
        bundle.putString("bundle_datas", "bundle_datas")
        intent.putExtras(bundle)
        mainDialog.getContext().startActivity(intent)
    }

    private fun onWorkOrderClick(dialog: MyFullScreenDialog, view: View) {
        val intent = Intent()
        val bundle = Bundle()
        intent.setClass(dialog.getContext(), WorkOrderGenerateActivity().javaClass)
        bundle.putString("bundle_datas", "bundle_datas")
        intent.putExtras(bundle)
        dialog.getContext().startActivity(intent)
    }

    private fun onNoTaxClick(dialog: MyFullScreenDialog, view: View) {
        // true selects the tax-excluded layout, the mirror of onTaxClick.
        FrameMainActivity.photoSetResult.taxState = true
        FrameMainActivity.photoSetResult.hidePriceState = false
        dialog.binding.layoutTaxExclude.visibility = View.VISIBLE
        dialog.binding.layoutTaxInclude.visibility = View.INVISIBLE
        dialog.binding.layoutHidePrice.visibility = View.INVISIBLE
        dialog.dismiss()
        if (dialog.onItemArtPriceClick != null && FrameMainActivity.photoSetResult.priceFinalResult != null) {
            dialog.onItemArtPriceClick!!.onClickCostPrice(FrameMainActivity.photoSetResult.priceFinalResult!!)
        }
    }

    override fun onLoadSuccess(msg: String) {}

    /**
     * A failure from any of the four presenters ends up here as a toast.
     */
    override fun onLoadFailed(msg: String) {
        ToastHolder.getInstance().show(msg)
    }

    override fun showLoading() {
    }

    override fun updateUser(userResult: UserResult) {
        // The category is saved again from the server's answer; when ClickThrottle.canProceed() is
        // false the flow stops here and the popup stays open.
        ClickThrottle.saveCategoryId(userResult.categoryId)
        FrameMainActivity.photoSetResult.categoryId = userResult.categoryId
        if (ClickThrottle.canProceed()) {
            getFinalPrice()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setCategoryData(factorResult: List<CategoryResult>) {
        // Appends rather than replaces, so temperFactorResult keeps growing with each load.
        temperFactorResult.addAll(factorResult)
        // Replace the adapter's data with the collected categories
        val priceLists: List<CategoryResult> = temperFactorResult
        val onlineMovieList: MutableList<CategoryResult> = priceCategoryTypeAdapter.data as MutableList<CategoryResult>
        // When adapter data is a different list it is cleared and refilled; when it is the same
        // list it is copied first, because clearing it would empty the source before addAll, e.g.
        // 3 items are copied, cleared, then all 3 added back.
        if (priceLists !== onlineMovieList) {
            onlineMovieList.clear()
            if (!priceLists.isEmpty()) {
                onlineMovieList.addAll(priceLists)
            }
        } else {
            if (!priceLists.isEmpty()) {
                val newList: List<CategoryResult> = ArrayList(priceLists)
                onlineMovieList.clear()
                onlineMovieList.addAll(newList)
            } else {
                onlineMovieList.clear()
            }
        }
        priceCategoryTypeAdapter.notifyDataSetChanged()
        priceCategoryTypeAdapter.notifyDataSetChanged()
    }

    override fun setStats(msg: String) {}

    override fun setPriceData(factorResult: List<FactorResult>) {
    }

    /**
     * Server answer to getFramePrice: the popup is dismissed even for a null result, but the
     * listener only hears about a non-null one.
     */
    override fun setFinalPrice(result: PriceFinalResult?) {
        DebugLog.log("getFinalPrice22:setFinalPrice")
        dismiss()
        if (onItemArtPriceClick != null && result != null) {
            onItemArtPriceClick?.onClickCostPrice(result)
        }
    }

    /**
     * Without enough data to price, a zero result is built locally: without tax, totalPrice is
     * "0"; with tax, totalPriceTaxInclude is "0". A hidden price sets both to "0".
     */
    private fun getFinalPrice() {
        // When pricing is possible the request goes to the server and returns through
        // setFinalPrice; otherwise the zero result is built here.
        if (FramePriceUtils.canCountPrice(FrameMainActivity.photoSetResult)
        ) {
            val priceCount = FramePriceUtils.buildPriceCount(FrameMainActivity.photoSetResult)
            DebugLog.log("getFinalPrice")
            mFramePricePresenter.getFramePrice(priceCount)
        } else {
            DebugLog.log("getFinalPrice22")
            // The popup is dismissed on this path even when no listener is set.
            dismiss()
            if (onItemArtPriceClick != null) {
                // Example: taxState true and hidePriceState false gives totalPrice "0" while
                // totalPriceTaxInclude keeps the value PriceFinalResult starts with; resultFrames
                // is cleared in both branches.
                val priceFinalResult = PriceFinalResult()
                if (FrameMainActivity.photoSetResult.taxState) {
                    priceFinalResult.totalPrice = "0"
                    priceFinalResult.resultFrames.clear()
                } else {
                    priceFinalResult.resultFrames.clear()
                    priceFinalResult.totalPriceTaxInclude = "0"
                }
                if (FrameMainActivity.photoSetResult.hidePriceState) {
                    priceFinalResult.totalPrice = "0"
                    priceFinalResult.totalPriceTaxInclude = "0"
                }
                priceFinalResult.mountMaterialTypeFormulasVos = null
                onItemArtPriceClick!!.onClickCostPrice(priceFinalResult)
            }
        }
    }

    private fun askForPrice() {
        // Only sends while the popup is showing; the categoryId written by withPwdHandle is
        // passed, the other fields as null, and the answer comes back through updateUser.
        if (dialog.isShowing) {
            mModifyUserPresenter.modifyPersonalInfo(null, FrameMainActivity.photoSetResult.categoryId, null)
        }
    }

    /**
     * Proceeds straight away when MyPwdDialog reports it need not show, or when a session exists
     * and the verify timer runs; a session without a running timer, or no session, shows the
     * password dialog.
     */
    private fun showPwdDialog() {
        val powDialog: MyPwdDialog = MyPwdDialog(context)
        if (powDialog.isNotNeedToShow) {
            withPwdHandle()
            return
        } else if (BaseActivity.sessionFlag) {
            if (BaseActivity.verifyTimerRunning) {
                withPwdHandle()
            } else {
                showPwdWithDialog(powDialog)
            }
        } else {
            showPwdWithDialog(powDialog)
        }
    }

    private fun showPwdWithDialog(powDialog: MyPwdDialog) {
        // The soft keyboard is not opened automatically, and the outcome is read when the password
        // dialog closes.
        powDialog.popupInfo = PopupInfo().apply {
            autoOpenSoftInput = false
            xPopupCallback = object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    // Only a dismissal with pwdTxt set continues; for verify types 3, 4 and 5 it
                    // also marks the session and starts the listener's ticker before proceeding.
                    if (powDialog.pwdTxt) {
                        val pwdType = Prefs.getInt(1, "user_pwdverifytype")
                        if (pwdType == 3 || pwdType == 4 || pwdType == 5) {
                            if (!BaseActivity.sessionFlag) {
                                BaseActivity.sessionFlag = true
                            }
                            DebugLog.log("millisUntilFinished:onItemArtPriceClick")
                            onItemArtPriceClick?.onStartTimeTicker()
                        }
                        withPwdHandle()
                    }
                }
            }
        }
        powDialog.show()
    }

    private fun startToResult(resultFlag: Int) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putInt("bundle_result_flag", resultFlag)
        intent.setClass(context, ResultPlusActivity().javaClass)
        // photoSetResult must implement Serializable, or this cast throws a ClassCastException.
        bundle.putSerializable("bundle_datas", FrameMainActivity.photoSetResult as Serializable)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun withPwdHandle() {
        // currentPos was checked against the list size at click time, so indexing is within range
        // as long as the list has not shrunk since.
        if (currentPos >= 0) {
            priceCategoryTypeAdapter.notifyDataSetChanged()
            ClickThrottle.saveCategoryId(temperFactorResult[currentPos].id)
            val categoryColor = temperFactorResult[currentPos].colorCode
            val colorStr = ColorFormat.toColorString(categoryColor)
            // The category colour is stored only when ColorFormat returns a non-empty string;
            // otherwise the previously stored colour stays.
            if (!TextUtils.isEmpty(colorStr) && colorStr != null) {
                Prefs.putString(colorStr, "sp_category_color")
            }
            // Set before askForPrice because askForPrice reads categoryId from photoSetResult.
            FrameMainActivity.photoSetResult.categoryId = temperFactorResult[currentPos].id
            askForPrice()
        }
    }

    companion object {
        /**
         * Static entry point, also callable from Java, that forwards a click to the given dialog's
         * onAdapterItemClick.
         */
        @JvmStatic
        fun onItemClicked(dialog: MyFullScreenDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            dialog.onAdapterItemClick(dialog, adapter, view, position)
    }
}
