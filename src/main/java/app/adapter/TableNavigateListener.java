/*
 * Launches a table screen for a frame row on click, with type choosing the activity and the count
 * sent. Types 0 and 1 open TableFrameActivity with getCountType2, type 2 opens
 * TableFrameComponentActivity with getCountType2, types 3 and 4 open TableFrameActivity with
 * getCountType3, and any other type opens TableFormatActivity with getCountType3. Every branch
 * builds an explicit Intent carrying the same five extras: frame id, chosen count, the current
 * text of the two text views and the data's company currency. A null frameId turns the click into
 * a no-op.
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
import com.belrofen.frame.mvp.result.FrameResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class TableNavigateListener implements View.OnClickListener {

    /**
     * Values 0 to 4 have their own branches; anything else, e.g. 5 or -1, reaches the default
     * branch.
     */
    public final int type;
    /**
     * Nullable; when null, no branch starts an activity.
     */
    public final Long frameId;
    /**
     * Typed MoreInfoSecondFrameAdapter, but each branch uses it only for its context.
     */
    public final MoreInfoSecondFrameAdapter adapter;
    /**
     * Supplies the count (countType2 or countType3, depending on type) and the company currency.
     */
    public final FrameResult data;
    /**
     * Read at click time, so the extra carries whatever this view shows then, not its text when
     * the listener was built.
     */
    public final TextView tableView;
    /**
     * Its displayed text goes into bundle_frame_type, while tableView's goes into bundle_frame.
     */
    public final TextView tableTagView;

    public TableNavigateListener(Long frameId, MoreInfoSecondFrameAdapter adapter, FrameResult data, TextView tableView, TextView tableTagView, int type) {
        this.type = type;
        this.frameId = frameId;
        this.adapter = adapter;
        this.data = data;
        this.tableView = tableView;
        this.tableTagView = tableTagView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Long frameId = this.frameId;
                // Held as the BaseQuickAdapter supertype; only getContext is used, both to resolve
                // the target class and to start it.
                BaseQuickAdapter adapter = this.adapter;
                FrameResult data = this.data;
                TextView tableView = this.tableView;
                TextView tableTagView = this.tableTagView;
                // Guards the Long unboxing in putLong below; without it a null id would throw
                // NullPointerException.
                if (frameId != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    Context context = adapter.getContext();
                    new TableFrameActivity();
                    // An explicit component, so the Intent needs no action or filter to resolve.
                    intent.setClass(context, TableFrameActivity.class);
                    bundle.putLong("bundle_datas", frameId);
                    Integer countType2 = data.getCountType2();
                    // Integer is unboxed into int here, so a null count throws
                    // NullPointerException and no activity starts.
                    bundle.putInt("bundle_id", countType2);
                    bundle.putString("bundle_frame", tableView.getText().toString());
                    bundle.putString("bundle_frame_type", tableTagView.getText().toString());
                    // Bundle accepts a null string, so a missing currency arrives as a null extra.
                    bundle.putString("bundle_frame_inner", data.getCompanyCurrency());
                    // Copies the bundle's entries into the Intent's extras; the receiving activity
                    // reads them under these five keys.
                    intent.putExtras(bundle);
                    adapter.getContext().startActivity(intent);
                }
                return;
            }
            // Same target and extras as type 0.
            case 1: {
                Long frameId = this.frameId;
                BaseQuickAdapter adapter = this.adapter;
                FrameResult data = this.data;
                TextView tableView = this.tableView;
                TextView tableTagView = this.tableTagView;
                if (frameId != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    Context context = adapter.getContext();
                    new TableFrameActivity();
                    intent.setClass(context, TableFrameActivity.class);
                    bundle.putLong("bundle_datas", frameId);
                    Integer countType2 = data.getCountType2();
                    bundle.putInt("bundle_id", countType2);
                    bundle.putString("bundle_frame", tableView.getText().toString());
                    bundle.putString("bundle_frame_type", tableTagView.getText().toString());
                    bundle.putString("bundle_frame_inner", data.getCompanyCurrency());
                    intent.putExtras(bundle);
                    adapter.getContext().startActivity(intent);
                }
                return;
            }
            // Differs from types 0 and 1 only in the target activity.
            case 2: {
                Long frameId = this.frameId;
                BaseQuickAdapter adapter = this.adapter;
                FrameResult data = this.data;
                TextView tableView = this.tableView;
                TextView tableTagView = this.tableTagView;
                if (frameId != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    Context context = adapter.getContext();
                    new TableFrameComponentActivity();
                    // TableFrameComponentActivity is the target for type 2 alone.
                    intent.setClass(context, TableFrameComponentActivity.class);
                    bundle.putLong("bundle_datas", frameId);
                    Integer countType2 = data.getCountType2();
                    bundle.putInt("bundle_id", countType2);
                    bundle.putString("bundle_frame", tableView.getText().toString());
                    bundle.putString("bundle_frame_type", tableTagView.getText().toString());
                    bundle.putString("bundle_frame_inner", data.getCompanyCurrency());
                    intent.putExtras(bundle);
                    adapter.getContext().startActivity(intent);
                }
                return;
            }
            // From here on the count comes from getCountType3 instead of getCountType2.
            case 3: {
                Long frameId = this.frameId;
                BaseQuickAdapter adapter = this.adapter;
                FrameResult data = this.data;
                TextView tableView = this.tableView;
                TextView tableTagView = this.tableTagView;
                if (frameId != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    Context context = adapter.getContext();
                    new TableFrameActivity();
                    intent.setClass(context, TableFrameActivity.class);
                    bundle.putLong("bundle_datas", frameId);
                    Integer countType3 = data.getCountType3();
                    bundle.putInt("bundle_id", countType3);
                    bundle.putString("bundle_frame", tableView.getText().toString());
                    bundle.putString("bundle_frame_type", tableTagView.getText().toString());
                    bundle.putString("bundle_frame_inner", data.getCompanyCurrency());
                    intent.putExtras(bundle);
                    adapter.getContext().startActivity(intent);
                }
                return;
            }
            // Same target and extras as type 3.
            case 4: {
                Long frameId = this.frameId;
                BaseQuickAdapter adapter = this.adapter;
                FrameResult data = this.data;
                TextView tableView = this.tableView;
                TextView tableTagView = this.tableTagView;
                if (frameId != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    Context context = adapter.getContext();
                    new TableFrameActivity();
                    intent.setClass(context, TableFrameActivity.class);
                    bundle.putLong("bundle_datas", frameId);
                    Integer countType3 = data.getCountType3();
                    bundle.putInt("bundle_id", countType3);
                    bundle.putString("bundle_frame", tableView.getText().toString());
                    bundle.putString("bundle_frame_type", tableTagView.getText().toString());
                    bundle.putString("bundle_frame_inner", data.getCompanyCurrency());
                    intent.putExtras(bundle);
                    adapter.getContext().startActivity(intent);
                }
                return;
            }
            // Any type above 4 or below 0 lands here; e.g. type 7 opens TableFormatActivity with
            // countType3.
            default: {
                Long frameId = this.frameId;
                BaseQuickAdapter adapter = this.adapter;
                FrameResult data = this.data;
                TextView tableView = this.tableView;
                TextView tableTagView = this.tableTagView;
                if (frameId != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    Context context = adapter.getContext();
                    new TableFormatActivity();
                    // TableFormatActivity is reached only through this default branch.
                    intent.setClass(context, TableFormatActivity.class);
                    bundle.putLong("bundle_datas", frameId);
                    Integer countType3 = data.getCountType3();
                    // As in every branch, a null countType3 throws on unboxing before
                    // startActivity.
                    bundle.putInt("bundle_id", countType3);
                    bundle.putString("bundle_frame", tableView.getText().toString());
                    bundle.putString("bundle_frame_type", tableTagView.getText().toString());
                    bundle.putString("bundle_frame_inner", data.getCompanyCurrency());
                    intent.putExtras(bundle);
                    adapter.getContext().startActivity(intent);
                }
                return;
            }
        }
    }
}
