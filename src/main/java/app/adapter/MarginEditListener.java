/*
 * Applies a typed margin value when the margin field loses focus. It hands both margin fields, the
 * row's FrameResult and the row's absolute adapter position to
 * MoreInfoSecondFrameAdapter.handleMarginInput with the key "margin_per". It acts only while the
 * adapter's marginMode is 1; focus gains and other modes are ignored.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.mvp.result.FrameResult;
import com.belrofen.frame.widget.views.XEditText;

import kotlin.jvm.internal.Intrinsics;

public final class MarginEditListener implements XEditText.FocusChangeListener {
    public final MoreInfoSecondFrameAdapter adapter;
    public final XEditText tvOutMarginPer;
    public final XEditText tvOutMarginL;
    public final FrameResult data;
    public final BaseViewHolder holder;

    public MarginEditListener(MoreInfoSecondFrameAdapter adapter, XEditText tvOutMarginPer, XEditText tvOutMarginL, FrameResult data, BaseViewHolder holder) {
        this.adapter = adapter;
        this.tvOutMarginPer = tvOutMarginPer;
        this.tvOutMarginL = tvOutMarginL;
        this.data = data;
        this.holder = holder;
    }

    @Override // com.belrofen.frame.widget.views.XEditText.FocusChangeListener
    public final void onFocusChange(boolean hasFocus) {
        MoreInfoSecondFrameAdapter adapter = this.adapter;
        XEditText tvOutMarginPer = this.tvOutMarginPer;
        XEditText tvOutMarginL = this.tvOutMarginL;
        FrameResult data = this.data;
        BaseViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(tvOutMarginPer, "$tvOutMarginPer");
        Intrinsics.checkNotNullParameter(tvOutMarginL, "$tvOutMarginL");
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Acting only on focus loss means the value is processed once, when editing ends, not on
        // every focus change.
        if (!hasFocus && adapter.marginMode == 1) {
            // The position is read when the event fires, so rows inserted or removed since binding
            // are taken into account.
            int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
            adapter.handleMarginInput(tvOutMarginPer, tvOutMarginL, data, absoluteAdapterPosition, "margin_per");
        }
    }
}
