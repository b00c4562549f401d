/*
 * Dispatches clicks on a ProjectCompanyAdapter2 row to the adapter's public listener field. Type 0
 * opens the project and every other type requests a state change, both with the row id and the
 * row's layout position at click time. Acceptance is gated by the static
 * ClickThrottle.lastClickTime, the same timestamp ProjectCompanyClickListener updates, so a click
 * accepted by either class blocks both for 300 ms.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.mvp.result.ProjectCompanyResult;

import common.ClickThrottle;

public final class ProjectCompanyStateListener implements View.OnClickListener {

    public final int type;
    public final ProjectCompanyResult data;
    public final ProjectCompanyAdapter2 adapter;
    public final BaseViewHolder holder;

    public ProjectCompanyStateListener(ProjectCompanyResult data, ProjectCompanyAdapter2 adapter, BaseViewHolder holder, int type) {
        this.type = type;
        this.data = data;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        // stays 1 when the click follows the previous one within 300 ms
        int i = 1;
        switch (type) {
            case 0: {
                ProjectCompanyResult data = this.data;
                ProjectCompanyAdapter2 adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                long currentTimeMillis = System.currentTimeMillis();
                // Accepts when at least 300 ms have passed; exactly 300 ms counts as accepted
                // because the test is >=.
                if (currentTimeMillis - ClickThrottle.lastClickTime >= 300L) {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                    // Updated before the id check below, so even a click that ends up doing
                    // nothing restarts the window.
                    i = 0;
                }
                if (i == 0 && data.getId() != null) {
                    ProjectActionListener listener = adapter.listener;
                    // A null listener makes an accepted click a no-op.
                    if (listener != null) {
                        String id = data.getId();
                        listener.onOpenProject(id, holder.getLayoutPosition());
                    }
                }
                return;
            }
            default: {
                ProjectCompanyResult data = this.data;
                ProjectCompanyAdapter2 adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - ClickThrottle.lastClickTime >= 300L) {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                    i = 0;
                }
                // Rows with a null id never reach the listener, whatever the type.
                if (i == 0 && data.getId() != null) {
                    ProjectActionListener listener = adapter.listener;
                    if (listener != null) {
                        String id = data.getId();
                        listener.onModifyState(id, holder.getLayoutPosition());
                    }
                }
                return;
            }
        }
    }
}
