/*
 * Click handler that hands a row's unit text views and its MountMaterialTypeResult to
 * MountMaterialAdapter.applyUnitChoice with false as the first argument, then stores the returned
 * boolean in a shared Ref.BooleanRef. All three case branches make the same call, so the index
 * chosen at construction does not change what a click does. The BooleanRef is held by reference,
 * so the code that created this listener sees the new value after each click.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.mvp.result.MountMaterialTypeResult;

import kotlin.jvm.internal.Ref;

public final class CmInchDisableClickListener implements View.OnClickListener {
    /**
     * Picks the private handler in onClick: 0, 1, or any other value for the default branch.
     */
    public final int caseIndex;
    /**
     * Shared with the creator of this listener and overwritten on every click with
     * applyUnitChoice's result.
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
    /**
     * This class only passes the three show views on to the adapter and never touches them itself.
     */
    public final TextView tvCmInShow;
    public final TextView tvCmIn2Show;
    public final TextView tvCmInShow3;

    public CmInchDisableClickListener(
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
        // Negative or larger indexes fall through to the default branch, which makes the same call
        // as the others.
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
        // Passes false where CmInchEnableClickListener passes true; the mount variable name is
        // read from data at click time rather than at construction.
        cmOrInch.element = owner.applyUnitChoice(false, data, holder, tvIn, tvCm, tvIn2, tvCm2, tvIn3, tvCm3, tvCmInShow, tvCmIn2Show, tvCmInShow3, data.getMountVariableName());
    }

    private void applyTabColors() {
        cmOrInch.element = owner.applyUnitChoice(false, data, holder, tvIn, tvCm, tvIn2, tvCm2, tvIn3, tvCm3, tvCmInShow, tvCmIn2Show, tvCmInShow3, data.getMountVariableName());
    }

    private void applyMarginDefault() {
        cmOrInch.element = owner.applyUnitChoice(false, data, holder, tvIn, tvCm, tvIn2, tvCm2, tvIn3, tvCm3, tvCmInShow, tvCmIn2Show, tvCmInShow3, data.getMountVariableName());
    }
}
