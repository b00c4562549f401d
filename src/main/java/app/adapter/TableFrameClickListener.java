/*
 * Opens the table frame screen for a row when its table id is set. It passes the id, the count
 * type, the current text of the two table labels, and a currency held in a shared reference.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrofen.frame.activities.TableFrameActivity;

import kotlin.jvm.internal.Ref;

public final class TableFrameClickListener implements View.OnClickListener {
    public final Long tableId;
    public final MoreInfoSecondFrameAdapter adapter;
    public final Integer countType;
    public final TextView tvOutTable;
    public final TextView tvOutTableTag;
    /**
     * A Ref.ObjectRef, so the click reads whatever currency was last stored in it rather than the
     * value at construction. Its element is cast to String.
     */
    public final Ref.ObjectRef currency;

    @Override
    public final void onClick(View view) {
        // With no table id the click does nothing.
        if (this.tableId != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            Context context = this.adapter.getContext();
            new TableFrameActivity();
            intent.setClass(context, TableFrameActivity.class);
            bundle.putLong("bundle_datas", this.tableId);
            // countType is unboxed here, so a null count type throws NullPointerException on
            // click.
            bundle.putInt("bundle_id", this.countType);
            // Label text is read at click time, so text changed after binding is what gets sent.
            bundle.putString("bundle_frame", this.tvOutTable.getText().toString());
            bundle.putString("bundle_frame_type", this.tvOutTableTag.getText().toString());
            bundle.putString("bundle_frame_inner", (String) this.currency.element);
            intent.putExtras(bundle);
            this.adapter.getContext().startActivity(intent);
        }
    }

    public TableFrameClickListener(Long l, MoreInfoSecondFrameAdapter moreInfoSecondFrameAdapter, Integer num, TextView textView, TextView textView2, Ref.ObjectRef objectRef) {
        this.tableId = l;
        this.adapter = moreInfoSecondFrameAdapter;
        this.countType = num;
        this.tvOutTable = textView;
        this.tvOutTableTag = textView2;
        this.currency = objectRef;
    }
}
