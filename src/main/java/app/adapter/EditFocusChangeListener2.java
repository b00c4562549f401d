/*
 * Reacts to focus changes on an XEditText inside a WorkOrderMaterialAdapter row by recording which
 * field is being edited. On gaining focus it stores a field index in the adapter, moves the cursor
 * to the end of any existing text, and reports the row's layout position with that index to the
 * adapter's OnMaterialListener. On losing focus it only logs. The type code picks the index: 0, 1,
 * 2 and 3 give 1, 3, 5 and 7, and any other value gives 9. The selected position is shared adapter
 * state, so whichever field gained focus last decides the value that the listener and later reads
 * see.
 */
package app.adapter;

import android.text.TextUtils;

import app.util.DebugLog;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.widget.views.XEditText;

import common.StringUtils;

public final class EditFocusChangeListener2 implements XEditText.FocusChangeListener {

    // Selects which of the merged focus handlers runs
    public final int type;
    public final WorkOrderMaterialAdapter adapter;
    public final XEditText editText;
    public final BaseViewHolder holder;

    /**
     * Keeps the adapter, the field and the row's view holder so that the layout position is read
     * when focus changes rather than when the listener is built.
     */
    public EditFocusChangeListener2(WorkOrderMaterialAdapter workOrderMaterialAdapter, XEditText xEditText, BaseViewHolder baseViewHolder, int n) {
        this.type = n;
        this.adapter = workOrderMaterialAdapter;
        this.editText = xEditText;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onFocusChanged(boolean bl) {
        switch (this.type) {
            case 2: {
                WorkOrderMaterialAdapter workOrderMaterialAdapter = this.adapter;
                XEditText xEditText = this.editText;
                BaseViewHolder baseViewHolder = this.holder;
                // bl is true when the field gains focus and false when it loses it.
                if (bl) {
                    // Type 2 maps to index 5. The listener below receives the value read back from
                    // the adapter, not this literal.
                    workOrderMaterialAdapter.setSelectedPosition(5);
                    // The cursor is moved only when the field holds text, so an empty field is
                    // left as it is.
                    if (!TextUtils.isEmpty(xEditText.getText())) {
                        StringUtils.moveCursorToEnd(xEditText);
                    }
                    // A missing listener is allowed: the index is still stored and only the
                    // notification is skipped.
                    WorkOrderMaterialAdapter.OnMaterialListener unitListener = workOrderMaterialAdapter.listener;
                    if (unitListener != null) {
                        unitListener.onSizeEdited(baseViewHolder.getLayoutPosition(), workOrderMaterialAdapter.getSelectedPosition());
                    }
                    boolean debug = DebugLog.isDebug;
                    StringUtils.logState("xCurrentEdit:if:tvH", workOrderMaterialAdapter.getSelectedPosition());
                    return;
                }
                // Losing focus leaves the selected position unchanged and just logs it, so the
                // index from the last focused field stays in the adapter.
                boolean debug = DebugLog.isDebug;
                StringUtils.logState("xCurrentEdit:else:tvH", workOrderMaterialAdapter.getSelectedPosition());
                return;
            }
            case 1: {
                WorkOrderMaterialAdapter workOrderMaterialAdapter = this.adapter;
                XEditText xEditText = this.editText;
                BaseViewHolder baseViewHolder = this.holder;
                if (bl) {
                    // Type 1 maps to index 3, with the same steps as type 2.
                    workOrderMaterialAdapter.setSelectedPosition(3);
                    if (!TextUtils.isEmpty(xEditText.getText())) {
                        StringUtils.moveCursorToEnd(xEditText);
                    }
                    WorkOrderMaterialAdapter.OnMaterialListener unitListener = workOrderMaterialAdapter.listener;
                    if (unitListener != null) {
                        unitListener.onSizeEdited(baseViewHolder.getLayoutPosition(), workOrderMaterialAdapter.getSelectedPosition());
                    }
                    boolean debug = DebugLog.isDebug;
                    StringUtils.logState("xCurrentEdit:if:tvH", workOrderMaterialAdapter.getSelectedPosition());
                    return;
                }
                boolean debug = DebugLog.isDebug;
                StringUtils.logState("xCurrentEdit:else:tvH", workOrderMaterialAdapter.getSelectedPosition());
                return;
            }
            case 0: {
                WorkOrderMaterialAdapter workOrderMaterialAdapter = this.adapter;
                XEditText xEditText = this.editText;
                BaseViewHolder baseViewHolder = this.holder;
                if (bl) {
                    // Type 0 maps to index 1, the lowest of the five indices.
                    workOrderMaterialAdapter.setSelectedPosition(1);
                    if (!TextUtils.isEmpty(xEditText.getText())) {
                        StringUtils.moveCursorToEnd(xEditText);
                    }
                    WorkOrderMaterialAdapter.OnMaterialListener unitListener = workOrderMaterialAdapter.listener;
                    if (unitListener != null) {
                        unitListener.onSizeEdited(baseViewHolder.getLayoutPosition(), workOrderMaterialAdapter.getSelectedPosition());
                    }
                    boolean debug = DebugLog.isDebug;
                    StringUtils.logState("xCurrentEdit:if:tvH", workOrderMaterialAdapter.getSelectedPosition());
                    return;
                }
                boolean debug = DebugLog.isDebug;
                StringUtils.logState("xCurrentEdit:else:tvH", workOrderMaterialAdapter.getSelectedPosition());
                return;
            }
            case 3: {
                WorkOrderMaterialAdapter workOrderMaterialAdapter = this.adapter;
                XEditText xEditText = this.editText;
                BaseViewHolder baseViewHolder = this.holder;
                if (bl) {
                    // Type 3 maps to index 7.
                    workOrderMaterialAdapter.setSelectedPosition(7);
                    if (!TextUtils.isEmpty(xEditText.getText())) {
                        StringUtils.moveCursorToEnd(xEditText);
                    }
                    WorkOrderMaterialAdapter.OnMaterialListener unitListener = workOrderMaterialAdapter.listener;
                    if (unitListener != null) {
                        unitListener.onSizeEdited(baseViewHolder.getLayoutPosition(), workOrderMaterialAdapter.getSelectedPosition());
                    }
                    boolean debug = DebugLog.isDebug;
                    StringUtils.logState("xCurrentEdit:if:tvH", workOrderMaterialAdapter.getSelectedPosition());
                    return;
                }
                boolean debug = DebugLog.isDebug;
                StringUtils.logState("xCurrentEdit:else:tvH", workOrderMaterialAdapter.getSelectedPosition());
                return;
            }
        }
        // Reached only for a type outside 0 to 3, since every case above returns.
        WorkOrderMaterialAdapter workOrderMaterialAdapter = this.adapter;
        XEditText xEditText = this.editText;
        BaseViewHolder baseViewHolder = this.holder;
        if (bl) {
            // Index 9 is used here. Unlike the numbered cases, this focus-gain path returns
            // without logging.
            workOrderMaterialAdapter.setSelectedPosition(9);
            if (!TextUtils.isEmpty(xEditText.getText())) {
                StringUtils.moveCursorToEnd(xEditText);
            }
            WorkOrderMaterialAdapter.OnMaterialListener unitListener = workOrderMaterialAdapter.listener;
            if (unitListener != null) {
                unitListener.onSizeEdited(baseViewHolder.getLayoutPosition(), workOrderMaterialAdapter.getSelectedPosition());
            }
            return;
        }
        boolean debug = DebugLog.isDebug;
        // Focus loss for an unmatched type logs the same "else" label as the numbered cases.
        StringUtils.logState("xCurrentEdit:else:tvH", workOrderMaterialAdapter.getSelectedPosition());
    }
}
