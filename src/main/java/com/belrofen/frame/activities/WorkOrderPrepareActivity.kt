/*
 * Runs a two-step form for preparing a work order. Step one holds editable dates, two info texts,
 * a note, photos, outer sizes, mounts with margins and material items, and step two shows
 * read-only copies of the dates and info texts. At creation the company is looked up through
 * CompanyInfoPresenter, and setCompanyInfoById fills the header views when the result comes back.
 * photoList, mountList and itemList are shared by reference with the adapters built in onCreate,
 * so callbacks change entries in place and then notify an adapter. Picked and cropped images come
 * back through onActivityResult, where photoMode picks the slot that receives the image.
 */
package com.belrofen.frame.activities

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.listeners.KeyboardVisibilityListener2
import app.listeners.WorkOrderClickListener2
import app.listeners.WorkOrderItemClickListener
import app.listeners.WorkOrderPrepareClickListener
import app.listeners.WorkOrderPrepareKeyboardObserver
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.CompanyInfoContract
import com.belrofen.frame.mvp.presenter.CompanyInfoPresenter
import com.belrofen.frame.mvp.result.CompanyResult
import com.belrofen.frame.mvp.result.MountABCVariableResult
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import com.belrofen.frame.mvp.result.NewVersionResult
import com.belrofen.frame.mvp.result.PhotoOrderResult
import com.belrofen.frame.mvp.result.PhotoSetResult
import app.adapter.MarginAdapter2
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import kotlin.jvm.internal.Ref
import app.adapter.MaterialItemAdapter
import app.adapter.MountMaterialAdapter
import app.adapter.MountVariableAdapter
import app.adapter.PhotoOrderAdapter
import app.adapter.PhotoPreviewAdapter
import app.media.ImageHelper
import common.ClickThrottle
import app.colorboard.databinding.WorkOrderPrepareBinding
import files.UriUtils
import formatter.DateTextFormatter
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.ImageLoader
import app.util.Prefs
import app.frame.callbacks.DispatchListener

/**
 * Serves as the date picker's listener, the presenter's view and the callback for three adapters,
 * so those components report changes back into the fields of this class.
 */
