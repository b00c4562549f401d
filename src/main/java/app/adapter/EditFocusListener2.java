/*
 * Tracks which of three edit fields in a margin-adapter row gained focus. On gain it writes that
 * field's code into the adapter's focusedPosition and passes the code with the row's current
 * layout position to the adapter's MarginChangeListener via onSizeChange; on loss it only logs.
 * Each instance serves one field, chosen by type at construction. The adapter's focusedPosition is
 * shared by every row's listeners and by AltEditFocusListener, so it holds the most recent focus
 * gain across the whole list rather than a per-row value.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.widget.views.XEditText;

import app.util.DebugLog;
import app.util.DebugLog;

/**
 * Focus listener for three edit fields in a MarginAdapter row. Type 0, type 1 and any other
 * type store 10, 12 and 14 in focusedPosition. AltEditFocusListener uses 11 and 13, so the codes
 * across both classes stay distinct.
 */
public final class EditFocusListener2 implements XEditText.FocusChangeListener {

    /**
     * Only 0 and 1 are matched; every other value, e.g. 2 or -1, falls to the default branch and
     * writes 14.
     */
    public final int type;
    public final MarginAdapter adapter;
    public final BaseViewHolder holder;

    public EditFocusListener2(MarginAdapter adapter, BaseViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // com.belrofen.frame.widget.views.XEditText.FocusChangeListener
    public final void onFocusChange(boolean hasFocus) {
        switch (type) {
            case 0: {
                MarginAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                if (hasFocus) {
                    // focusedPosition is set before the callback, so a listener reading
                    // adapter.focusedPosition already sees the new code. Losing focus never clears it;
                    // it keeps the code of the last field that gained focus.
                    adapter.focusedPosition = 10;
                    MarginAdapter.MarginChangeListener listener = adapter.listener;
                    // A null listener skips the notification; focusedPosition is still updated and
                    // logged.
                    if (listener != null) {
                        // Position is read now, not at binding; e.g. focus on this field in the
                        // row at layout position 4 sends ("", 10, 4).
                        listener.onSizeChange("", 10, holder.getLayoutPosition());
                    }
                    boolean enabled = DebugLog.enabled;
                    DebugLog.log("xCurrentEdit:if:tvUp", adapter.focusedPosition);
                } else {
                    boolean enabled = DebugLog.enabled;
                    // The logged code is whatever the last focus gain left, possibly from another
                    // row or another field.
                    DebugLog.log("xCurrentEdit:else:tvUp", adapter.focusedPosition);
                }
                return;
            }
            case 1: {
                MarginAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                if (hasFocus) {
                    adapter.focusedPosition = 12;
                    MarginAdapter.MarginChangeListener listener = adapter.listener;
                    if (listener != null) {
                        // Same call shape as type 0, with code 12.
                        listener.onSizeChange("", 12, holder.getLayoutPosition());
                    }
                    boolean enabled = DebugLog.enabled;
                    DebugLog.log("xCurrentEdit:if:tvUp", adapter.focusedPosition);
                } else {
                    boolean enabled = DebugLog.enabled;
                    DebugLog.log("xCurrentEdit:else:tvUp", adapter.focusedPosition);
                }
                return;
            }
            default: {
                MarginAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                if (hasFocus) {
                    adapter.focusedPosition = 14;
                    MarginAdapter.MarginChangeListener listener = adapter.listener;
                    if (listener != null) {
                        // Code 14 goes to the listener for every type not matched above.
                        listener.onSizeChange("", 14, holder.getLayoutPosition());
                    }
                    boolean enabled = DebugLog.enabled;
                    DebugLog.log("xCurrentEdit:if:tvUp", adapter.focusedPosition);
                } else {
                    boolean enabled = DebugLog.enabled;
                    DebugLog.log("xCurrentEdit:else:tvUp", adapter.focusedPosition);
                }
                return;
            }
        }
    }
}
