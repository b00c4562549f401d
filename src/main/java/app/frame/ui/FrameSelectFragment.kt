/*
 * Shows a paged list of outer frames, lets the user filter it by style type, search text and tags,
 * and stores the chosen frame in a numbered slot of the shared photo set. initView builds adapters
 * over lists held by the host activity and the photo set, then asks the presenter for style types.
 * loadOuterFrames requests a page, and setFrameOuterList either replaces or extends the activity's
 * outFrameList depending on loadMode, advancing pageIndex only after a full page. Frame detail
 * from setFrameDetailById is converted between centimetres and inches, kept as
 * photoSet.frameResult, and written into frameResultList by saveCurrentFrame, which reads the slot
 * number back from the title text. A pinch-out on the list opens a larger browsing dialog that
 * shares outFrameList and can ask for more pages.
 */
package app.frame.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import app.adapter.FrameListAdapter
import app.adapter.FrameSelectAdapter
import app.adapter.MatBoardAdapter2
import app.adapter.MultiTypeAdapter
import app.adapter.TouchActionListener
import app.base.BaseFragment
import com.belrofen.frame.R
import app.colorboard.databinding.FrameSelectBinding
import app.input.CallbackHandler
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.Prefs
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.dialog.BottomEditorActionListener
import com.belrofen.frame.dialog.MyPwdDialog
import com.belrofen.frame.dialog.MySupplierDialog
import com.belrofen.frame.dialog.ShowOutFrameLoveDialog
import com.belrofen.frame.mvp.contract.FrameTypeContract
import com.belrofen.frame.mvp.presenter.FrameTypePresenter
import com.belrofen.frame.mvp.result.FrameBaseTypeResult
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.FrameTypeResult
import com.belrofen.frame.mvp.result.PhotoSetResult

/**
 * Implements the presenter's view contract, so presenter results arrive through the override
 * methods below. It also serves as the browsing dialog's load-more listener through
 * onStartLoadMoreLove.
 */
class FrameSelectFragment : BaseFragment<FrameSelectBinding>(R.layout.frame_select), FrameTypeContract.View, ShowOutFrameLoveDialog.OnItemLoveLoadClickListener {
    /**
     * styleId, searchText, sortOrder and typeId are the filters passed to getFrameOuterList on
     * every page request. styleId and supplierName are also handed to the supplier dialog.
     */
    @JvmField var styleId: String? = null
    @JvmField var searchText: String? = null
    @JvmField var sortOrder: String? = null
    @JvmField var typeId: Long? = null
    @JvmField var supplierName: String? = null
    @JvmField var selectedId: Long? = null
    @JvmField var hasMore = false
    /**
     * Holds the key from the latest setFrameOuterList call and is passed on to the supplier
     * dialog.
     */
    @JvmField var listKey: String? = null
    /**
     * Assigned from photoSet in onAttach. refreshTags copies it into tagItems, so reading it
     * before attach throws UninitializedPropertyAccessException.
     */
    lateinit var mTags: MutableList<FrameTypeResult>
    /**
     * Decides whether saveCurrentFrame keeps several slots or resets to one. It starts from the
     * photo set's flag and refreshFrameSelection forces it to true.
     */
    @JvmField var allowMultiChoose = false
    /**
     * Makes initView start the automatic refresh only the first time it runs for this fragment
     * instance, so a rebuilt view does not reload the list.
     */
    @JvmField var firstLoad = true
    /**
     * Kept so that setFrameOuterList can push newly loaded pages into the dialog while it is
     * showing.
     */
    @JvmField var loveDialog: ShowOutFrameLoveDialog? = null
    @JvmField var scaleDetector: ScaleGestureDetector? = null
    /**
     * Read only in updateCurrentSelection, where a negative value skips the search for the current
     * frame. It stays 0 in this class.
     */
    @JvmField var pendingPos = 0
    @JvmField var isPending = false
    @JvmField var typeAdapter: MultiTypeAdapter? = null
    @JvmField var innerAdapter: MatBoardAdapter2? = null
    @JvmField var frameAdapter: FrameSelectAdapter? = null
    @JvmField var outerAdapter: FrameListAdapter? = null
    val presenter: FrameTypePresenter by lazy { FrameTypePresenter() }
    /**
     * When it is 1, setFrameOuterList clears outFrameList before adding the new page. Any other
     * value appends the page. onStartLoadMoreLove sets it to 2.
     */
    @JvmField var loadMode = 1
    /**
     * Page number sent with the next request. It grows only when a full page of 30 comes back:
     * page 1 with 30 items moves it to 2, and page 2 with 12 items leaves it at 2.
     */
    @JvmField var pageIndex = 1
    @JvmField var typeItems = ArrayList<FrameBaseTypeResult>()
    /**
     * Taken from the activity's static photo set when the fragment is constructed.
     * refreshFrameSelection reads it again, and the adapters built in initView use the lists this
     * object held at that time.
     */
    @JvmField var photoSet: PhotoSetResult = FrameMainActivity.photoSetResult
    @JvmField var tagItems = ArrayList<FrameTypeResult>()
    /**
     * Titles have the form "<frame text>  #N". saveCurrentFrame parses the trailing digits of this
     * title as the slot number, so the prefix must not end in a digit.
     */
    @JvmField val frameNumberPrefix = "  #"

