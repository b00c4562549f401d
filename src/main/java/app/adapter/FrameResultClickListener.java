/*
 * Handles a click on a row in one of two lists, picking its behaviour from the type given to the
 * constructor. Type 0 logs the row's positions and asks the price adapter to show its popup for
 * that row. Every other type starts TableConditionalActivity, passing the id, the result's count
 * type and currency, and the string in a bundle. That happens only when the id is not null. The
 * fields are set once in the constructor and only read on click.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.activities.TableConditionalActivity;
import com.belrofen.frame.mvp.result.FrameResult;

import java.io.Serializable;

import app.util.DebugLog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.chad.library.adapter.base.BaseQuickAdapter;

    /**
     * The meaning of target, adapter, value and extra depends on type. Type 0 expects a holder, a
     * MountMaterialTypeAdapter, a TextView and a Ref.DoubleRef. Other types expect a Long, a
     * MoreInfoSecondFrameAdapter, a FrameResult and a String. A mismatch throws ClassCastException
     * on click.
     */
    public final class FrameResultClickListener implements View.OnClickListener {
        /**
         * Only 0 is matched; every other value runs the default branch.
         */
        public final int type;
        /**
         * Declared as Object so that one class can hold either branch's values; the real type is
         * restored by a cast inside onClick.
         */
        public final Object target;
        public final BaseQuickAdapter adapter;
        public final Object value;
        public final Serializable extra;

        public FrameResultClickListener(Object target, BaseQuickAdapter adapter, Object value, Serializable extra, int type) {
            this.type = type;
            this.target = target;
            this.adapter = adapter;
            this.value = value;
            this.extra = extra;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            switch (this.type) {
                case 0:
                    // Edit the price of the clicked row
                    BaseViewHolder baseViewHolder = (BaseViewHolder) this.target;
                    // Each captured value is null-checked and the check throws, so a null value
                    // stops the click before any logging or popup.
                    Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                    MountMaterialTypeAdapter plusPriceAdapter = (MountMaterialTypeAdapter) this.adapter;
                    Intrinsics.checkNotNullParameter(plusPriceAdapter, "this$0");
                    TextView etText = (TextView) this.value;
                    Intrinsics.checkNotNullParameter(etText, "$etText");
                    Ref.DoubleRef currentPrice = (Ref.DoubleRef) this.extra;
                    Intrinsics.checkNotNullParameter(currentPrice, "$currentPrice");
                    boolean logEnabled = DebugLog.enabled;
                    // The positions are joined with no separator, so layout position 3 and adapter
                    // position 3 log as "cl_right:3pos:3".
                    StringBuilder sb = new StringBuilder();
                    sb.append("frameResultPlusPriceAdapter:cl_right:");
                    sb.append(baseViewHolder.getLayoutPosition());
                    sb.append("pos:");
                    sb.append(baseViewHolder.getAbsoluteAdapterPosition());
                    DebugLog.log(sb.toString());
                    // The popup is built on the context of the clicked row's own view.
                    Context context = baseViewHolder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
                    // The list index is one less than the layout position. For example, layout
                    // position 3 edits entry 2. The price text passed in is currentPrice.element at the
                    // moment of the click.
                    plusPriceAdapter.showPopup(context, etText, String.valueOf(currentPrice.element), baseViewHolder.getLayoutPosition() - 1);
                    return;
                default:
                    // Open the conditional table for the frame
                    Long dataId = (Long) this.target;
                    // These checks only guard against null; the adapter is then used through the
                    // BaseQuickAdapter field and the result through repeated casts.
                    Intrinsics.checkNotNullParameter((MoreInfoSecondFrameAdapter) this.adapter, "this$0");
                    Intrinsics.checkNotNullParameter((FrameResult) this.value, "$data");
                    String frameType = (String) this.extra;
                    // A null id makes the click do nothing.
                    if (dataId != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        Context activityContext = this.adapter.getContext();
                        new TableConditionalActivity();
                        intent.setClass(activityContext, TableConditionalActivity.class);
                        bundle.putLong("bundle_datas", dataId.longValue());
                        Integer countType = ((FrameResult) this.value).getCountType();
                        // Throws when the result has no count type, so no activity starts for such
                        // a result.
                        Intrinsics.checkNotNull(countType);
                        bundle.putInt("bundle_id", countType.intValue());
                        // The same string is stored under two keys, bundle_frame and
                        // bundle_frame_type.
                        bundle.putString("bundle_frame", frameType);
                        bundle.putString("bundle_frame_type", frameType);
                        bundle.putString("bundle_frame_inner", ((FrameResult) this.value).getManufacturerCurrency());
                        intent.putExtras(bundle);
                        // The activity is started from the adapter's context, the same one used to
                        // build the intent.
                        this.adapter.getContext().startActivity(intent);
                        return;
                    }
                    return;
            }
        }
    }
