/*
 * Click handler for a row's percent view that opens the same MountMaterialAdapter2 margin popup as
 * MarginLeftClickListener, but seeds it with the percent view's text and passes true as the flag.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.belrofen.frame.mvp.result.MountMaterialTypeResult;

public final class MarginPercentClickListener implements View.OnClickListener {
    public final TextView tvMarginPer;
    public final MountMaterialAdapter2 owner;
    public final TextView tvMarginL;
    public final MountMaterialTypeResult data;
    public final int position;

    public MarginPercentClickListener(TextView tvMarginPer, MountMaterialAdapter2 owner,
                                      TextView tvMarginL, MountMaterialTypeResult data,
                                      int position) {
        this.tvMarginPer = tvMarginPer;
        this.owner = owner;
        this.tvMarginL = tvMarginL;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        String value = tvMarginPer.getText().toString();
        // Views keep the same argument order as the left listener, left first and percent second;
        // text matching defaultValue is sent as "0".
        owner.showMarginPopup(tvMarginL, tvMarginPer,
                value.equals(owner.defaultValue) ? "0" : value, data, true, position);
    }
}
