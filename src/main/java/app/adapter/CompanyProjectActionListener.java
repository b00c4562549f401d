/*
 * Runs one of two row actions for a company-project list item, picked by mode: delete the item, or
 * rename it with the trimmed text from the row's name field. Both actions read and update the
 * static ClickThrottle.lastClickTime, which other listeners also write, so a click less than 300
 * ms after any earlier accepted click is ignored. An action then needs a given view in the holder
 * to be visible and the data to have a non-null id before it calls the owning adapter's listener.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.belrofen.frame.mvp.result.ProjectCompanyResult;

import kotlin.jvm.internal.Intrinsics;

import common.ClickThrottle;

import kotlin.text.StringsKt;

public final class CompanyProjectActionListener implements View.OnClickListener {
    /**
     * 0 selects the delete action; any other value selects the rename action.
     */
    public final int mode;
    public final ProjectCompanyAdapter3.ProjectViewHolder holder;
    public final ProjectCompanyResult data;
    public final ProjectCompanyAdapter3 owner;

    public CompanyProjectActionListener(int mode, ProjectCompanyAdapter3.ProjectViewHolder holder, ProjectCompanyAdapter3 projectCompanyAdapter3, ProjectCompanyResult projectCompanyResult) {
        this.mode = mode;
        this.holder = holder;
        this.data = projectCompanyResult;
        this.owner = projectCompanyAdapter3;
    }

    @Override
    public final void onClick(View view) {
        // Starts as true and becomes false only when at least 300 ms have passed since the last
        // accepted click. For example, with lastClickTime 1000 and now 1250 the gap is 250, so the
        // click is dropped and lastClickTime stays 1000. The window therefore counts from the last
        // accepted click, not the last attempt.
        boolean throttled = true;
        switch (this.mode) {
            case 0: {
                ProjectCompanyAdapter3.ProjectViewHolder projectViewHolder = this.holder;
                ProjectCompanyResult projectCompanyResult = this.data;
                ProjectCompanyAdapter3 projectCompanyAdapter3 = this.owner;
                Intrinsics.checkNotNullParameter(projectViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(projectCompanyResult, "$data");
                Intrinsics.checkNotNullParameter(projectCompanyAdapter3, "this$0");
                long now = System.currentTimeMillis();
                if (now - ClickThrottle.lastClickTime >= 300L) {
                    ClickThrottle.lastClickTime = now;
                    throttled = false;
                }
                // Deletes only while yesView is VISIBLE (0) and the item has an id.
                if (!throttled && projectViewHolder.yesView.getVisibility() == 0 && projectCompanyResult.getId() != null) {
                    // 8 is View.GONE. Both layouts are hidden before the listener runs, so the row
                    // leaves its action state whatever the listener does.
                    projectViewHolder.deleteLayout.setVisibility(8);
                    projectViewHolder.operateLayout.setVisibility(8);
                    String id = projectCompanyResult.getId();
                    Intrinsics.checkNotNull(id);
                    // The position is read at click time, not captured at bind, so it reflects
                    // items moved since binding.
                    projectCompanyAdapter3.listener.onDeleteProjectById(id, projectViewHolder.getAbsoluteAdapterPosition());
                }
                return;
            }
            default: {
                ProjectCompanyAdapter3.ProjectViewHolder projectViewHolder = this.holder;
                ProjectCompanyResult projectCompanyResult = this.data;
                ProjectCompanyAdapter3 projectCompanyAdapter3 = this.owner;
                Intrinsics.checkNotNullParameter(projectViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(projectCompanyResult, "$data");
                Intrinsics.checkNotNullParameter(projectCompanyAdapter3, "this$0");
                long now = System.currentTimeMillis();
                if (now - ClickThrottle.lastClickTime >= 300L) {
                    ClickThrottle.lastClickTime = now;
                    throttled = false;
                }
                // Renames only while saveView is VISIBLE.
                if (!throttled && projectViewHolder.saveView.getVisibility() == 0) {
                    String text = projectViewHolder.nameEdit.getText().toString();
                    // Whitespace-only input is rejected: "   " trims to "", so no callback runs.
                    if (text != null && !TextUtils.isEmpty(StringsKt.trim(text).toString()) && projectCompanyResult.getId() != null) {
                        // A fresh object with only the id and the trimmed name goes to the
                        // listener, and the bound data is left unchanged. For example, " Kitchen "
                        // is sent as "Kitchen".
                        ProjectCompanyResult projectCompanyResult2 = new ProjectCompanyResult();
                        projectCompanyResult2.setId(projectCompanyResult.getId());
                        projectCompanyResult2.setName(StringsKt.trim(text).toString());
                        int absoluteAdapterPosition = projectViewHolder.getAbsoluteAdapterPosition();
                        String name = projectCompanyResult2.getName();
                        Intrinsics.checkNotNull(name);
                        // The trimmed name is passed twice, inside the object and as the third
                        // argument.
                        projectCompanyAdapter3.listener.onItemAction(projectCompanyResult2, absoluteAdapterPosition, name);
                    }
                }
                return;
            }
        }
    }
}
