/*
 * Tracks which of three margin edit fields has focus. It writes a field code of 10, 12 or 14 into
 * the adapter's selectedUnit and passes that code to the adapter's listener with the row position.
 * TvUpAltFocusListener writes 11 and 13 to the same field, so the adapter holds one current field,
 * and whichever field gained focus last wins. Losing focus changes nothing but a debug log line.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.widget.views.XEditText;

import app.util.DebugLog;
import common.StringUtils;

public final class TvUpFocusListener implements XEditText.FocusChangeListener {
    /**
     * 0 gives field 10, 1 gives field 12, and any other value gives field 14.
     */
    public final int type;
    /**
     * One adapter serves every row, so selectedUnit tracks a single field for the whole list, not
     * one per row.
     */
    public final MarginAdapter2 adapter;
    public final BaseViewHolder holder;

    public TvUpFocusListener(MarginAdapter2 marginAdapter2, BaseViewHolder viewHolder, int i) {
        this.type = i;
        this.adapter = marginAdapter2;
        this.holder = viewHolder;
    }

    // on focus, marks edit field 10, 12 or 14 (by type) as the current one
    @Override
    public final void onFocusChanged(boolean hasFocus) {
        switch (this.type) {
            case 0:
                {
                    if (hasFocus) {
                        // selectedUnit is set before the listener is called, so a listener that
                        // reads adapter.selectedUnit inside onUnitChanged already sees the new field.
                        this.adapter.selectedUnit = 10;
                        MarginAdapter2.MarginChangeListener editListener = this.adapter.listener;
                        if (editListener != null) {
                            // The empty string goes with the code and the holder's layout position
                            // at the time focus was gained.
                            editListener.onUnitChanged("", 10, this.holder.getLayoutPosition());
                        }
                        boolean debug = DebugLog.enabled;
                        // The log runs after the listener call, so it shows selectedUnit as the
                        // listener left it.
                        StringUtils.log("xCurrentEdit:if:tvUp", this.adapter.selectedUnit);
                    } else {
                        // Blur keeps selectedUnit at this field's code until another field gains
                        // focus.
                        boolean debug = DebugLog.enabled;
                        StringUtils.log("xCurrentEdit:else:tvUp", this.adapter.selectedUnit);
                    }
                    return;
                }
            case 1:
                {
                    if (hasFocus) {
                        // Type 1 uses field 12, in the same order as type 0: store the code, then
                        // notify.
                        this.adapter.selectedUnit = 12;
                        MarginAdapter2.MarginChangeListener editListener = this.adapter.listener;
                        if (editListener != null) {
                            editListener.onUnitChanged("", 12, this.holder.getLayoutPosition());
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
                        // The default covers type 2 and any other value, all mapped to field 14.
                        this.adapter.selectedUnit = 14;
                        MarginAdapter2.MarginChangeListener editListener = this.adapter.listener;
                        if (editListener != null) {
                            editListener.onUnitChanged("", 14, this.holder.getLayoutPosition());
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
