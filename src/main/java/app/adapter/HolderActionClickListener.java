/*
 * Applies one of three visibility changes to the view holder of a ProjectCompanyAdapter3 row on
 * click, chosen by the type code.
 */
package app.adapter;

import android.view.View;

import app.util.DebugLog;

public final class HolderActionClickListener implements View.OnClickListener {

    // Selects which of the merged click handlers runs
    public final int type;
    public final ProjectCompanyAdapter3.ProjectViewHolder holder;

    public HolderActionClickListener(ProjectCompanyAdapter3.ProjectViewHolder projectViewHolder, int n) {
        this.type = n;
        this.holder = projectViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int n;
        int n2 = this.type;
        n = 1;
        // Type 0 goes to the last branch, type 1 to the middle one, and any other value to the
        // first.
        if (n2 != 0) {
            if (n2 != n) {
                // Other types hide the delete layout (8 is View.GONE), but only while noView is
                // visible; otherwise nothing changes.
                n = 8;
                ProjectCompanyAdapter3.ProjectViewHolder projectViewHolder = this.holder;
                if (projectViewHolder.noView.getVisibility() == 0) {
                    projectViewHolder.deleteLayout.setVisibility(n);
                }
            } else {
                ProjectCompanyAdapter3.ProjectViewHolder projectViewHolder = this.holder;
                DebugLog.log("tvDelete:1111111111111111");
                // Type 1 logs, shows the delete layout and hides the rename layout, so after this
                // click the two are not shown together.
                projectViewHolder.deleteLayout.setVisibility(0);
                projectViewHolder.renameLayout.setVisibility(8);
            }
        } else {
            ProjectCompanyAdapter3.ProjectViewHolder projectViewHolder = this.holder;
            boolean bl = projectViewHolder.operateLayout.getVisibility() == 8;
            // Both branches only read the frame list's visibility
            if (bl) {
                projectViewHolder.frameList.getVisibility();
            } else {
                projectViewHolder.frameList.getVisibility();
            }
        }
    }
}
