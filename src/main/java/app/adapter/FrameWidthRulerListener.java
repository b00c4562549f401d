/*
 * Turns each ruler value change into a stored width for one mount and refreshes that row's labels.
 * The mount entry comes from the global FrameMainActivity.photoSetResult, and the row passes in
 * the shared frameCm and mountPos holders. If the mount splits its margin, each checked side
 * checkbox gets its own stored width and label, and the common width field shows a value only when
 * all four sides agree. Otherwise a single default width is stored. After storing, the adapter's
 * refresh runnable is posted and the mount labels are updated for the row's layout position.
 */
package app.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.MountABCVariableResult;
import com.belrofen.frame.rules.DecimalScaleRulerViewInch;

import common.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.util.DebugLog;

public final class FrameWidthRulerListener implements DecimalScaleRulerViewInch.ValueChangeListener {
    /**
     * Shared holder overwritten with every ruler value, so any code holding the same Ref sees the
     * latest value; stored strings hold this value times 100.
     */
    public final Ref.FloatRef frameCm;
    /**
     * Index into the mount variables list; every list access in onValueChange sits behind the
     * count check on mountPos.
     */
    public final Ref.IntRef mountPos;
    public final CheckBox ckTop;
    public final MountRulerAdapter adapter;
    public final TextView tvTop;
    public final CheckBox ckBottom;
    public final TextView tvBottom;
    public final CheckBox ckLeft;
    public final TextView tvLeft;
    public final CheckBox ckRight;
    public final TextView tvRight;
    public final TextView etWidth;
    public final BaseViewHolder holder;
    public final ConstraintLayout clVT;
    public final TextView tvVInValue;
    public final TextView tvCmTag;
    public final TextView tvTInValue;

    public FrameWidthRulerListener(Ref.FloatRef frameCm, Ref.IntRef mountPos, CheckBox ckTop, MountRulerAdapter adapter, TextView tvTop, CheckBox ckBottom, TextView tvBottom, CheckBox ckLeft, TextView tvLeft, CheckBox ckRight, TextView tvRight, TextView etWidth, BaseViewHolder holder, ConstraintLayout clVT, TextView tvVInValue, TextView tvCmTag, TextView tvTInValue) {
        this.frameCm = frameCm;
        this.mountPos = mountPos;
        this.ckTop = ckTop;
        this.adapter = adapter;
        this.tvTop = tvTop;
        this.ckBottom = ckBottom;
        this.tvBottom = tvBottom;
        this.ckLeft = ckLeft;
        this.tvLeft = tvLeft;
        this.ckRight = ckRight;
        this.tvRight = tvRight;
        this.etWidth = etWidth;
        this.holder = holder;
        this.clVT = clVT;
        this.tvVInValue = tvVInValue;
        this.tvCmTag = tvCmTag;
        this.tvTInValue = tvTInValue;
    }

