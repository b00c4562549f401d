/*
 * Forwards a click on a work-order material row to WorkOrderMaterialAdapter.applySizeUnit. It
 * passes the row's data and holder, the nine TextViews captured when the row was bound, and the
 * row's mount variable name. The boolean that comes back is stored in a BooleanRef shared with the
 * code that created the listener. Case 0 and the default branch make the same call with the same
 * arguments, so type chooses which branch runs but not what happens. All fields are set once in
 * the constructor and only read on click.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.mvp.result.WorkOrderMaterialResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

    /**
     * Click handler for a work-order material row. It switches the row's size unit through the
     * adapter and keeps the result in cmOrInch.element.
     */
    public final class WorkOrderMaterialClickListener implements View.OnClickListener {
        /**
         * Chooses between two branches that do the same work, so any value gives the same result.
         */
        public final int type;
        public final WorkOrderMaterialAdapter adapter;
        public final WorkOrderMaterialResult data;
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
        /**
         * A mutable box shared with the listener's creator; each click overwrites element, and
         * that code reads the new value through the same object.
         */
        public final Ref.BooleanRef cmOrInch;

        /**
         * The parameter order differs from the field order: the flag comes first and type last.
         * The TextViews come in between: the three in/cm pairs first, then the three show views.
         * Swapping two TextViews compiles, but it hands the adapter the wrong views.
         */
        public WorkOrderMaterialClickListener(Ref.BooleanRef cmOrInchFlag, WorkOrderMaterialAdapter workOrderMaterialAdapter, WorkOrderMaterialResult workOrderMaterialResult, BaseViewHolder baseViewHolder, TextView tvIn, TextView tvCm, TextView tvIn2, TextView tvCm2, TextView tvIn3, TextView tvCm3, TextView tvCmInShow, TextView tvCmIn2Show, TextView tvCmInShow3, int type) {
            this.type = type;
            this.cmOrInch = cmOrInchFlag;
            this.adapter = workOrderMaterialAdapter;
            this.data = workOrderMaterialResult;
            this.holder = baseViewHolder;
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

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Both branches pass false as the first argument, so no click in this listener sends
            // true.
            switch (this.type) {
                case 0: {
                    Ref.BooleanRef cmOrInchFlag = this.cmOrInch;
                    // Every captured value is null-checked before the call, and the check throws.
                    // A single null view therefore stops applySizeUnit from running, and cmOrInch
                    // keeps its previous value.
                    Intrinsics.checkNotNullParameter(cmOrInchFlag, "$cmOrInch");
                    WorkOrderMaterialAdapter workOrderMaterialAdapter = this.adapter;
                    Intrinsics.checkNotNullParameter(workOrderMaterialAdapter, "this$0");
                    WorkOrderMaterialResult workOrderMaterialResult = this.data;
                    Intrinsics.checkNotNullParameter(workOrderMaterialResult, "$data");
                    BaseViewHolder baseViewHolder = this.holder;
                    Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                    TextView tvIn = this.tvIn;
                    Intrinsics.checkNotNullParameter(tvIn, "$tvIn");
                    TextView tvCm = this.tvCm;
                    Intrinsics.checkNotNullParameter(tvCm, "$tvCm");
                    TextView tvIn2 = this.tvIn2;
                    Intrinsics.checkNotNullParameter(tvIn2, "$tvIn2");
                    TextView tvCm2 = this.tvCm2;
                    Intrinsics.checkNotNullParameter(tvCm2, "$tvCm2");
                    TextView tvIn3 = this.tvIn3;
                    Intrinsics.checkNotNullParameter(tvIn3, "$tvIn3");
                    TextView tvCm3 = this.tvCm3;
                    Intrinsics.checkNotNullParameter(tvCm3, "$tvCm3");
                    TextView tvCmInShow = this.tvCmInShow;
                    Intrinsics.checkNotNullParameter(tvCmInShow, "$tvCmInShow");
                    TextView tvCmIn2Show = this.tvCmIn2Show;
                    Intrinsics.checkNotNullParameter(tvCmIn2Show, "$tvCmIn2Show");
                    TextView tvCmInShow3 = this.tvCmInShow3;
                    Intrinsics.checkNotNullParameter(tvCmInShow3, "$tvCmInShow3");
                    // The return value replaces cmOrInch.element. Any other code holding the same
                    // cmOrInch object sees the new value after this click. The mount variable name
                    // comes from the row's own data.
                    cmOrInchFlag.element = workOrderMaterialAdapter.applySizeUnit(false, workOrderMaterialResult, baseViewHolder, tvIn, tvCm, tvIn2, tvCm2, tvIn3, tvCm3, tvCmInShow, tvCmIn2Show, tvCmInShow3, workOrderMaterialResult.getMountVariableName());
                    return;
                }
                // Covers every type other than 0 and repeats the case 0 steps one for one.
                default: {
                    Ref.BooleanRef cmOrInchFlag2 = this.cmOrInch;
                    // The same null checks as case 0, in the same order.
                    Intrinsics.checkNotNullParameter(cmOrInchFlag2, "$cmOrInch");
                    WorkOrderMaterialAdapter workOrderMaterialAdapter2 = this.adapter;
                    Intrinsics.checkNotNullParameter(workOrderMaterialAdapter2, "this$0");
                    WorkOrderMaterialResult workOrderMaterialResult2 = this.data;
                    Intrinsics.checkNotNullParameter(workOrderMaterialResult2, "$data");
                    BaseViewHolder baseViewHolder2 = this.holder;
                    Intrinsics.checkNotNullParameter(baseViewHolder2, "$holder");
                    TextView tvIn = this.tvIn;
                    Intrinsics.checkNotNullParameter(tvIn, "$tvIn");
                    TextView tvCm = this.tvCm;
                    Intrinsics.checkNotNullParameter(tvCm, "$tvCm");
                    TextView tvIn2 = this.tvIn2;
                    Intrinsics.checkNotNullParameter(tvIn2, "$tvIn2");
                    TextView tvCm2 = this.tvCm2;
                    Intrinsics.checkNotNullParameter(tvCm2, "$tvCm2");
                    TextView tvIn3 = this.tvIn3;
                    Intrinsics.checkNotNullParameter(tvIn3, "$tvIn3");
                    TextView tvCm3 = this.tvCm3;
                    Intrinsics.checkNotNullParameter(tvCm3, "$tvCm3");
                    TextView tvCmInShow = this.tvCmInShow;
                    Intrinsics.checkNotNullParameter(tvCmInShow, "$tvCmInShow");
                    TextView tvCmIn2Show = this.tvCmIn2Show;
                    Intrinsics.checkNotNullParameter(tvCmIn2Show, "$tvCmIn2Show");
                    TextView tvCmInShow3 = this.tvCmInShow3;
                    Intrinsics.checkNotNullParameter(tvCmInShow3, "$tvCmInShow3");
                    // Stored into the same shared field as the type 0 branch, so the last click
                    // decides what cmOrInch.element holds.
                    cmOrInchFlag2.element = workOrderMaterialAdapter2.applySizeUnit(false, workOrderMaterialResult2, baseViewHolder2, tvIn, tvCm, tvIn2, tvCm2, tvIn3, tvCm3, tvCmInShow, tvCmIn2Show, tvCmInShow3, workOrderMaterialResult2.getMountVariableName());
                    return;
                }
            }
        }
    }
