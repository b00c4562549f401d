/*
 * Click handler that keeps three actions behind loosely typed fields and selects one with
 * caseIndex. The five-argument constructor fixes caseIndex at 0 and stores a Long, the adapter,
 * the row data, an id and a tag view, which openFrame casts back and sends in a Bundle to
 * TableFrameActivity. The six-argument constructor stores a Ref.BooleanRef, a view holder and two
 * text views; cases 1 and 2 cast them back, clear the flag if it is set, restyle the two views
 * through the owner adapter, and notify that adapter's listener with the row position.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.activities.TableFrameActivity;
import com.belrofen.frame.mvp.result.MountMaterialTypeResult;

import java.io.Serializable;

import kotlin.jvm.internal.Ref;

public final class TableOpenClickListener implements View.OnClickListener {
    public final int caseIndex;
    /**
     * Holds the view holder or the row data, depending on which constructor ran.
     */
    public final Object extra;
    /**
     * Holds the second text view or the bundle id.
     */
    public final Object secondary;
    public final BaseQuickAdapter owner;
    /**
     * Holds the BooleanRef or the Long; both are Serializable, so this one field can take either.
     */
    public final Serializable payload;
    /**
     * The cm view in the toggle cases and the tag view in openFrame.
     */
    public final TextView tvPrimary;

    public TableOpenClickListener(
            Ref.BooleanRef cmOrIn,
            BaseQuickAdapter owner,
            BaseViewHolder holder,
            TextView tvCm,
            TextView tvIn,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        // The field assignment here differs from the other constructor, with the holder going to
        // extra and tvIn to secondary, and the casts in each handler depend on that mapping.
        this.payload = cmOrIn;
        this.owner = owner;
        this.extra = holder;
        this.tvPrimary = tvCm;
        this.secondary = tvIn;
    }

    @Override
    public final void onClick(View v) {
        // Case 0 expects the five-argument constructor with a MountMaterialAdapter2 owner. Case 1
        // expects a MarginAdapter owner and any other value a MarginAdapter2 owner, both
        // built with the first constructor.
        switch (this.caseIndex) {
            case 0:
                openFrame();
                return;
            case 1:
                toggleCentimeter();
                return;
            default:
                toggleInch();
        }
    }

    private void openFrame() {
        // These casts succeed only for values stored by the five-argument constructor.
        Long datas = (Long) payload;
        MountMaterialAdapter2 adapter = (MountMaterialAdapter2) owner;
        MountMaterialTypeResult data = (MountMaterialTypeResult) extra;
        Integer bundleId = (Integer) secondary;
        TextView tvTableTag = tvPrimary;
        // Only datas is checked; bundleId must still be non-null, because putInt unboxes it.
        if (datas != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            Context context = adapter.getContext();
            new TableFrameActivity();
            intent.setClass(context, TableFrameActivity.class);
            bundle.putLong("bundle_datas", datas);
            bundle.putString("bundle_frame", data.getTableName());
            bundle.putInt("bundle_id", bundleId);
            bundle.putString("bundle_frame_type", tvTableTag.getText().toString());
            intent.putExtras(bundle);
            adapter.getContext().startActivity(intent);
        }
    }

    private void toggleCentimeter() {
        Ref.BooleanRef cmOrIn = (Ref.BooleanRef) this.payload;
        MarginAdapter adapter = (MarginAdapter) this.owner;
        RecyclerView.ViewHolder holder = (BaseViewHolder) this.extra;
        TextView tvCm = this.tvPrimary;
        TextView tvIn = (TextView) secondary;
        // Acts only while the flag is set, so a repeated click with the flag already false neither
        // restyles nor notifies.
        if (cmOrIn.element) {
            // Cleared before the restyle and callback, so the shared flag already reads false
            // while they run.
            cmOrIn.element = false;
            Context context = holder.itemView.getContext();
            adapter.setToggleStyle(context, tvCm, tvIn);
            MarginAdapter.MarginChangeListener listener = adapter.listener;
            if (listener != null) {
                // "1" and 6 are fixed; only the layout position varies from row to row.
                listener.onSizeChange("1", 6, holder.getLayoutPosition());
            }
        }
    }

    private void toggleInch() {
        Ref.BooleanRef cmOrIn = (Ref.BooleanRef) this.payload;
        MarginAdapter2 adapter = (MarginAdapter2) this.owner;
        RecyclerView.ViewHolder holder = (BaseViewHolder) this.extra;
        TextView tvCm = this.tvPrimary;
        TextView tvIn = (TextView) secondary;
        // Same guard and order as toggleCentimeter; only the adapter type and the callback name,
        // onUnitChanged, differ.
        if (cmOrIn.element) {
            cmOrIn.element = false;
            Context context = holder.itemView.getContext();
            adapter.applyTabColors(context, tvCm, tvIn);
            MarginAdapter2.MarginChangeListener listener = adapter.listener;
            if (listener != null) {
                listener.onUnitChanged("1", 6, holder.getLayoutPosition());
            }
        }
    }

    public TableOpenClickListener(
            Long datas,
            MountMaterialAdapter2 owner,
            MountMaterialTypeResult data,
            Integer bundleId,
            TextView tvTableTag
    ) {
        // Fixed at 0, so objects built here always take the openFrame path.
        this.caseIndex = 0;
        this.payload = datas;
        this.owner = owner;
        this.extra = data;
        this.secondary = bundleId;
        this.tvPrimary = tvTableTag;
    }
}
