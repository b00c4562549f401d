/*
 * Long-press listener for an item adapter row: when the adapter has a click listener it reads the
 * holder position and offset and checks the listener and view for null, throwing on a null view,
 * yet the press is never consumed.
 */
package app.ui.handlers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * 长按处理器：不消费长按事件，始终返回 false。
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final ItemAdapter adapter;
    public final ItemViewHolder viewHolder;

    public LongClickHandler(ItemAdapter adapter, ItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(final View view) {
        if (adapter.clickListener != null) {
            viewHolder.getAdapterPosition();
            adapter.getOffset();
            Intrinsics.checkNotNull(adapter.clickListener);
            Intrinsics.checkNotNullExpressionValue(view, "v");
        }
        return false;
    }
}
