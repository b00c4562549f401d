/*
 * Handles focus changes for one of five editable fields in a MountMaterialAdapter row. The variant
 * chosen at construction fixes which code the owner's pendingIndex receives when the field gains
 * focus. The listener then refreshes the field if it has text, reports the code and the row's
 * current layout position to the owner's listener, and logs. Losing focus only logs pendingIndex
 * as it stands, and all five branches differ only in the code written and the name in the null
 * check.
 */
package app.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.widget.views.XEditText;

import kotlin.jvm.internal.Intrinsics;

import common.StringUtils;

public final class EditFocusListener implements XEditText.FocusChangeListener {
    /**
     * Selects the branch: 0, 1, 2 and 3 map to pendingIndex codes 1, 2, 4 and 6, and any other
     * value, such as 4 or -1, falls to the default and writes 8.
     */
    public final int variant;

    public final MountMaterialAdapter owner;
    public final XEditText editText;
    /**
     * The holder is kept rather than a position, so the position is read at focus time and follows
     * the row if it has moved since binding.
     */
    public final BaseViewHolder holder;

    public EditFocusListener(MountMaterialAdapter owner, XEditText editText, BaseViewHolder holder, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.editText = editText;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(boolean hasFocus) {
        MountMaterialAdapter it;
        XEditText tvH;
        BaseViewHolder holder;
        switch (this.variant) {
            case 0 -> {
                it = this.owner;
                tvH = this.editText;
                holder = this.holder;

                // Each checkNotNullParameter throws if its captured reference is null, so a
                // listener built with a null owner, field or holder fails on its first focus
                // change.
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(tvH, "$tvH");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                if (hasFocus) {
                    // Written before the listener call, so a listener that reads the owner's
                    // pendingIndex already sees this field's code.
                    it.pendingIndex = 1;
                    // An empty field skips updateEditView, but the index and the notification
                    // still happen.
                    if (!TextUtils.isEmpty(tvH.getText())) {
                        StringUtils.updateEditView(tvH);
                    }
                    MountMaterialAdapter.MaterialChangeListener currentListener = it.listener;
                    if (currentListener != null) {
                        // The index comes first and the layout position second; with no listener
                        // set, the index is still stored.
                        currentListener.onValueChanged(it.pendingIndex, holder.getLayoutPosition());
                    }

                    StringUtils.logValue("xCurrentEdit:if:tvH", it.pendingIndex);
                } else {
                    // Focus loss leaves pendingIndex unchanged, so this logs whatever code the
                    // owner holds at that moment, which may belong to another field.
                    StringUtils.logValue("xCurrentEdit:else:tvH", it.pendingIndex);
                }
            }

            case 1 -> {
                it = this.owner;
                tvH = this.editText;
                holder = this.holder;

                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(tvH, "$tvW");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                if (hasFocus) {
                    it.pendingIndex = 2;
                    if (!TextUtils.isEmpty(tvH.getText())) {
                        StringUtils.updateEditView(tvH);
                    }
                    MountMaterialAdapter.MaterialChangeListener currentListener = it.listener;
                    if (currentListener != null) {
                        currentListener.onValueChanged(it.pendingIndex, holder.getLayoutPosition());
                    }

                    StringUtils.logValue("xCurrentEdit:if:tvH", it.pendingIndex);
                } else {
                    StringUtils.logValue("xCurrentEdit:else:tvH", it.pendingIndex);
                }
            }

            case 2 -> {
                it = this.owner;
                tvH = this.editText;
                holder = this.holder;

                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(tvH, "$tvH2");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                if (hasFocus) {
                    // Variant 2 writes 4, skipping 3, so the codes are not simply the variant plus
                    // one.
                    it.pendingIndex = 4;
                    if (!TextUtils.isEmpty(tvH.getText())) {
                        StringUtils.updateEditView(tvH);
                    }
                    MountMaterialAdapter.MaterialChangeListener currentListener = it.listener;
                    if (currentListener != null) {
                        currentListener.onValueChanged(it.pendingIndex, holder.getLayoutPosition());
                    }

                    StringUtils.logValue("xCurrentEdit:if:tvH", it.pendingIndex);
                } else {
                    StringUtils.logValue("xCurrentEdit:else:tvH", it.pendingIndex);
                }
            }

            case 3 -> {
                it = this.owner;
                tvH = this.editText;
                holder = this.holder;

                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(tvH, "$tvUp");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                if (hasFocus) {
                    it.pendingIndex = 6;
                    if (!TextUtils.isEmpty(tvH.getText())) {
                        StringUtils.updateEditView(tvH);
                    }
                    MountMaterialAdapter.MaterialChangeListener currentListener = it.listener;
                    if (currentListener != null) {
                        currentListener.onValueChanged(it.pendingIndex, holder.getLayoutPosition());
                    }

                    StringUtils.logValue("xCurrentEdit:if:tvH", it.pendingIndex);
                } else {
                    StringUtils.logValue("xCurrentEdit:else:tvH", it.pendingIndex);
                }
            }

            // Reached by every variant outside 0 to 3.
            default -> {
                it = this.owner;
                tvH = this.editText;
                holder = this.holder;

                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(tvH, "$tvLeft");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                if (hasFocus) {
                    it.pendingIndex = 8;
                    if (!TextUtils.isEmpty(tvH.getText())) {
                        StringUtils.updateEditView(tvH);
                    }
                    MountMaterialAdapter.MaterialChangeListener currentListener = it.listener;
                    if (currentListener != null) {
                        currentListener.onValueChanged(it.pendingIndex, holder.getLayoutPosition());
                    }

                    StringUtils.logValue("xCurrentEdit:if:tvH", it.pendingIndex);
                } else {
                    StringUtils.logValue("xCurrentEdit:else:tvH", it.pendingIndex);
                }
            }
        }
    }
}
