package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.widget.views.XEditText;

import app.util.DebugLog;
import logging.LogUtils;

/**
 * Focus listener for two edit fields in a WorkOrderAdapter row. Type 0 stores 11 in currentEdit
 * and any other type stores 13. These interleave with the 10, 12 and 14 used by
 * EditFocusListener2.
 */
public final class AltEditFocusListener implements XEditText.FocusChangeListener {

    public final int type;
    public final WorkOrderAdapter adapter;
    public final BaseViewHolder holder;

    public AltEditFocusListener(WorkOrderAdapter adapter, BaseViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // com.belrofen.frame.widget.views.XEditText.FocusChangeListener
    public final void onFocusChange(boolean hasFocus) {
        switch (type) {
            case 0: {
                WorkOrderAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                if (hasFocus) {
                    // The code is set before the callback runs, so the listener sees it already
                    // stored.
                    adapter.currentEdit = 11;
                    WorkOrderAdapter.OnItemChangeListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onEditFocused("", 11, holder.getLayoutPosition());
                    }
                    boolean enabled = DebugLog.enabled;
                    LogUtils.verbose("xCurrentEdit:if:tvUp", adapter.currentEdit);
                } else {
                    boolean enabled = DebugLog.enabled;
                    // Losing focus leaves currentEdit holding the last focused field's code.
                    LogUtils.verbose("xCurrentEdit:else:tvUp", adapter.currentEdit);
                }
                return;
            }
            default: {
                WorkOrderAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                if (hasFocus) {
                    adapter.currentEdit = 13;
                    WorkOrderAdapter.OnItemChangeListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onEditFocused("", 13, holder.getLayoutPosition());
                    }
                    boolean enabled = DebugLog.enabled;
                    LogUtils.verbose("xCurrentEdit:if:tvUp", adapter.currentEdit);
                } else {
                    boolean enabled = DebugLog.enabled;
                    LogUtils.verbose("xCurrentEdit:else:tvUp", adapter.currentEdit);
                }
                return;
            }
        }
    }
}
