/*
 * Click handler that opens one of two screens for a table row: case index 0 starts
 * TableTimeActivity and any other index starts TableFormatActivity. Both paths fill a Bundle with
 * the same four keys, bundle_datas, bundle_frame with the row's table name, bundle_id and
 * bundle_frame_type with the tag view's current text, and then start the activity from the
 * adapter's context. When datas is null, a click does nothing.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrofen.frame.activities.TableFormatActivity;
import com.belrofen.frame.activities.TableTimeActivity;
import com.belrofen.frame.mvp.result.MountMaterialTypeResult;

public final class TableNavigateClickListener implements View.OnClickListener {
    public final int caseIndex;
    /**
     * Boxed so that null can mean no value; it is the only field checked before navigating.
     */
    public final Long datas;
    public final MountMaterialAdapter2 owner;
    public final MountMaterialTypeResult data;
    /**
     * Must be non-null on click, because putInt unboxes it.
     */
    public final Integer bundleId;
    public final TextView tvTableTag;

    public TableNavigateClickListener(
            Long datas,
            MountMaterialAdapter2 owner,
            MountMaterialTypeResult data,
            Integer bundleId,
            TextView tvTableTag,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.datas = datas;
        this.owner = owner;
        this.data = data;
        this.bundleId = bundleId;
        this.tvTableTag = tvTableTag;
    }

    @Override
    public final void onClick(View v) {
        switch (this.caseIndex) {
            case 0:
                openTimeFrame();
                return;
            default:
                openFormatFrame();
        }
    }

    private void openTimeFrame() {
        // Only datas is checked; a null data or tvTableTag would fail on the reads below.
        if (datas != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            Context context = owner.getContext();
            new TableTimeActivity();
            intent.setClass(context, TableTimeActivity.class);
            bundle.putLong("bundle_datas", datas);
            bundle.putString("bundle_frame", data.getTableName());
            bundle.putInt("bundle_id", bundleId);
            // Read at click time, so the next screen receives the tag text shown at that moment.
            bundle.putString("bundle_frame_type", tvTableTag.getText().toString());
            // Extras are attached before startActivity, so the target screen finds them on its
            // launch intent.
            intent.putExtras(bundle);
            owner.getContext().startActivity(intent);
        }
    }

    private void openFormatFrame() {
        if (datas != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            Context context = owner.getContext();
            new TableFormatActivity();
            // Only the target class differs from openTimeFrame; the bundle keys and values match.
            intent.setClass(context, TableFormatActivity.class);
            bundle.putLong("bundle_datas", datas);
            bundle.putString("bundle_frame", data.getTableName());
            bundle.putInt("bundle_id", bundleId);
            bundle.putString("bundle_frame_type", tvTableTag.getText().toString());
            intent.putExtras(bundle);
            owner.getContext().startActivity(intent);
        }
    }
}
