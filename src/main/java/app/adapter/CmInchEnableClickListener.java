/*
 * Click handler that calls MountMaterialAdapter.applyUnitChoice with true as the first argument,
 * passing the row's data, holder and nine unit text views, and writes the returned boolean into a
 * shared Ref.BooleanRef. Every case branch makes the identical call, so caseIndex has no effect on
 * the outcome. Apart from the flag, it mirrors CmInchDisableClickListener, which passes false.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.mvp.result.MountMaterialTypeResult;

import kotlin.jvm.internal.Ref;

public final class CmInchEnableClickListener implements View.OnClickListener {
    /**
     * Only chooses the branch in onClick; 0, 1 and all other values lead to the same adapter call.
     */
    public final int caseIndex;
    /**
     * The same BooleanRef object the caller holds, so its update is visible outside this listener.
     */
    public final Ref.BooleanRef cmOrInch;
    public final MountMaterialAdapter owner;
    public final MountMaterialTypeResult data;
    public final BaseViewHolder holder;
    public final TextView tvIn;
    public final TextView tvCm;
    public final TextView tvIn2;
    public final TextView tvCm2;
    public final TextView tvIn3;
    public final TextView tvCm3;
    public final TextView tvCmInShow;
    public final TextView tvCmIn2Show;
    public final TextView tvCmInShow3;

    public CmInchEnableClickListener(
            Ref.BooleanRef cmOrInch,
            MountMaterialAdapter owner,
            MountMaterialTypeResult data,
            BaseViewHolder holder,
            TextView tvIn,
            TextView tvCm,
            TextView tvIn2,
            TextView tvCm2,
            TextView tvIn3,
            TextView tvCm3,
            TextView tvCmInShow,
            TextView tvCmIn2Show,
            TextView tvCmInShow3,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.cmOrInch = cmOrInch;
        this.owner = owner;
        this.data = data;
        this.holder = holder;
        this.tvIn = tvIn;
        this.tvCm = tvCm;
        this.tvIn2 = tvIn2;
        this.tvCm2 = tvCm2;
        this.tvIn3 = tvIn3;
        this.tvCm3 = tvCm3;
        this.tvCmInShow = tvCmInShow;
        this.tvCmIn2Show = tvCmIn2Show;
        this.tvCmInShow3 = tvCmInShow3;
    }

    @Override
    public final void onClick(View v) {
        // Any index outside 0 and 1 reaches the default branch.
        switch (this.caseIndex) {
            case 0:
                applyUnitChoice();
                return;
            case 1:
                applyTabColors();
                return;
            default:
                applyMarginDefault();
        }
    }

    private void applyUnitChoice() {
        // true here versus false in the disable listener is the only difference; the returned
        // value replaces the shared flag on every click.
        cmOrInch.element = owner.applyUnitChoice(true, data, holder, tvIn, tvCm, tvIn2, tvCm2, tvIn3, tvCm3, tvCmInShow, tvCmIn2Show, tvCmInShow3, data.getMountVariableName());
    }

    private void applyTabColors() {
        cmOrInch.element = owner.applyUnitChoice(true, data, holder, tvIn, tvCm, tvIn2, tvCm2, tvIn3, tvCm3, tvCmInShow, tvCmIn2Show, tvCmInShow3, data.getMountVariableName());
    }

    private void applyMarginDefault() {
        cmOrInch.element = owner.applyUnitChoice(true, data, holder, tvIn, tvCm, tvIn2, tvCm2, tvIn3, tvCm3, tvCmInShow, tvCmIn2Show, tvCmInShow3, data.getMountVariableName());
    }
}
