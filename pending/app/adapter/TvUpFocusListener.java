package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.widget.views.XEditText;

import app.util.DebugLog;
import common.StringUtils;

/**
 * Focus listener shared by three edit fields of one row. The type given at construction picks
 * which field number it reports.
 */
public final class TvUpFocusListener implements XEditText.FocusChangeListener {
    public final int type;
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
        // Type 0 maps to 10 and type 1 to 12. Any other value falls through to 14, so an
        // unexpected type still reports 14 instead of doing nothing.
        switch (this.type) {
            case 0:
                {
                    if (hasFocus) {
                        // currentEdit is set before the listener is called, so a listener that
                        // reads adapter.currentEdit inside onEditFocus already sees the new field.
                        this.adapter.currentEdit = 10;
                        MarginAdapter2.EditListener editListener = this.adapter.editListener;
                        if (editListener != null) {
                            // The text argument is always empty. The row is the holder's layout
                            // position when focus arrives, not when the row was bound.
                            editListener.onEditFocus("", 10, this.holder.getLayoutPosition());
                        }
                        boolean debug = DebugLog.enabled;
                        StringUtils.log("xCurrentEdit:if:tvUp", this.adapter.currentEdit);
                    } else {
                        boolean debug = DebugLog.enabled;
                        StringUtils.log("xCurrentEdit:else:tvUp", this.adapter.currentEdit);
                    }
                    return;
                }
            case 1:
                {
                    if (hasFocus) {
                        this.adapter.currentEdit = 12;
                        MarginAdapter2.EditListener editListener = this.adapter.editListener;
                        if (editListener != null) {
                            editListener.onEditFocus("", 12, this.holder.getLayoutPosition());
                        }
                        boolean debug = DebugLog.enabled;
                        StringUtils.log("xCurrentEdit:if:tvUp", this.adapter.currentEdit);
                    } else {
                        boolean debug = DebugLog.enabled;
                        StringUtils.log("xCurrentEdit:else:tvUp", this.adapter.currentEdit);
                    }
                    return;
                }
            default:
                {
                    if (hasFocus) {
                        this.adapter.currentEdit = 14;
                        MarginAdapter2.EditListener editListener = this.adapter.editListener;
                        if (editListener != null) {
                            editListener.onEditFocus("", 14, this.holder.getLayoutPosition());
                        }
                        boolean debug = DebugLog.enabled;
                        StringUtils.log("xCurrentEdit:if:tvUp", this.adapter.currentEdit);
                    } else {
                        boolean debug = DebugLog.enabled;
                        StringUtils.log("xCurrentEdit:else:tvUp", this.adapter.currentEdit);
                    }
                    return;
                }
        }
    }
}
