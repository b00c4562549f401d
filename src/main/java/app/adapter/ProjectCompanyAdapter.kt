/*
 * Binds ProjectCompanyResult rows, each with a collapsible body under its header; every item must
 * be a ProjectCompanyResult or the cast throws. selectedPosition marks the one row whose body
 * toggles: each bind of that row flips the body between shown and hidden, while all other rows are
 * bound collapsed. Three header views get click listeners built from the row data, this adapter
 * and the holder; companyListener is not read in convert.
 */
package app.adapter

import com.belrofen.frame.R
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import common.StringUtils

class ProjectCompanyAdapter(list: MutableList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_project_company, list) {
    /**
     * -1 matches no layout position, so every body starts collapsed.
     */
    var selectedPosition = -1
    var companyListener: ProjectActionListener? = null
    override fun convert(helper: BaseViewHolder, item: Any) {

        val data = item as ProjectCompanyResult
        var clBodyTextView: ConstraintLayout
        var clTopTextView: ConstraintLayout
        var projectDateTextView: TextView
        var projectNumberTextView: TextView
        var projectNameLeftTextView: TextView
        var projectFrameTextView: TextView
        var projectDetailTextView: TextView
        clBodyTextView = helper.getView(R.id.projectcl_body)
        clTopTextView = helper.getView(R.id.cl_body)
        projectDateTextView = helper.getView(R.id.tv_projectDate)
        projectNumberTextView = helper.getView(R.id.et_fillimgName)
        projectNameLeftTextView = helper.getView(R.id.projectNameLeft)
        projectFrameTextView = helper.getView(R.id.projectFrameTextView)
        projectDetailTextView = helper.getView(R.id.projectCompanyDetail)
        // Name and date are shown only when completeState is 2; otherwise they are cleared.
        if (data.completeState == 2) {
            helper.setText(
                R.id.tv_colectionnote,
                data.name

            )
            StringUtils.setSuffixText(data.createDate,
                " -",
                projectDateTextView)

        } else {
            helper.setText(R.id.tv_colectionnote, "")
            projectDateTextView.text = ""
        }
        // The bind toggles rather than sets the body's visibility, so redrawing the selected row
        // again without changing selectedPosition collapses it again.
        if (selectedPosition == helper.layoutPosition) {
            if (clBodyTextView.visibility == ConstraintLayout.GONE) {
                clBodyTextView.visibility = ConstraintLayout.VISIBLE
            } else {
                clBodyTextView.visibility = ConstraintLayout.GONE
            }
        } else {

            clBodyTextView.visibility = ConstraintLayout.GONE
        }
        // The last argument, 0 here and 1 for the left name view, is the only difference between
        // the two ProjectCompanyClickListener instances.
        projectFrameTextView.setOnClickListener (
            ProjectCompanyClickListener(data, this,helper,0)
        )
        projectDetailTextView.setOnClickListener(
            ItemClickListener(4,data,this@ProjectCompanyAdapter,helper)
        )
        projectNameLeftTextView.setOnClickListener(
            ProjectCompanyClickListener(data, this,helper,1)
        )
    }
}
