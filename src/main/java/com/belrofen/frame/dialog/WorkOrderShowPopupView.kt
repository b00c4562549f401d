/*
 * Shows a centered popup for entering a work order: a material's name, length, width and remark in
 * one of two alternative forms, a window's length and width, four edge values, and a cm or inch
 * choice. The layout's views are looked up into a WorkOrderShowBinding the first time binding is
 * read. initPopupContent wires the click and radio listeners that change cmOrInch, chooseType and
 * which material form is visible. The public getters read the field text each time they are called
 * and use chooseType to pick the form, so they return whatever is typed at that moment. Close,
 * cancel and confirm all just dismiss, and dismissing also hides the soft keyboard.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.belrofen.frame.widget.views.XEditText
import app.colorboard.databinding.WorkOrderShowBinding

/**
 * 工单展示弹窗
 */
class WorkOrderShowPopupView(context: Context) : CenterPopupView(context) {

    /**
     * Built on first access from popupImplView, so it must not be read before the popup's content
     * view exists. Each lookup checks that the view is present and casts it, and a wrong widget
     * type fails with ClassCastException. The lookups whose results are dropped still make the
     * binding fail at once if those views are missing from the layout.
     */
    private val binding by lazy {
        val rootView = popupImplView

        // 查找布局中的控件，缺少时抛出异常并带上控件的资源名
        fun requireView(id: Int): View = ViewBindings.findChildViewById<View>(rootView, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )

        val otherMaterialLayout = requireView(2131231029) as ConstraintLayout
        val defaultMaterialLayout = requireView(2131231046) as ConstraintLayout
        val etMatBottom = requireView(2131231269) as XEditText
        val etMatLeft = requireView(2131231280) as XEditText
        val etMatRight = requireView(2131231293) as XEditText
        val etMatTop = requireView(2131231297) as XEditText
        val ivClose = requireView(2131231431) as ImageView
        requireView(2131231434) as ImageView
        requireView(2131231477) as ImageView
        requireView(2131231478) as ImageView
        requireView(2131231574) as ImageView
        // These two radio buttons are the ones the checked-change listener in initPopupContent
        // switches on.
        requireView(2131231748) as RadioButton
        requireView(2131231749) as RadioButton
        val rgMaterialType = requireView(2131231760) as RadioGroup
        val tvInch = requireView(2131232139) as TextView
        val tvCancel = requireView(2131232022) as TextView
        requireView(2131232041) as TextView
        requireView(2131232042) as TextView
        val tvCm = requireView(2131232006) as TextView
        requireView(2131232182) as TextView
        val tvConfirm = requireView(2131232183) as TextView
        requireView(2131232184) as TextView
        val etOtherMaterialLength = requireView(2131232185) as XEditText
        requireView(2131232186) as TextView
        val etOtherMaterialName = requireView(2131232187) as XEditText
        requireView(2131232188) as TextView
        val etOtherMaterialWidth = requireView(2131232189) as XEditText
        requireView(2131232190) as TextView
        val etOtherMaterialRemark = requireView(2131232191) as XEditText
        requireView(2131232192) as TextView
        val etWindowLength = requireView(2131232197) as XEditText
        requireView(2131232198) as TextView
        val etWindowWidth = requireView(2131232199) as XEditText
        requireView(2131232200) as TextView
        val etMaterialLength = requireView(2131232224) as XEditText
        requireView(2131232225) as TextView
        val etMaterialName = requireView(2131232230) as XEditText
        requireView(2131232231) as TextView
        val etMaterialWidth = requireView(2131232236) as XEditText
        requireView(2131232237) as TextView
        val etMaterialRemark = requireView(2131232428) as XEditText
        requireView(2131232431) as TextView
        requireView(2131232580) as TextView
        requireView(2131232579) as TextView
        // Only checks that the root is a ConstraintLayout. The cast result itself is not kept.
        rootView as ConstraintLayout
        WorkOrderShowBinding(
            otherMaterialLayout,
            defaultMaterialLayout,
            etMatBottom,
            etMatLeft,
            etMatRight,
            etMatTop,
            ivClose,
            rgMaterialType,
            tvInch,
            tvCancel,
            tvCm,
            tvConfirm,
            etOtherMaterialLength,
            etOtherMaterialName,
            etOtherMaterialWidth,
            etOtherMaterialRemark,
            etWindowLength,
            etWindowWidth,
            etMaterialLength,
            etMaterialName,
            etMaterialWidth,
            etMaterialRemark,
        )
    }

    // 作品名称
    val materialName: String
        get() = when {
            // With chooseType 0 the default form's field is read, and any other value reads the
            // other-material form. For example, once chooseType is 1, text typed in the default
            // form no longer affects this value. Empty text yields an empty string.
            chooseType == 0 -> if (TextUtils.isEmpty(binding.etMaterialName.text)) "" else binding.etMaterialName.text.toString()
            chooseType != 0 -> if (TextUtils.isEmpty(binding.etOtherMaterialName.text)) "" else binding.etOtherMaterialName.text.toString()
            else -> ""
        }

    // 作品长度
    val materialLength: String?
        get() = when {
            // Unlike name and remark, an empty field gives null here, so callers must handle null
            // for length and width.
            chooseType == 0 -> if (TextUtils.isEmpty(binding.etMaterialLength.text)) null else binding.etMaterialLength.text.toString()
            chooseType != 0 -> if (TextUtils.isEmpty(binding.etOtherMaterialLength.text)) null else binding.etOtherMaterialLength.text.toString()
            else -> null
        }

