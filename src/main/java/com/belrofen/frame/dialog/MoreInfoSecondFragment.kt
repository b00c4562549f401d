package com.belrofen.frame.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FrameEventListener
import app.adapter.MoreInfoSecondFrameAdapter
import app.util.Prefs
import app.util.ToastHolder
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.activities.TableFrameActivity
import com.belrofen.frame.activities.TableFrameComponentActivity
import com.belrofen.frame.activities.TableTimeActivity
import com.belrofen.frame.mvp.contract.ModifyFrameMarginContract
import com.belrofen.frame.mvp.presenter.ModifyFrameMarginPresenter
import com.belrofen.frame.mvp.result.FrameCategoryResult
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * "More info" price detail, opened from the price popup after the password check: one row per
 * frame of the current framing with its price blocks. The rows open the price-table screens
 * themselves through the listeners MoreInfoSecondFrameAdapter builds. A margin edited in a row is
 * saved for the selected category; a row's options open the manufacturer option picker.
 */
class MoreInfoSecondFragment : BaseFragmentDialog(), FrameEventListener, ModifyFrameMarginContract.View {

    private val modifyFrameMarginPresenter by lazy { ModifyFrameMarginPresenter() }
    private var adapter: MoreInfoSecondFrameAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pop_center_show_price_more_info, container, false)
        val photoSetResult = FrameMainActivity.photoSetResult
        // Each frame's row reads the price the studio was given for that frame.
        for (frame in photoSetResult.frameResultList) {
            photoSetResult.priceFinalResult?.resultFrames?.firstOrNull { it.frameId == frame.id }?.let { frame.framePriceResult = it }
        }
        // cmOrInch true means inches; taxState true shows the prices without tax, as the price
        // popup does. Price state "1" is unavailable and "3" is priced by the supplier only.
        val adapter = MoreInfoSecondFrameAdapter(
            photoSetResult.frameResultList,
            photoSetResult.cmOrInch,
            photoSetResult.taxState,
            photoSetResult.hidePriceState,
            photoSetResult.priceFinalResult,
            getString(R.string.price_unavailable),
            getString(R.string.contact_supplier_to_get_price)
        )
        adapter.marginListener = this
        this.adapter = adapter
        modifyFrameMarginPresenter.attachView(this)
        view.findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(),
            (resources.displayMetrics.heightPixels * 0.9).toInt()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        modifyFrameMarginPresenter.detachView()
    }

    /**
     * The row has already taken the new margins (frame and its entry for the selected category);
     * they are saved for that category, the entry being created by the server when missing.
     */
    override fun onFrameMarginModify(v: TextView, c: String, select: Int) {
        val frame = adapter?.data?.getOrNull(select) ?: return
        val categoryId = Prefs.getLong(0L, "sp_categoryid")
        val category = FrameCategoryResult()
        category.id = frame.frameCategories.firstOrNull { it.categoryId == categoryId }?.id
        category.frameId = frame.id
        category.categoryId = categoryId
        category.margins = frame.margins
        modifyFrameMarginPresenter.updateFrameMarginsById(category)
    }

    /**
     * Opens the option picker of the frame's manufacturer; the rows are redrawn once it closes,
     * since a new option changes the prices.
     */
    override fun onShowFrameTypeList(templateId: Long, type: Long, select: Int, right: Boolean) {
        val picker = MyFrameTypeScreenDialog(requireContext(), templateId, type, right)
        picker.popupInfo = PopupInfo().apply {
            xPopupCallback = object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        picker.show()
    }

    override fun showLoading() {
        showCommonLoading()
    }

    override fun onLoadSuccess(content: String) {
        closeComingPop()
    }

    override fun onLoadFailed(message: String) {
        closeComingPop()
        ToastHolder.instance.show(message)
    }

    override fun setModifyMargin(margin: String?) {
        closeComingPop()
    }

    companion object {
        /**
         * Opens the frame price table tableId; nothing happens without a table id.
         */
        @JvmStatic
        fun launchTableFrameOnClick(tableId: Long?, fragment: MoreInfoSecondFragment, tableName: String?, countType: Int?, view: View) {
            launchTable(TableFrameActivity::class.java, tableId, fragment, tableName, countType)
        }

        /**
         * Opens the component price table tableId; nothing happens without a table id.
         */
        @JvmStatic
        fun launchTableFrameWithIdOnClick(tableId: Long?, fragment: MoreInfoSecondFragment, tableName: String?, countType: Int?, view: View) {
            launchTable(TableFrameComponentActivity::class.java, tableId, fragment, tableName, countType)
        }

        /**
         * Opens the time price table tableId; nothing happens without a table id.
         */
        @JvmStatic
        fun launchTableTimeOnClick(tableId: Long?, fragment: MoreInfoSecondFragment, tableName: String?, view: View) {
            launchTable(TableTimeActivity::class.java, tableId, fragment, tableName, null)
        }

        private fun launchTable(screen: Class<*>, tableId: Long?, fragment: MoreInfoSecondFragment, tableName: String?, countType: Int?) {
            if (tableId == null) return
            val bundle = Bundle()
            bundle.putLong("bundle_datas", tableId)
            if (countType != null) bundle.putInt("bundle_id", countType)
            bundle.putString("bundle_frame", tableName)
            val intent = Intent(fragment.requireContext(), screen)
            intent.putExtras(bundle)
            fragment.startActivity(intent)
        }
    }
}
