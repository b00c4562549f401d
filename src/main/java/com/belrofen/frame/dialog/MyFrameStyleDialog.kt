/*
 * Presents a full-screen grid of frame styles loaded through FrameTypePresenter and records which
 * one the user taps. initPopupContent attaches the presenter, sets the optional bitmap background
 * and title, wires the adapter to the shared list, then requests styles for the given tags, type
 * and manuId. The presenter drives showLoading and then onLoadSuccess or onLoadFailed, and
 * delivers results to setFrameStyleByTypeId, which refills the list in place. The presenter is
 * detached in onDestroy.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.adapter.FrameTagAdapter
import app.colorboard.databinding.ArtTypeBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.core.PopupInfo
import com.belrofen.frame.mvp.contract.FrameTypeContract
import com.belrofen.frame.mvp.presenter.FrameTypePresenter
import com.belrofen.frame.mvp.result.FrameBaseTypeResult
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.FrameTypeResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.belrofen.frame.R

/**
 * Full-screen style picker. After dismissal, callers read choosePos and chooseOutFrameStyle;
 * closing without a pick leaves -1 and null.
 */
class MyFrameStyleDialog(
    context: Context,
    private val mTags: String?,
    private val typeId: Long?,
    private val title: String?,
    private val manuId: Long?,
    val bitmap: Bitmap?,
    private val mTagList: MutableList<FrameTypeResult>
) : FullScreenPopupView(context), FrameTypeContract.View {

    /**
     * Assigned in initPopupContent; setFrameStyleByTypeId reads it, so results must arrive after
     * that.
     */
    private lateinit var styleAdapter: FrameTagAdapter
    private var mFrameResult: FrameTypeResult? = null
    /**
     * Stays -1 until an item is tapped.
     */
    private var temPos: Int = -1
    /**
     * The adapter holds this same list object, so contents are changed in place and followed by
     * notifyDataSetChanged.
     */
    var list: MutableList<FrameTypeResult> = mutableListOf()
    private val mPresenter: FrameTypePresenter by lazy { FrameTypePresenter() }
    private var loadingPopupView: LoadingPopupView? = null

    /**
     * Bound lazily, on first access in initPopupContent after super has inflated popupImplView.
     */
    private val binding: ArtTypeBinding by lazy { ArtTypeBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.art_type

    override fun initPopupContent() {
        super.initPopupContent()

        // Attached before the request below so the presenter's callbacks reach this view.
        mPresenter.attachView(this)

        bitmap?.let {
            binding.backgroundView.background = BitmapDrawable(it)
        }

        binding.closeView.setOnClickListener { handleCancelClick(it) }

        if (title?.isNotEmpty() == true) {
            binding.titleView.text = title
        }

        // Passes the same list object, only retyped, so later changes to list show in the grid.
        styleAdapter = FrameTagAdapter(list as MutableList<Any>, mTagList)

        binding.recyclerView.apply {
            adapter = styleAdapter
            styleAdapter.notifyDataSetChanged()
            styleAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
                handleItemClick(adapter, view, position)
            })
        }

        // The second argument is always null here.
        mPresenter.getFrameStyleByTypeId(mTags, null, typeId, manuId)
    }

    /**
     * Keeps one LoadingPopupView: the first call builds it so that it closes on back press but not
     * on outside touch, and later calls reshow it.
     */
    private fun showCommonLoading() {
        if (loadingPopupView == null) {
            val info = PopupInfo()
            info.isDismissOnBackPressed = true
            info.isDismissOnTouchOutside = false
            val view = LoadingPopupView(context)
            view.setTitle(null)
            view.setStyle(LoadingPopupView.Style.Spinner)
            view.popupInfo = info
            loadingPopupView = view.show() as LoadingPopupView
        } else {
            loadingPopupView!!.show()
        }
    }

    /**
     * Does nothing if the loader was never created or is already hidden.
     */
    private fun closePop() {
        loadingPopupView?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun showLoading() {
        showCommonLoading()
    }

    override fun onLoadSuccess(msg: String) {
        closePop()
    }

    override fun onLoadFailed(msg: String) {
        closePop()
    }

    /**
     * An empty result keeps the current items; a non-empty one replaces them all, so 3 old items
     * and 5 new ones leave exactly the 5.
     */
    override fun setFrameStyleByTypeId(frameTypeList: List<FrameTypeResult>) {
        if (frameTypeList.isNotEmpty()) {
            if (list.isNotEmpty()) {
                list.clear()
            }
            
            list.addAll(frameTypeList)
            styleAdapter.notifyDataSetChanged()
        }
    }

    // 实现其他必要的接口方法（空实现）
    override fun setFrameOuterList(frameList: List<FrameResult>, displayId: String?) {}
    override fun setFrameOuterAndInner(frameList: List<FrameResult>) {}
    override fun setFrameDetailById(frameResult: FrameResult) {}
    override fun setFrameBaseStyleByOuter(frameTypeList: List<FrameBaseTypeResult>) {}

    val choosePos: Int get() = temPos

    val chooseOutFrameStyle: FrameTypeResult? get() = mFrameResult

    /**
     * The position indexes list directly, so tapping the third cell gives temPos 2 and list[2].
     */
    private fun handleItemClick(_adapter: BaseQuickAdapter<*, *>, _view: View, position: Int) {
        temPos = position
        mFrameResult = list[position]
        dismiss()
    }

    private fun handleCancelClick(clicked: View) = dismiss()

    companion object {
        // Static entry that forwards to handleItemClick for callers outside this class.
        @JvmStatic
        fun onItemClicked(dialog: MyFrameStyleDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            dialog.handleItemClick(adapter, view, position)
    }
}
