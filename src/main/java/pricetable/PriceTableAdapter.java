package pricetable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The list whose row click is handled by app.adapter.ItemClickDispatchListener's default branch:
 * a tapped row hands the value of its item, found by the holder's layout position, to the
 * presenter.
 */
public final class PriceTableAdapter {
    /** Receives the value of the tapped row. */
    public interface Presenter {
        void onItemSelected(Object value);
    }

    /** One row of the list. */
    public static final class PriceTableItem {
        public final Object value;

        public PriceTableItem(Object value) {
            this.value = value;
        }
    }

    /** Holder of one row. */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

    public final Presenter presenter;
    public final List<PriceTableItem> items;

    public PriceTableAdapter(Presenter presenter, List<PriceTableItem> items) {
        this.presenter = presenter;
        this.items = items;
    }
}
