/*
 * Runs an edit-then-save button for an iteration row, using the button's own label as the state.
 * When the label equals one string resource, a click switches it to another string and replaces
 * the name and remark text views with editable fields seeded from them. Any other label makes the
 * click send the row's id and position with both edited texts to the adapter's listener. Because
 * the label is the only state, anything else that sets tvEdit's text changes what the next click
 * does.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.mvp.result.ProjectDoResult;
import com.belrofen.frame.widget.views.XEditText;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectEditClickListener implements View.OnClickListener {
    public final TextView tvEdit;
    public final IterationAdapter adapter;
    public final XEditText etName;
    public final TextView tvIterationName;
    public final XEditText etRemark;
    public final TextView tvIterationRemark;
    public final BaseViewHolder holder;
    public final ProjectDoResult data;

    public ProjectEditClickListener(TextView textView, IterationAdapter detailHost, XEditText editText, TextView textView2, XEditText editText2, TextView textView3, BaseViewHolder baseViewHolder, ProjectDoResult projectDoResult) {
        this.tvEdit = textView;
        this.adapter = detailHost;
        this.etName = editText;
        this.tvIterationName = textView2;
        this.etRemark = editText2;
        this.tvIterationRemark = textView3;
        this.holder = baseViewHolder;
        this.data = projectDoResult;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.tvEdit;
        IterationAdapter host = this.adapter;
        XEditText xEditText = this.etName;
        TextView textView2 = this.tvIterationName;
        XEditText xEditText2 = this.etRemark;
        TextView textView3 = this.tvIterationRemark;
        RecyclerView.ViewHolder viewHolder = this.holder;
        ProjectDoResult projectDoResult = this.data;
        Intrinsics.checkNotNullParameter(textView, "$tvEdit");
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(xEditText, "$etName");
        Intrinsics.checkNotNullParameter(textView2, "$tvIterationName");
        Intrinsics.checkNotNullParameter(xEditText2, "$etRemark");
        Intrinsics.checkNotNullParameter(textView3, "$tvIterationRemark");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(projectDoResult, "$data");
        // Compares the shown label with the resource string using equals. A match means the row is
        // not yet in edit mode.
        if (Intrinsics.areEqual(textView.getText(), host.getContext().getString(2131820749))) {
            textView.setText(host.getContext().getString(2131821147));
            // Each field is swapped in only while it is GONE, so an already visible field keeps
            // the text the user typed.
            if (xEditText.getVisibility() == 8) {
                textView2.setVisibility(8);
                xEditText.setVisibility(0);
                xEditText.setText(textView2.getText());
            }
            if (xEditText2.getVisibility() == 8) {
                textView3.setVisibility(8);
                xEditText2.setVisibility(0);
                xEditText2.setText(textView3.getText());
                return;
            }
            return;
        }
        // The listener may be null. The save click then does nothing, and the label is not changed
        // back here.
        ResultCallback resultCallback = host.listener;
        if (resultCallback != null) {
            int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
            String id = projectDoResult.getId();
            // The row must have an id, or checkNotNull throws before the callback.
            Intrinsics.checkNotNull(id);
            // String.valueOf turns a null text into the string "null" rather than failing.
            resultCallback.onRecordChanged(id, absoluteAdapterPosition, String.valueOf(xEditText.getText()), String.valueOf(xEditText2.getText()));
        }
    }
}
