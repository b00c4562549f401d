package presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of numeric values; a row tap (ClickHandler's default branch) reports the value stored at
 * the tapped row to listener, not the row position.
 */
public class ListPresenter {

    public final List<Number> items = new ArrayList<>();

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int value);
    }

    public static class ListItemHolder extends RecyclerView.ViewHolder {
        /** View type of the value rows. */
        public static int itemType;

        public ListItemHolder(View itemView) {
            super(itemView);
        }
    }
}
