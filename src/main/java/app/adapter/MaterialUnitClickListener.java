/*
 * Each click re-applies the size units on a work-order material row by calling the owner's
 * applySizeUnit, and the returned boolean overwrites the shared box's element. The box is a Kotlin
 * Ref.BooleanRef, so the code that created the listener, and any other listener built around the
 * same box, sees the new value afterwards. The mount variable name is read from data at click
 * time, so changes made to data after binding are used. All four switch branches follow the same
 * steps and differ only in the first argument to applySizeUnit.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.mvp.result.WorkOrderMaterialResult;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the cm/inch unit switch on a work-order material row. It delegates to
 * applySizeUnit on the owning adapter and stores the result in unitState.
 */
public final class MaterialUnitClickListener implements View.OnClickListener {
    /**
     * Read only in onClick's switch. It is never changed after construction.
     */
    public final int mode;
    /**
     * Mutable box shared with the creator. This class only writes element and never reads it.
     */
    public final Ref.BooleanRef unitState;
    /**
     * Supplies applySizeUnit, which does all the view work and produces the stored value.
     */
    public final WorkOrderMaterialAdapter owner;
    /**
     * Passed whole to applySizeUnit. Its mount variable name is also read on each click.
     */
    public final WorkOrderMaterialResult data;
    public final BaseViewHolder holder;
    /**
     * The six tvIn and tvCm fields form three pairs, followed by three show views. All nine go to
     * applySizeUnit in exactly this field order.
     */
    public final TextView tvIn;
    public final TextView tvCm;
    public final TextView tvIn2;
    public final TextView tvCm2;
    public final TextView tvIn3;
    public final TextView tvCm3;
    public final TextView tvCmInShow;
    public final TextView tvCmIn2Show;
    public final TextView tvCmInShow3;

