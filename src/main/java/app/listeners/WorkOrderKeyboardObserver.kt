/*
 * Turns a keyboard-hidden event into a write-back of one edited field from the work order screen's
 * RecyclerViews into the backing result objects. The activity holds the shared edit state:
 * xCurrentPos and xCurrentEdit pick a row and field in the material list, and xMATERIAL_POS and
 * xMATERIALTYPE pick a row and field in the mount variable list. That state must be set before the
 * keyboard closes, because the observer reads it only at that moment. The two lists are checked
 * and written independently, so one call can update a material field and a mount field, each
 * followed by its own adapter refresh.
 */
package app.listeners

import android.text.TextUtils
import app.util.DebugLog
import common.StringUtils
import com.belrofen.frame.R
import com.belrofen.frame.activities.WorkOrderGenerateActivity
import com.belrofen.frame.mvp.result.MountABCVariableResult
import com.belrofen.frame.mvp.result.WorkOrderMaterialResult
import com.belrofen.frame.widget.views.XEditText

/**
 * Receives keyboard visibility changes. When the keyboard is hidden, the value typed into the
 * row being edited is written back to its result and the list is refreshed.
 * Sizes are stored multiplied by 100.
 */
class WorkOrderKeyboardObserver(
    private val activity: WorkOrderGenerateActivity
) : Function1<Boolean, Unit> {

    /**
     * Only the hidden case writes data, so a value typed while the keyboard is still open is not
     * yet stored in the result objects.
     */
    override fun invoke(isShowing: Boolean) {
        if (!isShowing) {
            // Runs only when xCurrentPos is zero or more and below the size of marginList. A
            // position such as -1 skips the material write-back entirely.
            if (activity.marginList.size > activity.xCurrentPos &&
                activity.xCurrentPos >= 0
            ) {
                // The typed text is read back from the live row view at this moment.
                // findViewHolderForAdapterPosition returns null when that row has no bound holder,
                // for example after it scrolled off screen, and then nothing is written.
                val viewHolder = activity.binding.rvMaterial.findViewHolderForAdapterPosition(activity.xCurrentPos)
                if (viewHolder != null) {
                    val rootView = viewHolder.itemView
                    // Shared by every branch below; each branch looks up a different field view
                    // inside the same row layout.
                    var editText: XEditText?
                    when (activity.xCurrentEdit) {
                        // xCurrentEdit selects the edited material field: 1 length, 2 width, 3
                        // remark, 4 inner length, 5 inner width, 6 to 9 the top, bottom, left and
                        // right default widths, and 10 color name. Any other value writes nothing.
                        1 -> {
                            editText = rootView.findViewById(R.id.materialLength)
                            // Text that is empty or not a number, such as "abc", fails
                            // toFloatOrNull and leaves the stored length as it was. A valid entry
                            // like "12.5" is stored as the string "1250.0".
                            if (editText != null && editText.text != null && editText.text.toString().toFloatOrNull() != null) {
                                (activity.mateList[activity.xCurrentPos]
                                        as WorkOrderMaterialResult).materialLength =
                                    (editText.text.toString().toFloat() * 100f).toString()
                                // The adapter is nullable; when it is null the result object is
                                // still updated but the list is not redrawn.
                                activity.xMATERIALADAPTER?.notifyDataSetChanged()
                            }
                        }
                        2 -> {
                            editText = rootView.findViewById(R.id.materialWidth)
                            // Same parse-and-scale rule as length: entering 40 stores "4000.0",
                            // and non-numeric text keeps the old width.
                            if (editText != null && editText.text != null && editText.text.toString().toFloatOrNull() != null) {
                                (activity.mateList[activity.xCurrentPos]
                                        as WorkOrderMaterialResult).materialWidth =
                                    (editText.text.toString().toFloat() * 100f).toString()
                                activity.xMATERIALADAPTER?.notifyDataSetChanged()
                            }
                        }
                        3 -> {
                            editText = rootView.findViewById(R.id.remark)
                            // Remark is free text with no number check, so an empty field still
                            // overwrites the stored remark with an empty string.
                            if (editText != null && editText.text != null) {
                                (activity.mateList[activity.xCurrentPos]
                                        as WorkOrderMaterialResult).remark =
                                    editText.text.toString()
                                activity.xMATERIALADAPTER?.notifyDataSetChanged()
                            }
                        }
                        4 -> {
                            // Inner length uses the same numeric check and scaling as the outer
                            // length.
                            editText = rootView.findViewById(R.id.materialInnerLength)
                            if (editText != null && editText.text != null && editText.text.toString().toFloatOrNull() != null) {
                                (activity.mateList[activity.xCurrentPos]
                                        as WorkOrderMaterialResult).materialInnerLength =
                                    (editText.text.toString().toFloat() * 100f).toString()
                                activity.xMATERIALADAPTER?.notifyDataSetChanged()
                            }
                        }
                        5 -> {
                            editText = rootView.findViewById(R.id.materialInnerWidth)
                            // Inner width follows the same rule; an unparsable entry leaves the
                            // previous inner width in place.
                            if (editText != null && editText.text != null && editText.text.toString().toFloatOrNull() != null) {
                                (activity.mateList[activity.xCurrentPos]
                                        as WorkOrderMaterialResult).materialInnerWidth =
                                    (editText.text.toString().toFloat() * 100f).toString()
                                activity.xMATERIALADAPTER?.notifyDataSetChanged()
                            }
                        }
                        6 -> {
                            // Codes 6 to 9 write the four default side widths of the material row,
                            // each parsed and scaled the same way.
                            editText = rootView.findViewById(R.id.defaultWidthUp)
                            if (editText != null && editText.text != null && editText.text.toString().toFloatOrNull() != null) {
                                (activity.mateList[activity.xCurrentPos]
                                        as WorkOrderMaterialResult).defaultWidthUp =
                                    (editText.text.toString().toFloat() * 100f).toString()
                                activity.xMATERIALADAPTER?.notifyDataSetChanged()
                            }
                        }
                        7 -> {
                            // Bottom default width, written only when the text parses as a number.
                            editText = rootView.findViewById(R.id.defaultWidthDown)
                            if (editText != null && editText.text != null && editText.text.toString().toFloatOrNull() != null) {
                                (activity.mateList[activity.xCurrentPos]
                                        as WorkOrderMaterialResult).defaultWidthDown =
                                    (editText.text.toString().toFloat() * 100f).toString()
                                activity.xMATERIALADAPTER?.notifyDataSetChanged()
                            }
                        }
                        8 -> {
                            // Left default width, with the same numeric check and scaling.
                            editText = rootView.findViewById(R.id.defaultWidthLeft)
                            if (editText != null && editText.text != null && editText.text.toString().toFloatOrNull() != null) {
                                (activity.mateList[activity.xCurrentPos]
                                        as WorkOrderMaterialResult).defaultWidthLeft =
                                    (editText.text.toString().toFloat() * 100f).toString()
                                activity.xMATERIALADAPTER?.notifyDataSetChanged()
                            }
                        }
                        9 -> {
                            // Right default width, the last numeric material field handled.
                            editText = rootView.findViewById(R.id.defaultWidthRight)
                            if (editText != null && editText.text != null && editText.text.toString().toFloatOrNull() != null) {
                                (activity.mateList[activity.xCurrentPos]
                                        as WorkOrderMaterialResult).defaultWidthRight =
                                    (editText.text.toString().toFloat() * 100f).toString()
                                activity.xMATERIALADAPTER?.notifyDataSetChanged()
                            }
                        }
                        10 -> {
                            editText = rootView.findViewById(R.id.colorName)
                            // Unlike remark, color name is written only when the field is
                            // non-empty, so clearing the field keeps the previous color name.
                            if (editText != null && !TextUtils.isEmpty(editText.text)) {
                                (activity.mateList[activity.xCurrentPos]
                                        as WorkOrderMaterialResult).colorName = editText.text.toString()
                                activity.xMATERIALADAPTER?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            // The mount variable write-back runs whether or not the material block above wrote
            // anything. Its upper bound comes from StringUtils.mountVariableCount on xORDERCREATE,
            // and xMATERIAL_POS must be zero or more.
            if (StringUtils.mountVariableCount(activity.xORDERCREATE) > activity.xMATERIAL_POS &&
                activity.xMATERIAL_POS >= 0
            ) {
                // Reads from rvMargin, the mount variable list; a null holder means the row is not
                // bound and nothing is written.
                val holder = activity.binding.rvMargin.findViewHolderForAdapterPosition(activity.xMATERIAL_POS)
                if (holder != null) {
                    val rootView = holder.itemView
                    var editText: XEditText?
                    when (activity.xMATERIALTYPE) {
                        // xMATERIALTYPE codes 10 to 13 map to the mount's up, down, left and right
                        // default widths, and 14 maps to its single default width; other codes
                        // write nothing. These codes share numbers with xCurrentEdit but are
                        // separate state.
                        10 -> {
                            editText = rootView.findViewById(R.id.mountWidthUp)
                            // The value goes into the mountVariables entry of the order's framing
                            // method result, not into mateList. Entering 1.5 stores "150.0".
                            if (editText != null && editText.text != null && editText.text.toString().toFloatOrNull() != null) {
                                (activity.xORDERCREATE.framingMethodResult
                                    .mountVariables[activity.xMATERIAL_POS] as MountABCVariableResult).defaultWidthUp =
                                    (editText.text.toString().toFloat() * 100f).toString()
                                // The mount list has its own nullable adapter, refreshed
                                // separately from the material adapter.
                                activity.xVARIABLEADAPTER?.notifyDataSetChanged()
                            }
                        }
                        11 -> {
                            editText = rootView.findViewById(R.id.mountWidthDown)
                            if (editText != null && editText.text != null && editText.text.toString().toFloatOrNull() != null) {
                                (activity.xORDERCREATE.framingMethodResult
                                    .mountVariables[activity.xMATERIAL_POS] as MountABCVariableResult).defaultWidthDown =
                                    (editText.text.toString().toFloat() * 100f).toString()
                                activity.xVARIABLEADAPTER?.notifyDataSetChanged()
                            }
                        }
                        12 -> {
                            editText = rootView.findViewById(R.id.mountWidthLeft)
                            if (editText != null && editText.text != null && editText.text.toString().toFloatOrNull() != null) {
                                (activity.xORDERCREATE.framingMethodResult
                                    .mountVariables[activity.xMATERIAL_POS] as MountABCVariableResult).defaultWidthLeft =
                                    (editText.text.toString().toFloat() * 100f).toString()
                                activity.xVARIABLEADAPTER?.notifyDataSetChanged()
                            }
                        }
                        13 -> {
                            editText = rootView.findViewById(R.id.mountWidthRight)
                            if (editText != null && editText.text != null && editText.text.toString().toFloatOrNull() != null) {
                                (activity.xORDERCREATE.framingMethodResult
                                    .mountVariables[activity.xMATERIAL_POS] as MountABCVariableResult).defaultWidthRight =
                                    (editText.text.toString().toFloat() * 100f).toString()
                                activity.xVARIABLEADAPTER?.notifyDataSetChanged()
                            }
                        }
                        14 -> {
                            editText = rootView.findViewById(R.id.defaultWidth)
                            // Writes the same scaled value to both defaultWidth and
                            // defaultWidthIn, so entering 2 stores "200.0" in each.
                            if (editText != null && editText.text != null && editText.text.toString().toFloatOrNull() != null) {
                                (activity.xORDERCREATE.framingMethodResult
                                    .mountVariables[activity.xMATERIAL_POS] as MountABCVariableResult).defaultWidth =
                                    (editText.text.toString().toFloat() * 100f).toString()
                                (activity.xORDERCREATE.framingMethodResult
                                    .mountVariables[activity.xMATERIAL_POS] as MountABCVariableResult).defaultWidthIn =
                                    (editText.text.toString().toFloat() * 100f).toString()
                                activity.xVARIABLEADAPTER?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        } else {
            // When the keyboard shows, nothing is saved; the call only logs.
            DebugLog.log("observeKeyboardChange:if")
        }
    }
}
