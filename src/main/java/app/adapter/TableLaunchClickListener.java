/*
 * Starts TableFrameActivity from a MountMaterialAdapter2 row when clicked, but only when a datas
 * value was captured. The click builds an explicit Intent with the adapter's context, packs the
 * datas value, the table id and the current text of two TextViews into a Bundle under fixed keys,
 * and starts the activity with it. Both switch branches carry out identical steps, so the variant
 * value does not change what a click does.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrofen.frame.activities.TableFrameActivity;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class TableLaunchClickListener implements View.OnClickListener   {
    public final int variant;

    /**
     * Null makes every click a no-op; any other value is passed on under "bundle_datas".
     */
    public final Long datas;

    public final MountMaterialAdapter2 owner;

    /**
     * Unboxed by putInt, so it must be non-null whenever datas is set, or the click throws
     * NullPointerException.
     */
    public final Integer tableId;

    /**
     * Both TextViews are read when the click happens, not at construction, so edits made in
     * between are what the activity receives.
     */
    public final TextView valueText;

    public final TextView tableTagText;

    public TableLaunchClickListener(Long datas, MountMaterialAdapter2 owner, Integer tableId, TextView valueText, TextView tableTagText, int variant) {
        this.variant = variant;
        this.datas = datas;
        this.owner = owner;
        this.tableId = tableId;
        this.valueText = valueText;
        this.tableTagText = tableTagText;
    }

    @Override
    public final void onClick(View v) {
        BaseQuickAdapter httpAdapter;
        Long datas;
        Integer tableId;
        TextView valueText;
        TextView tableTagText;
        switch (this.variant) {
            case 0 -> {
                datas = this.datas;
                httpAdapter = this.owner;
                tableId = this.tableId;
                valueText = this.valueText;
                tableTagText = this.tableTagText;

                // datas and tableId are boxed values that skip these checks; only datas gets a
                // null test below.
                Intrinsics.checkNotNullParameter(httpAdapter, "this$0");
                Intrinsics.checkNotNullParameter(valueText, "$tvValue");
                Intrinsics.checkNotNullParameter(tableTagText, "$tvTableTag");

                if (datas != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    Context context = httpAdapter.getContext();
                    new TableFrameActivity();
                    // setClass names the target class directly, so the Intent is explicit and
                    // needs no intent filter.
                    intent.setClass(context, TableFrameActivity.class);
                    bundle.putLong("bundle_datas", datas);
                    bundle.putInt("bundle_id", tableId);
                    bundle.putString("bundle_frame", valueText.getText().toString());
                    bundle.putString("bundle_frame_type", tableTagText.getText().toString());
                    intent.putExtras(bundle);
                    // The context is fetched from the adapter again here rather than taken from
                    // the clicked view.
                    httpAdapter.getContext().startActivity(intent);
                }
            }

            default -> {
                datas = this.datas;
                httpAdapter = this.owner;
                tableId = this.tableId;
                valueText = this.valueText;
                tableTagText = this.tableTagText;

                Intrinsics.checkNotNullParameter(httpAdapter, "this$0");
                Intrinsics.checkNotNullParameter(valueText, "$tvValue");
                Intrinsics.checkNotNullParameter(tableTagText, "$tvTableTag");

                if (datas != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    Context context = httpAdapter.getContext();
                    new TableFrameActivity();
                    intent.setClass(context, TableFrameActivity.class);
                    bundle.putLong("bundle_datas", datas);
                    bundle.putInt("bundle_id", tableId);
                    bundle.putString("bundle_frame", valueText.getText().toString());
                    bundle.putString("bundle_frame_type", tableTagText.getText().toString());
                    intent.putExtras(bundle);
                    httpAdapter.getContext().startActivity(intent);
                }
            }
        }
    }
}