    /**
     * Assigned in onAttach by casting the host. The cast throws ClassCastException if the fragment
     * is hosted by any other activity.
     */
    lateinit var mActivity: FrameMainActivity

    override fun bindView(view: View) = FrameSelectBinding.bind(view)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity() as FrameMainActivity
        mTags = photoSet.mOuterFrameTags
        allowMultiChoose = photoSet.allowOutFrameChooseMore
    }

    /**
     * True once setFrameDetailById has hidden the overlay. The pinch gesture opens the browsing
     * dialog only in that state.
     */
    val isBottomHidden: Boolean
        get() = binding.overlayView.visibility == View.GONE

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The view is attached before any request, so presenter results issued from this method
        // have a view to land on.
        presenter.attachView(this)

        // Each new view starts on slot 1. saveCurrentFrame later parses this number back out of
        // the title.
        binding.titleText.text = getString(R.string.frame) + frameNumberPrefix + "1"

        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableOverScrollDrag(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(FrameRefreshCallback(this))

        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.setFocusable(false)

        // 初始化外框列表
        outerAdapter = FrameListAdapter(mActivity.outFrameList as ArrayList<Any>, mActivity).apply {
            setOnItemClickListener(FrameListClickListener(this@FrameSelectFragment, 0))
            listener = FrameRefreshCallback(this@FrameSelectFragment)
        }
        binding.recyclerView.setAdapter(outerAdapter)

        // 初始化框类型
        val typeLayoutManager: FlexboxLayoutManager = FlexboxLayoutManager(mActivity).apply {
            flexDirection = 0
            // The setter runs, and requestLayout is triggered, only when the current value differs
            // from 0.
            if (justifyContent != 0) {
                justifyContent = 0
                requestLayout()
            }
            alignItems = 2
        }
        mActivity.viewBinding.panel.typeRecycler.layoutManager = typeLayoutManager

        // Works over typeItems, which setFrameBaseStyleByOuter fills from the presenter's style
        // types.
        typeAdapter = MultiTypeAdapter(
            R.layout.xml_link_item,
            1,
            typeItems as MutableList<Any?>
        )

        mActivity.viewBinding.panel.typeRecycler.setAdapter(typeAdapter)
        typeAdapter?.setOnItemClickListener(CallbackHandler(26, this))

        // 初始化标签
        val typeLayoutManager2: FlexboxLayoutManager = FlexboxLayoutManager(mActivity).apply {
            flexDirection = 0
            if (justifyContent != 0) {
                justifyContent = 0
                requestLayout()
            }
            alignItems = 2
        }
        mActivity.viewBinding.panel.innerRecycler.layoutManager = typeLayoutManager2

        // Works over tagItems, which refreshTags refills from mTags.
        innerAdapter = MatBoardAdapter2(R.layout.xml_paste_item, 1, tagItems as ArrayList<Any>)
        mActivity.viewBinding.panel.innerRecycler.setAdapter(innerAdapter)
        innerAdapter?.setOnItemClickListener(FrameListClickListener(this, 2))

        // 初始化框集合
        frameAdapter = FrameSelectAdapter(photoSet.frameResultList as MutableList<Any>)
        mActivity.viewBinding.panel.frameRecycler.setAdapter(frameAdapter)
        // 子项点击的两个控件 id
        frameAdapter?.addChildClickViewIds(R.id.delete_button, 2131231473)
        frameAdapter?.setOnItemChildClickListener(FrameListClickListener(this, 1))

        // 初始化拖放排序
        val itemTouchHelper = ItemTouchHelper(PhotoDragCallback(this@FrameSelectFragment))
        itemTouchHelper.attachToRecyclerView(mActivity.viewBinding.panel.frameRecycler)

        // The answer arrives in setFrameBaseStyleByOuter, which fills typeItems.
        presenter.getFrameBaseStyle()

        scaleDetector = ScaleGestureDetector(mActivity, SimpleOnScaleGestureListener())

        // The lambda returns the detector's result, so that value decides whether the RecyclerView
        // still receives the touch. The event is force-unwrapped, so a null event would throw.
        binding.recyclerView.setOnTouchListener { v: View?, event: MotionEvent? ->
            scaleDetector!!.onTouchEvent(event!!)
        }

        binding.rootLayout.setOnTouchListener(TouchActionListener(4, this))

        mActivity.viewBinding.panel.searchInput.setOnEditorActionListener(BottomEditorActionListener(this, 3))

        mActivity.viewBinding.panel.actionButton.setOnClickListener(FrameActionClickListener(this, 0))
        binding.addButton.setOnClickListener(FramePrevClickListener(this, 0))
        binding.nextButton.setOnClickListener(FrameActionClickListener(this, 1))
        binding.overlayView.setOnClickListener(FramePrevClickListener(this, 1))

        // Clearing the flag before autoRefresh makes later initView calls on the same instance
        // skip the automatic load.
        if (firstLoad) {
            firstLoad = false
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun showLoading() {}

    @SuppressLint("NotifyDataSetChanged")
    override fun setFrameBaseStyleByOuter(frameTypeList: List<FrameBaseTypeResult>) {
        if (frameTypeList.size > 0) {
            typeItems.clear()
            typeItems.addAll(frameTypeList)
            if (Prefs.getInt(-1, "role_type") != 5 && Prefs.getInt(-1, "role_type") != 6) {
                val smartFrameItem = FrameBaseTypeResult(-100L, getString(R.string.smart_frame))
                typeItems.add(smartFrameItem)
            }
            typeAdapter?.notifyDataSetChanged()
        }
    }

    override fun setFrameStyleByTypeId(frameTypeList: List<FrameTypeResult>) {}

    @SuppressLint("NotifyDataSetChanged")
    override fun setFrameOuterList(frameResutList: List<FrameResult>, key: String?) {
        listKey = key

        // loadMode is not changed here, so it keeps the value it last had for later pages.
        if (loadMode == 1) {
            binding.refreshLayout.finishRefresh()
            // Clearing happens even when the new page is empty, so an empty refresh leaves the
            // list empty.
            mActivity.outFrameList.clear()
        } else {
            binding.refreshLayout.finishLoadMore(true)
        }
        // 30 is the page size that loadOuterFrames requests. A shorter page is treated as the last
        // one: load-more is switched off and pageIndex stays where it is.
        if (frameResutList.size < 30) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            pageIndex++
            binding.refreshLayout.setEnableLoadMore(true)
        }
        if (frameResutList.isNotEmpty()) {
            mActivity.outFrameList.addAll(frameResutList)
        }
        // Run after the list changes so that the highlight follows the frame id rather than an old
        // index.
        updateCurrentSelection()
        if (outerAdapter!!.data.size > 0) {
            refreshTags()
        }

        if (loveDialog != null && loveDialog!!.isShow) {
            loveDialog!!.outFrameList = mActivity.outFrameList
            loveDialog!!.refreshRecycleView()
        }
    }

    override fun setFrameOuterAndInner(frameResutList: List<FrameResult>) {}

    /**
     * Converts the sizes of the tapped list frame to the current unit and stores the result as
     * photoSet.frameResult. It does not call saveCurrentFrame, so frameResultList is left as it
     * was. The position must be within the adapter's data, and outerAdapter is force-unwrapped.
     */
    fun selectOuterFrame(position: Int) {
        outerAdapter?.setSelectedPosition(position)
        // result is a copy of the element in outerAdapter.data, so the conversion below leaves the
        // list's sizes as received and a second tap converts them only once.
        val result: FrameResult = (outerAdapter?.data!![position] as FrameResult).clone()
        val rate: Float
        // 按当前单位（厘米/英寸）换算外框尺寸
        if (photoSet.cmOrInch) {
            rate =
                if (result.mouldingWidthUnit != null && result.mouldingWidthUnit == 1) 2.54f else 1f
            if (!TextUtils.isEmpty(result.mouldingWidth)) {
                result.mouldingWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.mouldingWidth!!.toDouble() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.mouldingHeight)) {
                // Some fields are parsed as Float and others as Double, so the Float ones are
                // divided at single precision before formatting.
                result.mouldingHeight = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.mouldingHeight!!
                        .toFloat() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.grooveWidth)) {
                result.grooveWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.grooveWidth!!
                        .toFloat() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.rabbetHeight)) {
                result.rabbetHeight = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.rabbetHeight!!
                        .toFloat() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.frameInnerHeight)) {
                result.frameInnerHeight = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.frameInnerHeight!!
                        .toFloat() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.fixedPartWidth)) {
                result.fixedPartWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.fixedPartWidth!!.toDouble() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.centerWidth)) {
                result.centerWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.centerWidth!!.toDouble() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.totalMouldingWidth)) {
                result.totalMouldingWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.totalMouldingWidth!!
                        .toDouble() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.variableAreaDefaultWidth)) {
                result.variableAreaDefaultWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.variableAreaDefaultWidth!!
                        .toDouble() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.variableAreaMaxWidth)) {
                result.variableAreaMaxWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.variableAreaMaxWidth!!
                        .toFloat() / rate).toString()
                )
            }
        } else {
            // The other mode multiplies by 2.54 only when the unit is 2. For example, "1" with
            // unit 2 becomes 2.54, and any other unit leaves the value unscaled.
            rate =
                if (result.mouldingWidthUnit != null && result.mouldingWidthUnit == 2) 2.54f else 1f
            if (!TextUtils.isEmpty(result.mouldingWidth)) {
                result.mouldingWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.mouldingWidth!!.toDouble() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.mouldingHeight)) {
                result.mouldingHeight = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.mouldingHeight!!
                        .toFloat() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.grooveWidth)) {
                result.grooveWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.grooveWidth!!
                        .toFloat() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.rabbetHeight)) {
                result.rabbetHeight = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.rabbetHeight!!
                        .toFloat() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.frameInnerHeight)) {
                result.frameInnerHeight = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.frameInnerHeight!!
                        .toFloat() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.fixedPartWidth)) {
                result.fixedPartWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.fixedPartWidth!!.toDouble() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.centerWidth)) {
                result.centerWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.centerWidth!!.toDouble() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.totalMouldingWidth)) {
                result.totalMouldingWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.totalMouldingWidth!!
                        .toDouble() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.variableAreaDefaultWidth)) {
                result.variableAreaDefaultWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.variableAreaDefaultWidth!!
                        .toDouble() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(result.variableAreaMaxWidth)) {
                result.variableAreaMaxWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (result.variableAreaMaxWidth!!
                        .toFloat() * rate).toString()
                )
            }
        }
        // mouldingWidthOriginal records the width after conversion, not the value as received.
        result.mouldingWidthOriginal = result.mouldingWidth
        // photoSet receives the return value of clone, not the list element itself.
        photoSet.frameResult = result.clone()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setFrameDetailById(frameResult: FrameResult) {
        val rate: Float
        // 按当前单位（厘米/英寸）换算外框尺寸
        if (photoSet.cmOrInch) {
            rate =
                if (frameResult.mouldingWidthUnit != null && frameResult.mouldingWidthUnit == 1) 2.54f else 1f
            if (!TextUtils.isEmpty(frameResult.mouldingWidth)) {
                frameResult.mouldingWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.mouldingWidth!!.toDouble() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.mouldingHeight)) {
                frameResult.mouldingHeight = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.mouldingHeight!!
                        .toFloat() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.grooveWidth)) {
                frameResult.grooveWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.grooveWidth!!
                        .toFloat() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.rabbetHeight)) {
                frameResult.rabbetHeight = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.rabbetHeight!!
                        .toFloat() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.frameInnerHeight)) {
                frameResult.frameInnerHeight = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.frameInnerHeight!!
                        .toFloat() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.fixedPartWidth)) {
                frameResult.fixedPartWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.fixedPartWidth!!.toDouble() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.centerWidth)) {
                frameResult.centerWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.centerWidth!!.toDouble() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.totalMouldingWidth)) {
                frameResult.totalMouldingWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.totalMouldingWidth!!
                        .toDouble() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.variableAreaDefaultWidth)) {
                frameResult.variableAreaDefaultWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.variableAreaDefaultWidth!!
                        .toDouble() / rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.variableAreaMaxWidth)) {
                frameResult.variableAreaMaxWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.variableAreaMaxWidth!!
                        .toFloat() / rate).toString()
                )
            }
        } else {
            rate =
                if (frameResult.mouldingWidthUnit != null && frameResult.mouldingWidthUnit == 2) 2.54f else 1f
            if (!TextUtils.isEmpty(frameResult.mouldingWidth)) {
                frameResult.mouldingWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.mouldingWidth!!.toDouble() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.mouldingHeight)) {
                frameResult.mouldingHeight = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.mouldingHeight!!
                        .toFloat() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.grooveWidth)) {
                frameResult.grooveWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.grooveWidth!!
                        .toFloat() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.rabbetHeight)) {
                frameResult.rabbetHeight = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.rabbetHeight!!
                        .toFloat() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.frameInnerHeight)) {
                frameResult.frameInnerHeight = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.frameInnerHeight!!
                        .toFloat() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.fixedPartWidth)) {
                frameResult.fixedPartWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.fixedPartWidth!!.toDouble() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.centerWidth)) {
                frameResult.centerWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.centerWidth!!.toDouble() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.totalMouldingWidth)) {
                frameResult.totalMouldingWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.totalMouldingWidth!!
                        .toDouble() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.variableAreaDefaultWidth)) {
                frameResult.variableAreaDefaultWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.variableAreaDefaultWidth!!
                        .toDouble() * rate).toString()
                )
            }
            if (!TextUtils.isEmpty(frameResult.variableAreaMaxWidth)) {
                frameResult.variableAreaMaxWidth = FramePriceUtils.PriceCalculator.formatDecimalRounded(
                    (frameResult.variableAreaMaxWidth!!
                        .toFloat() * rate).toString()
                )
            }
        }
        frameResult.mouldingWidthOriginal = frameResult.mouldingWidth
        photoSet.frameResult = frameResult
        DebugLog.log("FRRWE:outAdapter:" + photoSet.frameResult.id + "ref:")
        saveCurrentFrame()
        // Hiding the overlay makes isBottomHidden true, which lets the pinch gesture open the
        // browsing dialog.
        binding.overlayView.visibility = View.GONE
        // This check runs only after the slot has been saved. It decides whether the activity
        // switches to its outer-frame screen.
        if (FramePriceUtils.PriceCalculator.isTypeTwoFrame(
                this.photoSet
            )
        ) {
            mActivity.showOutFrameFragment()
        }
    }

    fun loadOuterFrames() {
        // If the field's text is null, searchText keeps its previous value and is sent again.
        if (mActivity.viewBinding.panel.searchInput.text != null) {
            val text: Editable? = mActivity.viewBinding.panel.searchInput.text
            searchText = text?.toString()
        }
        // The page size of 30 must match the threshold in setFrameOuterList, or load-more would
        // stop too early or never stop.
        presenter.getFrameOuterList(
            pageIndex,
            30,
            styleId,
            searchText,
            sortOrder,
            typeId
        )
    }

    override fun onLoadSuccess(msg: String) {}

    /**
     * Both indicators are finished because the failed request may have been either a refresh or a
     * load-more. The false flag marks the load-more as failed.
     */
    override fun onLoadFailed(msg: String) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached in onDestroy, not on view destruction, so the presenter keeps this view until
        // the fragment itself goes away.
        presenter.detachView()
    }

    override fun onStartLoadMoreLove() {
        // Switches to append mode before the load-more starts, so the page it brings is added to
        // outFrameList instead of replacing it.
        loadMode = 2
        binding.refreshLayout.autoLoadMore()
    }

    /**
     * Finds the row in outFrameList whose id matches the frame in the current slot and highlights
     * it. If nothing matches, -1 is passed to the adapter. Example: the current slot holds id 42
     * and the list ids are [7, 42, 9], giving index 1.
     */
    fun updateCurrentSelection() {
        // With a single slot, that slot always becomes current.
        if (photoSet.frameResultList.size == 1) {
            photoSet.currentFramePos = 0
        }

        var selectedPos = -1
        // The current position must be inside frameResultList before it is indexed. Otherwise the
        // activity's currentOutFramePos is left unchanged and the adapter still receives -1.
        if (pendingPos >= 0 && photoSet.currentFramePos >= 0 && photoSet.currentFramePos < photoSet.frameResultList.size
            && photoSet.frameResultList[photoSet.currentFramePos].id == photoSet.frameResultList[photoSet.currentFramePos].id
        ) {
            val outerListIData = mActivity.outFrameList
            val item = photoSet.frameResultList[photoSet.currentFramePos]
            if (!outerListIData.isEmpty()) {
                for (index in outerListIData.indices) {
                    if (outerListIData[index].id ==
                        item.id
                    ) {
                        selectedPos = index
                        break
                    }
                }
            }
            // This index is what the browsing dialog opens on.
            mActivity.currentOutFramePos = selectedPos
        }
        outerAdapter!!.setSelectedPosition(selectedPos)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshTags() {
        // Replaces tagItems with mTags and notifies the tag adapter of the change.
        this.tagItems.clear()
        this.tagItems.addAll(mTags)
        innerAdapter?.notifyDataSetChanged()
    }

    fun saveCurrentFrame() {
        refreshTags()
        // The digits the title ends with are the slot number. If parsing fails, slot 1 is used.
        // For example, a title ending in "#3" gives itemPos 3, which replaces frameResultList[2],
        // and one ending in "#12" gives 12.
        var itemPos = 1
        try {
            // 标题末位数字为当前框序号
            itemPos = binding.titleText.text.toString().takeLastWhile { it.isDigit() }.toInt()
        } catch (exp: Exception) {
        }
        // In multi mode an existing slot is replaced and a slot number past the end appends
        // instead. For example, with 2 slots, "#2" replaces index 1, while "#3" appends and makes
        // index 2 current.
        if (allowMultiChoose || photoSet.allowOutFrameChooseMore) {
            if (photoSet.frameResultList.size >= itemPos) {
                photoSet.frameResultList[itemPos - 1] = photoSet.frameResult
                photoSet.currentFramePos = itemPos - 1
            } else {
                photoSet.frameResultList.add(photoSet.frameResult)
                photoSet.currentFramePos = photoSet.frameResultList.size - 1
            }
        } else {
            // In single mode the list is cut back to one frame and the title is reset to slot 1.
            photoSet.frameResultList.clear()
            photoSet.frameResultList.add(photoSet.frameResult)
            mActivity.hideOutFrameDot2()
            binding.titleText.text = getString(R.string.frame) + frameNumberPrefix + "1"
            photoSet.currentFramePos = 0
        }
        frameAdapter?.setSelectedPosition(itemPos - 1)
        mActivity.updateOutFrameState()
        val frameTypeId = photoSet.frameResult.typeId
        // Frames whose typeId is 2 are not passed to initFrameWithPhoto. A null typeId still is.
        if (frameTypeId == null || frameTypeId.toInt() != 2) {
            mActivity.initFrameWithPhoto(photoSet)
        }
    }

    /*
     * 显示供应商对话框
     */
    fun showSupplierDialog(returnBitmap: Bitmap) {
        // The dialog receives styleId, supplierName and listKey as they are when this method is
        // called.
        val mySupplierDialog = MySupplierDialog(
            mActivity, styleId, supplierName,
            returnBitmap, listKey
        )
        val mySupplierPopupInfo = PopupInfo()
        // Because isDestroyOnDismiss is false, the dialog instance can be reused after closing.
        // SupplierDismissListener receives both the dialog and this fragment.
        mySupplierPopupInfo.isDestroyOnDismiss = false
        mySupplierPopupInfo.autoOpenSoftInput = false
        mySupplierPopupInfo.isDarkTheme = false
        mySupplierPopupInfo.xPopupCallback = SupplierDismissListener(mySupplierDialog, this)
        mySupplierDialog.popupInfo = mySupplierPopupInfo
        mySupplierDialog.show()
    }

    /**
     * 显示密码对话框：
     * 关闭后密码通过则显示供应商对话框，否则返回主页
     */
    fun showPwdDialog(myPwdDialog: MyPwdDialog, returnBitmap: Bitmap) {
        val myPwdPopupInfo = PopupInfo()
        myPwdPopupInfo.autoOpenSoftInput = false
        myPwdPopupInfo.xPopupCallback = object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                // pwdTxt is read when the dialog closes, so it reflects what happened while the
                // dialog was open.
                if (myPwdDialog.pwdTxt) {
                    val verifyType = Prefs.getInt(1, "user_pwdverifytype")
                    // For verify types 3, 4 and 5 read from Prefs, the shared session flag ends up
                    // true and the activity's verify timer starts before the supplier dialog
                    // opens. Other types go straight to the supplier dialog.
                    if (verifyType == 3
                        || verifyType == 4
                        || verifyType == 5
                    ) {
                        if (!BaseActivity.sessionFlag) {
                            BaseActivity.sessionFlag = true
                        }
                        mActivity.startVerifyTimer()
                    }
                    showSupplierDialog(returnBitmap)
                } else {
                    mActivity.navigateToMain(mActivity)
                }
            }

            override fun onShow(popupView: BasePopupView) {}
        }
        myPwdDialog.popupInfo = myPwdPopupInfo
        myPwdDialog.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshFrameSelection() {
        photoSet = FrameMainActivity.photoSetResult
        allowMultiChoose = true
        frameAdapter?.setSelectedPosition(100)
        mActivity.viewBinding.panel.frameRecycler.setVisibility(View.VISIBLE)
        frameAdapter?.setSelectedPosition(photoSet.currentFramePos)
        // The title and buttons change only when the current position indexes an existing slot.
        // Otherwise they keep their previous state.
        if (photoSet.currentFramePos > -1
            && photoSet.frameResultList.size > photoSet.currentFramePos
        ) {
            binding.titleText.text = getString(R.string.frame) + frameNumberPrefix + (photoSet.currentFramePos + 1)
            // With two or more slots the add button is shown, and the next button is also shown
            // when the current slot is not the last. This method never hides either button.
            if (photoSet.frameResultList.size >= 2) {
                if (photoSet.currentFramePos == photoSet.frameResultList.size - 1) {  // 选择的是最后一个框
                    binding.addButton.visibility = View.VISIBLE
                } else {
                    binding.addButton.visibility = View.VISIBLE
                    binding.nextButton.visibility = View.VISIBLE
                }
            }
        }
        DebugLog.log("FRAME:postStickyEvent:" + photoSet.currentFramePos + "size：" + photoSet.frameResultList.size)
    }

    /**
     * Opens the browsing dialog at the end of a pinch whose scale factor is above 1.4, so a pinch
     * inward (factor below 1) never opens it. It also requires the overlay to be hidden.
     */
    private inner class SimpleOnScaleGestureListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            if (detector.scaleFactor > 1.4f && isBottomHidden) {
                // A new dialog is created on every qualifying pinch and replaces the loveDialog
                // reference. It receives the shared outFrameList and the currently highlighted
                // index.
                loveDialog = ShowOutFrameLoveDialog(
                    mActivity,
                    mActivity.outFrameList,
                    mActivity.currentOutFramePos
                )
                val loveDialogPopupInfo = PopupInfo()
                // With these three options off, the dialog does not close on the back key or an
                // outside tap, and it is kept after dismissal. FrameLoveDialogDismissListener
                // receives this fragment.
                loveDialogPopupInfo.isDestroyOnDismiss = false
                loveDialogPopupInfo.isDismissOnBackPressed = false
                loveDialogPopupInfo.isDismissOnTouchOutside = false
                loveDialogPopupInfo.xPopupCallback = FrameLoveDialogDismissListener(this@FrameSelectFragment)
                loveDialog!!.popupInfo = loveDialogPopupInfo
                val basePopupView = loveDialog!!.show()
                // 设置加载更多监听器
                if (basePopupView is ShowOutFrameLoveDialog) {
                    basePopupView.setOnItemLoadFrameClickListener(this@FrameSelectFragment)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_POS: Int = 0
    }
}
