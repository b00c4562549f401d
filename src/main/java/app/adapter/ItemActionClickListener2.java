/*
 * Serves as one click listener for several adapters: mode chooses the behavior and decides what
 * the four captured slots are cast to. Mode 0 reveals four quote icons. Mode 1 shows or hides a
 * settings panel and sets its pin text. Mode 2 handles MarginAdapter and any other mode handles
 * MarginAdapter2; both switch a row's unit toggle and notify the adapter's listener. The caller
 * must pass objects of the types that mode expects, or the casts throw ClassCastException on
 * click.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.R;
import com.belrofen.frame.mvp.result.MountABCVariableResult;
import com.belrofen.frame.mvp.result.ProjectDoResult;
import com.belrofen.frame.mvp.result.WorkOrderVariableResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class ItemActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2 falls to the default branch,
     * which expects a MarginAdapter2.
     */
    public final int mode;
    public final BaseQuickAdapter adapter;
    /**
     * The three Object slots and the View slot carry different types per mode, as cast at the top
     * of each case.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final View fourth;

    public ItemActionClickListener2(BaseQuickAdapter adapter, Object first, Object second, Object third, View fourth, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                IterationAdapter iterationAdapter = (IterationAdapter) this.adapter;
                ImageView ivQuoteEye = (ImageView) this.first;
                ImageView ivQuoteDelete = (ImageView) this.second;
                ImageView ivQuoteShare = (ImageView) this.third;
                ImageView ivQuoteDownload = (ImageView) this.fourth;
                Intrinsics.checkNotNullParameter(iterationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(ivQuoteEye, "$ivQuoteEye");
                Intrinsics.checkNotNullParameter(ivQuoteDelete, "$ivQuoteDelete");
                Intrinsics.checkNotNullParameter(ivQuoteShare, "$ivQuoteShare");
                Intrinsics.checkNotNullParameter(ivQuoteDownload, "$ivQuoteDownload");
                // Modes 0 and 1 act only while the IterationAdapter's own mode is 1; otherwise the
                // click does nothing.
                if (iterationAdapter.mode == 1) {
                    // 0 is View.VISIBLE; nothing here hides the icons again.
                    ivQuoteEye.setVisibility(0);
                    ivQuoteDelete.setVisibility(0);
                    ivQuoteShare.setVisibility(0);
                    ivQuoteDownload.setVisibility(0);
                }
                return;
            }
            case 1: {
                IterationAdapter iterationAdapter = (IterationAdapter) this.adapter;
                ConstraintLayout clSet = (ConstraintLayout) this.first;
                TextView tvEdit = (TextView) this.second;
                ProjectDoResult data = (ProjectDoResult) this.third;
                TextView tvPin = (TextView) this.fourth;
                Intrinsics.checkNotNullParameter(iterationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(clSet, "$clSet");
                Intrinsics.checkNotNullParameter(tvEdit, "$tvEdit");
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(tvPin, "$tvPin");
                if (iterationAdapter.mode == 1) {
                    // 8 is View.GONE: a gone panel is shown and its labels refreshed on each
                    // opening, while a visible or invisible panel is set to gone.
                    if (clSet.getVisibility() == 8) {
                        clSet.setVisibility(0);
                        tvEdit.setText(iterationAdapter.getContext().getString(R.string.text_edit));
                        // A pin flag of 1 offers the unpin action; any other value offers pin.
                        if (data.isPin() == 1) {
                            tvPin.setText(iterationAdapter.getContext().getString(R.string.text_unpin));
                        } else {
                            tvPin.setText(iterationAdapter.getContext().getString(R.string.text_pin));
                        }
                    } else {
                        clSet.setVisibility(8);
                    }
                }
                return;
            }
            case 2: {
                MarginAdapter marginAdapter = (MarginAdapter) this.adapter;
                BaseViewHolder holder = (BaseViewHolder) this.first;
                Ref.BooleanRef cmOrIn = (Ref.BooleanRef) this.second;
                TextView tvIn = (TextView) this.third;
                TextView tvCm = (TextView) this.fourth;
                Intrinsics.checkNotNullParameter(marginAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(cmOrIn, "$cmOrIn");
                Intrinsics.checkNotNullParameter(tvIn, "$tvIn");
                Intrinsics.checkNotNullParameter(tvCm, "$tvCm");
                List<WorkOrderVariableResult> list = marginAdapter.dataList;
                // Guards against a null or empty list before the position check, so a row bound
                // before data arrives ignores the click.
                if (list != null && list.size() > 0) {
                    List<WorkOrderVariableResult> list2 = marginAdapter.dataList;
                    Intrinsics.checkNotNull(list2);
                    // cmOrIn works as a one-way latch: this branch only sets it true, so with
                    // three items and position 1 the first click styles and notifies, and later
                    // clicks do nothing until other code resets it.
                    if (list2.size() > holder.getLayoutPosition() && !cmOrIn.element) {
                        cmOrIn.element = true;
                        Context context = holder.itemView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
                        marginAdapter.setToggleStyle(context, tvIn, tvCm);
                        MarginAdapter.MarginChangeListener actionListener = marginAdapter.listener;
                        if (actionListener != null) {
                            // The listener is optional; when present it gets the fixed arguments
                            // "2" and 6 plus the row's current layout position.
                            actionListener.onSizeChange("2", 6, holder.getLayoutPosition());
                        }
                    }
                }
                return;
            }
            default: {
                // Mirrors case 2 for MarginAdapter2, reading its items list and calling
                // applyTabColors and onUnitChanged instead.
                MarginAdapter2 marginAdapter = (MarginAdapter2) this.adapter;
                BaseViewHolder holder = (BaseViewHolder) this.first;
                Ref.BooleanRef cmOrIn = (Ref.BooleanRef) this.second;
                TextView tvIn = (TextView) this.third;
                TextView tvCm = (TextView) this.fourth;
                Intrinsics.checkNotNullParameter(marginAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(cmOrIn, "$cmOrIn");
                Intrinsics.checkNotNullParameter(tvIn, "$tvIn");
                Intrinsics.checkNotNullParameter(tvCm, "$tvCm");
                List<MountABCVariableResult> list3 = marginAdapter.items;
                if (list3 != null && list3.size() > 0) {
                    List<MountABCVariableResult> list4 = marginAdapter.items;
                    Intrinsics.checkNotNull(list4);
                    if (list4.size() > holder.getLayoutPosition() && !cmOrIn.element) {
                        cmOrIn.element = true;
                        Context context = holder.itemView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
                        marginAdapter.applyTabColors(context, tvIn, tvCm);
                        MarginAdapter2.MarginChangeListener actionListener = marginAdapter.listener;
                        if (actionListener != null) {
                            actionListener.onUnitChanged("2", 6, holder.getLayoutPosition());
                        }
                    }
                }
                return;
            }
        }
    }
}
