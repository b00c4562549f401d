/*
 * Switches a variable row between a single material-length field and four split margins, keeping
 * the mode in chooseView's tag. Entering split mode shows the four-field layout, hides the single
 * field, sets all four margins to its text and reports them to the adapter's listener. Leaving
 * split mode hides the four fields and reports the single value. It then finds the adapter's
 * stored item whose id equals the bound data's id and sets that item's split-margin flag from the
 * new tag.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.mvp.result.MountABCVariableResult;
import com.belrofen.frame.mvp.result.WorkOrderVariableResult;
import com.belrofen.frame.widget.views.XEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Toggles a variable row between one material-length field and four separate margins (up, down,
 * left, right). Type 0 casts adapter and data to MarginAdapter and WorkOrderVariableResult, and
 * any other type to MarginAdapter2 and MountABCVariableResult. A mismatched pair throws
 * ClassCastException at the casts.
 */
public final class VariableSelectListener implements View.OnClickListener {

    public final int type;
    /**
     * Its tag is the only mode state: "select" means single-field mode and "unSelect" means split
     * mode; the icon is swapped together with it.
     */
    public final ImageView chooseView;
    public final BaseQuickAdapter adapter;
    public final ConstraintLayout fourLayout;
    public final XEditText materialLengthText;
    public final XEditText upText;
    public final XEditText downText;
    public final XEditText leftText;
    public final XEditText rightText;
    public final BaseViewHolder holder;
    /**
     * Declared Serializable so both result types fit; each branch casts it to the type it expects.
     */
    public final Serializable data;

    public VariableSelectListener(ImageView chooseView, BaseQuickAdapter adapter, ConstraintLayout fourLayout, XEditText materialLengthText, XEditText upText, XEditText downText,
            XEditText leftText, XEditText rightText, BaseViewHolder holder, Serializable data, int type) {
        this.type = type;
        this.chooseView = chooseView;
        this.adapter = adapter;
        this.fourLayout = fourLayout;
        this.materialLengthText = materialLengthText;
        this.upText = upText;
        this.downText = downText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.holder = holder;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ImageView chooseView = this.chooseView;
                MarginAdapter adapter = (MarginAdapter) this.adapter;
                View fourLayout = this.fourLayout;
                XEditText materialLengthText = this.materialLengthText;
                XEditText upText = this.upText;
                XEditText downText = this.downText;
                XEditText leftText = this.leftText;
                XEditText rightText = this.rightText;
                RecyclerView.ViewHolder holder = this.holder;
                WorkOrderVariableResult data = (WorkOrderVariableResult) this.data;
                // Objects.equals tolerates a null tag: a view whose tag was never set, or that
                // holds any other value, takes the else branch and ends in "select".
                if (Objects.equals(chooseView.getTag(), "select")) {
                    chooseView.setTag("unSelect");
                    chooseView.setImageResource(2131623998);
                    fourLayout.setVisibility(View.VISIBLE);
                    materialLengthText.setVisibility(View.GONE);
                    // All four fields are set to the single field's current text, replacing what
                    // they held; e.g. a material length of "12" gives up, down, left and right
                    // "12".
                    upText.setText(materialLengthText.getText());
                    downText.setText(materialLengthText.getText());
                    leftText.setText(materialLengthText.getText());
                    rightText.setText(materialLengthText.getText());
                    MarginAdapter.MarginChangeListener listener = adapter.listener;
                    if (listener != null) {
                        // Values are read back from the four fields after they are set, so on
                        // entering split mode all four arguments are equal.
                        listener.onMarginsChange(holder.getLayoutPosition(), String.valueOf(upText.getText()), String.valueOf(downText.getText()),
                                String.valueOf(leftText.getText()), String.valueOf(rightText.getText()));
                    }
                } else {
                    chooseView.setTag("select");
                    chooseView.setImageResource(2131623999);
                    fourLayout.setVisibility(View.GONE);
                    materialLengthText.setVisibility(View.VISIBLE);
                    MarginAdapter.MarginChangeListener listener = adapter.listener;
                    if (listener != null) {
                        // The four hidden fields keep their text; only the single value is
                        // reported.
                        listener.onItemChange(holder.getLayoutPosition(), String.valueOf(materialLengthText.getText()));
                    }
                }
                // keep the stored item's split-margin flag in step with the toggle
                List<WorkOrderVariableResult> variables = adapter.dataList;
                // A null or empty list skips the lookup; the view toggle and callback above have
                // already happened.
                if (variables != null && variables.size() > 0) {
                    int size = variables.size();
                    for (int i = 0; i < size; i++) {
                        // Objects.equals treats two null ids as a match, so bound data with a null
                        // id updates the first stored item whose id is also null.
                        if (Objects.equals(adapter.dataList.get(i).getId(), data.getId())) {
                            // The flag is derived from the tag after the toggle: true once split
                            // mode is entered, false after switching back.
                            adapter.dataList.get(i).setSplitMargin(Objects.equals(chooseView.getTag(), "unSelect"));
                            // Stops at the first match; later items with the same id keep their
                            // old flag, and with no match nothing is changed.
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                ImageView chooseView = this.chooseView;
                MarginAdapter2 adapter = (MarginAdapter2) this.adapter;
                View fourLayout = this.fourLayout;
                XEditText materialLengthText = this.materialLengthText;
                XEditText upText = this.upText;
                XEditText downText = this.downText;
                XEditText leftText = this.leftText;
                XEditText rightText = this.rightText;
                RecyclerView.ViewHolder holder = this.holder;
                MountABCVariableResult data = (MountABCVariableResult) this.data;
                // Same toggle as type 0, applied to a MarginAdapter2 row.
                if (Objects.equals(chooseView.getTag(), "select")) {
                    chooseView.setTag("unSelect");
                    chooseView.setImageResource(2131623998);
                    fourLayout.setVisibility(View.VISIBLE);
                    materialLengthText.setVisibility(View.GONE);
                    upText.setText(materialLengthText.getText());
                    downText.setText(materialLengthText.getText());
                    leftText.setText(materialLengthText.getText());
                    rightText.setText(materialLengthText.getText());
                    MarginAdapter2.MarginChangeListener listener = adapter.listener;
                    if (listener != null) {
                        // MarginAdapter2's listener uses onMarginsChanged and onWidthChanged where
                        // MarginAdapter's uses onMarginsChange and onItemChange; the arguments are
                        // in the same order.
                        listener.onMarginsChanged(holder.getLayoutPosition(), String.valueOf(upText.getText()), String.valueOf(downText.getText()),
                                String.valueOf(leftText.getText()), String.valueOf(rightText.getText()));
                    }
                } else {
                    // The new tag is read again by the flag update below, so it must be set before
                    // that loop.
                    chooseView.setTag("select");
                    chooseView.setImageResource(2131623999);
                    fourLayout.setVisibility(View.GONE);
                    materialLengthText.setVisibility(View.VISIBLE);
                    MarginAdapter2.MarginChangeListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onWidthChanged(holder.getLayoutPosition(), String.valueOf(materialLengthText.getText()));
                    }
                }
                // keep the stored item's split-margin flag in step with the toggle
                List<MountABCVariableResult> variables = adapter.items;
                if (variables != null && variables.size() > 0) {
                    int size = variables.size();
                    for (int i = 0; i < size; i++) {
                        if (Objects.equals(adapter.items.get(i).getId(), data.getId())) {
                            adapter.items.get(i).setSplitMargin(Objects.equals(chooseView.getTag(), "unSelect"));
                            return;
                        }
                    }
                    return;
                }
                return;
            }
        }
    }
}