    @Override // com.belrofen.frame.rules.DecimalScaleRulerViewInch.ValueChangeListener
    public final void onValueChange(float value) {
        // Captured values are copied to locals and null-checked before any work, so a missing view
        // fails here rather than partway through an update.
        Ref.FloatRef frameCm = this.frameCm;
        Ref.IntRef mountPos = this.mountPos;
        CheckBox ckTop = this.ckTop;
        MountRulerAdapter adapter = this.adapter;
        TextView tvTop = this.tvTop;
        CheckBox ckBottom = this.ckBottom;
        TextView tvBottom = this.tvBottom;
        CheckBox ckLeft = this.ckLeft;
        TextView tvLeft = this.tvLeft;
        CheckBox ckRight = this.ckRight;
        TextView tvRight = this.tvRight;
        TextView etWidth = this.etWidth;
        BaseViewHolder holder = this.holder;
        ConstraintLayout clVT = this.clVT;
        TextView tvVInValue = this.tvVInValue;
        TextView tvCmTag = this.tvCmTag;
        TextView tvTInValue = this.tvTInValue;
        Intrinsics.checkNotNullParameter(frameCm, "$mFrameCm");
        Intrinsics.checkNotNullParameter(mountPos, "$mPos");
        Intrinsics.checkNotNullParameter(ckTop, "$ckTop");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(tvTop, "$tvTop");
        Intrinsics.checkNotNullParameter(ckBottom, "$ckBottom");
        Intrinsics.checkNotNullParameter(tvBottom, "$tvBottom");
        Intrinsics.checkNotNullParameter(ckLeft, "$ckLeft");
        Intrinsics.checkNotNullParameter(tvLeft, "$tvLeft");
        Intrinsics.checkNotNullParameter(ckRight, "$ckRight");
        Intrinsics.checkNotNullParameter(tvRight, "$tvRight");
        Intrinsics.checkNotNullParameter(etWidth, "$etWidth");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(clVT, "$clVT");
        Intrinsics.checkNotNullParameter(tvVInValue, "$tvVInValue");
        Intrinsics.checkNotNullParameter(tvCmTag, "$tvCmTag");
        Intrinsics.checkNotNullParameter(tvTInValue, "$tvTInValue");
        // Assigned before the range check, so the shared value updates even when no mount entry
        // exists at mountPos.
        frameCm.element = value;
        // With, say, two mount variables and mountPos 2, the count is not greater than the index
        // and nothing is stored, logged or refreshed.
        if (StringUtils.getMountVariableCount(FrameMainActivity.photoSetResult) > mountPos.element) {
            // Split margin chooses per-side widths driven by the four side checkboxes; otherwise
            // the single default width path below is taken.
            if (((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mountPos.element)).getSplitMargin()) {
                if (ckTop.isChecked()) {
                    // The label shows the ruler value itself while the model keeps it times 100 as
                    // text: 1.25 is stored as "125.0".
                    MountRulerAdapter.setRulerValueText(tvTop, frameCm.element);
                    ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mountPos.element)).setDefaultWidthUp(String.valueOf(frameCm.element * 100.0f));
                }
                // Sides are independent: each checked side is overwritten with the same value, and
                // unchecked sides keep whatever width they held.
                if (ckBottom.isChecked()) {
                    ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mountPos.element)).setDefaultWidthDown(String.valueOf(frameCm.element * 100.0f));
                    MountRulerAdapter.setRulerValueText(tvBottom, frameCm.element);
                }
                if (ckLeft.isChecked()) {
                    ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mountPos.element)).setDefaultWidthLeft(String.valueOf(frameCm.element * 100.0f));
                    MountRulerAdapter.setRulerValueText(tvLeft, frameCm.element);
                }
                if (ckRight.isChecked()) {
                    ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mountPos.element)).setDefaultWidthRight(String.valueOf(frameCm.element * 100.0f));
                    MountRulerAdapter.setRulerValueText(tvRight, frameCm.element);
                }
                // With no side checked there is no single width to show, so the common field shows
                // "-".
                if (!(ckTop.isChecked() || ckBottom.isChecked() || ckLeft.isChecked() || ckRight.isChecked())) {
                    etWidth.setText("-");
                }
                // The common width is shown only when all four sides are checked and their stored
                // strings match; the chain compares up with down, left with right, then up with
                // left, and any mismatch shows "-".
                if (ckTop.isChecked() && ckBottom.isChecked() && ckLeft.isChecked() && ckRight.isChecked()) {
                    String defaultWidthUp = ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mountPos.element)).getDefaultWidthUp();
                    // Comparison is on the stored strings, so "125.0" and "125" count as different
                    // widths.
                    if (Intrinsics.areEqual(defaultWidthUp, ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mountPos.element)).getDefaultWidthDown())) {
                        String defaultWidthLeft = ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mountPos.element)).getDefaultWidthLeft();
                        if (Intrinsics.areEqual(defaultWidthLeft, ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mountPos.element)).getDefaultWidthRight())) {
                            String defaultWidthUp2 = ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mountPos.element)).getDefaultWidthUp();
                            if (Intrinsics.areEqual(defaultWidthUp2, ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mountPos.element)).getDefaultWidthLeft())) {
                                MountRulerAdapter.setRulerValueText(etWidth, frameCm.element);
                            } else {
                                etWidth.setText("-");
                            }
                        } else {
                            etWidth.setText("-");
                        }
                    } else {
                        etWidth.setText("-");
                    }
                } else {
                    etWidth.setText("-");
                }
            } else {
                ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mountPos.element)).setDefaultWidth(String.valueOf(frameCm.element * 100.0f));
                // Without split margin the one default width is stored times 100 and shown in the
                // common field; the per-side labels are not touched.
                MountRulerAdapter.setRulerValueText(etWidth, frameCm.element);
            }
            boolean isDebug = DebugLog.isDebug;
            DebugLog.log("FrameMethodABC：" + value);
            // A zero delay still queues the refresh on the handler's looper, so it runs after this
            // callback returns instead of inline.
            adapter.handler.postDelayed(adapter.refreshRunnable, 0L);
            // Uses the row's layout position at call time rather than a position captured at bind
            // time.
            MountRulerAdapter.updateMountLabels(holder.getLayoutPosition(), clVT, tvVInValue, tvCmTag, tvTInValue);
        }
    }
}
