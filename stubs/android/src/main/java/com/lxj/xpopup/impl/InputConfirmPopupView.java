/*
 * Small replacement of XPopup's InputConfirmPopupView, written for this project because no
 * registry here serves XPopup (com.lxj.xpopup): a centred box with a title, a text field and
 * Cancel/OK; OK hands the text typed to the OnInputConfirmListener and closes the popup when
 * popupInfo.autoDismiss is set, Cancel closes it.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Builds its content in code: an optional title, a single-line field and Cancel/OK buttons. OK
 * passes the field's text to the listener, then dismisses when popupInfo is null or autoDismiss is
 * TRUE.
 */
public class InputConfirmPopupView extends CenterPopupView {

    private CharSequence title;
    private OnInputConfirmListener listener;
    private EditText editText;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setListener(OnInputConfirmListener listener) {
        this.listener = listener;
    }

    /** The text field; null before the popup is first shown. */
    public EditText getEditText() {
        return editText;
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.8f);
    }

    @Override
    protected View createImplView(ViewGroup parent) {
        float density = getResources().getDisplayMetrics().density;
        int padding = Math.round(20 * density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(XPopupUtils.getScreenWidth(getContext()) * 2 / 3);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setTextColor(Color.BLACK);
            box.addView(titleView);
        }
        editText = new EditText(getContext());
        editText.setSingleLine(true);
        box.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        TextView cancel = button(android.R.string.cancel, padding);
        // Cancel only dismisses in this stub, while XPopup's version also takes an
        // OnCancelListener through setListener and calls it.
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = button(android.R.string.ok, padding);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(editText.getText().toString());
            }
            if (popupInfo == null || Boolean.TRUE.equals(popupInfo.autoDismiss)) {
                dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);
        return box;
    }

    private TextView button(int textId, int padding) {
        TextView button = new TextView(getContext());
        button.setText(textId);
        button.setTextSize(16);
        button.setPadding(padding, padding / 2, 0, 0);
        return button;
    }
}
