/*
 * Binds each company row, cast to ProjectCompanyResult, showing name and creation date only when
 * completeState is 1. It wires three buttons to listener objects with action codes 0, 2 and 1.
 * selectedPosition picks the one row whose bottom bar may be shown; every other row's bar is
 * hidden.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import common.StringUtils

/** 订单页面公司Adapter */
class ProjectCompanyAdapter2(data: MutableList<Any?>?) :
    BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_project_company2, data) {

    @JvmField
    var listener: ProjectActionListener? = null
    /**
     * -1 matches no bound row, so every bottom bar starts hidden.
     */
    var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: Any?) {
        item as ProjectCompanyResult
        /** 公司名称 */
        val tv_company_name: TextView = holder.getView(R.id.tv_company_name)

        /** 账期时间 */
        val tv_current: TextView = holder.getView(R.id.tv_current)

        /** 底部布局 */
        val ll_bottom: View = holder.getView(R.id.ll_bottom)

        /** 新增框/造价定制按钮 */
        val tv_add_frame: View = holder.getView(R.id.tv_add_frame)

        /** 参考造价按钮 */
        val tv_reference: View = holder.getView(R.id.tv_reference)

        /** 更多按钮 */
        val tv_type: View = holder.getView(R.id.tv_more)

        // Name and date are written only when completeState is 1; otherwise those views are
        // cleared.
        if (item.completeState != null && item.completeState == 1) {
            holder.setText(R.id.tv_text, item.name)
            StringUtils.setValueWithUnit(item.createDate, " -", tv_company_name)
        } else {
            holder.setText(R.id.tv_text, "")
            tv_company_name.text = ""
        }
        // The selected row's bar is flipped rather than set, so a second bind of the same row
        // hides it again; all other rows are forced hidden.
        if (selectedPosition == holder.layoutPosition) {
            if (ll_bottom.visibility == View.GONE) {
                ll_bottom.visibility = View.VISIBLE
            } else ll_bottom.visibility = View.GONE
        } else {
            ll_bottom.visibility = View.GONE
        }
        tv_add_frame.setOnClickListener(ProjectCompanyStateListener(item, this, holder, 0))
        tv_reference.setOnClickListener(MultiActionClickListener(2, item, this, holder))
        tv_type.setOnClickListener(ProjectCompanyStateListener(item, this, holder, 1))

    }
}
