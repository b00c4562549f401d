/*
 * Turns a click on a project-company row into a callback on the adapter's company listener: type 0
 * calls onOpenProject and any other type calls onModifyState, each with the row's id and current
 * layout position. A 300 ms throttle on the static ClickThrottle.lastClickTime, which
 * ProjectCompanyStateListener also uses, drops clicks that come too soon after the last accepted
 * one.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.mvp.result.ProjectCompanyResult;

import common.ClickThrottle;

public final class ProjectCompanyClickListener implements View.OnClickListener {

    public final int type;
    public final ProjectCompanyResult data;
    public final ProjectCompanyAdapter adapter;
    public final BaseViewHolder holder;

    public ProjectCompanyClickListener(ProjectCompanyResult data, ProjectCompanyAdapter adapter, BaseViewHolder holder, int type) {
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
                ProjectCompanyAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                long currentTimeMillis = System.currentTimeMillis();
                // E.g. the last accepted click was at 1000 ms and this one comes at 1250 ms: 250 <
                // 300, so it is dropped and lastClickTime stays 1000. A click at 1300 ms passes
                // and moves it to 1300.
                if (currentTimeMillis - ClickThrottle.lastClickTime >= 300L) {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                    i = 0;
                }
                // The throttle window is claimed before this id check, so a click on a row with a
                // null id still blocks the next 300 ms.
                if (i == 0 && data.getId() != null) {
                    // Fetched on every click, so a listener set on the adapter after binding is
                    // still used.
                    ProjectActionListener listener = adapter.getCompanyListener();
                    if (listener != null) {
                        String id = data.getId();
                        listener.onOpenProject(id, holder.getLayoutPosition());
                    }
                }
                return;
            }
            default: {
                ProjectCompanyResult data = this.data;
                ProjectCompanyAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - ClickThrottle.lastClickTime >= 300L) {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                    i = 0;
                }
                if (i == 0 && data.getId() != null) {
                    ProjectActionListener listener = adapter.getCompanyListener();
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
