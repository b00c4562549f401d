/*
 * Reacts to focus changes of one of five editable fields in a WorkOrderMaterialAdapter row. The
 * construction-time variant picks the code passed to the owner's setSelectedPosition when the
 * field gains focus. The listener then refreshes the field if it holds text, reports the row's
 * layout position and the owner's selected position to its OnMaterialListener, and logs. On focus
 * loss the owner is left unchanged and only the current selected position is logged.
 */
package app.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.widget.views.XEditText;

import kotlin.jvm.internal.Intrinsics;

import common.StringUtils;

public final class EditTextFocusListener implements XEditText.FocusChangeListener {
    /**
     * Values 0, 1, 2 and 3 select codes 2, 4, 6 and 8; any other value, for example 5, takes the
     * default branch and selects 10.
     */
    public final int variant;

    public final WorkOrderMaterialAdapter owner;
    public final XEditText editText;
    public final BaseViewHolder holder;

    public EditTextFocusListener(WorkOrderMaterialAdapter owner, XEditText editText, BaseViewHolder holder, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.editText = editText;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(boolean hasFocus) {
        WorkOrderMaterialAdapter it;
        XEditText tvW;
        BaseViewHolder holder2;
        switch (this.variant) {
            case 0 -> {
                it = this.owner;
                tvW = this.editText;
                // getLayoutPosition is read from this holder when focus arrives, not when the
                // listener was built.
                holder2 = this.holder;

                // These checks throw on a null captured owner, field or holder before any state
                // changes.
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(tvW, "$tvW");
                Intrinsics.checkNotNullParameter(holder2, "$holder");

                if (hasFocus) {
                    // Stored through the owner's setter, and the later calls read it back through
                    // getSelectedPosition, so they see whatever the owner holds after the set.
                    it.setSelectedPosition(2);
                    // Blank text skips updateEditView but not the selection or the callback.
                    if (!TextUtils.isEmpty(tvW.getText())) {
                        StringUtils.updateEditView(tvW);
                    }
                    WorkOrderMaterialAdapter.OnMaterialListener currentListener = it.listener;
                    if (currentListener != null) {
                        // Position comes first and selection second, the reverse of
                        // MountMaterialAdapter's onValueChanged; a null listener just skips the
                        // report.
                        currentListener.onSizeEdited(holder2.getLayoutPosition(), it.getSelectedPosition());
                    }

                    StringUtils.logValue("xCurrentEdit:if:tvH", it.getSelectedPosition());
                } else {
                    // Focus loss leaves the selection alone, so the logged value may be one
                    // another field set.
                    StringUtils.logValue("xCurrentEdit:else:tvH", it.getSelectedPosition());
                }
            }

            case 1 -> {
                it = this.owner;
                tvW = this.editText;
                holder2 = this.holder;

                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(tvW, "$tvH2");
                Intrinsics.checkNotNullParameter(holder2, "$holder");

                if (hasFocus) {
                    // Variant 1 selects 4, as the codes step by two from 2 upward.
                    it.setSelectedPosition(4);
                    if (!TextUtils.isEmpty(tvW.getText())) {
                        StringUtils.updateEditView(tvW);
                    }
                    WorkOrderMaterialAdapter.OnMaterialListener currentListener = it.listener;
                    if (currentListener != null) {
                        currentListener.onSizeEdited(holder2.getLayoutPosition(), it.getSelectedPosition());
                    }
                    StringUtils.logValue("xCurrentEdit:if:tvH", it.getSelectedPosition());
                } else {
                    StringUtils.logValue("xCurrentEdit:else:tvH", it.getSelectedPosition());
                }
            }

            case 2 -> {
                it = this.owner;
                tvW = this.editText;
                holder2 = this.holder;

                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(tvW, "$tvUp");
                Intrinsics.checkNotNullParameter(holder2, "$holder");

                if (hasFocus) {
                    it.setSelectedPosition(6);
                    if (!TextUtils.isEmpty(tvW.getText())) {
                        StringUtils.updateEditView(tvW);
                    }
                    WorkOrderMaterialAdapter.OnMaterialListener currentListener = it.listener;
                    if (currentListener != null) {
                        currentListener.onSizeEdited(holder2.getLayoutPosition(), it.getSelectedPosition());
                    }

                    StringUtils.logValue("xCurrentEdit:if:tvH", it.getSelectedPosition());
                } else {
                    StringUtils.logValue("xCurrentEdit:else:tvH", it.getSelectedPosition());
                }
            }

            case 3 -> {
                it = this.owner;
                tvW = this.editText;
                holder2 = this.holder;

                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(tvW, "$tvLeft");
                Intrinsics.checkNotNullParameter(holder2, "$holder");

                if (hasFocus) {
                    it.setSelectedPosition(8);
                    if (!TextUtils.isEmpty(tvW.getText())) {
                        StringUtils.updateEditView(tvW);
                    }
                    WorkOrderMaterialAdapter.OnMaterialListener currentListener = it.listener;
                    if (currentListener != null) {
                        currentListener.onSizeEdited(holder2.getLayoutPosition(), it.getSelectedPosition());
                    }

                    StringUtils.logValue("xCurrentEdit:if:tvH", it.getSelectedPosition());
                } else {
                    StringUtils.logValue("xCurrentEdit:else:tvH", it.getSelectedPosition());
                }
            }

            // Catches every variant outside 0 to 3.
            default -> {
                it = this.owner;
                tvW = this.editText;
                holder2 = this.holder;

                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(tvW, "$tvColorValue");
                Intrinsics.checkNotNullParameter(holder2, "$holder");

                if (hasFocus) {
                    // Selects 10 and, unlike the other four branches, logs nothing after the
                    // callback; here only focus loss is logged.
                    it.setSelectedPosition(10);
                    if (!TextUtils.isEmpty(tvW.getText())) {
                        StringUtils.updateEditView(tvW);
                    }
                    WorkOrderMaterialAdapter.OnMaterialListener currentListener = it.listener;
                    if (currentListener != null) {
                        currentListener.onSizeEdited(holder2.getLayoutPosition(), it.getSelectedPosition());
                    }
                } else {
                    StringUtils.logValue("xCurrentEdit:else:tvH", it.getSelectedPosition());
                }
            }
        }
    }
}
