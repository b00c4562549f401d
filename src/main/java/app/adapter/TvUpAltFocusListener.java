/*
 * When a margin edit field gains focus, records it as the current field in the shared adapter and
 * tells the adapter's listener, so later changes apply to that field. Type 0 reports field 11 and
 * any other type field 13, and losing focus only writes a log line.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.widget.views.XEditText;

import app.util.DebugLog;
import common.StringUtils;

public final class TvUpAltFocusListener implements XEditText.FocusChangeListener {
    public final int type;
    /**
     * Shared with the other field listeners, so selectedUnit holds the field that most recently
     * gained focus among all of them.
     */
    public final MarginAdapter2 adapter;
    public final BaseViewHolder holder;

    public TvUpAltFocusListener(MarginAdapter2 marginAdapter2, BaseViewHolder viewHolder, int i) {
        this.type = i;
        this.adapter = marginAdapter2;
        this.holder = viewHolder;
    }

    // on focus, marks edit field 11 or 13 (by type) as the current one
    @Override
    public final void onFocusChanged(boolean hasFocus) {
        switch (this.type) {
            case 0:
                {
                    if (hasFocus) {
                        // Set before the listener is called, so onUnitChanged already sees the new
                        // adapter.selectedUnit.
                        this.adapter.selectedUnit = 11;
                        MarginAdapter2.MarginChangeListener editListener = this.adapter.listener;
                        if (editListener != null) {
                            // An empty string is sent with the field code and the holder's current
                            // layout position, so the listener knows which row and field gained
                            // focus.
                            editListener.onUnitChanged("", 11, this.holder.getLayoutPosition());
                        }
                        boolean debug = DebugLog.enabled;
                        StringUtils.log("xCurrentEdit:if:tvUp", this.adapter.selectedUnit);
                    } else {
                        boolean debug = DebugLog.enabled;
                        StringUtils.log("xCurrentEdit:else:tvUp", this.adapter.selectedUnit);
                    }
                    return;
                }
            default:
                {
                    if (hasFocus) {
                        // Same steps as type 0, with field 13.
                        this.adapter.selectedUnit = 13;
                        MarginAdapter2.MarginChangeListener editListener = this.adapter.listener;
                        if (editListener != null) {
                            editListener.onUnitChanged("", 13, this.holder.getLayoutPosition());
                        }
                        boolean debug = DebugLog.enabled;
                        StringUtils.log("xCurrentEdit:if:tvUp", this.adapter.selectedUnit);
                    } else {
                        boolean debug = DebugLog.enabled;
                        StringUtils.log("xCurrentEdit:else:tvUp", this.adapter.selectedUnit);
                    }
                    return;
                }
        }
    }
}
