/*
 * Builds a new material row from the values entered in the work order popup when it is dismissed,
 * and appends it to the activity's material list. Type 0 is labelled with the frame size string
 * and takes none of the window or mat fields. Any other type copies window length and width into
 * the inner size and mat sides into the default side widths. Every numeric field is copied only
 * when it passes isValidValue and is scaled by 100, and the list is refreshed after the append.
 */
package app.listeners

import app.util.DebugLog
import app.util.FramePriceUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.belrofen.frame.R
import com.belrofen.frame.activities.WorkOrderGenerateActivity
import com.belrofen.frame.dialog.WorkOrderShowPopupView
import com.belrofen.frame.mvp.result.WorkOrderMaterialResult

class WorkOrderPopupDismissListener(
    private val popup: WorkOrderShowPopupView,
    private val activity: WorkOrderGenerateActivity
) : SimpleCallback() {

    override fun onDismiss(popupView: BasePopupView?) {
        // A row is added only when checkMaterNull returns true; otherwise dismissing the popup
        // adds nothing.
        if (popup.checkMaterNull()) {
            val materialResult = WorkOrderMaterialResult()
            materialResult.windowChooseType = popup.materialType
            // For type 0, any window or mat values entered in the popup are dropped.
            if (popup.materialType == 0) {
                materialResult.typeName = activity.getString(R.string.frame_size)
                DebugLog.log("WorkNow:" + popup.materialName + "remark:" + popup.materialRemark)
            } else {
                // Window length becomes the inner length: 30 entered is stored as "3000.0".
                if (FramePriceUtils.PriceCalculator.isValidValue(popup.windowLength)) {
                    materialResult.materialInnerLength =
                        (popup.windowLength!!.toFloat() * 100f).toString()
                }
                if (FramePriceUtils.PriceCalculator.isValidValue(popup.windowWidth)) {
                    materialResult.materialInnerWidth =
                        (popup.windowWidth!!.toFloat() * 100f).toString()
                }
                if (FramePriceUtils.PriceCalculator.isValidValue(popup.matTop)) {
                    materialResult.defaultWidthUp =
                        (popup.matTop!!.toFloat() * 100f).toString()
                }
                if (FramePriceUtils.PriceCalculator.isValidValue(popup.matBottom)) {
                    materialResult.defaultWidthDown =
                        (popup.matBottom!!.toFloat() * 100f).toString()
                }
                if (FramePriceUtils.PriceCalculator.isValidValue(popup.matLeft)) {
                    materialResult.defaultWidthLeft =
                        (popup.matLeft!!.toFloat() * 100f).toString()
                }
                if (FramePriceUtils.PriceCalculator.isValidValue(popup.matRight)) {
                    materialResult.defaultWidthRight =
                        (popup.matRight!!.toFloat() * 100f).toString()
                }
            }
            // Name, length, width and remark are copied for every material type, each only when it
            // passes isValidValue.
            if (FramePriceUtils.PriceCalculator.isValidValue(popup.materialName)) {
                materialResult.materialName = popup.materialName
            }
            if (FramePriceUtils.PriceCalculator.isValidValue(popup.materialLength)) {
                materialResult.materialLength =
                    (popup.materialLength!!.toFloat() * 100f).toString()
            }
            if (FramePriceUtils.PriceCalculator.isValidValue(popup.materialWidth)) {
                materialResult.materialWidth =
                    (popup.materialWidth!!.toFloat() * 100f).toString()
            }
            if (FramePriceUtils.PriceCalculator.isValidValue(popup.materialRemark)) {
                materialResult.remark = popup.materialRemark
            }
            // The unit flag from the popup becomes sizeUnit 2 when true and 1 when false.
            if (popup.cmOrInch) {
                materialResult.sizeUnit = 2
            } else {
                materialResult.sizeUnit = 1
            }
            // The new row goes at the end of mateList, so its adapter position equals the list's
            // previous size.
            activity.mateList.add(materialResult)
            activity.xMATERIALADAPTER?.notifyDataSetChanged()
        }
    }

    override fun onShow(popupView: BasePopupView?) {
    }
}
