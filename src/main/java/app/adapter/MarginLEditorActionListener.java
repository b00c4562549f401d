/*
 * Holds the adapter, both margin fields, the row's FrameResult and its view holder, and on a Go,
 * Next or Done keyboard action forwards all of them to the adapter's handleMarginInput together
 * with the row's current position. Both fields are passed whichever one fired; only the key string
 * differs from the margin-per listener.
 */
package app.adapter;

import android.view.KeyEvent;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.mvp.result.FrameResult;
import com.belrofen.frame.widget.views.XEditText;

/**
 * Applies an edit of the margin-L field when the keyboard action fires. The "marginL" key tells
 * handleMarginInput which of the two fields changed.
 */
public final class MarginLEditorActionListener implements TextView.OnEditorActionListener {
    public final MoreInfoSecondFrameAdapter owner;
    public final XEditText outMarginPer;
    public final XEditText outMarginL;
    public final FrameResult data;
    public final BaseViewHolder holder;

    public MarginLEditorActionListener(MoreInfoSecondFrameAdapter this_, XEditText tv_out_margin_per, XEditText tv_out_margin_l, FrameResult frameResult, BaseViewHolder baseViewHolder) {
        this.owner = this_;
        this.outMarginPer = tv_out_margin_per;
        this.outMarginL = tv_out_margin_l;
        this.data = frameResult;
        this.holder = baseViewHolder;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        MoreInfoSecondFrameAdapter this_ = this.owner;
        XEditText tv_out_margin_per = this.outMarginPer;
        XEditText tv_out_margin_l = this.outMarginL;
        FrameResult frameResult = this.data;
        BaseViewHolder baseViewHolder = this.holder;
        // Ids 2, 5 and 6 are EditorInfo's GO, NEXT and DONE; returning true consumes them, while
        // any other id, such as 0 for a bare Enter key, returns false so the default handling
        // runs.
        if (i == 2 || i == 5 || i == 6) {
            this_.handleMarginInput(tv_out_margin_per, tv_out_margin_l, frameResult, baseViewHolder.getAbsoluteAdapterPosition(), "marginL");
            return true;
        }
        return false;
    }
}
