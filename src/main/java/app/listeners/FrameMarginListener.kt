/*
 * Turns a filled material popup into a MountMaterialTypeResult when the popup is dismissed,
 * appends it to the prepare activity's itemList, then refreshes both of its adapters. Nothing is
 * added unless checkMaterNull returns true. Size text goes through times100 before it is stored.
 */
package app.listeners

import app.util.FramePriceUtils
import com.belrofen.frame.R
import com.belrofen.frame.activities.WorkOrderPrepareActivity
import com.belrofen.frame.dialog.WorkOrderShowPopupView
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * The prepare screen's twin of WorkOrderPopupDismissListener: a filled material popup adds a
 * material row. Sizes are stored multiplied by 100.
 */
class FrameMarginListener(
    private val popup: WorkOrderShowPopupView,
    private val activity: WorkOrderPrepareActivity
) : SimpleCallback() {

    override fun onDismiss(popupView: BasePopupView?) {
        // When the check fails, the dismissal leaves the list unchanged.
        if (!popup.checkMaterNull()) return
        val material = MountMaterialTypeResult()
        material.windowChooseType = popup.materialType
        // Type 0 keeps only a size label; the window and mat sizes are copied only for other
        // types.
        if (popup.materialType == 0) {
            material.typeName = activity.getString(R.string.frame_size)
        } else {
            material.windowLength = times100(popup.windowLength)
            material.windowWidth = times100(popup.windowWidth)
            material.windowTop = times100(popup.matTop)
            material.windowBottom = times100(popup.matBottom)
            material.windowLeft = times100(popup.matLeft)
            material.windowRight = times100(popup.matRight)
        }
        if (FramePriceUtils.PriceCalculator.isValidValue(popup.materialName)) {
            material.materialName = popup.materialName
        }
        material.materialLength = times100(popup.materialLength)
        material.materialWidth = times100(popup.materialWidth)
        if (FramePriceUtils.PriceCalculator.isValidValue(popup.materialRemark)) {
            material.materialSelfRemarks = popup.materialRemark
        }
        // cmOrInch true stores unit 2, false stores 1.
        material.sizeUnit = if (popup.cmOrInch) 2 else 1
        // The row is added before both adapters are notified, so both lists show it.
        activity.itemList.add(material)
        activity.itemAdapter?.notifyDataSetChanged()
        activity.listAdapter?.notifyDataSetChanged()
    }

    override fun onShow(popupView: BasePopupView?) {}

    /**
     * For example, "12.5" becomes 1250.0f and is stored as "1250.0"; text that fails isValidValue
     * gives null, so that field stays unset.
     */
    private fun times100(value: String?): String? =
        if (FramePriceUtils.PriceCalculator.isValidValue(value)) (value!!.toFloat() * 100f).toString() else null
}
