/*
 * Shows a paged, searchable list of framing methods for the current art type. When one is picked,
 * it loads that method's detail and merges it into the shared FrameMainActivity.photoSetResult.
 * Pull-to-refresh, load-more, search, clear and resetList all go through loadFramingMethods and
 * FramingMethodPresenter, and the pages come back through setFramingMethod. An item click stores
 * the method on photoSetResult and asks FramingDetailPresenter for its detail. setFramingDetail
 * then rewrites the mount variables and material formulas and tells the activity to redraw.
 * mActivity must be set in onAttach before initView runs, and refreshMode tells the callbacks
 * whether the pending request replaces the list or appends to it.
 */
package app.frame.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.adapter.FrameSelectAdapter
import app.base.BaseFragment
import com.belrofen.frame.R
import app.colorboard.databinding.RefreshRecyclerBinding
import app.util.FramePriceUtils
import app.util.Prefs
import app.util.ToastHolder.ToastHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.dialog.BottomEditorActionListener
import com.belrofen.frame.mvp.contract.FramingDetailContract
import com.belrofen.frame.mvp.contract.FramingMethodContract
import com.belrofen.frame.mvp.presenter.FramingDetailPresenter
import com.belrofen.frame.mvp.presenter.FramingMethodPresenter
import com.belrofen.frame.mvp.result.FramingMethodDetailResult
import com.belrofen.frame.mvp.result.FramingMethodResult
import com.belrofen.frame.mvp.result.MatBoardResult
import com.belrofen.frame.mvp.result.MountMaterialTypeResult

