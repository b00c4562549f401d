/*
 * Full-screen popup that lists the manufacturers returned for currentStyleIds and key, and lets
 * the user pick one. initPopupContent attaches ManufactureFramePresenter, can use bitmap as the
 * background, and binds ManufacturerAdapter2 to manufacturerResultList before it starts the
 * request. setManufactureList appends results to that same list, so the adapter shows them after
 * the refresh. Tapping a row stores the position and the item and then dismisses, and callers read
 * chooseManu and choosePos once the dialog has closed. Closing through the close icon leaves them
 * at null and -1.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ManufacturerAdapter2
import app.util.DebugLog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.belrofen.frame.R
import com.belrofen.frame.mvp.contract.ManufactureFrameContract
import com.belrofen.frame.mvp.presenter.ManufactureFramePresenter
import com.belrofen.frame.mvp.result.FrameTypeResult
import com.belrofen.frame.mvp.result.ManufacturerResult
import com.chad.library.adapter.base.BaseQuickAdapter

class MySupplierDialog(
    context: Context,
    private val currentStyleIds: String?,
    private val title: String?,
    val bitmap: Bitmap?,
    val key:String?
) : FullScreenPopupView(context), ManufactureFrameContract.View {
    private lateinit var supplierAdapter: ManufacturerAdapter2
    private var loadingPopupView: LoadingPopupView? = null


    //选择的供应商
    private var manu: ManufacturerResult? = null
    /**
     * -1 means no row has been picked yet.
     */
    private var temPos=-1

    private var mFrameResult:FrameTypeResult?=null

    //当前请求的供应商
    private var manufacturerResultList = mutableListOf<ManufacturerResult>()
    private val mPresenter: ManufactureFramePresenter by lazy { ManufactureFramePresenter() }

    /**
     * Null until a row is tapped.
     */
    val chooseManu: ManufacturerResult?
        get() = manu

    /**
     * Adapter position of the tapped row; it indexes manufacturerResultList.
     */
    val choosePos: Int
        get() = temPos

    override fun getImplLayoutId(): Int = R.layout.dialog_my_supplier

    override fun initPopupContent() {
        super.initPopupContent()
        mPresenter.attachView(this)

        // 对当前dialog设置背景图
        if (bitmap != null) {
            val bd = BitmapDrawable(bitmap)
            findViewById<ConstraintLayout>(R.id.cl_supplier_all).background = bd
        }
        // The adapter holds the same list instance, so later addAll calls followed by
        // notifyDataSetChanged show up without building a new adapter.
        supplierAdapter = ManufacturerAdapter2( manufacturerResultList)
        findViewById<RecyclerView>(R.id.rv_list).adapter = supplierAdapter
        //请求当前款式下所属供应商
        currentStyleIds?.let { mPresenter.getByManufactureListInFrame(it,key) }
        // Passes this dialog to the companion handler, which writes the selection fields.
        supplierAdapter.setOnItemClickListener { adapter, view, position -> onItemClicked(this, adapter, view, position) }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mPresenter.detachView()
    }

    private fun closePop() {
        // Does nothing when no loading popup was ever created or when it is already hidden.
        if (loadingPopupView != null) {
            if (loadingPopupView!!.isShow) {
                loadingPopupView!!.dismiss()
            }
        }
    }

    override fun showLoading() {
        showCommonLoading()
    }

    private fun showCommonLoading() {
        if (loadingPopupView == null) {
            // Back press and outside touch cannot dismiss this popup, so it goes away only through
            // closePop.
            loadingPopupView = XPopup
                .Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading()
                .show() as LoadingPopupView
        } else {
            loadingPopupView!!.show()
        }
    }

    /**
     * 通过Id批量获取加工供应商
     */
    override fun setManufactureList(list: MutableList<ManufacturerResult>) {
        // An empty result is ignored; a non-empty one is appended rather than replacing the rows,
        // so a second response adds to the first.
        if (list.isNotEmpty()) {
            DebugLog.d("setManufactureList" + list.size)
            manufacturerResultList.addAll(list)
            supplierAdapter.notifyDataSetChanged()
        }
    }

    override fun onLoadSuccess(msg: String) {
        closePop()
    }

    override fun onLoadFailed(msg: String) {
        closePop()
    }

    companion object {
        @JvmStatic
        fun onItemClicked(dialog: MySupplierDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The empty-list guard skips taps while no data has arrived; otherwise position
            // indexes the list directly.
            if (dialog.manufacturerResultList.size > 0) {
                dialog.temPos = position
                dialog.manu = dialog.manufacturerResultList[position]
                // Dismissing right after storing the selection lets the caller read chooseManu and
                // choosePos when the dialog closes.
                dialog.dismiss()
            }
        }
    }
}
