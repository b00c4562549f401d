/*
 * Click handler for a row's left-margin view that opens MountMaterialAdapter2's margin popup with
 * that view's current text, both margin views, the row data, false as the flag and the row
 * position; MarginPercentClickListener passes true instead.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.belrofen.frame.mvp.result.MountMaterialTypeResult;

public final class MarginLeftClickListener implements View.OnClickListener {
    public final TextView tvMarginL;
    public final MountMaterialAdapter2 owner;
    public final TextView tvMarginPer;
    public final MountMaterialTypeResult data;
    public final int position;

    public MarginLeftClickListener(TextView tvMarginL, MountMaterialAdapter2 owner,
                                   TextView tvMarginPer, MountMaterialTypeResult data,
                                   int position) {
        this.tvMarginL = tvMarginL;
        this.owner = owner;
        this.tvMarginPer = tvMarginPer;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        String value = tvMarginL.getText().toString();
        // Text equal to the adapter's defaultValue is sent as "0", and any other text is sent
        // unchanged.
        owner.showMarginPopup(tvMarginL, tvMarginPer,
                value.equals(owner.defaultValue) ? "0" : value, data, false, position);
    }
}
