/*
 * Records which of two margin-row edit fields last gained focus by writing a field code into the
 * adapter's focusedPosition. It then passes that code and the row's layout position to the
 * adapter's MarginChangeListener through onSizeChange. Focus loss changes nothing but a debug log
 * line. Because focusedPosition lives on the adapter, the listeners of every row share and
 * overwrite the one value.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.widget.views.XEditText;

import app.util.DebugLog;
import app.util.DebugLog;

/**
 * Focus listener for two edit fields in a MarginAdapter row. Type 0 stores 11 in focusedPosition
 * and any other type stores 13. These interleave with the 10, 12 and 14 used by
 * EditFocusListener2.
 */
public final class AltEditFocusListener implements XEditText.FocusChangeListener {

    /**
     * Fixed at construction; only 0 is matched, so 1, 2 or any other value takes the default
     * branch and writes 13.
     */
    public final int type;
    public final MarginAdapter adapter;
    /**
     * Read for its layout position only when focus changes, so a row that has moved since binding
     * reports where it is now.
     */
    public final BaseViewHolder holder;

    public AltEditFocusListener(MarginAdapter adapter, BaseViewHolder holder, int type) {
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
                    // Written before the listener call, so a listener that reads focusedPosition
                    // already sees 11.
                    adapter.focusedPosition = 11;
                    MarginAdapter.MarginChangeListener listener = adapter.listener;
                    if (listener != null) {
                        // The first argument is always empty here; e.g. focus on the row at layout
                        // position 3 sends ("", 11, 3). With no listener set, only the field and
                        // the log change.
                        listener.onSizeChange("", 11, holder.getLayoutPosition());
                    }
                    boolean enabled = DebugLog.enabled;
                    DebugLog.log("xCurrentEdit:if:tvUp", adapter.focusedPosition);
                } else {
                    boolean enabled = DebugLog.enabled;
                    // Losing focus leaves focusedPosition holding the last focused field's code.
                    DebugLog.log("xCurrentEdit:else:tvUp", adapter.focusedPosition);
                }
                return;
            }
            default: {
                MarginAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                if (hasFocus) {
                    adapter.focusedPosition = 13;
                    MarginAdapter.MarginChangeListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onSizeChange("", 13, holder.getLayoutPosition());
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
