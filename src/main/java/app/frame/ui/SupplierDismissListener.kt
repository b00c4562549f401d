/*
 * Applies the manufacturer picked in the supplier dialog once it closes. typeId is set to the
 * manufacturer's id. For roles other than 5 and 6, a single tag with id -3 is added to mTags. The
 * list is then redrawn, auto-refreshed and its selection updated, and closing without a pick
 * changes nothing.
 */
package app.frame.ui

import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.dialog.MySupplierDialog
import com.belrofen.frame.mvp.result.FrameTypeResult
import com.lxj.xpopup.interfaces.SimpleCallback
import app.util.Prefs
import app.colorboard.databinding.FrameSelectBinding

//Description:供应商监听
class SupplierDismissListener(
    private val supplierDialog: MySupplierDialog,
    private val fragment: FrameSelectFragment
) : SimpleCallback() {
    override fun onShow(view: BasePopupView?) {}

    override fun onDismiss(view: BasePopupView?) {
        val manufacturerResult = supplierDialog.chooseManu
        if (manufacturerResult != null) {
            fragment.typeId = manufacturerResult.id

            //防止重复添加
            val isExist = fragment.mTags.any { it.id!!.toInt() == -3 }
            if (!isExist && Prefs.getInt(
                    -1, "role_type"
                ) != 5 && Prefs.getInt(-1, "role_type") != 6
            ) {
                val fame = FrameTypeResult(-3L, fragment.getString(2131821208))
                fragment.mTags.add(fame)
            }
            fragment.innerAdapter?.notifyDataSetChanged()
            (fragment.binding!! as FrameSelectBinding).refreshLayout.autoRefresh()
            fragment.updateCurrentSelection()
        }
    }
}
