/*
 * Builds each material row of a list: sizes, unit labels, the window preview, remarks and the
 * selected mark, then attaches that row's input and click handlers. convert reads
 * material.cmOrInch to paint the three cm/inch toggle pairs and creates one BooleanRef that all
 * six unit listeners of the row share. Those listeners receive this adapter, the material, the
 * holder and every toggle and unit label. applyUnitChoice takes the same views, writes the chosen
 * unit back into the material and reports it through the optional listener. selectedPosition is
 * read on every bind, so it only shows after the row is bound again.
 */
package app.adapter

import common.StringUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.handlers.ClickHandler
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import com.belrofen.frame.widget.views.XEditText
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.DebugLog
import app.util.FramePriceUtils

/**
 * Binds one MountMaterialTypeResult per row of item_detail. The same list is handed to the base
 * adapter and kept in materials.
 */
class MountMaterialAdapter(materials: ArrayList<MountMaterialTypeResult>) :
	BaseQuickAdapter<MountMaterialTypeResult, BaseViewHolder>(R.layout.item_detail, materials) {
	/**
	 * -1 means no row is selected. It is compared against the holder's layout position in convert.
	 */
	var selectedPosition: Int = -1
	/**
	 * Typed as a read-only List though the constructor takes an ArrayList. Being a var, it can be
	 * pointed at another list later without changing the data the base adapter holds.
	 */
	var materials: List<MountMaterialTypeResult>
	@JvmField
	var pendingIndex: Int = 0
	/**
	 * Stays null unless set from outside. applyUnitChoice checks for null first, so without a
	 * listener a unit change is only stored in the material.
	 */
	@JvmField
	var listener: MaterialChangeListener? = null
	/**
	 * Row backgrounds alternate by layout position. Even rows get EDEDED and odd rows white, so
	 * position 3 gives 3 % 2 = 1, white.
	 */
	val rowColors = intArrayOf(Color.parseColor("#EDEDED"), Color.parseColor("#FFFFFF"))

	/**
	 * Needed because materials is declared without an initializer; it receives the same list
	 * reference passed to the base adapter.
	 */
	init {
		this.materials = materials
	}

	/**
	 * Runs for every row that is bound, including recycled views, so the blocks below set
	 * visibility and text in both directions. That way a previous row's state does not remain on
	 * screen.
	 */
	override fun convert(holder: BaseViewHolder, material: MountMaterialTypeResult) {
		// One BooleanRef is shared by all six cm/inch listeners of this row, so a change made
		// through one pair is seen by the others. It starts false and is set true only when the
		// material is in cm.
		val cmSelected = Ref.BooleanRef()
		// This one layout position drives both the row colour and the comparison with
		// selectedPosition further down.
		val position = holder.getLayoutPosition()
		val row = holder.itemView
		row.setBackgroundColor(rowColors[position % rowColors.size])

		// 定义
		val iv_action: View = holder.getView<ImageView>(R.id.iv_action)
		// These views are looked up again on every bind, each taken by id from the holder's item
		// view.
		val tv_glass_type_name: XEditText = holder.getView<XEditText>(R.id.tv_glass_type_name)
		val tv_mat_length: XEditText = holder.getView<XEditText>(R.id.tv_mat_length)
		val tv_mat_width: XEditText = holder.getView<XEditText>(R.id.tv_mat_width)
		val tv_in1: TextView = holder.getView<TextView>(R.id.tv_in1)
		val tv_cm1: TextView = holder.getView<TextView>(R.id.tv_cm1)
		val tv_mat_length2: TextView = holder.getView<TextView>(R.id.tv_mat_length2)
		val tv_mat_width2: TextView = holder.getView<TextView>(R.id.tv_mat_width2)
		val tv_mat_unit: TextView = holder.getView<TextView>(R.id.tv_mat_unit)
		val iv_mat_choose: ImageView = holder.getView<ImageView>(R.id.iv_mat_choose)
		val iv_spare: ImageView = holder.getView<ImageView>(R.id.iv_spare)

		val tv_window_length: XEditText = holder.getView<XEditText>(R.id.tv_window_length)
		val tv_window_width: XEditText = holder.getView<XEditText>(R.id.tv_window_width)
		val tv_window_length2: TextView = holder.getView<TextView>(R.id.tv_window_length2)
		val tv_window_width2: TextView = holder.getView<TextView>(R.id.tv_window_width2)
		val tv_in2: TextView = holder.getView<TextView>(R.id.tv_in2)
		val tv_cm2: TextView = holder.getView<TextView>(R.id.tv_cm2)

		val llWindowPreview: ConstraintLayout = holder.getView<ConstraintLayout>(R.id.llWindowPreview)
		val window: ConstraintLayout = holder.getView<ConstraintLayout>(R.id.window)
		val llWindowSize: ConstraintLayout = holder.getView<ConstraintLayout>(R.id.llWindowSize)
		// Both marks are fetched as ConstraintLayout but kept as plain View, since only their
		// visibility is changed.
		val unchecked: View = holder.getView<ConstraintLayout>(R.id.unchecked)
		val checked: View = holder.getView<ConstraintLayout>(R.id.checked)
		val tv_in3: TextView = holder.getView<TextView>(R.id.tv_in3)
		val tv_cm3: TextView = holder.getView<TextView>(R.id.tv_cm3)

		val mivPreview: ImageView = holder.getView<ImageView>(R.id.miv_window_self_imageEdit)
		val tv_window_top: XEditText = holder.getView<XEditText>(R.id.tv_window_top)
		val tv_window_bottom: XEditText = holder.getView<XEditText>(R.id.tv_window_bottom)
		val tv_window_left: XEditText = holder.getView<XEditText>(R.id.tv_window_left)
		val tv_window_right: XEditText = holder.getView<XEditText>(R.id.tv_window_right)

		val item_self_imageEdit: ImageView = holder.getView<ImageView>(R.id.item_pull_window_self_imageEdit)
		val miv_window_self_imageEdit1: ImageView = holder.getView<ImageView>(R.id.miv_window_self_imageEdit1)

		val mllWindowPreview: ConstraintLayout = holder.getView<ConstraintLayout>(R.id.mllWindowPreview)
		val tmp_window_top: TextView = holder.getView<TextView>(R.id.tmp_window_top)
		val tmp_window_bottom: TextView = holder.getView<TextView>(R.id.tmp_window_bottom)
		val tmp_window_left: TextView = holder.getView<TextView>(R.id.tmp_window_left)
		val tmp_window_right: TextView = holder.getView<TextView>(R.id.tmp_window_right)

		val tv_window_unit: TextView = holder.getView<TextView>(R.id.tv_window_unit)
		val ivExpand: View = holder.getView<ImageView>(R.id.ivExpand)

		val tvMaterialRemarks: TextView = holder.getView<TextView>(R.id.tvMaterialRemarks)
		val llRemarks: ConstraintLayout = holder.getView<ConstraintLayout>(R.id.llRemarks)

		val ivMaterialRemarksEdit = holder.getView<ImageView>(R.id.ivMaterialRemarksEdit)
		val llRemarksEdit: ConstraintLayout = holder.getView<ConstraintLayout>(R.id.llRemarksEdit)
		val etMaterialRemarks: XEditText = holder.getView<XEditText>(R.id.etMaterialRemarks)

		val ivWindowRound: View = holder.getView<ImageView>(R.id.ivWindowRound)
		val tv_window_unit_length = holder.getView<TextView>(R.id.tv_window_unit_length)


		holder.setText(R.id.tv_type_name, material.typeName)
		// Read once here and reused by the selection block. The material-size block reads
		// material.windowChooseType again, which gives the same value.
		val windowChooseType = material.windowChooseType

		// Only windowChooseType 1 shows the window section; any other value hides every window
		// view here.
		if (windowChooseType != 1) {
			// llWindowSize is hidden here but can still be shown again by the window-size check
			// below, because that check only tests the window values.
			mivPreview.setVisibility(View.GONE)
			llWindowSize.setVisibility(View.GONE)
			window.setVisibility(View.GONE)
			llWindowPreview.setVisibility(View.GONE)
			mllWindowPreview.setVisibility(View.GONE)
		} else {
			mivPreview.setVisibility(View.VISIBLE)
			llWindowPreview.setVisibility(View.VISIBLE)
			// The expanded preview always starts hidden. The expand toggle further down receives
			// both preview containers.
			mllWindowPreview.setVisibility(View.GONE)
			// Cross mark shown in both window previews
			val bmpX = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
			// A new 400x400 bitmap is drawn on each bind of a type-1 row, and the same instance is
			// set on both image views.
			val c = Canvas(bmpX)
			val p = Paint()
			p.setColor(Color.BLACK)
			p.setStyle(Paint.Style.STROKE)
			// With a 32px stroke and round caps, each cap extends 16px past its endpoint, which
			// lies on a canvas corner.
			p.setStrokeWidth(32f)
			p.setStrokeCap(Paint.Cap.ROUND)
			// Two corner-to-corner lines make the cross. The round caps reach past the canvas
			// edges and are clipped there.
			c.drawLine(0f, 0f, 400f, 400f, p)
			c.drawLine(400f, 0f, 0f, 400f, p)

			item_self_imageEdit.setImageBitmap(bmpX)
			miv_window_self_imageEdit1.setImageBitmap(bmpX)

			// The four window inset values go both into the editable fields and into the tmp_ text
			// views of the expanded preview, so the two previews show the same numbers.
			tv_window_top.setText(material.windowTop)
			tv_window_bottom.setText(material.windowBottom)
			tv_window_left.setText(material.windowLeft)
			tv_window_right.setText(material.windowRight)

			tmp_window_top.setText(material.windowTop)
			tmp_window_bottom.setText(material.windowBottom)
			tmp_window_left.setText(material.windowLeft)
			tmp_window_right.setText(material.windowRight)

			// cmOrInch true means centimetres, false means inches. This label is filled only for
			// type-1 rows.
			if (material.cmOrInch) {
				StringUtils.setUnitText(holder.itemView, R.string.cm, tv_window_unit)
			} else {
				StringUtils.setUnitText(holder.itemView, R.string.inchs, tv_window_unit)
			}
		}

		// Material sizes, their unit label and the choose icon are written only when both length
		// and width pass isValidValue. If either fails, these views are cleared and the icon is
		// hidden.
		if (FramePriceUtils.isValidValue(material.materialLength) && FramePriceUtils.isValidValue(
				material.materialWidth
			)
		) {
			// The same length and width are written to the editable fields and to their plain-text
			// copies.
			tv_mat_length.setText(material.materialLength)

			tv_mat_width.setText(material.materialWidth)

			tv_mat_length2.setText(material.materialLength)

			tv_mat_width2.setText(material.materialWidth)

			//设置单位cm/inch
			if (material.cmOrInch) {
				StringUtils.setUnitText(holder.itemView, R.string.cm, tv_mat_unit)
			} else {
				StringUtils.setUnitText(holder.itemView, R.string.inchs, tv_mat_unit)
			}
			// Even with valid sizes, the choose icon appears only for windowChooseType 1.
			if (material.windowChooseType != 1) {
				iv_mat_choose.setVisibility(View.GONE)
			} else {
				iv_mat_choose.setVisibility(View.VISIBLE)
			}
		} else {
			// Emptying all five views keeps a recycled row from showing another material's sizes
			// or unit.
			tv_mat_length.setText("")
			tv_mat_width.setText("")
			tv_mat_length2.setText("")
			tv_mat_width2.setText("")
			tv_mat_unit.setText("")
			iv_mat_choose.setVisibility(View.GONE)
		}

		// The window size block is visible only when both window length and width are valid, and
		// hidden otherwise.
		if (FramePriceUtils.isValidValue(material.windowLength) && FramePriceUtils.isValidValue(
				material.windowWidth
			)
		) {
			tv_window_length.setText(material.windowLength)

			tv_window_width.setText(material.windowWidth)
			tv_window_length2.setText(material.windowLength)
			tv_window_width2.setText(material.windowWidth)
			// Shown here whatever windowChooseType is, so a row of another type with valid window
			// values still shows this block.
			llWindowSize.setVisibility(View.VISIBLE)


			//设置单位cm/inch
			if (material.cmOrInch) {
				StringUtils.setUnitText(holder.itemView, R.string.cm, tv_window_unit_length)
			} else {
				StringUtils.setUnitText(holder.itemView, R.string.inchs, tv_window_unit_length)
			}
		} else {
			llWindowSize.setVisibility(View.GONE)
		}

		//设置单位cm/inch
		if (material.cmOrInch) {
			// The only place where cmSelected becomes true. applyTextColors gives the click_orange
			// background to its first view, so the cm side of each pair is highlighted. For an
			// inch material the pairs are passed reversed, so tv_in1 turns orange and tv_cm1 takes
			// the unselected colour.
			cmSelected.element = true
			applyTextColors(holder.itemView.context, tv_cm1, tv_in1)
			applyTextColors(holder.itemView.context, tv_cm2, tv_in2)
			applyTextColors(holder.itemView.context, tv_cm3, tv_in3)
		} else {
			applyTextColors(holder.itemView.context, tv_in1, tv_cm1)
			applyTextColors(holder.itemView.context, tv_in2, tv_cm2)
			applyTextColors(holder.itemView.context, tv_in3, tv_cm3)
		}

		// Non-empty remarks open in read mode: the edit box is hidden, while the text and its edit
		// icon are shown.
		if (!TextUtils.isEmpty(material.materialSelfRemarks)) {
			llRemarks.setVisibility(View.VISIBLE)
			tvMaterialRemarks.setText(material.materialSelfRemarks)

			llRemarksEdit.setVisibility(View.GONE)
			tvMaterialRemarks.setVisibility(View.VISIBLE)
			ivMaterialRemarksEdit.setVisibility(View.VISIBLE)
		} else {
			// Only the outer container is hidden. The edit box and icon keep whatever visibility
			// they last had until remarks are non-empty again.
			llRemarks.setVisibility(View.GONE)
		}

		//选择
		if (selectedPosition == position) {
			// A row is marked only when selectedPosition equals its current layout position. The
			// default of -1 matches no row.
			unchecked.setVisibility(View.GONE)
			checked.setVisibility(View.VISIBLE)

			// Selection collapses the expanded preview. The compact preview is shown again only
			// for type-1 rows, so other types stay without a window section.
			mllWindowPreview.setVisibility(View.GONE)
			if (windowChooseType == 1) {
				llWindowPreview.setVisibility(View.VISIBLE)
			}
		} else {
			unchecked.setVisibility(View.VISIBLE)
			checked.setVisibility(View.GONE)
		}


		//material
		tv_mat_length.setOnXFocusChangeListener(EditFocusListener(this, tv_mat_length, holder, 0))
		// Focus handling is split over two classes with separate index sequences.
		// EditFocusListener gets 0 for material length, 1 for width, 2 for window length, 3 for
		// top and 4 for left. EditFocusChangeListener gets 0 for remarks, 1 for window width, 2
		// for bottom and 3 for right. Each one receives the holder, not a stored position.
		tv_mat_width.setOnXFocusChangeListener(EditFocusListener(this, tv_mat_width, holder, 1))
		etMaterialRemarks.setOnXFocusChangeListener(
			EditFocusChangeListener(this, etMaterialRemarks, holder, 0)
		)

		//window
		tv_window_length.setOnXFocusChangeListener(EditFocusListener(this, tv_window_length, holder, 2))
		tv_window_width.setOnXFocusChangeListener(
			EditFocusChangeListener(this, tv_window_width, holder, 1)
		)
		tv_window_top.setOnXFocusChangeListener(EditFocusListener(this, tv_window_top, holder, 3))
		tv_window_bottom.setOnXFocusChangeListener(
			EditFocusChangeListener(this, tv_window_bottom, holder, 2)
		)
		tv_window_left.setOnXFocusChangeListener(EditFocusListener(this, tv_window_left, holder, 4))
		tv_window_right.setOnXFocusChangeListener(
			EditFocusChangeListener(this, tv_window_right, holder, 3)
		)

		//material remarks
		ivMaterialRemarksEdit.setOnClickListener(
			RemarkEditClickListener(
				llRemarksEdit,
				tvMaterialRemarks,
				ivMaterialRemarksEdit,
				etMaterialRemarks,
				1
			)
		)

		// Receives the size block and the window container, with the index 2.
		ivWindowRound.setOnClickListener(SizeRoundToggleListener(llWindowSize, window, 2))

		// Receives the expanded preview first and the compact one second, with the index 1.
		ivExpand.setOnClickListener(SizeTwoToggleListener(mllWindowPreview, llWindowPreview, 1))


		//cmOrInch action
		tv_cm1.setOnClickListener(
			CmInchEnableClickListener(
				cmSelected,
				this,
				material,
				holder,
				tv_cm1,
				tv_in1,
				tv_cm2,
				tv_in2,
				tv_cm3,
				tv_in3,
				tv_mat_unit,
				tv_window_unit_length,
				tv_window_unit,
				0
			)
		)
		// The three pairs are told apart only by the last argument, 0, 1 or 2. All six listeners
		// get the same cmSelected, the same material and all nine toggle and label views, so a
		// click on any pair can update all three.
		tv_in1.setOnClickListener(
			CmInchDisableClickListener(
				cmSelected,
				this,
				material,
				holder,
				tv_cm1,
				tv_in1,
				tv_cm2,
				tv_in2,
				tv_cm3,
				tv_in3,
				tv_mat_unit,
				tv_window_unit_length,
				tv_window_unit,
				0
			)
		)
		// The second pair uses index 1. The rest of its arguments match the first pair.
		tv_cm2.setOnClickListener(
			CmInchEnableClickListener(
				cmSelected,
				this,
				material,
				holder,
				tv_cm1,
				tv_in1,
				tv_cm2,
				tv_in2,
				tv_cm3,
				tv_in3,
				tv_mat_unit,
				tv_window_unit_length,
				tv_window_unit,
				1
			)
		)
		tv_in2.setOnClickListener(
			CmInchDisableClickListener(
				cmSelected,
				this,
				material,
				holder,
				tv_cm1,
				tv_in1,
				tv_cm2,
				tv_in2,
				tv_cm3,
				tv_in3,
				tv_mat_unit,
				tv_window_unit_length,
				tv_window_unit,
				1
			)
		)
		// The third pair uses index 2.
		tv_cm3.setOnClickListener(
			CmInchEnableClickListener(
				cmSelected,
				this,
				material,
				holder,
				tv_cm1,
				tv_in1,
				tv_cm2,
				tv_in2,
				tv_cm3,
				tv_in3,
				tv_mat_unit,
				tv_window_unit_length,
				tv_window_unit,
				2
			)
		)
		tv_in3.setOnClickListener(
			CmInchDisableClickListener(
				cmSelected,
				this,
				material,
				holder,
				tv_cm1,
				tv_in1,
				tv_cm2,
				tv_in2,
				tv_cm3,
				tv_in3,
				tv_mat_unit,
				tv_window_unit_length,
				tv_window_unit,
				2
			)
		)

		// The action icon's click goes to ClickHandler with the code 6, together with this row's
		// holder and the adapter.
		iv_action.setOnClickListener(ClickHandler(6, holder, this))


		// A mat board with a non-null id fills the name field only when judgeDefault is set.
		// Otherwise the field gets the material name.
		if ((material.matBoardResult != null) && (material.matBoardResult!!.id != null)) {
			// Reached only when matBoardResult and its id are both non-null, which is why the
			// non-null assertions here do not fail.
			if (material.matBoardResult!!.judgeDefault) {
				// myRef is read with a safe call, so a null myRef is passed straight to setText.
				tv_glass_type_name.setText(material.matBoardResult?.myRef)
			} else {
				tv_glass_type_name.setText(material.materialName)
			}
			// Both branches log the text that ended up in the field next to materialName, so the
			// two can be compared.
			DebugLog.log("WorkNOW:tvGlassTypeName:if:" + tv_glass_type_name.getText() + "data:" + material.materialName
			)
		} else {
			tv_glass_type_name.setText(material.materialName)
			DebugLog.log("WorkNOW:tvGlassTypeName:else:" + tv_glass_type_name.getText() + "data:" + material.materialName
			)
		}
	}

	/**
	 * Both views must be non-null, since a null throws NullPointerException. The first view gets
	 * the click_orange background and the second the unselected one; both get gray text.
	 */
	fun applyTextColors(context: Context, dim: TextView?, vivid: TextView?) {
		dim!!.setTextColor(ContextCompat.getColor(context, R.color.gray))
		dim.setBackgroundColor(ContextCompat.getColor(context, R.color.click_orange))
		vivid!!.setTextColor(ContextCompat.getColor(context, R.color.gray))
		vivid.setBackgroundColor(ContextCompat.getColor(context, R.color.unselected))
	}

	/**
	 * Stores the unit in material.cmOrInch and repaints all three toggle pairs and all three unit
	 * labels. It reports 2 for cm and 1 for inch to the optional listener, then returns true for
	 * cm.
	 */
	fun applyUnitChoice(
		isCm: Boolean,
		material: MountMaterialTypeResult,
		holder: BaseViewHolder,
		tvCm1: TextView,
		tvIn1: TextView,
		tvCm2: TextView,
		tvIn2: TextView,
		tvCm3: TextView,
		tvIn3: TextView,
		tvMatUnit: TextView,
		tvWindowUnitLength: TextView,
		tvWindowUnit: TextView,
		unitSymbol: String?
	): Boolean {
		// Worked case: isCm false sets cmOrInch to false, highlights the inch side of each pair,
		// labels all three units with inchs, sends 1 to the listener and returns false. The return
		// value always equals isCm.
		if (isCm) {
			material.cmOrInch = true
			applyTextColors(holder.itemView.context, tvCm1, tvIn1)
			applyTextColors(holder.itemView.context, tvCm2, tvIn2)
			applyTextColors(holder.itemView.context, tvCm3, tvIn3)
			// Unit labels here go through setGreenPlain, while convert uses setUnitText. After the
			// row is bound again, the labels are drawn by setUnitText instead.
			StringUtils.setGreenPlain(holder.itemView, R.string.cm, tvMatUnit)
			StringUtils.setGreenPlain(holder.itemView, R.string.cm, tvWindowUnitLength)
			StringUtils.setGreenPlain(holder.itemView, R.string.cm, tvWindowUnit)

			// unitSymbol is not used in this method except for being passed on to the listener as
			// it is.
			if (listener != null) {
				listener!!.onUnitChanged(2, unitSymbol)
			}

			return true
		} else {
			material.cmOrInch = false
			applyTextColors(holder.itemView.context, tvIn1, tvCm1)
			applyTextColors(holder.itemView.context, tvIn2, tvCm2)
			applyTextColors(holder.itemView.context, tvIn3, tvCm3)
			StringUtils.setGreenPlain(holder.itemView, R.string.inchs, tvMatUnit)
			StringUtils.setGreenPlain(holder.itemView, R.string.inchs, tvWindowUnitLength)
			StringUtils.setGreenPlain(holder.itemView, R.string.inchs, tvWindowUnit)

			if (listener != null) {
				listener!!.onUnitChanged(1, unitSymbol)
			}

			return false
		}
	}

	/**
	 * Inside this adapter only onUnitChanged is called, with 2 for cm and 1 for inch. The other
	 * two methods are left to whatever code holds this listener.
	 */
	interface MaterialChangeListener {
		fun onValueChanged(inputType: Int, position: Int)
		fun onPositionSelected(position: Int)
		fun onUnitChanged(unitType: Int, symbol: String?)
	}
}
