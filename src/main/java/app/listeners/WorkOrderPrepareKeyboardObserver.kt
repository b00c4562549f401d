/*
 * Runs as a keyboard visibility callback for WorkOrderPrepareActivity: showing the keyboard only
 * logs, and hiding it copies the text of the field being edited back into the activity's lists.
 * Three independent checks run in turn: the material list uses editPosition with editState, the
 * ABC variable list uses unitPosition with unitIndex, and the photo list uses selectedIndex with
 * unitIndex. Each check bounds-tests its position, finds the bound row in its RecyclerView, picks
 * the field by the state number, writes the text into the model and refreshes that list's adapter.
 * The activity must set these positions and numbers before the keyboard closes.
 */
package app.listeners

import android.view.View
import app.util.DebugLog
import com.belrofen.frame.R
import com.belrofen.frame.activities.WorkOrderPrepareActivity
import com.belrofen.frame.mvp.result.MountABCVariableResult
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import com.belrofen.frame.widget.views.XEditText

/**
 *
 * 工单准备界面-键盘显示和隐藏的监听
 */
class WorkOrderPrepareKeyboardObserver(private val activity: WorkOrderPrepareActivity) : Function1<Boolean, Unit> {

     override fun invoke(isOpen: Boolean) {
        // Opening the keyboard only logs; no state is read or changed.
        if (isOpen) {//键盘显示
            DebugLog.log("observeKeyboardChange:if")
        } else {//键盘隐藏
            // A position of -1, or one equal to the list size, skips the block. With 4 items,
            // editPosition 0 to 3 pass.
            if (activity.itemList.size > activity.editPosition && activity.editPosition >= 0) {
                // This returns null when no view holder is bound at that position, such as a row
                // scrolled out of view. The edit is then not saved here.
                val holder = activity.viewBinding.rvMountMaterial.findViewHolderForAdapterPosition(
                    activity.editPosition
                )

                if (holder != null) {
                    // itemView is the row's root, so findViewById resolves ids to this row's
                    // fields and not those of other rows.
                    val itemView: View = holder.itemView
                    // editState 1 to 9 each map one row view id to one MountMaterialTypeResult
                    // field; any other value saves nothing. The element at editPosition must be a
                    // MountMaterialTypeResult, or the cast throws.
                    when (activity.editState) {

                        // The unit height view is stored in materialLength.
                        1 -> {//唯一高度
                            val item_edt_unit_height: XEditText? =
                                itemView.findViewById(R.id.item_edt_unit_height)
                            if (item_edt_unit_height != null && item_edt_unit_height.text != null) {
                                (activity.itemList[activity.editPosition] as MountMaterialTypeResult).materialLength =
                                    item_edt_unit_height.text.toString()

                                // The full refresh rebinds every row, so the edited row shows the
                                // value now in the model.
                                activity.itemAdapter?.notifyDataSetChanged()
                            }
                        }
                        2 -> {//唯一宽度
                            val item_edt_unit_width: XEditText? =
                                itemView.findViewById(R.id.item_edt_unit_width)
                            if (item_edt_unit_width != null && item_edt_unit_width.text != null) {
                                (activity.itemList[activity.editPosition] as MountMaterialTypeResult).materialWidth =
                                    item_edt_unit_width.text.toString()

                                activity.itemAdapter?.notifyDataSetChanged()
                            }
                        }
                        3 -> {//单位自备注
                            val item_edt_unit_self_remart: XEditText? =
                                itemView.findViewById(R.id.item_edt_unit_self_remart)

                            if (item_edt_unit_self_remart != null && item_edt_unit_self_remart.text != null) {
                                (activity.itemList[activity.editPosition] as MountMaterialTypeResult).materialSelfRemarks =
                                    item_edt_unit_self_remart.text.toString()


                                activity.itemAdapter?.notifyDataSetChanged()
                            }
                        }

                        // Window height goes to windowLength. In cases 1 to 7, an empty but
                        // non-null text is still written, which clears the stored value.
                        4 -> {//窗口高
                            val item_edt_window_height: XEditText? =
                                itemView.findViewById(R.id.item_edt_window_height)
                            if (item_edt_window_height != null && item_edt_window_height.text != null) {
                                (activity.itemList[activity.editPosition] as MountMaterialTypeResult).windowLength =
                                    item_edt_window_height.text.toString()


                                activity.itemAdapter?.notifyDataSetChanged()
                            }
                        }
                        5 -> {//窗口宽
                            val item_edt_window_width: XEditText? =
                                itemView.findViewById(R.id.item_edt_window_width)
                            if (item_edt_window_width != null && item_edt_window_width.text != null) {
                                (activity.itemList[activity.editPosition] as MountMaterialTypeResult).windowWidth =
                                    item_edt_window_width.text.toString()


                                activity.itemAdapter?.notifyDataSetChanged()
                            }
                        }
                        6 -> {//窗口上
                            val item_edt_window_top: XEditText? =
                                itemView.findViewById(R.id.item_edt_window_top)
                            if (item_edt_window_top != null && item_edt_window_top.text != null) {
                                (activity.itemList[activity.editPosition] as MountMaterialTypeResult).windowTop =
                                    item_edt_window_top.text.toString()

                                activity.itemAdapter?.notifyDataSetChanged()
                            }
                        }

                        7 -> {//窗口下
                            val item_edt_window_lower: XEditText? =
                                itemView.findViewById(R.id.item_edt_window_bottom)
                            if (item_edt_window_lower != null && item_edt_window_lower.text != null) {
                                (activity.itemList[activity.editPosition] as MountMaterialTypeResult).windowBottom =
                                    item_edt_window_lower.text.toString()


                                activity.itemAdapter?.notifyDataSetChanged()
                            }
                        }

                        8 -> {//窗口左

                            val item_edt_window_left: XEditText =
                                itemView.findViewById(R.id.item_edt_window_left)
                            // Unlike cases 1 to 7, empty text is skipped here and in case 9, so
                            // clearing window left or right keeps the earlier value.
                            if (!item_edt_window_left.text.isNullOrEmpty()) {

                                (activity.itemList[activity.editPosition] as MountMaterialTypeResult).windowLeft =
                                    item_edt_window_left.text.toString()

                                activity.itemAdapter?.notifyDataSetChanged()
                            }
                        }
                        9 -> {//窗口右
                            val item_edt_window_right: XEditText =
                                itemView.findViewById(R.id.item_edt_window_right)
                            if (!item_edt_window_right.text.isNullOrEmpty()) {
                                (activity.itemList[activity.editPosition] as MountMaterialTypeResult).windowRight =
                                    item_edt_window_right.text.toString()

                                activity.itemAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }


            //A B C 的输入
            if (activity.mountList.size > activity.unitPosition && activity.unitPosition >= 0) {
                // This block runs whether or not the material block saved anything; only its own
                // bounds and holder checks gate it.
                val holder = activity.viewBinding.rvMountVariable.findViewHolderForAdapterPosition(
                    activity.unitPosition
                )

                // As in the material block, a null holder means the row is not bound, and its text
                // is not copied.
                if (holder != null) {
                    val itemView: View = holder.itemView
                    // unitIndex 10 to 13 write defaultWidthUp, defaultWidthDown, defaultWidthLeft
                    // and defaultWidthRight from edit_width1 to edit_width4. Each case reuses the
                    // variable name edtWidth1. The element must be a MountABCVariableResult, or
                    // the cast throws.
                    when (activity.unitIndex) {
                        10 -> {
                            val edtWidth1: XEditText? = itemView.findViewById(R.id.edit_width1)
                            if (edtWidth1 != null && edtWidth1.text != null) {
                                (activity.mountList[activity.unitPosition] as MountABCVariableResult).defaultWidthUp =
                                    edtWidth1.text.toString()

                                activity.unitAdapter?.notifyDataSetChanged()
                            }
                        }
                        11 -> {
                            val edtWidth1: XEditText? = itemView.findViewById(R.id.edit_width2)
                            if (edtWidth1 != null && edtWidth1.text != null) {
                                (activity.mountList[activity.unitPosition] as MountABCVariableResult).defaultWidthDown =
                                    edtWidth1.text.toString()

                                activity.unitAdapter?.notifyDataSetChanged()
                            }
                        }
                        12 -> {
                            val edtWidth1: XEditText? = itemView.findViewById(R.id.edit_width3)
                            if (edtWidth1 != null && edtWidth1.text != null) {
                                (activity.mountList[activity.unitPosition] as MountABCVariableResult).defaultWidthLeft =
                                    edtWidth1.text.toString()

                                activity.unitAdapter?.notifyDataSetChanged()
                            }
                        }
                        13 -> {
                            val edtWidth1: XEditText? = itemView.findViewById(R.id.edit_width4)
                            if (edtWidth1 != null && edtWidth1.text != null) {
                                (activity.mountList[activity.unitPosition] as MountABCVariableResult).defaultWidthRight =
                                    edtWidth1.text.toString()

                                activity.unitAdapter?.notifyDataSetChanged()
                            }
                        }
                        // This case reads edit_width, not a numbered id, and one refresh covers
                        // both writes.
                        14 -> {
                            val edtInsWidth: XEditText? = itemView.findViewById(R.id.edit_width)
                            if (edtInsWidth != null && edtInsWidth.text != null) {
                                //这两个字段值相同
                                (activity.mountList[activity.unitPosition] as MountABCVariableResult).defaultWidth =
                                    edtInsWidth.text.toString()
                                (activity.mountList[activity.unitPosition] as MountABCVariableResult).defaultWidthIn =
                                    edtInsWidth.text.toString()

                                activity.unitAdapter?.notifyDataSetChanged()
                            }
                        }

                    }
                }
            }


            // The holder is found at selectedIndex, and the name is written to the
            // same entry.
            if (activity.photoList.size > activity.selectedIndex && activity.selectedIndex >= 0) {
                // unitIndex is shared with the ABC block, but 100 lies outside 10 to 14. For any
                // one value, at most one of the two blocks writes.
                val holder = activity.viewBinding.rvWorkOrderPhoto.findViewHolderForAdapterPosition(
                    activity.selectedIndex
                )

                if (holder != null) {
                    val itemView: View = holder.itemView
                    //编辑图纸上传名称
                    when (activity.unitIndex) {
                        100 -> {
                            val item_edt_pohto_name: XEditText? =
                                itemView.findViewById(R.id.edit_item_pohto_name)
                            if (item_edt_pohto_name == null || item_edt_pohto_name.text == null) {
                                // This return leaves invoke and has no effect, because nothing
                                // follows. Any step added after this block would be skipped
                                // whenever the view or its text is missing.
                                return
                            }
                            // The selected photo entry's fileName receives the text as is,
                            // including an empty string.
                            activity.photoList[activity.selectedIndex].fileName =
                                item_edt_pohto_name.text.toString()


                            // workOrderPhotoAdapter is called without a null check, unlike
                            // itemAdapter and unitAdapter.
                            activity.workOrderPhotoAdapter.notifyDataSetChanged()
                        }

                    }
                }
            }
        }
    }


}
