/*
 * Focus handler for a row's XEditText that, when the field gains focus, writes a field code into
 * the adapter's shared pendingIndex, empties the field, and reports the code and the row's layout
 * position to the adapter's listener. The case index maps to the code: 0 gives 3, 1 gives 5, 2
 * gives 7, and any other value gives 9. Because pendingIndex lives on the adapter, all listeners
 * of one adapter share it, and it holds the code of the field that gained focus most recently.
 * Losing focus only logs the current value.
 */
package app.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.widget.views.XEditText;

import app.util.DebugLog;
import common.StringUtils;

public final class EditFocusChangeListener implements XEditText.FocusChangeListener {
    /**
     * Chosen at construction; fixes which field code this listener writes.
     */
    public final int caseIndex;
    public final MountMaterialAdapter owner;
    public final XEditText editText;
    public final BaseViewHolder holder;

    public EditFocusChangeListener(
            MountMaterialAdapter owner,
            XEditText editText,
            BaseViewHolder holder,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.editText = editText;
        this.holder = holder;
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        switch (this.caseIndex) {
            case 0:
                handleHeightFocus(hasFocus);
                return;
            case 1:
                handleWidth2Focus(hasFocus);
                return;
            case 2:
                handleDownFocus(hasFocus);
                return;
            default:
                handleRightFocus(hasFocus);
        }
    }

    private void handleHeightFocus(boolean hasFocus) {
        if (hasFocus) {
            // Set before the callback, so both the argument passed below and any read of
            // owner.pendingIndex inside it see 3.
            owner.pendingIndex = 3;
            // Clears only when text is present, so the field starts blank each time it gains
            // focus.
            if (!TextUtils.isEmpty(editText.getText())) {
                StringUtils.clearText(editText);
            }
            MountMaterialAdapter.MaterialChangeListener listener = owner.listener;
            // With no listener registered, gaining focus only updates pendingIndex and clears the
            // field.
            if (listener != null) {
                // The position is read at focus time, so it reflects where the row is now, not
                // where it was when bound.
                listener.onValueChanged(owner.pendingIndex, holder.getLayoutPosition());
            }
            boolean logEnabled = DebugLog.enabled;
            // All four handlers log under the same tag; only the logged index tells the fields
            // apart.
            StringUtils.logValue("xCurrentEdit:if:tvH", owner.pendingIndex);
        } else {
            boolean logEnabled = DebugLog.enabled;
            // pendingIndex is left untouched on blur, so it keeps the last focused field's code.
            StringUtils.logValue("xCurrentEdit:else:tvH", owner.pendingIndex);
        }
    }

    private void handleWidth2Focus(boolean hasFocus) {
        if (hasFocus) {
            // Code 5; the remaining steps match handleHeightFocus.
            owner.pendingIndex = 5;
            if (!TextUtils.isEmpty(editText.getText())) {
                StringUtils.clearText(editText);
            }
            MountMaterialAdapter.MaterialChangeListener listener = owner.listener;
            if (listener != null) {
                listener.onValueChanged(owner.pendingIndex, holder.getLayoutPosition());
            }
            boolean logEnabled = DebugLog.enabled;
            StringUtils.logValue("xCurrentEdit:if:tvH", owner.pendingIndex);
        } else {
            boolean logEnabled = DebugLog.enabled;
            StringUtils.logValue("xCurrentEdit:else:tvH", owner.pendingIndex);
        }
    }

    private void handleDownFocus(boolean hasFocus) {
        if (hasFocus) {
            // Code 7; otherwise the same sequence as the other handlers.
            owner.pendingIndex = 7;
            if (!TextUtils.isEmpty(editText.getText())) {
                StringUtils.clearText(editText);
            }
            MountMaterialAdapter.MaterialChangeListener listener = owner.listener;
            if (listener != null) {
                listener.onValueChanged(owner.pendingIndex, holder.getLayoutPosition());
            }
            boolean logEnabled = DebugLog.enabled;
            StringUtils.logValue("xCurrentEdit:if:tvH", owner.pendingIndex);
        } else {
            boolean logEnabled = DebugLog.enabled;
            StringUtils.logValue("xCurrentEdit:else:tvH", owner.pendingIndex);
        }
    }

    private void handleRightFocus(boolean hasFocus) {
        if (hasFocus) {
            // Code 9; unlike the other three handlers, gaining focus here returns without logging.
            owner.pendingIndex = 9;
            if (!TextUtils.isEmpty(editText.getText())) {
                StringUtils.clearText(editText);
            }
            MountMaterialAdapter.MaterialChangeListener listener = owner.listener;
            if (listener != null) {
                listener.onValueChanged(owner.pendingIndex, holder.getLayoutPosition());
            }
            return;
        }
        boolean logEnabled = DebugLog.enabled;
        StringUtils.logValue("xCurrentEdit:else:tvH", owner.pendingIndex);
    }
}
