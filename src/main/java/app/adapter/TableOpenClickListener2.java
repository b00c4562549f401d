/*
 * Opens one of four table screens for a frame row when its table id is set, and the constructor's
 * type picks both the screen and the count type. Every branch fills the same bundle keys, so the
 * target screens read them alike: table id, count type, the two label texts read at click time,
 * and the frame's company currency. Branches differ only in the activity class and in which count
 * type getter they call.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrofen.frame.activities.TableFormatActivity;
import com.belrofen.frame.activities.TableFrameActivity;
import com.belrofen.frame.activities.TableFrameComponentActivity;
import com.belrofen.frame.activities.TableTimeActivity;
import com.belrofen.frame.mvp.result.FrameResult;

public final class TableOpenClickListener2 implements View.OnClickListener {
    /**
     * 0 opens the time table, 1 the frame table and 2 the format table, all with count type 2. 3
     * opens the time table and 4 the frame table with count type 3, and any other value opens the
     * frame component table with count type 3.
     */
    public final int type;
    /**
     * Checked on every click; a null id makes every type do nothing.
     */
    public final Long tableId;
    public final MoreInfoSecondFrameAdapter adapter;
    /**
     * Count type and currency are read from this object at click time, not at construction.
     */
    public final FrameResult data;
    public final TextView tvOutTable;
    public final TextView tvOutTableTag;

    /**
     * The argument order differs from the field order: type comes last.
     */
    public TableOpenClickListener2(Long l, MoreInfoSecondFrameAdapter moreInfoSecondFrameAdapter, FrameResult frameResult, TextView textView, TextView textView2, int i) {
        this.type = i;
        this.tableId = l;
        this.adapter = moreInfoSecondFrameAdapter;
        this.data = frameResult;
        this.tvOutTable = textView;
        this.tvOutTableTag = textView2;
    }

    // types 0-2 open a table for the second count type, the rest for the third
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    if (this.tableId != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        Context context = this.adapter.getContext();
                        new TableTimeActivity();
                        intent.setClass(context, TableTimeActivity.class);
                        // The id is unboxed only after the null check above, so putLong cannot
                        // fail on a null id.
                        bundle.putLong("bundle_datas", this.tableId);
                        Integer countType2 = this.data.getCountType2();
                        // getCountType2 is unboxed into putInt, so a frame with no count type 2
                        // throws NullPointerException instead of opening the screen.
                        bundle.putInt("bundle_id", countType2);
                        bundle.putString("bundle_frame", this.tvOutTable.getText().toString());
                        bundle.putString("bundle_frame_type", this.tvOutTableTag.getText().toString());
                        // Currency comes from the frame itself here, whereas
                        // TableFrameClickListener reads it from a shared reference.
                        bundle.putString("bundle_frame_inner", this.data.getCompanyCurrency());
                        intent.putExtras(bundle);
                        this.adapter.getContext().startActivity(intent);
                    }
                    return;
                }
            case 1:
                {
                    if (this.tableId != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        Context context = this.adapter.getContext();
                        new TableFrameActivity();
                        // Type 1 differs from type 4 only in reading count type 2.
                        intent.setClass(context, TableFrameActivity.class);
                        bundle.putLong("bundle_datas", this.tableId);
                        Integer countType2 = this.data.getCountType2();
                        bundle.putInt("bundle_id", countType2);
                        bundle.putString("bundle_frame", this.tvOutTable.getText().toString());
                        bundle.putString("bundle_frame_type", this.tvOutTableTag.getText().toString());
                        bundle.putString("bundle_frame_inner", this.data.getCompanyCurrency());
                        intent.putExtras(bundle);
                        this.adapter.getContext().startActivity(intent);
                    }
                    return;
                }
            case 2:
                {
                    if (this.tableId != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        Context context = this.adapter.getContext();
                        new TableFormatActivity();
                        // The format table is opened only here, so no type opens it with count
                        // type 3.
                        intent.setClass(context, TableFormatActivity.class);
                        bundle.putLong("bundle_datas", this.tableId);
                        Integer countType2 = this.data.getCountType2();
                        bundle.putInt("bundle_id", countType2);
                        bundle.putString("bundle_frame", this.tvOutTable.getText().toString());
                        bundle.putString("bundle_frame_type", this.tvOutTableTag.getText().toString());
                        bundle.putString("bundle_frame_inner", this.data.getCompanyCurrency());
                        intent.putExtras(bundle);
                        this.adapter.getContext().startActivity(intent);
                    }
                    return;
                }
            case 3:
                {
                    if (this.tableId != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        Context context = this.adapter.getContext();
                        new TableTimeActivity();
                        intent.setClass(context, TableTimeActivity.class);
                        bundle.putLong("bundle_datas", this.tableId);
                        // Same screen as type 0 but with count type 3, which is unboxed the same
                        // way and throws if it is null.
                        Integer countType3 = this.data.getCountType3();
                        bundle.putInt("bundle_id", countType3);
                        bundle.putString("bundle_frame", this.tvOutTable.getText().toString());
                        bundle.putString("bundle_frame_type", this.tvOutTableTag.getText().toString());
                        bundle.putString("bundle_frame_inner", this.data.getCompanyCurrency());
                        intent.putExtras(bundle);
                        this.adapter.getContext().startActivity(intent);
                    }
                    return;
                }
            case 4:
                {
                    if (this.tableId != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        Context context = this.adapter.getContext();
                        new TableFrameActivity();
                        // Type 4 matches type 1 except that it reads count type 3.
                        intent.setClass(context, TableFrameActivity.class);
                        bundle.putLong("bundle_datas", this.tableId);
                        Integer countType3 = this.data.getCountType3();
                        bundle.putInt("bundle_id", countType3);
                        bundle.putString("bundle_frame", this.tvOutTable.getText().toString());
                        bundle.putString("bundle_frame_type", this.tvOutTableTag.getText().toString());
                        bundle.putString("bundle_frame_inner", this.data.getCompanyCurrency());
                        intent.putExtras(bundle);
                        this.adapter.getContext().startActivity(intent);
                    }
                    return;
                }
            default:
                {
                    // Every type outside 0 to 4, negative values included, opens the frame
                    // component table.
                    if (this.tableId != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        Context context = this.adapter.getContext();
                        new TableFrameComponentActivity();
                        intent.setClass(context, TableFrameComponentActivity.class);
                        bundle.putLong("bundle_datas", this.tableId);
                        Integer countType3 = this.data.getCountType3();
                        bundle.putInt("bundle_id", countType3);
                        bundle.putString("bundle_frame", this.tvOutTable.getText().toString());
                        bundle.putString("bundle_frame_type", this.tvOutTableTag.getText().toString());
                        bundle.putString("bundle_frame_inner", this.data.getCompanyCurrency());
                        intent.putExtras(bundle);
                        this.adapter.getContext().startActivity(intent);
                    }
                    return;
                }
        }
    }
}
