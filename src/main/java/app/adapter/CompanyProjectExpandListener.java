/*
 * Expands or collapses the detail area of a company-project row when the row is the adapter's
 * selected one. Otherwise it reports the click to the adapter's listener and collapses the row.
 * The row counts as selected when selectedPosition equals the holder's position at click time, but
 * onItemClick gets the position captured when the listener was built. Expanding shows each
 * optional section only when its source text is non-empty. Collapsing hides every section,
 * including the delete and rename layouts.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.belrofen.frame.mvp.result.ProjectCompanyResult;
import com.belrofen.frame.mvp.result.ProjectDoResult;

import kotlin.jvm.internal.Intrinsics;

import app.util.DebugLog;

public final class CompanyProjectExpandListener implements View.OnClickListener {
    public final ProjectCompanyAdapter3 owner;
    public final ProjectCompanyAdapter3.ProjectViewHolder holder;
    public final ProjectCompanyResult data;
    /**
     * Captured when the listener is built and passed only to onItemClick. It can differ from the
     * holder's current absolute position if items have moved since.
     */
    public final int position;

    public CompanyProjectExpandListener(int position, ProjectCompanyAdapter3.ProjectViewHolder holder, ProjectCompanyAdapter3 projectCompanyAdapter3, ProjectCompanyResult result) {
        this.owner = projectCompanyAdapter3;
        this.holder = holder;
        this.data = result;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ProjectCompanyAdapter3 projectCompanyAdapter3 = this.owner;
        ProjectCompanyAdapter3.ProjectViewHolder viewHolder = this.holder;
        ProjectCompanyResult projectCompanyResult = this.data;
        int itemPosition = this.position;
        Intrinsics.checkNotNullParameter(projectCompanyAdapter3, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(projectCompanyResult, "$data");
        DebugLog.log("trace:holder.clAll");
        // Only the adapter's currently selected row toggles. Any other row goes to the else
        // branch.
        if (projectCompanyAdapter3.selectedPosition == viewHolder.getAbsoluteAdapterPosition()) {
            // operateLayout being GONE acts as the collapsed flag. Any other visibility, VISIBLE
            // or INVISIBLE, takes the collapse branch.
            if (viewHolder.operateLayout.getVisibility() == View.GONE) {
                DebugLog.log("trace:holder.clAll：if");
                viewHolder.operateLayout.setVisibility(View.VISIBLE);
                ProjectDoResult companyProject = projectCompanyResult.getCompanyProject();
                // A null companyProject yields null, which TextUtils.isEmpty treats as empty, so
                // the picture stays hidden.
                if (!TextUtils.isEmpty(companyProject != null ? companyProject.getCanvasImage() : null)) {
                    viewHolder.pictureView.setVisibility(View.VISIBLE);
                }
                ProjectDoResult companyProject2 = projectCompanyResult.getCompanyProject();
                if (!TextUtils.isEmpty(companyProject2 != null ? companyProject2.getPickdate() : null)) {
                    viewHolder.pickUpLayout.setVisibility(View.VISIBLE);
                }
                // The client section depends on the result's own clientName, not on
                // companyProject.
                if (!TextUtils.isEmpty(projectCompanyResult.getClientName())) {
                    viewHolder.clientLayout.setVisibility(View.VISIBLE);
                }
            } else {
                DebugLog.log("trace:holder.clAll：else");
                viewHolder.operateLayout.setVisibility(View.GONE);
                viewHolder.pictureView.setVisibility(View.GONE);
                viewHolder.pickUpLayout.setVisibility(View.GONE);
                viewHolder.clientLayout.setVisibility(View.GONE);
                viewHolder.pictureView.setVisibility(View.GONE);
                viewHolder.deleteLayout.setVisibility(View.GONE);
                viewHolder.renameLayout.setVisibility(View.GONE);
            }
        } else {
            // The listener is told before the views are hidden. This row is collapsed whatever the
            // listener does with the selection.
            projectCompanyAdapter3.listener.onItemClick(itemPosition);
            DebugLog.log("trace:holder.clAll：else:else");
            viewHolder.operateLayout.setVisibility(View.GONE);
            viewHolder.pictureView.setVisibility(View.GONE);
            viewHolder.pickUpLayout.setVisibility(View.GONE);
            viewHolder.clientLayout.setVisibility(View.GONE);
            viewHolder.pictureView.setVisibility(View.GONE);
            viewHolder.deleteLayout.setVisibility(View.GONE);
            viewHolder.renameLayout.setVisibility(View.GONE);
        }
    }
}
