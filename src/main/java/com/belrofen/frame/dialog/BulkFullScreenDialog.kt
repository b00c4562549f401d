/*
 * Shows a center popup that lists manufacturers for one folder id, loaded through a presenter.
 * initPopupContent attaches the dialog as the presenter's view and requests the data before wiring
 * the list adapter. setManufacturers later appends the results into manuResult and refreshes the
 * adapter. onDetachedFromWindow detaches the view again, and load messages appear as toasts.
 */
package com.belrofen.frame.dialog

import app.adapter.ManufacturerAdapter
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.CenterPopupView
import com.belrofen.frame.R
import com.belrofen.frame.mvp.contract.ProjectManufacturerContract
import com.belrofen.frame.mvp.presenter.ProjectManufacturerPresenter
import com.belrofen.frame.mvp.result.ManufacturerResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import com.chad.library.adapter.base.BaseQuickAdapter
import common.ClickThrottle
import app.util.DebugLog
import app.util.ToastHolder

class BulkFullScreenDialog(context: Context, private var foldId: Long?) : CenterPopupView(context), ProjectManufacturerContract.View {

    private var bulkAdapter: ManufacturerAdapter? = null

    /**
     * The adapter is created over this list, and setManufacturers appends here before notifying
     * the adapter.
     */
    private var manuResult: MutableList<ManufacturerResult> = ArrayList()
    private val manufacturerPresenter: ProjectManufacturerPresenter by lazy {
        ProjectManufacturerPresenter()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bulk_full_screen_dialog
    }

    override fun getMaxWidth(): Int {
        // Caps width at 80% of XPopupUtils.getScreenWidth(context); for 1080 the limit is 864.
        return ((com.lxj.xpopup.util.XPopupUtils.getScreenWidth(context) * 0.8f).toInt())
    }



    /** 关闭键盘事件  */
    private fun closeInput() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (inputMethodManager != null && dialog.currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(dialog.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    override fun initPopupContent() {
        super.initPopupContent()
        manufacturerPresenter.attachView(this)
        // The request is sent before bulkAdapter is created, so setManufacturers reaches the
        // adapter through a safe call.
        manufacturerPresenter.getProjectManufacturers(foldId)
        bulkAdapter = ManufacturerAdapter(manuResult as MutableList<Any>)
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        this.findViewById<RecyclerView>(R.id.rv_manufacturer).layoutManager = mLayoutManager
        this.findViewById<RecyclerView>(R.id.rv_manufacturer).adapter = bulkAdapter
        bulkAdapter?.setOnItemClickListener { adapter, view, pos -> onItemClick(this, adapter, view, pos) }
        this.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Throttled, so rapid repeated taps do not run the close handler twice.
            if (!ClickThrottle.isFastDoubleClick()) {
                DebugLog.log("iv_close.setOnClickListener")
                dismiss()
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        manufacturerPresenter.detachView()
    }

    override fun setProjectList(data: MutableList<ProjectDoResult>) {

    }

    override fun setProjectListById(data: MutableList<ProjectDoResult>) {

    }

    override fun setManufacturers(data: MutableList<ManufacturerResult>) {
        // Empty results leave the list untouched. Each non-empty call appends rather than
        // replaces, so repeated loads accumulate entries.
        if (data.isNullOrEmpty())
            return
        manuResult.addAll(data)
        bulkAdapter?.notifyDataSetChanged()
    }

    override fun showLoading() {

    }

    override fun onLoadFailed(msg: String) {
        ToastHolder.instance.show(msg)
    }

    override fun onLoadSuccess(msg: String) {
        ToastHolder.instance.show(msg)
    }

    companion object {
        @JvmStatic
        fun onItemClick(dialog: BulkFullScreenDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Refreshes the list only when position lies inside manuResult. For example, position
            // 3 with 3 items does nothing.
            if (!dialog.manuResult.isNullOrEmpty() && dialog.manuResult.size > position) {
                dialog.bulkAdapter?.notifyDataSetChanged()
            }
        }
    }
}