class WorkOrderPrepareActivity : BaseActivity(), OnDatePickedListener, CompanyInfoContract.View,
    MountMaterialAdapter.MaterialChangeListener, MarginAdapter2.MarginChangeListener,
        PhotoOrderAdapter.PositionCallback {

    /**
     * Inflated on first access; setContentView in onCreate is that first access, so every later
     * viewBinding reference works on the same view tree that is on screen.
     */
    val viewBinding by lazy { WorkOrderPrepareBinding.inflate(layoutInflater) }
    /**
     * Attached in onCreate before any request is made and detached in onDestroy.
     */
    val presenter by lazy { CompanyInfoPresenter() }
    /**
     * Written only in onCreate, when ImageHelper.lastSavedPath passes isValidValue; the same path
     * is loaded into ivSavedPic.
     */
    var selfPicUrl: String? = null
    /**
     * Assigned in onCreate, so handlePhotoResult must not reach mode 4 before onCreate has run.
     */
    internal lateinit var workOrderPhotoAdapter: PhotoOrderAdapter
    /**
     * editState and editPosition record the last onValueChanged call; selectedIndex records the
     * last onSelected call.
     */
    var editState: Int = 0
    var selectedIndex: Int = 0
    var editPosition: Int = 0
    /**
     * Set to true in onCreate when sharedPhotoSet.cmOrInch is set, at the same moment the inch
     * button is styled as active.
     */
    var cmOrInch: Boolean = false
    /**
     * When the crop request returns, a value of 1 restores step one and any other value restores
     * step two.
     */
    var stepMode: Int = 1
    /**
     * Picks the target in handlePhotoResult: 1 is the self picture, 3 the framing picture, 4 the
     * photo list; any other value leaves the result unused.
     */
    var photoMode: Int = 0
    /**
     * onDatePicked writes to the start date when true and to the end date otherwise, so it must be
     * set before showDatePicker opens the picker.
     */
    var pickingStartDate: Boolean = false
    /**
     * An entry tagged "1" is an empty slot, appended by onCreate and handlePhotoResult; filling a
     * slot sets its tag to "0" and stores the file path in fileUrl.
     */
    var photoList: ArrayList<PhotoOrderResult> = ArrayList()
    /**
     * mountAdapter and unitAdapter both wrap mountList, so after a margin, width or unit change
     * either one may need notifying.
     */
    var mountAdapter: MountVariableAdapter? = null
    var unitAdapter: MarginAdapter2? = null
    var listAdapter: MaterialItemAdapter? = null
    var itemAdapter: MountMaterialAdapter? = null
    /**
     * Shared by itemAdapter and listAdapter; onPositionSelected removes entries from it.
     */
    var itemList: ArrayList<MountMaterialTypeResult> = ArrayList()
    /**
     * unitIndex and unitPosition are written on every call to the three-argument onUnitChanged,
     * even when mountList is left unchanged.
     */
    var unitIndex: Int = 0
    var unitPosition: Int = 0
    /**
     * Index in photoList that the next mode-4 result fills; a result is dropped when this index is
     * not below the list size.
     */
    var pendingPhotoIndex: Int = 0
    var mountList: ArrayList<MountABCVariableResult> = ArrayList()
    /**
     * When this request returns, onActivityResult restores the editable form whatever the result
     * code is.
     */
    val requestCodeCrop = 1000
    /**
     * Wraps the same photoList as workOrderPhotoAdapter; the crop branch of onActivityResult shows
     * rvWorkOrderPhoto and hides the RecyclerView that holds this adapter.
     */
    internal lateinit var workOrderPhotoHideAdapter: PhotoPreviewAdapter

    /**
     * White on black marks the active button, black on the light grey the other.
     */
    fun setToggleStyle(activeButton: TextView, inactiveButton: TextView) {
        // Swapping the two arguments flips which button looks selected. The choice is stored only
        // in the colours, so cmOrInch has to be kept in step by the caller.
        activeButton.setTextColor(ContextCompat.getColor(this, 2131034820))
        activeButton.setBackgroundColor(ContextCompat.getColor(this, 2131034167))
        inactiveButton.setTextColor(ContextCompat.getColor(this, 2131034167))
        inactiveButton.setBackgroundColor(ContextCompat.getColor(this, 2131034163))
    }
    companion object {
        /**
         * A static field shared by every instance of this activity; onCreate reads its cmOrInch
         * flag to set the initial unit.
         */
        @JvmField var sharedPhotoSet = PhotoSetResult()
    }
    /**
     * Swaps the containers and the navigation buttons, then copies the current entries into the
     * preview views, so step two always shows the latest input.
     */
    fun showStepTwo() {
        viewBinding.clStepTwo.setVisibility(View.VISIBLE)
        viewBinding.tvPrevious.setVisibility(View.VISIBLE)
        viewBinding.clStepOne.setVisibility(View.GONE)
        viewBinding.tvNext.setVisibility(View.GONE)
        viewBinding.tvStepTop.setText("2/2")
        viewBinding.tvStepBottom.setText("2/2")
        syncPreviewTexts()
    }
    /**
     * Makes no copy, because step one shows the editable views themselves.
     */
    fun showStepOne() {
        viewBinding.clStepTwo.setVisibility(View.GONE)
        viewBinding.tvPrevious.setVisibility(View.GONE)
        viewBinding.clStepOne.setVisibility(View.VISIBLE)
        viewBinding.tvNext.setVisibility(View.VISIBLE)
        viewBinding.tvStepTop.setText("1/2")
        viewBinding.tvStepBottom.setText("1/2")
    }

    // Copies the entered values into the read-only views of the second step
    fun syncPreviewTexts() {
        // Copies the text as it is at call time, so the previews lag behind later edits until
        // showStepTwo or onCreate calls this again.
        viewBinding.tvStartDatePreview.setText(viewBinding.tvStartDate.getText())
        viewBinding.tvEndDatePreview.setText(viewBinding.tvEndDate.getText())
        viewBinding.tvInfoFirstPreview.setText(viewBinding.etInfoFirst.getText())
        viewBinding.tvInfoSecondPreview.setText(viewBinding.etInfoSecond.getText())
    }

    /**
     * Sets all four sides and marks the mount as split, but notifies no adapter. A position
     * outside mountList is ignored: with two mounts, position 2 changes nothing.
     */
    override fun onMarginsChanged(position: Int, up: String, down: String, left: String, right: String) {
        if (mountList.size > 0 && mountList.size > position) {
            mountList[position].defaultWidthUp = up
            mountList[position].defaultWidthDown = down
            mountList[position].defaultWidthLeft = left
            mountList[position].defaultWidthRight = right
            mountList[position].splitMargin = true
        }
    }

    /**
     * Writes the same width to defaultWidth and defaultWidthIn and clears splitMargin, so the
     * mount goes back to a single width from four separate sides.
     */
    override fun onWidthChanged(position: Int, width: String) {
        if (mountList.size > 0 && mountList.size > position) {
            mountList[position].defaultWidth = width
            mountList[position].defaultWidthIn = width
            mountList[position].splitMargin = false
        }
    }

    /**
     * Stops at the first mount whose name matches, so later mounts with the same name keep their
     * unit. Nothing changes when the name fails isValidValue or the list is empty.
     */
    override fun onUnitChanged(unit: Int, name: String?) {
        if (FramePriceUtils.PriceCalculator.isValidValue(name) && mountList.size > 0) {
            for (item in mountList) {
                if (item.name == name) {
                    item.defaultWidthUnit = unit
                    mountAdapter?.notifyDataSetChanged()
                    unitAdapter?.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    /**
     * Changes mountList only when unit is 6 and position is in range. value "2" gives
     * defaultWidthUnit 2 and any other value, such as "3", gives 1. Only unitAdapter is refreshed.
     */
    override fun onUnitChanged(value: String, unit: Int, position: Int) {
        this.unitPosition = position
        this.unitIndex = unit
        if (mountList.size > 0 && mountList.size > position && unit == 6) {
            if (value == "2") {
                mountList[position].defaultWidthUnit = 2
            } else {
                mountList[position].defaultWidthUnit = 1
            }
            unitAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * uri comes from an album pick and userFilePath from a camera shot; exactly one of them is
     * used to load the image.
     */
    fun handlePhotoResult(uri: Uri?, userFilePath: String?) {
        var resultFilePath = userFilePath
        when (photoMode) {
            // For both picture slots, once an image is loaded, the camera, album and add icons and
            // their hints are replaced by the edit icon, and the container's background is
            // cleared.
            1 -> {
                if (uri != null) {
                    ImageLoader.getInstance().loadImageUri(this, uri, viewBinding.ivSelfPic)
                } else {
                    ImageLoader.getInstance().loadImagePath(this, resultFilePath, viewBinding.ivSelfPic)
                }
                viewBinding.ivSelfPicCamera.setVisibility(View.GONE)
                viewBinding.ivSelfPicAlbum.setVisibility(View.GONE)
                viewBinding.ivSelfPicEdit.setVisibility(View.VISIBLE)
                viewBinding.ivSelfPicAdd.setVisibility(View.GONE)
                viewBinding.tvSelfPicCameraHint.setVisibility(View.GONE)
                viewBinding.tvSelfPicAlbumHint.setVisibility(View.GONE)
                viewBinding.clSelfPicContainer.setBackground(null)
            }

            3 -> {
                if (uri != null) {
                    ImageLoader.getInstance().loadImageUri(this, uri, viewBinding.ivSelfPicFraming)
                } else {
                    ImageLoader.getInstance().loadImagePath(this, resultFilePath, viewBinding.ivSelfPicFraming)
                }
                viewBinding.ivSelfPicFramingCamera.setVisibility(View.GONE)
                viewBinding.ivSelfPicFramingAlbum.setVisibility(View.GONE)
                viewBinding.ivSelfPicFramingEdit.setVisibility(View.VISIBLE)
                viewBinding.ivSelfPicFramingAdd.setVisibility(View.GONE)
                viewBinding.tvSelfPicFramingAlbumHint.setVisibility(View.GONE)
                viewBinding.clSelfPicFramingContainer.setBackground(null)
                viewBinding.tvSelfPicFramingCameraHint.setVisibility(View.GONE)
            }

            4 -> {
                val photoResult = PhotoOrderResult()
                if (uri != null) {
                    // The photo list stores file paths, so a Uri is turned into a path first.
                    resultFilePath = UriUtils.getPath(this, uri)
                }

                // When the list has one entry, filling it always appends a new slot, because that
                // entry has just been tagged "0".
                if (photoList.size > pendingPhotoIndex) {
                    photoList[pendingPhotoIndex].tag = "0"
                    photoList[pendingPhotoIndex].fileUrl = resultFilePath

                    if (photoList.size == 1 && photoList[0].tag != "1") {
                        photoResult.tag = "1"
                        photoList.add(photoResult)
                    }
                    // Appends a slot while there are fewer than four entries and the last one
                    // holds a path. For example, filling index 1 of [filled, slot] gives [filled,
                    // filled] and then a third slot. A list of four never grows here.
                    if (photoList.size < 4 && photoList[photoList.size - 1].fileUrl != null) {
                        photoResult.tag = "1"
                        photoList.add(photoResult)
                    }

                    workOrderPhotoAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * An album pick passes its Uri to handlePhotoResult. A camera shot passes currentPhotoPath to
     * scanMediaFile first and then to handlePhotoResult as a path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == storageRequestCode) {
                if (data != null) {
                    // Get the Uri of the selected file
                    val uri: Uri = data.getData()!!
                    handlePhotoResult(uri, null)
                }
            } else if (requestCode == cameraRequestCode) {
				scanMediaFile(currentPhotoPath)
                handlePhotoResult(null, currentPhotoPath)
            }
        }

        // Runs whatever the result code, so a cancelled crop still restores the editable step,
        // field backgrounds and icons, and dismissLoading comes last.
        if (requestCode == requestCodeCrop) {
            if (stepMode == 1) {
                showStepOne()
            } else {
                showStepTwo()
            }
            viewBinding.tvStartDate.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
            viewBinding.ivStartDate.setVisibility(View.VISIBLE)
            viewBinding.tvEndDate.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
            viewBinding.ivEndDate.setVisibility(View.VISIBLE)

            viewBinding.etInfoFirst.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
            viewBinding.etInfoSecond.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
            viewBinding.etNote.background = ResourcesCompat.getDrawable(resources, 2131165369, null)

            viewBinding.rvWorkOrderPhoto.setVisibility(View.VISIBLE)
            viewBinding.rvWorkOrderPhotoHide.setVisibility(View.GONE)
            // A picture counts as present when the drawable is not null and, for a BitmapDrawable,
            // when its bitmap is not null. Only then is the edit icon shown instead of the add
            // controls.
            if (viewBinding.clSelfPicSection.getVisibility() == View.VISIBLE) {
                val imageDrawable = viewBinding.ivSelfPic.getDrawable()
                var hasDrawable = imageDrawable != null
                if (hasDrawable && imageDrawable is BitmapDrawable) {
                    hasDrawable = imageDrawable.bitmap != null
                }

                if (hasDrawable) {
                    viewBinding.ivSelfPicEdit.setVisibility(View.VISIBLE)
                    viewBinding.ivSelfPicAdd.setVisibility(View.GONE)
                } else {
                    viewBinding.ivSelfPicCamera.setVisibility(View.VISIBLE)
                    viewBinding.ivSelfPicAlbum.setVisibility(View.VISIBLE)
                    viewBinding.ivSelfPicEdit.setVisibility(View.GONE)
                    viewBinding.ivSelfPicAdd.setVisibility(View.VISIBLE)
                    viewBinding.tvSelfPicCameraHint.setVisibility(View.VISIBLE)
                    viewBinding.tvSelfPicAlbumHint.setVisibility(View.VISIBLE)
                }
            }
            viewBinding.etOutWidth.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
            viewBinding.ivOutSize.setVisibility(View.VISIBLE)
            viewBinding.tvOutSizePreview.setVisibility(View.GONE)
            viewBinding.tvOutCm.setVisibility(View.VISIBLE)
            viewBinding.tvOutIn.setVisibility(View.VISIBLE)
            viewBinding.tvOutSizeSeparator.setVisibility(View.VISIBLE)
            viewBinding.etOutExtraWidth.setVisibility(View.VISIBLE)
            viewBinding.etOutExtraHeight.setVisibility(View.VISIBLE)
            viewBinding.etOutHeight.background = ResourcesCompat.getDrawable(resources, 2131165369, null)

            // Both branches make rvMargin visible; only a non-empty mountList also hides
            // rvMountVariable.
            if (viewBinding.clMountSection.getVisibility() == View.VISIBLE) {
                viewBinding.ivAddMount.setVisibility(View.VISIBLE)
                viewBinding.tvAddMount.setVisibility(View.VISIBLE)
                if (mountList.size > 0) {
                    viewBinding.rvMargin.setVisibility(View.VISIBLE)
                    viewBinding.rvMountVariable.setVisibility(View.GONE)
                } else {
                    viewBinding.rvMargin.setVisibility(View.VISIBLE)
                }
            }
            // Unlike the self picture, the framing picture is checked without first testing
            // whether its section is visible.
            val framingDrawable = viewBinding.ivSelfPicFraming.drawable
            var hasDrawable1 = framingDrawable != null
            if (hasDrawable1 && framingDrawable is BitmapDrawable) {
                hasDrawable1 = framingDrawable.bitmap != null
            }
            if (hasDrawable1) {
                viewBinding.ivSelfPicFramingEdit.setVisibility(View.VISIBLE)
                viewBinding.ivSelfPicFramingAdd.setVisibility(View.GONE)
            } else {
                viewBinding.ivSelfPicFramingAdd.setVisibility(View.VISIBLE)
                viewBinding.tvSelfPicFramingCameraHint.setVisibility(View.VISIBLE)
                viewBinding.tvSelfPicFramingAlbumHint.setVisibility(View.VISIBLE)
            }

            viewBinding.etFrameHeight.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
            viewBinding.etFrameWidth.background = ResourcesCompat.getDrawable(resources, 2131165369, null)
            viewBinding.etFrameQuantity.background = ResourcesCompat.getDrawable(resources, 2131165369, null)

            viewBinding.tvAddProduct.setVisibility(View.VISIBLE)
            viewBinding.rvMountMaterial.setVisibility(View.VISIBLE)
            viewBinding.rvMaterialItem.setVisibility(View.GONE)
            dismissLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
		// The view is attached before getCompanyInfoById so the presenter has somewhere to deliver
		// the result.
		presenter.attachView(this)
        // A positive sp_companyid wins; otherwise sp_parentcompany_id is parsed as a Long when
        // isValidValue accepts it, and with neither no lookup is made.
        if (Prefs.getLong(0L, "sp_companyid") > 0) {
            presenter.getCompanyInfoById(Prefs.getLong(0L, "sp_companyid"))
        } else {
            if (FramePriceUtils.PriceCalculator.isValidValue(Prefs.getString("sp_parentcompany_id", ""))) {
                presenter.getCompanyInfoById(java.lang.Long.parseLong(Prefs.getString("sp_parentcompany_id", "")))
            }
        }
        if (FramePriceUtils.PriceCalculator.isValidValue(ImageHelper.lastSavedPath)) {
            this.selfPicUrl = ImageHelper.lastSavedPath
            ImageLoader.getInstance().loadImagePath(this, this.selfPicUrl, viewBinding.ivSavedPic)
        }
        // Today's date is set before syncPreviewTexts so the start date preview matches from the
        // start.
        viewBinding.tvStartDate.setText(FramePriceUtils.PriceCalculator.getCurrentDate())
        syncPreviewTexts()
        viewBinding.tvAddProduct.setText("+ " + getString(2131820590))
        viewBinding.tvAddMount.setText("+ " + getString(2131820584))
        // Both photo adapters wrap the same photoList, so one change to the list is seen by both
        // after a notify.
        workOrderPhotoHideAdapter = PhotoPreviewAdapter(photoList as ArrayList<Any>)
        viewBinding.rvWorkOrderPhotoHide.setAdapter(workOrderPhotoHideAdapter)
        workOrderPhotoAdapter = PhotoOrderAdapter(photoList as ArrayList<Any>)
        workOrderPhotoAdapter.positionListener = this

        viewBinding.rvWorkOrderPhoto.setAdapter(workOrderPhotoAdapter)
        // Seeds one empty slot, which is the single-entry state that handlePhotoResult expects
        // when it grows the list.
        val addHolder0 = PhotoOrderResult()
        addHolder0.tag = "1"
        photoList.add(addHolder0)
        workOrderPhotoAdapter.notifyDataSetChanged()

        // Taps on these child views go to WorkOrderItemClickListener with selector 0; unitAdapter
        // uses selector 1 and itemAdapter uses DispatchListener with 15.
        workOrderPhotoAdapter.addChildClickViewIds(
            R.id.iv_delete,
            R.id.iv_photo_add,
            R.id.iv_photo_camera,
            R.id.iv_photo_pic
        )
        workOrderPhotoAdapter.setOnItemChildClickListener(WorkOrderItemClickListener(this@WorkOrderPrepareActivity, 0))

        mountAdapter = MountVariableAdapter(mountList as ArrayList<Any>)

        viewBinding.rvMountVariable.setAdapter(mountAdapter)

        unitAdapter = MarginAdapter2(mountList)

        viewBinding.rvMargin.setAdapter(unitAdapter)
        unitAdapter?.listener = this
        unitAdapter?.addChildClickViewIds(R.id.img)
        unitAdapter?.setOnItemChildClickListener(WorkOrderItemClickListener(this@WorkOrderPrepareActivity, 1))
        itemAdapter = MountMaterialAdapter(itemList)
        itemAdapter!!.listener = this
        itemAdapter!!.addChildClickViewIds(R.id.unit, R.id.tv_del)
        itemAdapter?.setOnItemChildClickListener(DispatchListener(15,this@WorkOrderPrepareActivity))
        viewBinding.rvMountMaterial.setAdapter(itemAdapter)
        listAdapter = MaterialItemAdapter(2131427526, 1, itemList)
        viewBinding.rvMaterialItem.setAdapter(listAdapter)
        // The listener is registered on the decor view's tree, so it runs on every global layout
        // pass of the window and receives the observer, a Rect and an IntRef.
        val observer = WorkOrderPrepareKeyboardObserver(this)
        val decorView = window.decorView
        val visibilityProvider = Ref.IntRef()
        val focusState = Rect()
        val listener = KeyboardVisibilityListener2(decorView, focusState, visibilityProvider, observer, 0)
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener)
        if (sharedPhotoSet.cmOrInch) {
            cmOrInch = true
            setToggleStyle(viewBinding.tvOutIn, viewBinding.tvOutCm)
        }

        // Each number acts together with its listener class to pick an action. The same number can
        // mean different views: 5 is tvStartDate with WorkOrderClickListener2 and ivAction with
        // WorkOrderPrepareClickListener.
        viewBinding.tvHeaderAction.setOnClickListener(WorkOrderPrepareClickListener(this@WorkOrderPrepareActivity, 0))
        viewBinding.tvStartDate.setOnClickListener(WorkOrderClickListener2(this@WorkOrderPrepareActivity, 5))
        viewBinding.ivStartDate.setOnClickListener(WorkOrderPrepareClickListener(this@WorkOrderPrepareActivity, 7))
        viewBinding.tvEndDate.setOnClickListener(WorkOrderClickListener2(this@WorkOrderPrepareActivity, 7))
        viewBinding.ivEndDate.setOnClickListener(WorkOrderPrepareClickListener(this@WorkOrderPrepareActivity, 8))
        viewBinding.tvNext.setOnClickListener(WorkOrderClickListener2(this@WorkOrderPrepareActivity, 8))
        viewBinding.tvPrevious.setOnClickListener(WorkOrderPrepareClickListener(this@WorkOrderPrepareActivity, 9))
        viewBinding.ivSelfPicEdit.setOnClickListener(WorkOrderClickListener2(this@WorkOrderPrepareActivity, 9))
        viewBinding.ivSelfPicAdd.setOnClickListener(WorkOrderPrepareClickListener(this@WorkOrderPrepareActivity, 10))
        viewBinding.ivSelfPicCamera.setOnClickListener(WorkOrderClickListener2(this@WorkOrderPrepareActivity, 10))
        viewBinding.ivSelfPicAlbum.setOnClickListener(WorkOrderClickListener2(this@WorkOrderPrepareActivity, 0))
        viewBinding.ivOutSize.setOnClickListener(WorkOrderPrepareClickListener(this@WorkOrderPrepareActivity, 1))
        viewBinding.ivAddMount.setOnClickListener(WorkOrderClickListener2(this@WorkOrderPrepareActivity, 1))
        viewBinding.ivSelfPicFramingEdit.setOnClickListener(WorkOrderPrepareClickListener(this@WorkOrderPrepareActivity, 2))
        viewBinding.ivSelfPicFramingAdd.setOnClickListener(WorkOrderClickListener2(this@WorkOrderPrepareActivity, 2))
        viewBinding.ivSelfPicFramingCamera.setOnClickListener(WorkOrderPrepareClickListener(this@WorkOrderPrepareActivity, 3))
        viewBinding.ivSelfPicFramingAlbum.setOnClickListener(WorkOrderClickListener2(this@WorkOrderPrepareActivity, 3))
        viewBinding.tvOutIn.setOnClickListener(WorkOrderPrepareClickListener(this@WorkOrderPrepareActivity, 4))
        viewBinding.tvOutCm.setOnClickListener(WorkOrderClickListener2(this@WorkOrderPrepareActivity, 4))
        viewBinding.ivAction.setOnClickListener(WorkOrderPrepareClickListener(this@WorkOrderPrepareActivity, 5))
        viewBinding.tvAddProduct.setOnClickListener(WorkOrderPrepareClickListener(this@WorkOrderPrepareActivity, 6))
        viewBinding.tvAddMount.setOnClickListener(WorkOrderClickListener2(this@WorkOrderPrepareActivity, 6))


    }
    /**
     * Removes the item and refreshes itemAdapter; a position outside itemList is ignored.
     */
    override fun onPositionSelected(position: Int) {
        if (itemList.size > position) {
            itemList.removeAt(position)
            itemAdapter?.notifyDataSetChanged()
        }
    }

    override fun onSelected(position: Int) {
        selectedIndex = position
    }

    override fun onValueChanged(value: Int, editPosition: Int) {
        editState = value
        this.editPosition = editPosition
        DebugLog.log("xCurrentEdit:onGetState:" + value + "currentPos:" + editPosition)
    }


    fun showDatePicker() {
        // Ignore repeated taps within 300 ms
        val currentTimeMillis = System.currentTimeMillis()
        // The last click time lives in ClickThrottle, so a tap on any screen within 300 ms blocks
        // this picker too.
        if (currentTimeMillis - ClickThrottle.lastClickTime < 300) {
            return
        }
        ClickThrottle.lastClickTime = currentTimeMillis
        // Dates can be picked from 2021-01-01 to 2300-12-31, with today preselected, and the
        // picked date goes to onDatePicked on this activity.
        val dateWheelDialog = DatePicker(this)
        val wheelLayout = dateWheelDialog.wheelLayout
        wheelLayout.setDateMode(0)
        wheelLayout.setDateFormatter(DateTextFormatter(1))
        wheelLayout.setRange(
            DateEntity.target(2021, 1, 1),
            DateEntity.target(2300, 12, 31),
            DateEntity.today()
        )
        wheelLayout.setCurtainEnabled(true)
        wheelLayout.setCurtainColor(-0x340000)
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setIndicatorColor(-0x10000)
        // The indicator size of 2 is converted with density and the text size of 14 with
        // scaledDensity, so both scale with the screen.
        wheelLayout.setIndicatorSize(2f * getResources().getDisplayMetrics().density)
        wheelLayout.setTextColor(-0x33340000)
        wheelLayout.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity)
        wheelLayout.setStyle(2131886792)
        wheelLayout.setSelectedTextColor(-0x616161)
        dateWheelDialog.setOnDatePickedListener(this@WorkOrderPrepareActivity)
        dateWheelDialog.wheelLayout.setResetWhenLinkage(false)
        dateWheelDialog.show()
    }

    /**
     * Pads day and month to two digits: day 7 and month 3 give "07/03/" followed by the year, or
     * "03/07/" when the stored area id is 68 or 74.
     */
    override fun onDatePicked(year: Int, month: Int, dayOfMonth: Int) {
        var str = dayOfMonth.toString()
        var str2 = month.toString()
        if (dayOfMonth < 10) {
            str = "0$str"
        }
        if (month < 10) {
            str2 = "0$str2"
        }
        var formattedDate = "$str/$str2/$year"
        // When no area id is stored, the default of -1 keeps the day-first order.
        if (Prefs.getInt( -1,"sp_company_area_id") == 68 || Prefs.getInt( -1,"sp_company_area_id") == 74) {
            formattedDate = "$str2/$str/$year"
        }
        if (pickingStartDate) {
            viewBinding.tvStartDate.setText(formattedDate)
        } else {
            viewBinding.tvEndDate.setText(formattedDate)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
		// The presenter is detached after super.onDestroy so it stops referring to this activity.
		presenter.detachView()
    }

    /**
     * Loading is shown through showLoading2; success and failure both only dismiss it and ignore
     * the message.
     */
    override fun showLoading() {
        showLoading2()
    }

    override fun onLoadSuccess(msg: String) {
        dismissLoading()
    }

    override fun onLoadFailed(msg: String) {
        dismissLoading()
    }
	 override fun setCompanyInfoById(companyResult: CompanyResult?) {
        // A null result changes nothing, so the header keeps whatever it showed before.
        if (companyResult != null) {
            // The result is saved first and then read back from ClickThrottle, so the views show
            // the stored values.
            ClickThrottle.saveCompanyInfo(companyResult)
            // An empty logo removes its view with GONE; the name, address, phone, email and
            // website use INVISIBLE and keep their space.
            if (TextUtils.isEmpty(ClickThrottle.getCompanyLogo())) {
                viewBinding.ivCompanyLogo.setVisibility(View.GONE)
            } else {
				ImageLoader.getInstance().loadImagePath(this@WorkOrderPrepareActivity, ClickThrottle.getCompanyLogo(), viewBinding.ivCompanyLogo)
            }
            if (TextUtils.isEmpty(ClickThrottle.getCompanyName())) {
                viewBinding.tvCompanyName.setVisibility(View.INVISIBLE)
            } else {
                viewBinding.tvCompanyName.setText(ClickThrottle.getCompanyName())
            }
            if (TextUtils.isEmpty(ClickThrottle.getCompanyAddress())) {
                viewBinding.tvCompanyAddress.setVisibility(View.INVISIBLE)
            } else {
                viewBinding.tvCompanyAddress.setText(ClickThrottle.getCompanyAddress())
            }
            if (TextUtils.isEmpty(ClickThrottle.getCompanyPhone())) {
                viewBinding.tvCompanyPhone.setVisibility(View.INVISIBLE)
            } else {
                viewBinding.tvCompanyPhone.setText(ClickThrottle.getCompanyPhone())
            }
            // The tax id alone is tested with isValidValue and is removed with GONE when it fails.
            if (FramePriceUtils.PriceCalculator.isValidValue(ClickThrottle.getCompanyTaxId())) {
                viewBinding.tvCompanyTaxId.setText(ClickThrottle.getCompanyTaxId())
            } else {
                viewBinding.tvCompanyTaxId.setVisibility(View.GONE)
            }
            if (TextUtils.isEmpty(ClickThrottle.getCompanyEmail())) {
                viewBinding.tvCompanyEmail.setVisibility(View.INVISIBLE)
            } else {
                viewBinding.tvCompanyEmail.setText(ClickThrottle.getCompanyEmail())
            }
            if (TextUtils.isEmpty(ClickThrottle.getCompanyWebsite())) {
                viewBinding.tvCompanyWebsite.setVisibility(View.INVISIBLE)
            } else {
                viewBinding.tvCompanyWebsite.setText(ClickThrottle.getCompanyWebsite())
            }
        }
    }

    /**
     * Has no effect on this screen.
     */
    override fun setCompanyInfoAsSeller(data: CompanyResult) {
    }

    /**
     * Has no effect on this screen.
     */
    override fun setVersion(data: List<NewVersionResult>) {
    }
}
