package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.widget.views.XEditText;

import app.util.DebugLog;
import logging.LogUtils;

/**
 * Focus listener for three edit fields in a WorkOrderAdapter row. Type 0, type 1 and any other
 * type store 10, 12 and 14 in currentEdit. AltEditFocusListener uses 11 and 13, so the codes
 * across both classes stay distinct.
 */
public final class EditFocusListener2 implements XEditText.FocusChangeListener {

    public final int type;
    public final WorkOrderAdapter adapter;
    public final BaseViewHolder holder;

    public EditFocusListener2(WorkOrderAdapter adapter, BaseViewHolder holder, int type) {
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
                    // currentEdit is set before the callback, so a listener reading
                    // adapter.currentEdit already sees the new code. Losing focus never clears it;
                    // it keeps the code of the last field that gained focus.
                    adapter.currentEdit = 10;
                    WorkOrderAdapter.OnItemChangeListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onEditFocused("", 10, holder.getLayoutPosition());
                    }
                    boolean enabled = DebugLog.enabled;
                    LogUtils.verbose("xCurrentEdit:if:tvUp", adapter.currentEdit);
                } else {
                    boolean enabled = DebugLog.enabled;
                    // On focus loss the adapter is left unchanged and only the retained code is
                    // logged.
                    LogUtils.verbose("xCurrentEdit:else:tvUp", adapter.currentEdit);
                }
                return;
            }
            case 1: {
                WorkOrderAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                if (hasFocus) {
                    // Same steps as type 0 with code 12.
                    adapter.currentEdit = 12;
                    WorkOrderAdapter.OnItemChangeListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onEditFocused("", 12, holder.getLayoutPosition());
                    }
                    boolean enabled = DebugLog.enabled;
                    LogUtils.verbose("xCurrentEdit:if:tvUp", adapter.currentEdit);
                } else {
                    boolean enabled = DebugLog.enabled;
                    LogUtils.verbose("xCurrentEdit:else:tvUp", adapter.currentEdit);
                }
                return;
            }
            default: {
                WorkOrderAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                if (hasFocus) {
                    // Same steps with code 14. This branch catches every type other than 0 and 1.
                    adapter.currentEdit = 14;
                    WorkOrderAdapter.OnItemChangeListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onEditFocused("", 14, holder.getLayoutPosition());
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
