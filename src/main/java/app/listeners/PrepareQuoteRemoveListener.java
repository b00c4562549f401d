/*
 * Dialog button handler that deletes the quote row at a fixed position from the activity's list
 * and then refreshes the whole adapter, whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.frame.activities.PrepareQuoteActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PrepareQuoteRemoveListener implements DialogInterface.OnClickListener {

    public final PrepareQuoteActivity activity;
    public final int position;

    public PrepareQuoteRemoveListener(PrepareQuoteActivity prepareQuoteActivity, int i) {
        this.activity = prepareQuoteActivity;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PrepareQuoteActivity prepareQuoteActivity = this.activity;
        int i2 = this.position;
        Intrinsics.checkNotNullParameter(prepareQuoteActivity, "this$0");
        // Removal happens only when the position is below the list size; e.g. position 3 with 3
        // rows does nothing.
        if (prepareQuoteActivity.getPreQuoteResults().size() > i2) {
            prepareQuoteActivity.getPreQuoteResults().remove(i2);
            RecyclerView.Adapter adapter = prepareQuoteActivity.preAdapter;
            if (adapter != null) {
                // A full refresh rebinds the later rows, whose positions have all moved up by one.
                adapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preAdapter");
                throw null;
            }
        }
    }
}