class FramingMethodFragment : BaseFragment<RefreshRecyclerBinding>(R.layout.refresh_recycler),
    FramingMethodContract.View, FramingDetailContract.View {
    /**
     * Assigned in onAttach, and used afterwards to reach the activity's search box, labels and
     * view pager.
     */
    lateinit var mActivity: FrameMainActivity
    /**
     * Holds the trimmed search input last sent with a list request.
     */
    var searchText: String? = null
    lateinit var frameMethodAdapter: FrameSelectAdapter
    /**
     * Lives on the fragment instance rather than the view, so autoRefresh runs only on the first
     * initView and not each time the view is rebuilt.
     */
    private var firstLoad = true
    private val framingMethodPresenter: FramingMethodPresenter by lazy {
        FramingMethodPresenter()
    }
    /**
     * The next page to request. It is reset to 1 by refresh, clear, resetList and onResume, and
     * advanced only in setFramingMethod when a full page arrives.
     */
    var pageNumber = 1
    /**
     * 1 means the pending request is a refresh that replaces the list, and 0 means a load-more
     * that appends. Both setFramingMethod and onLoadFailed read it to finish the matching
     * animation.
     */
    var refreshMode = 1
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private val framingMethods = ArrayList<FramingMethodResult>()
    /**
     * True from an item click's detail request until setFramingDetail answers. While it is true,
     * clicking the same method again sends a new request.
     */
    private var detailPending = false
    val framingDetailPresenter by lazy {
        FramingDetailPresenter()
    }
    /**
     * A page holding fewer than 21 items is treated as the last one.
     */
    private val pageSize = 21
    /**
     * When set, this board is attached to every mount variable in setFramingDetail. Its second and
     * third pricing, image and categories also feed formulas whose board is not the default.
     */
    @JvmField var matBoard: MatBoardResult? = null
    /**
     * Collects the formulas matched to a mount variable during one setFramingDetail call; its size
     * numbers the repeated type names.
     */
    private val selectedMountVariables = ArrayList<MountMaterialTypeResult>()

    override fun bindView(view: View): RefreshRecyclerBinding {
        return RefreshRecyclerBinding.bind(view)
    }

    override fun initView() {
        // Both presenters are attached before any request can start, and they stay attached until
        // onDestroy.
        framingMethodPresenter.attachView(this)
        framingDetailPresenter.attachView(this)
        // Nested scrolling is off and the size is not fixed, because rows are appended page by
        // page.
        binding!!.recyclerView.isNestedScrollingEnabled = false
        binding!!.recyclerView.setHasFixedSize(false)
        binding!!.recyclerView.isFocusable = false
        // The cast passes the same list object, so rows added to framingMethods appear in the
        // adapter.
        frameMethodAdapter = FrameSelectAdapter(framingMethods as ArrayList<Any>, mActivity)
        binding!!.recyclerView.adapter = frameMethodAdapter
        frameMethodAdapter.setOnItemClickListener { _, view: View?, position: Int ->
            frameMethodAdapter.setSelectedPosition(position)
            // The detail is requested only for a method other than the one already applied, or
            // while an earlier request is unanswered. Clicking the applied method otherwise just
            // moves the highlight.
            if (FrameMainActivity.photoSetResult.framingMethodResult.id != framingMethods[position].id
                || detailPending
            ) {
                FrameMainActivity.photoSetResult.framingMethodResult = framingMethods[position]
                // Every formula of the newly chosen method gets its coreChangeType reset to 0
                // before its detail arrives.
                for (mountMaterialTypeFormulas in FrameMainActivity.photoSetResult.framingMethodResult.mountMaterialTypeFormulasVos) {
                    mountMaterialTypeFormulas.coreChangeType = 0
                }
                detailPending = true
                framingDetailPresenter.getFramingDetail(framingMethods[position].id!!)
            }
        }
        // Refresh is always allowed; setFramingMethod turns load-more on or off depending on
        // whether the last page was full.
        binding!!.refreshLayout.setEnableRefresh(true)
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshMode = 1
                // A refresh restarts at page 1, while onLoadMore keeps the pageNumber that
                // setFramingMethod already advanced.
                pageNumber = 1
                loadFramingMethods()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshMode = 0
                loadFramingMethods()
            }
        })
        mActivity.viewBinding.mainContent.searchInput.setOnEditorActionListener(
            BottomEditorActionListener(
                this,
                4
            )
        )

        // Empties the search, drops the list and selection, and reloads page 1. refreshMode is not
        // changed, but because the list is cleared first, a reply is still shown correctly if
        // refreshMode is 0.
        mActivity.viewBinding.mainContent.clearSearch.setOnClickListener {
            mActivity.viewBinding.mainContent.apply {
                searchInput.setText("")
                pageNumber = 1
                if (!framingMethods.isEmpty()) {
                    framingMethods.clear()
                    frameMethodAdapter.setSelectedPosition(-1)
                    frameMethodAdapter.notifyDataSetChanged()
                }
                loadFramingMethods()
            }
        }
        // autoRefresh fires onRefresh above, so the first page loads through the same path as a
        // pull-to-refresh.
        if (firstLoad) {
            firstLoad = false
            binding!!.refreshLayout.autoRefresh()
        }
    }


    fun loadFramingMethods() {
        // Without an art type no request is sent. Both animations are closed, with load-more
        // marked as failed, so the spinner does not hang.
        if (FrameMainActivity.photoSetResult.artType != null) {
            // The box is re-read on every request, so later pages keep the same filter as the
            // first one.
            searchText =
                mActivity.viewBinding.mainContent.searchInput.text.toString().trim()
            framingMethodPresenter.getFramingMethod(
                pageNumber, pageSize, searchText,
                FrameMainActivity.photoSetResult.artType.toString()
            )
        } else {
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore(false)
        }
    }

    /**
     * 重置列表
     */
    fun resetList() {
        // Acts only when a method is selected or pages beyond the first are loaded; otherwise it
        // does nothing. It does not clear photoSetResult.framingMethodResult; it only resets this
        // list, the selected-name label and the search box before reloading.
        if (FrameMainActivity.photoSetResult.framingMethodResult.id != null
            || pageNumber > 1
        ) {
            pageNumber = 1
            if (framingMethods.size > 0) {
                framingMethods.clear()
                frameMethodAdapter.setSelectedPosition(-1)
                frameMethodAdapter.notifyDataSetChanged()
            }
            mActivity.viewBinding.mainContent.selectedMethodName.text = null
            mActivity.viewBinding.mainContent.selectedMethodLayout.visibility = View.GONE
            mActivity.viewBinding.mainContent.searchInput.setText(null)
            loadFramingMethods()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = requireActivity() as FrameMainActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenters are released with the fragment, not with its view.
        framingMethodPresenter.detachView()
        framingDetailPresenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLoading() {}
    /**
     * Shows the message, then closes whichever animation matches refreshMode. A failed load-more
     * is reported as unsuccessful.
     */
    override fun onLoadFailed(msg: String) {
        ToastHelper.getInstance().toastMsg(msg)
        if (refreshMode == 1) {
            binding!!.refreshLayout.finishRefresh()
        } else {
            binding!!.refreshLayout.finishLoadMore(false)
        }
    }

    override fun onLoadSuccess(msg: String) {}
    override fun onResume() {
        super.onResume()
        // Restarts from page 1 only when the list is empty and the last request was a load-more.
        // On the first resume refreshMode is still 1, so the autoRefresh in initView covers that
        // case.
        if (framingMethods.size <= 0 && refreshMode != 1) {
            pageNumber = 1
            binding!!.refreshLayout.autoRefresh()
        }
    }

    override fun setFramingDetail(framingDetail: FramingMethodDetailResult) {
        // Clears the matches from any previous detail. Mount variables and formulas are replaced
        // only when the reply carries a non-empty list, so an empty or null list keeps the earlier
        // ones.
        selectedMountVariables.clear()
        detailPending = false
        if (framingDetail.mountVariables != null
            && framingDetail.mountVariables!!.isNotEmpty()
        ) {
            FrameMainActivity.photoSetResult.framingMethodResult.mountVariables.clear()
            for (mountVariable in framingDetail.mountVariables!!) {
                // When cmOrInch is true, defaultWidth is overwritten with the rounded inch value
                // defaultWidthIn. Otherwise the existing defaultWidth is only re-rounded, and
                // empty values are left as they are.
                if (FrameMainActivity.photoSetResult.cmOrInch) {
                    if (!TextUtils.isEmpty(mountVariable.defaultWidthIn)) {
                        mountVariable
                            .defaultWidth = FramePriceUtils.formatDecimalRounded(mountVariable.defaultWidthIn)
                    }
                } else if (!TextUtils.isEmpty(mountVariable.defaultWidth)) {
                    mountVariable.defaultWidth = FramePriceUtils
                        .formatDecimalRounded(mountVariable.defaultWidth)
                }
                // The fragment's matBoard, when set, replaces each variable's board.
                if (matBoard != null) {
                    mountVariable.matBoardResult = matBoard!!
                }
                FrameMainActivity.photoSetResult.framingMethodResult.mountVariables
                    .add(mountVariable)
            }
        }
        if (framingDetail.mountMaterialTypeFormulasVos != null
            && framingDetail.mountMaterialTypeFormulasVos!!.isNotEmpty()
        ) {
            FrameMainActivity.photoSetResult.framingMethodResult.mountMaterialTypeFormulasVos.clear()
            for (mountMaterialTypeFormulasVo in framingDetail.mountMaterialTypeFormulasVos!!) {
                // Copies the default material into the formula only when that material and its id
                // exist. The first, second and third price groups are copied only when countType,
                // countType2 or countType3 is present; otherwise the formula keeps the values the
                // reply gave it.
                if (mountMaterialTypeFormulasVo.defaultMountMaterial != null) {
                    if (mountMaterialTypeFormulasVo.defaultMountMaterial?.id != null) {
                        mountMaterialTypeFormulasVo.selfId = mountMaterialTypeFormulasVo.defaultMountMaterial?.id
                        if (mountMaterialTypeFormulasVo.defaultMountMaterial?.materialName != null) {
                            mountMaterialTypeFormulasVo.materialName = mountMaterialTypeFormulasVo.defaultMountMaterial?.materialName
                        }
                        mountMaterialTypeFormulasVo.materialId = mountMaterialTypeFormulasVo.defaultMountMaterial?.id
                        if (mountMaterialTypeFormulasVo.defaultMountMaterial?.countType != null) {
                            mountMaterialTypeFormulasVo.costPrice = mountMaterialTypeFormulasVo.defaultMountMaterial?.costPrice
                            mountMaterialTypeFormulasVo
                                .costPriceTaxInclude = mountMaterialTypeFormulasVo.defaultMountMaterial
                                ?.costPriceTaxInclude
                            mountMaterialTypeFormulasVo.webLink = mountMaterialTypeFormulasVo.defaultMountMaterial?.webLink
                            mountMaterialTypeFormulasVo.countType = mountMaterialTypeFormulasVo.defaultMountMaterial?.countType
                            mountMaterialTypeFormulasVo.tableId = mountMaterialTypeFormulasVo.defaultMountMaterial?.tableId
                            mountMaterialTypeFormulasVo.tableName = mountMaterialTypeFormulasVo.defaultMountMaterial?.tableName
                            mountMaterialTypeFormulasVo.unitPrice = mountMaterialTypeFormulasVo.defaultMountMaterial?.unitPrice
                        }
                        // Copied whenever the default material has an id, even if the categories
                        // are null.
                        mountMaterialTypeFormulasVo.mountMaterialCategories = mountMaterialTypeFormulasVo
                                .defaultMountMaterial!!.mountMaterialCategories
                        if (mountMaterialTypeFormulasVo.defaultMountMaterial?.countType2 != null) {
                            mountMaterialTypeFormulasVo.costPriceTaxInclude2 = mountMaterialTypeFormulasVo
                                    .defaultMountMaterial?.costPriceTaxInclude2
                            mountMaterialTypeFormulasVo
                                .countType2 = mountMaterialTypeFormulasVo.defaultMountMaterial?.countType2
                            mountMaterialTypeFormulasVo.costPrice2 = mountMaterialTypeFormulasVo
                                    .defaultMountMaterial?.costPrice2
                            mountMaterialTypeFormulasVo.tableId2 = mountMaterialTypeFormulasVo
                                    .defaultMountMaterial?.tableId2
                            mountMaterialTypeFormulasVo.currencyId2 = mountMaterialTypeFormulasVo
                                    .defaultMountMaterial?.currencyId2
                            mountMaterialTypeFormulasVo.tableName2 = mountMaterialTypeFormulasVo
                                    .defaultMountMaterial?.tableName2
                            mountMaterialTypeFormulasVo.unitPrice2 = mountMaterialTypeFormulasVo
                                    .defaultMountMaterial?.unitPrice2
                        }
                        if (mountMaterialTypeFormulasVo.defaultMountMaterial?.countType3 != null) {
                            mountMaterialTypeFormulasVo.costPriceTaxInclude3 = mountMaterialTypeFormulasVo
                                    .defaultMountMaterial?.costPriceTaxInclude3
                            mountMaterialTypeFormulasVo
                                .countType3 = mountMaterialTypeFormulasVo.defaultMountMaterial?.countType3
                            mountMaterialTypeFormulasVo.costPrice3 = mountMaterialTypeFormulasVo
                                    .defaultMountMaterial?.costPrice3
                            mountMaterialTypeFormulasVo.tableId3 = mountMaterialTypeFormulasVo
                                    .defaultMountMaterial?.tableId3
                            mountMaterialTypeFormulasVo.currencyId3 = mountMaterialTypeFormulasVo
                                    .defaultMountMaterial?.currencyId3
                            mountMaterialTypeFormulasVo.tableName3 = mountMaterialTypeFormulasVo
                                    .defaultMountMaterial?.tableName3
                            mountMaterialTypeFormulasVo.unitPrice3 = mountMaterialTypeFormulasVo
                                    .defaultMountMaterial?.unitPrice3
                        }
                    }
                }
                // Matches the formula to the first mount variable with the same name, then stops
                // scanning variables.
                for (mountVariable in FrameMainActivity.photoSetResult.framingMethodResult.mountVariables) {
                    if (mountVariable.name != null) {
                        if (mountVariable.name == mountMaterialTypeFormulasVo.mountVariableName) {
                            selectedMountVariables.add(mountMaterialTypeFormulasVo)
                            // The count covers matches to any variable. For example, with formulas
                            // A, B and C all typed "Mat": B's match finds A among the formulas
                            // already added (ids compared as Int) and renames it "Mat 1", while B
                            // becomes "Mat 2" and C becomes "Mat 3".
                            if (selectedMountVariables.size > 1) {
                                if (selectedMountVariables.size == 2) {
                                    val oid = selectedMountVariables[0].id
                                    val id = oid?.toInt()
                                    for (j in FrameMainActivity.photoSetResult
                                        .framingMethodResult.mountMaterialTypeFormulasVos.indices) {
                                        if (FrameMainActivity.photoSetResult
                                                .framingMethodResult.mountMaterialTypeFormulasVos[j].id
                                                ?.toInt() == id) {
                                            if (id != null) {
                                                val temp: MountMaterialTypeResult = FrameMainActivity
                                                        .photoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[j]
                                                temp.typeName =
                                                    temp.typeName + " 1"
                                                break
                                            }
                                        }
                                    }
                                }
                                mountMaterialTypeFormulasVo.typeName = (mountMaterialTypeFormulasVo
                                        .typeName + " " + (selectedMountVariables.size))
                            }
                            /**
                             * update mat
                             */
                            mountVariable.isMat = mountMaterialTypeFormulasVo.isMat
                            /**
                             * update mat board if it is not
                             * default one
                             */
                            if (!mountVariable.matBoardResult.judgeDefault) {
                                mountMaterialTypeFormulasVo
                                    .matBoardResult = mountVariable.matBoardResult
                                if (TextUtils.isEmpty(
                                        mountVariable.matBoardResult
                                            .myRef
                                    ) && !TextUtils.isEmpty(Prefs.getString("defaultMatName", ""))
                                ) {
                                    mountMaterialTypeFormulasVo.matBoardResult
                                        ?.myRef = Prefs.getString("defaultMatName", "")
                                }
                                // The second and third pricing come from the fragment's matBoard,
                                // not from the variable's board.
                                if (matBoard?.countType2 != null) {
                                    mountMaterialTypeFormulasVo.countType2 = matBoard
                                            ?.countType2
                                    mountMaterialTypeFormulasVo.costPrice2 = matBoard
                                            ?.costPrice2
                                    mountMaterialTypeFormulasVo.tableId2 = matBoard
                                            ?.tableId2
                                    mountMaterialTypeFormulasVo.tableName2 = matBoard
                                            ?.tableName2
                                    mountMaterialTypeFormulasVo.currencyId2 = matBoard
                                            ?.currencyId2
                                }
                                if (matBoard?.countType3 != null) {
                                    mountMaterialTypeFormulasVo
                                        .countType3 = matBoard?.countType3
                                    mountMaterialTypeFormulasVo.costPrice3 = matBoard
                                            ?.costPrice3
                                    mountMaterialTypeFormulasVo.tableId3 = matBoard
                                            ?.tableId3
                                    mountMaterialTypeFormulasVo.tableName3 = matBoard
                                            ?.tableName3
                                    mountMaterialTypeFormulasVo.currencyId3 = matBoard
                                            ?.currencyId3
                                }
                                // The board image is used as grain and sets both colorFlag values
                                // only when the variable is a mat, meaning isMat equals 1.
                                if (!TextUtils.isEmpty(matBoard?.imgUrlWithHead)) {
                                    if (mountVariable.isMat == 1) {
                                        mountMaterialTypeFormulasVo.grain = matBoard?.imgUrlWithHead
                                        mountMaterialTypeFormulasVo.colorFlag = true
                                        mountVariable.colorFlag = true
                                        mountVariable.defaultUrl = matBoard?.imgUrlWithHead
                                    }
                                }
                                // A non-empty categoryMatList on matBoard replaces the categories
                                // copied from the default material.
                                if (matBoard?.categoryMatList != null && matBoard?.categoryMatList!!.isNotEmpty()) {
                                    mountMaterialTypeFormulasVo
                                        .mountMaterialCategories = matBoard?.categoryMatList!!
                                }
                            }
                            break
                        }
                    }
                }
                // Every formula is appended, whether or not it matched a variable, so later
                // matches can find earlier ones here.
                FrameMainActivity.photoSetResult.framingMethodResult.mountMaterialTypeFormulasVos
                    .add(mountMaterialTypeFormulasVo)
            }
        }
        // Runs even when the reply had no lists, so the activity always redraws with the current
        // photoSetResult.
        mActivity.showFramingFragment()
        mActivity.initFrameWithPhoto(FrameMainActivity.photoSetResult)
    }

    override fun setFramingMethod(framingMethodList: List<FramingMethodResult>) {
        // A refresh clears the old rows and tells the adapter right away, before the new page is
        // added; a load-more finishes as successful.
        if (refreshMode == 1) {
            binding!!.refreshLayout.finishRefresh()
            framingMethods.clear()
            frameMethodAdapter.notifyDataSetChanged()
        } else {
            binding!!.refreshLayout.finishLoadMore(true)
        }
        // For example, with pageSize 21, a reply of 21 items keeps load-more on and moves
        // pageNumber from 1 to 2. A reply of 15 items turns load-more off and leaves pageNumber as
        // it is.
        if (framingMethodList.size < pageSize) {
            binding!!.refreshLayout.setEnableLoadMore(false)
        } else {
            binding!!.refreshLayout.setEnableLoadMore(true)
            pageNumber++
        }
        if (framingMethodList.isNotEmpty()) {
            framingMethods.addAll(framingMethodList)
            frameMethodAdapter.notifyDataSetChanged()
        }
        // Highlights the method already applied, if it is among the loaded rows. If it is not,
        // nothing is highlighted and the name label is left unchanged.
        val result: FramingMethodResult = FrameMainActivity.photoSetResult.framingMethodResult
        var findItem = -1
        for (i in framingMethods.indices) {
            if (framingMethods[i].id == result.id) {
                findItem = i
                break
            }
        }
        if (findItem > -1) {
            frameMethodAdapter.setSelectedPosition(findItem)
            mActivity.viewBinding.mainContent.selectedMethodName.text = FrameMainActivity
                    .photoSetResult.framingMethodResult.name
            // The selected-method bar is shown only while the view pager is on item 2, although
            // the name label is updated either way.
            if (mActivity.viewBinding.mainContent.viewPager.currentItem == 2) {
                mActivity.viewBinding.mainContent.selectedMethodLayout.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
