package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows report taps to clickListener by item index: the first offset rows
 * (headers) come before the items, so ClickHandler(0) subtracts getOffset() from the holder
 * position.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public ItemClickListener clickListener;

    /** Number of header rows placed before the first item. */
    public int headerCount;

    public int getOffset() {
        return headerCount;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