    // 作品宽度
    val materialWidth: String?
        get() = when { // 需要获取作品宽度
            chooseType == 0 -> if (TextUtils.isEmpty(binding.etMaterialWidth.text)) null else binding.etMaterialWidth.text.toString()
            chooseType != 0 -> if (TextUtils.isEmpty(binding.etOtherMaterialWidth.text)) null else binding.etOtherMaterialWidth.text.toString()
            else -> null
        }

    // 作品备注
    val materialRemark: String
        get() = when { // 需要获取作品备注
            chooseType == 0 -> if (TextUtils.isEmpty(binding.etMaterialRemark.text)) "" else binding.etMaterialRemark.text.toString()
            chooseType != 0 -> if (TextUtils.isEmpty(binding.etOtherMaterialRemark.text)) "" else binding.etOtherMaterialRemark.text.toString()
            else -> ""
        }

    // 窗户长度
    val windowLength: String?
        get() = if (TextUtils.isEmpty(binding.etWindowLength.text)) null else binding.etWindowLength.text.toString()

    // 窗户宽度
    val windowWidth: String?
        get() = if (TextUtils.isEmpty(binding.etWindowWidth.text)) null else binding.etWindowWidth.text.toString()

    // 上边数值，为空时返回 0
    val matTop: String
        get() = if (TextUtils.isEmpty(binding.etMatTop.text)) "0" else binding.etMatTop.text.toString()


    // 右边数值，为空时返回 0
    val matRight: String
        get() = if (TextUtils.isEmpty(binding.etMatRight.text)) "0" else binding.etMatRight.text.toString()


    // 下边数值，为空时返回 0
    val matBottom: String
        get() = if (TextUtils.isEmpty(binding.etMatBottom.text)) "0" else binding.etMatBottom.text.toString()

    // 左边数值，为空时返回 0
    val matLeft: String
        get() = if (TextUtils.isEmpty(binding.etMatLeft.text)) "0" else binding.etMatLeft.text.toString()


    /**
     * Set to true by tapping the cm tab and to false by tapping the inch tab. It starts false, and
     * changeColor is not called until one of the tabs is tapped.
     */
    var cmOrInch = false
        private set

    // 作品类型，随单选框切换为 0 或 1
    private var chooseType = 0
    /**
     * The selected tab gets white text on black, the other black text on the light grey. A null
     * argument is skipped.
     */
    private fun changeColor(show: TextView?, noShow: TextView?) {
        show?.setTextColor(ContextCompat.getColor(context, 2131034820))
        show?.setBackgroundColor(ContextCompat.getColor(context, 2131034167))
        noShow?.setTextColor(ContextCompat.getColor(context, 2131034167))
        noShow?.setBackgroundColor(ContextCompat.getColor(context, 2131034163))
    }

    /**
     * Returns true when at least one of the four material values of the currently chosen form has
     * text. It returns false only when all four are empty, and the window and edge fields are not
     * checked. For example, with only the width typed, materialWidth is non-null and the result is
     * true. A null length or width counts as empty through TextUtils.isEmpty.
     */
    fun checkMaterNull(): Boolean {
        return !TextUtils.isEmpty(materialName) || !TextUtils.isEmpty(materialLength) || !TextUtils.isEmpty(
            materialWidth
        ) || !TextUtils.isEmpty(materialRemark)
    }

    /**
     * The layout inflated as popupImplView, from which binding looks up every view.
     */
    override fun getImplLayoutId(): Int {
        return 2131427603
    }

    /**
     * The width is capped at 80% of XPopupUtils.getScreenWidth(context), truncated. For example, 1080 gives
     * 864.
     */
    override fun getMaxWidth(): Int {
        return popupInfo.let {
            (XPopupUtils.getScreenWidth(context) * 0.8f).toInt()
        }
    }

    // 获取作品类型
    val materialType: Int
        get() = chooseType

    override fun initPopupContent() {
        super.initPopupContent()
        // If no getter has read binding yet, this first use runs all the view lookups, so a layout
        // missing a required view fails at this point.
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvCancel.setOnClickListener { dismiss() }
        // Confirm behaves exactly like close and cancel, and nothing in this class records which
        // of the three was pressed.
        binding.tvConfirm.setOnClickListener { dismiss() }
        // The tapped unit tab gets the selected colors and the other tab the unselected ones, so
        // the highlight matches cmOrInch after any tap.
        binding.tvCm.setOnClickListener {
            cmOrInch = true
            changeColor(binding.tvCm, binding.tvInch)
        }
        binding.tvInch.setOnClickListener {
            cmOrInch = false
            changeColor(binding.tvInch, binding.tvCm)
        }
        // Switching the radio group swaps which material form is visible and sets chooseType,
        // which the material getters use to pick their fields. A checked id other than the two
        // handled leaves both unchanged.
        binding.rgMaterialType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // This button selects the other-material form, chooseType 1, and hides the default
                // one.
                2131231748 -> {
                    chooseType = 1
                    binding.defaultMaterialLayout.visibility = View.GONE
                    binding.otherMaterialLayout.visibility = View.VISIBLE
                }
                // This button returns to the default form, chooseType 0, which is also the value
                // chooseType holds before any radio change.
                2131231749 -> {
                    chooseType = 0
                    binding.otherMaterialLayout.visibility = View.GONE
                    binding.defaultMaterialLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 关闭弹窗时一并收起软键盘
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissOrHideSoftInput()
    }
}