    /**
     * mode comes last but selects the behaviour: 0, 1 and 2 call applySizeUnit with true, and any
     * other value calls it with false. The nine text views are passed on in this same order.
     * Swapping two of them still compiles but updates the wrong view.
     */
    public MaterialUnitClickListener(Ref.BooleanRef cmOrInch, WorkOrderMaterialAdapter owner, WorkOrderMaterialResult data, BaseViewHolder holder, TextView tvIn, TextView tvCm, TextView tvIn2, TextView tvCm2, TextView tvIn3, TextView tvCm3, TextView tvCmInShow, TextView tvCmIn2Show, TextView tvCmInShow3, int mode) {
        // Nothing is checked here. A null argument only fails later, when a click reaches
        // checkNotNullParameter.
        this.mode = mode;
        this.unitState = cmOrInch;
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
    public final void onClick(View view) {
        // Modes 0, 1 and 2 run identical code. Any other value, for example -1 or 5, falls to
        // default.
        switch (this.mode) {
            case 0: {
                // Fields are copied into locals and checked on every click, not once at
                // construction.
                Ref.BooleanRef cmOrInch = this.unitState;
                WorkOrderMaterialAdapter owner = this.owner;
                WorkOrderMaterialResult workOrderMaterialResult = this.data;
                BaseViewHolder baseViewHolder = this.holder;
                TextView tvIn = this.tvIn;
                TextView tvCm = this.tvCm;
                TextView tvIn2 = this.tvIn2;
                TextView tvCm2 = this.tvCm2;
                TextView tvIn3 = this.tvIn3;
                TextView tvCm3 = this.tvCm3;
                TextView tvCmInShow = this.tvCmInShow;
                TextView tvCmIn2Show = this.tvCmIn2Show;
                TextView tvCmInShow3 = this.tvCmInShow3;
                // Every captured value is checked before applySizeUnit runs.
                Intrinsics.checkNotNullParameter(cmOrInch, "$cmOrInch");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(workOrderMaterialResult, "$data");
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(tvIn, "$tvIn");
                Intrinsics.checkNotNullParameter(tvCm, "$tvCm");
                Intrinsics.checkNotNullParameter(tvIn2, "$tvIn2");
                Intrinsics.checkNotNullParameter(tvCm2, "$tvCm2");
                Intrinsics.checkNotNullParameter(tvIn3, "$tvIn3");
                Intrinsics.checkNotNullParameter(tvCm3, "$tvCm3");
                Intrinsics.checkNotNullParameter(tvCmInShow, "$tvCmInShow");
                Intrinsics.checkNotNullParameter(tvCmIn2Show, "$tvCmIn2Show");
                Intrinsics.checkNotNullParameter(tvCmInShow3, "$tvCmInShow3");
                // element is overwritten even when the returned value equals the old one. For
                // example, if element was false and applySizeUnit returns true, later reads of the
                // box see true.
                cmOrInch.element = owner.applySizeUnit(true, workOrderMaterialResult, baseViewHolder, tvIn, tvCm, tvIn2, tvCm2, tvIn3, tvCm3, tvCmInShow, tvCmIn2Show, tvCmInShow3, workOrderMaterialResult.getMountVariableName());
                return;
            }
            case 1: {
                Ref.BooleanRef cmOrInch = this.unitState;
                WorkOrderMaterialAdapter owner = this.owner;
                WorkOrderMaterialResult workOrderMaterialResult = this.data;
                BaseViewHolder baseViewHolder = this.holder;
                TextView tvIn = this.tvIn;
                TextView tvCm = this.tvCm;
                TextView tvIn2 = this.tvIn2;
                TextView tvCm2 = this.tvCm2;
                TextView tvIn3 = this.tvIn3;
                TextView tvCm3 = this.tvCm3;
                TextView tvCmInShow = this.tvCmInShow;
                TextView tvCmIn2Show = this.tvCmIn2Show;
                TextView tvCmInShow3 = this.tvCmInShow3;
                // Same checks as case 0. A null here stops the click before any view changes.
                Intrinsics.checkNotNullParameter(cmOrInch, "$cmOrInch");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(workOrderMaterialResult, "$data");
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(tvIn, "$tvIn");
                Intrinsics.checkNotNullParameter(tvCm, "$tvCm");
                Intrinsics.checkNotNullParameter(tvIn2, "$tvIn2");
                Intrinsics.checkNotNullParameter(tvCm2, "$tvCm2");
                Intrinsics.checkNotNullParameter(tvIn3, "$tvIn3");
                Intrinsics.checkNotNullParameter(tvCm3, "$tvCm3");
                Intrinsics.checkNotNullParameter(tvCmInShow, "$tvCmInShow");
                Intrinsics.checkNotNullParameter(tvCmIn2Show, "$tvCmIn2Show");
                Intrinsics.checkNotNullParameter(tvCmInShow3, "$tvCmInShow3");
                // Same call as case 0, with true as the first argument.
                cmOrInch.element = owner.applySizeUnit(true, workOrderMaterialResult, baseViewHolder, tvIn, tvCm, tvIn2, tvCm2, tvIn3, tvCm3, tvCmInShow, tvCmIn2Show, tvCmInShow3, workOrderMaterialResult.getMountVariableName());
                return;
            }
            case 2: {
                Ref.BooleanRef cmOrInch = this.unitState;
                WorkOrderMaterialAdapter owner = this.owner;
                WorkOrderMaterialResult workOrderMaterialResult = this.data;
                BaseViewHolder baseViewHolder = this.holder;
                TextView tvIn = this.tvIn;
                TextView tvCm = this.tvCm;
                TextView tvIn2 = this.tvIn2;
                TextView tvCm2 = this.tvCm2;
                TextView tvIn3 = this.tvIn3;
                TextView tvCm3 = this.tvCm3;
                TextView tvCmInShow = this.tvCmInShow;
                TextView tvCmIn2Show = this.tvCmIn2Show;
                TextView tvCmInShow3 = this.tvCmInShow3;
                // Same checks as the other branches.
                Intrinsics.checkNotNullParameter(cmOrInch, "$cmOrInch");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(workOrderMaterialResult, "$data");
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(tvIn, "$tvIn");
                Intrinsics.checkNotNullParameter(tvCm, "$tvCm");
                Intrinsics.checkNotNullParameter(tvIn2, "$tvIn2");
                Intrinsics.checkNotNullParameter(tvCm2, "$tvCm2");
                Intrinsics.checkNotNullParameter(tvIn3, "$tvIn3");
                Intrinsics.checkNotNullParameter(tvCm3, "$tvCm3");
                Intrinsics.checkNotNullParameter(tvCmInShow, "$tvCmInShow");
                Intrinsics.checkNotNullParameter(tvCmIn2Show, "$tvCmIn2Show");
                Intrinsics.checkNotNullParameter(tvCmInShow3, "$tvCmInShow3");
                // Identical to cases 0 and 1.
                cmOrInch.element = owner.applySizeUnit(true, workOrderMaterialResult, baseViewHolder, tvIn, tvCm, tvIn2, tvCm2, tvIn3, tvCm3, tvCmInShow, tvCmIn2Show, tvCmInShow3, workOrderMaterialResult.getMountVariableName());
                return;
            }
            default: {
                Ref.BooleanRef cmOrInch = this.unitState;
                WorkOrderMaterialAdapter owner = this.owner;
                WorkOrderMaterialResult workOrderMaterialResult = this.data;
                BaseViewHolder baseViewHolder = this.holder;
                TextView tvIn = this.tvIn;
                TextView tvCm = this.tvCm;
                TextView tvIn2 = this.tvIn2;
                TextView tvCm2 = this.tvCm2;
                TextView tvIn3 = this.tvIn3;
                TextView tvCm3 = this.tvCm3;
                TextView tvCmInShow = this.tvCmInShow;
                TextView tvCmIn2Show = this.tvCmIn2Show;
                TextView tvCmInShow3 = this.tvCmInShow3;
                // Same checks. Only the call below differs.
                Intrinsics.checkNotNullParameter(cmOrInch, "$cmOrInch");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(workOrderMaterialResult, "$data");
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(tvIn, "$tvIn");
                Intrinsics.checkNotNullParameter(tvCm, "$tvCm");
                Intrinsics.checkNotNullParameter(tvIn2, "$tvIn2");
                Intrinsics.checkNotNullParameter(tvCm2, "$tvCm2");
                Intrinsics.checkNotNullParameter(tvIn3, "$tvIn3");
                Intrinsics.checkNotNullParameter(tvCm3, "$tvCm3");
                Intrinsics.checkNotNullParameter(tvCmInShow, "$tvCmInShow");
                Intrinsics.checkNotNullParameter(tvCmIn2Show, "$tvCmIn2Show");
                Intrinsics.checkNotNullParameter(tvCmInShow3, "$tvCmInShow3");
                // The only branch that passes false. The rest of the arguments match the other
                // cases.
                cmOrInch.element = owner.applySizeUnit(false, workOrderMaterialResult, baseViewHolder, tvIn, tvCm, tvIn2, tvCm2, tvIn3, tvCm3, tvCmInShow, tvCmIn2Show, tvCmInShow3, workOrderMaterialResult.getMountVariableName());
                return;
            }
        }
    }
}
