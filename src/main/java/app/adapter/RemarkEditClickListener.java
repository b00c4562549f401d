/*
 * Switches a remark row into edit mode on click. The modify layout is shown, the read-only remark
 * text and the pencil icon are hidden, and the current remark is copied into the edit field. Every
 * type value, 0 or otherwise, does exactly this.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.frame.widget.views.XEditText;

public final class RemarkEditClickListener implements View.OnClickListener {

    // Selects which of the merged click handlers runs
    public final int type;
    public final ConstraintLayout remarkModifyLayout;
    public final TextView remarkView;
    public final ImageView pencilView;
    public final XEditText remarkEdit;

    public RemarkEditClickListener(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, XEditText xEditText, int n) {
        this.type = n;
        this.remarkModifyLayout = constraintLayout;
        this.remarkView = textView;
        this.pencilView = imageView;
        this.remarkEdit = xEditText;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                ConstraintLayout constraintLayout = this.remarkModifyLayout;
                TextView textView = this.remarkView;
                ImageView imageView = this.pencilView;
                TextView textView2 = this.remarkEdit;
                // 0 is View.VISIBLE and 8 is View.GONE, so the hidden views take no space while
                // editing.
                constraintLayout.setVisibility(0);
                textView.setVisibility(8);
                imageView.setVisibility(8);
                // The edit field starts from the text currently displayed in remarkView, so any
                // earlier content of the edit field is replaced on each click.
                textView2.setText(textView.getText());
                return;
            }
            case 0:
        }
        ConstraintLayout constraintLayout = this.remarkModifyLayout;
        TextView textView = this.remarkView;
        ImageView imageView = this.pencilView;
        TextView textView3 = this.remarkEdit;
        constraintLayout.setVisibility(0);
        textView.setVisibility(8);
        imageView.setVisibility(8);
        textView3.setText(textView.getText());
    }
}
