/*
 * Routes five click actions on a project row to the owning IterationAdapter's ResultCallback:
 * mount, style, comment, frame and quantity. Each reads the adapter's listener at click time and,
 * if present, passes the row's current absolute position and the project's id. Two cases behave
 * differently: type 3 checks the id for null before anything else and skips a null id quietly, and
 * the default case passes id first, then position and the project's pin flag.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.mvp.result.ProjectDoResult;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectItemClickListener implements View.OnClickListener {
    /**
     * 0 mount, 1 style, 2 comment, 3 frame; any other value selects quantity. The second
     * constructor fixes it at 3.
     */
    public final int actionType;
    public final IterationAdapter owner;
    public final BaseViewHolder holder;
    public final ProjectDoResult data;

    public ProjectItemClickListener(IterationAdapter this_, BaseViewHolder holder, ProjectDoResult projectDoResult, int i) {
        this.actionType = i;
        this.owner = this_;
        this.holder = holder;
        this.data = projectDoResult;
    }

    @Override
    public final void onClick(View view) {
        // The captured project is held by reference, so edits made to it after binding, such as
        // its pin flag, are seen on each click.
        switch (this.actionType) {
            case 0:
                IterationAdapter this_ = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                ProjectDoResult projectDoResult = this.data;
                ResultCallback resultCallback = this_.listener;
                // No listener means no action; with one set, a null id throws NullPointerException
                // from checkNotNull.
                if (resultCallback != null) {
                    int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
                    String wallId = projectDoResult.getId();
                    Intrinsics.checkNotNull(wallId);
                    resultCallback.onMountChanged(absoluteAdapterPosition, wallId);
                    return;
                }
                return;
            case 1:
                IterationAdapter this_2 = this.owner;
                RecyclerView.ViewHolder holder2 = this.holder;
                ProjectDoResult projectDoResult2 = this.data;
                ResultCallback resultCallback2 = this_2.listener;
                if (resultCallback2 != null) {
                    int absoluteAdapterPosition2 = holder2.getAbsoluteAdapterPosition();
                    String wallId2 = projectDoResult2.getId();
                    Intrinsics.checkNotNull(wallId2);
                    resultCallback2.onStyleChanged(absoluteAdapterPosition2, wallId2);
                    return;
                }
                return;
            case 2:
                IterationAdapter this_3 = this.owner;
                RecyclerView.ViewHolder holder3 = this.holder;
                ProjectDoResult projectDoResult3 = this.data;
                ResultCallback resultCallback3 = this_3.listener;
                if (resultCallback3 != null) {
                    int absoluteAdapterPosition3 = holder3.getAbsoluteAdapterPosition();
                    String wallId3 = projectDoResult3.getId();
                    Intrinsics.checkNotNull(wallId3);
                    resultCallback3.onCommentSaved(absoluteAdapterPosition3, wallId3);
                    return;
                }
                return;
            case 3:
                ProjectDoResult projectDoResult4 = this.data;
                IterationAdapter this_4 = this.owner;
                RecyclerView.ViewHolder holder4 = this.holder;
                // Unlike the other cases, a null id returns quietly, before the listener is even
                // looked up.
                if (projectDoResult4.getId() != null) {
                    ResultCallback resultCallback4 = this_4.listener;
                    if (resultCallback4 != null) {
                        // Position is read on click, so it reflects any rows moved since binding;
                        // -1 if the holder is unbound.
                        int absoluteAdapterPosition4 = holder4.getAbsoluteAdapterPosition();
                        String id = projectDoResult4.getId();
                        Intrinsics.checkNotNull(id);
                        resultCallback4.onFrameChanged(absoluteAdapterPosition4, id);
                        return;
                    }
                    return;
                }
                return;
            // Reached by any type other than 0 to 3.
            default:
                IterationAdapter this_5 = this.owner;
                RecyclerView.ViewHolder holder5 = this.holder;
                ProjectDoResult projectDoResult5 = this.data;
                ResultCallback resultCallback5 = this_5.listener;
                if (resultCallback5 != null) {
                    int absoluteAdapterPosition5 = holder5.getAbsoluteAdapterPosition();
                    String wallId4 = projectDoResult5.getId();
                    Intrinsics.checkNotNull(wallId4);
                    // Argument order differs from the others: id, then position, then isPin read
                    // at click time.
                    resultCallback5.onQuantityChanged(wallId4, absoluteAdapterPosition5, projectDoResult5.isPin());
                    return;
                }
                return;
        }
    }

    /**
     * Shortcut for the frame action: always builds a type 3 listener, taking data first.
     */
    public ProjectItemClickListener(ProjectDoResult data, IterationAdapter this_, BaseViewHolder holder) {
        this.actionType = 3;
        this.data = data;
        this.owner = this_;
        this.holder = holder;
    }
}
