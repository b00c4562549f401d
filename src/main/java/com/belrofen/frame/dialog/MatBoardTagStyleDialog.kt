/*
 * A full-screen dialog that lists mat board tags for one tag type id and lets the user pick one,
 * acting as the view of MatBoardTagListPresenter. initPopupContent attaches the presenter, applies
 * the optional bitmap background and title, binds the adapter to the shared list, then requests
 * the tags. The presenter's result refills that list, and tapping an item stores it and dismisses.
 * Callers read the pick from chooseMatBoardStyle, which stays null if the dialog was closed with
 * the close button.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import app.adapter.MatTagAdapter
import app.colorboard.databinding.DialogMatBoardTagStyleBinding
import com.belrofen.frame.mvp.contract.MatBoardTagListContract
import com.belrofen.frame.mvp.presenter.MatBoardTagListPresenter
import com.belrofen.frame.mvp.result.MatTagResult
import com.belrofen.frame.R
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Description:mat board tag style dialog
 */
class MatBoardTagStyleDialog(context: Context, private val matTagTypeId:Int, private val name:String?, private val bitmap: Bitmap?) : BaseFullDialog(context),MatBoardTagListContract.View {

    /**
     * Bound lazily to popupImplView, so it must first be used once the content view exists, as in
     * initPopupContent.
     */
    private val binding: DialogMatBoardTagStyleBinding by lazy { DialogMatBoardTagStyleBinding.bind(popupImplView) }

    /**
     * Assigned in initPopupContent; a non-empty result delivered before that would touch it
     * uninitialised.
     */
    private lateinit var styleAdapter: MatTagAdapter

    /**
     * The adapter wraps this same list instance, so clearing and refilling it here changes what
     * the adapter shows.
     */
    private val list = mutableListOf<MatTagResult>()

    private var matTagResult:MatTagResult?=null
    /** 获取的选择的造型*/
    val chooseMatBoardStyle:MatTagResult?
        get() = matTagResult

    fun getBitmap():Bitmap?{
        return bitmap;
    }

    fun getName():String?{
        return name;
    }

    private val mPresenter by lazy { MatBoardTagListPresenter() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mat_board_tag_style
    }

    override fun initPopupContent() {
        super.initPopupContent()
        mPresenter.attachView(this)
        if (bitmap!=null){
            val tempDrawable = BitmapDrawable(bitmap)
            binding.root.background = tempDrawable
        }
        binding.ivClose.setOnClickListener { dismiss() }//关闭弹框
        if (!TextUtils.isEmpty(name)){
            binding.tvTitle.text = name //标题
        }
        // The cast works through generic erasure and keeps the same list object.
        styleAdapter = MatTagAdapter(list as MutableList<Any>)
        binding.rvStyle.adapter = styleAdapter
        styleAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(this, adapter, view, position) }

        // Requested last, after the adapter exists, so a result can be shown as soon as it
        // arrives.
        mPresenter.getMatBoardTagListByStyleId(matTagTypeId.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into a destroyed dialog.
        mPresenter.detachView()
    }

    override fun onLoadFailed(msg: String) {
        closeComingPop()
    }

    override fun onLoadSuccess(msg: String) {
        closeComingPop()
    }

    override fun setMatBoardTagListByStyleId(matBoardList: MutableList<MatTagResult>) {
        // An empty result leaves any previously shown items in place.
        if (matBoardList.isNotEmpty()){
            list.clear()
            list.addAll(matBoardList)
            styleAdapter.notifyDataSetChanged()
        }
    }

    override fun showLoading() {
        showCommonLoading()
    }

    companion object {
        @JvmStatic
        fun onItemClick(dialog: MatBoardTagStyleDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // position indexes the same list the adapter displays, so it maps directly to the
            // tapped tag.
            dialog.matTagResult = dialog.list[position]
            dialog.dismiss()
        }
    }
}
