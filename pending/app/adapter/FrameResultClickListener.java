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
import eb.g_2;
import eb.m_2;
import l2.d_2;

    /**
     * The meaning of target, adapter, value and extra depends on type. Type 0 expects a holder, a
     * FrameResultPlusPriceAdapter, a TextView and an m_2. Other types expect a Long, a
     * MoreInfoSecondFrameAdapter, a FrameResult and a String. A mismatch throws ClassCastException
     * on click.
     */
    public final class FrameResultClickListener implements View.OnClickListener {
        public final int type;
        public final Object target;
        public final d_2 adapter;
        public final Object value;
        public final Serializable extra;

        public FrameResultClickListener(Object target, d_2 adapter, Object value, Serializable extra, int type) {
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
                    g_2.f(baseViewHolder, "$holder");
                    FrameResultPlusPriceAdapter plusPriceAdapter = (FrameResultPlusPriceAdapter) this.adapter;
                    g_2.f(plusPriceAdapter, "this$0");
                    TextView etText = (TextView) this.value;
                    g_2.f(etText, "$etText");
                    m_2 currentPrice = (m_2) this.extra;
                    g_2.f(currentPrice, "$currentPrice");
                    boolean logEnabled = DebugLog.enabled;
                    StringBuilder sb = new StringBuilder();
                    sb.append("frameResultPlusPriceAdapter:cl_right:");
                    sb.append(baseViewHolder.getLayoutPosition());
                    sb.append("pos:");
                    sb.append(baseViewHolder.getAbsoluteAdapterPosition());
                    DebugLog.log(sb.toString());
                    Context context = baseViewHolder.itemView.getContext();
                    g_2.e(context, "holder.itemView.context");
                    // The list index is one less than the layout position. For example, layout
                    // position 3 edits entry 2. The price text passed in is currentPrice.m at the
                    // moment of the click.
                    plusPriceAdapter.editPrice(context, etText, String.valueOf(currentPrice.m), baseViewHolder.getLayoutPosition() - 1);
                    return;
                default:
                    // Open the conditional table for the frame
                    Long dataId = (Long) this.target;
                    g_2.f((MoreInfoSecondFrameAdapter) this.adapter, "this$0");
                    g_2.f((FrameResult) this.value, "$data");
                    String frameType = (String) this.extra;
                    // With no id the click does nothing.
                    if (dataId != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        Context activityContext = this.adapter.f();
                        new TableConditionalActivity();
                        intent.setClass(activityContext, TableConditionalActivity.class);
                        bundle.putLong("bundle_datas", dataId.longValue());
                        // The count type must be non-null here, because intValue() would otherwise
                        // throw a NullPointerException.
                        Integer countType = ((FrameResult) this.value).getCountType();
                        g_2.c(countType);
                        bundle.putInt("bundle_id", countType.intValue());
                        // The same frame type string goes under both keys.
                        bundle.putString("bundle_frame", frameType);
                        bundle.putString("bundle_frame_type", frameType);
                        bundle.putString("bundle_frame_inner", ((FrameResult) this.value).getManufacturerCurrency());
                        intent.putExtras(bundle);
                        this.adapter.f().startActivity(intent);
                        return;
                    }
                    return;
            }
        }
    }
