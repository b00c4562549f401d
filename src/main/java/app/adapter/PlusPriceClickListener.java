/*
 * Opens the owning MountMaterialTypeAdapter's price popup when a row's control is clicked. The
 * click checks its four captured references, logs the row's layout and absolute adapter positions,
 * and takes the context from the row's item view. It then passes the price text view, the current
 * price as text and a shifted row index to showPopup.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.DebugLog;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class PlusPriceClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final MountMaterialTypeAdapter priceHandler;
    public final TextView priceText;
    /**
     * A shared mutable box whose element is read at click time; String.valueOf turns 12.5 into
     * "12.5" and 12 into "12.0".
     */
    public final Ref.DoubleRef currentPrice;

    public PlusPriceClickListener(BaseViewHolder holder, MountMaterialTypeAdapter priceHandler, TextView priceText, Ref.DoubleRef currentPrice) {
        this.holder = holder;
        this.priceHandler = priceHandler;
        this.priceText = priceText;
        this.currentPrice = currentPrice;
    }

    @Override
    public final void onClick(View v) {
        BaseViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        MountMaterialTypeAdapter adapter = priceHandler;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        TextView textView = priceText;
        Intrinsics.checkNotNullParameter(textView, "$etText");
        Ref.DoubleRef doubleRef = currentPrice;
        Intrinsics.checkNotNullParameter(doubleRef, "$currentPrice");

        DebugLog.log("frameResultPlusPriceAdapter:cl_right:" + holder.getLayoutPosition() + "pos:" + holder.getAbsoluteAdapterPosition());
        Context it = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(it, "holder.itemView.context");
        // The index is the layout position minus one: a row at position 3 passes 2, and a row at
        // position 0 would pass -1.
        adapter.showPopup(it, textView, String.valueOf(doubleRef.element), holder.getLayoutPosition() - 1);
    }
}
