/*
 * Routes five click actions on a project row to the owning IterationAdapter's ResultCallback, each
 * passing the row's current absolute position and the project's id. The type chosen at
 * construction picks the callback; the callback is read from the adapter's listener field at click
 * time, so one set after binding is still used and none set means the click does nothing.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.mvp.result.ProjectDoResult;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectItemActionListener implements View.OnClickListener {
    /**
     * 0 flag, 1 price, 2 glass, 3 note; any other value falls to the position callback.
     */
    public final int actionType;
    /**
     * Owning adapter; only its listener field is read.
     */
    public final IterationAdapter owner;
    public final BaseViewHolder holder;
    /**
     * Row's project; only its id is read, on every click.
     */
    public final ProjectDoResult data;

    public ProjectItemActionListener(IterationAdapter this_, BaseViewHolder holder, ProjectDoResult projectDoResult, int i) {
        this.actionType = i;
        this.owner = this_;
        this.holder = holder;
        this.data = projectDoResult;
    }

    @Override
    public final void onClick(View view) {
        // Each case repeats the same read-listener, read-position, check-id sequence and differs
        // only in the callback method.
        switch (this.actionType) {
            case 0:
                IterationAdapter this_ = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                ProjectDoResult data = this.data;
                ResultCallback resultCallback = this_.listener;
                // With no listener the click is ignored and the id is never read, so a null id
                // does not throw here.
                if (resultCallback != null) {
                    int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
                    String wallId = data.getId();
                    // With a listener set, a null id throws NullPointerException from checkNotNull
                    // rather than reaching the callback.
                    Intrinsics.checkNotNull(wallId);
                    resultCallback.onFlagSet(absoluteAdapterPosition, wallId);
                    return;
                }
                return;
            case 1:
                IterationAdapter this_2 = this.owner;
                RecyclerView.ViewHolder holder2 = this.holder;
                ProjectDoResult data2 = this.data;
                ResultCallback resultCallback2 = this_2.listener;
                if (resultCallback2 != null) {
                    int absoluteAdapterPosition2 = holder2.getAbsoluteAdapterPosition();
                    String wallId2 = data2.getId();
                    Intrinsics.checkNotNull(wallId2);
                    resultCallback2.onPriceChanged(absoluteAdapterPosition2, wallId2);
                    return;
                }
                return;
            case 2:
                IterationAdapter this_3 = this.owner;
                RecyclerView.ViewHolder holder3 = this.holder;
                ProjectDoResult data3 = this.data;
                ResultCallback resultCallback3 = this_3.listener;
                if (resultCallback3 != null) {
                    int absoluteAdapterPosition3 = holder3.getAbsoluteAdapterPosition();
                    String wallId3 = data3.getId();
                    Intrinsics.checkNotNull(wallId3);
                    resultCallback3.onGlassChanged(absoluteAdapterPosition3, wallId3);
                    return;
                }
                return;
            case 3:
                IterationAdapter this_4 = this.owner;
                RecyclerView.ViewHolder holder4 = this.holder;
                ProjectDoResult data4 = this.data;
                ResultCallback resultCallback4 = this_4.listener;
                if (resultCallback4 != null) {
                    int absoluteAdapterPosition4 = holder4.getAbsoluteAdapterPosition();
                    String wallId4 = data4.getId();
                    Intrinsics.checkNotNull(wallId4);
                    resultCallback4.onNoteChanged(absoluteAdapterPosition4, wallId4);
                    return;
                }
                return;
            // Any type outside 0 to 3, including negatives, ends here.
            default:
                IterationAdapter this_5 = this.owner;
                RecyclerView.ViewHolder holder5 = this.holder;
                ProjectDoResult data5 = this.data;
                ResultCallback resultCallback5 = this_5.listener;
                if (resultCallback5 != null) {
                    // Position is taken at click time, so it stays valid after rows above move; it
                    // is -1 (NO_POSITION) if the holder has been unbound.
                    int absoluteAdapterPosition5 = holder5.getAbsoluteAdapterPosition();
                    String wallId5 = data5.getId();
                    Intrinsics.checkNotNull(wallId5);
                    resultCallback5.onPositionChanged(absoluteAdapterPosition5, wallId5);
                    return;
                }
                return;
        }
    }
}
