/*
 * Small replacement of AndroidPicker WheelPicker's DatePicker, written for this project because no
 * registry here serves WheelPicker (com.github.gzuliyujiang.wheelpicker): a dialog at the bottom of
 * the screen with Cancel and OK above a DateWheelLayout. OK closes it and hands the picked date to
 * the OnDatePickedListener; Cancel closes it.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

/**
 * Unlike the library's DatePicker, which builds on its own ModalDialog with a title view and
 * getters for its cancel and OK views, this one is a plain Dialog. It has no title, and its two
 * buttons can't be reached from outside.
 */
public class DatePicker extends Dialog {
    private final DateWheelLayout wheelLayout;
    private OnDatePickedListener onDatePickedListener;

    public DatePicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button(activity, android.R.string.cancel, padding);
        cancel.setOnClickListener(v -> dismiss());
        TextView ok = button(activity, android.R.string.ok, padding);
        ok.setGravity(Gravity.END);
        ok.setOnClickListener(v -> pick());
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);
        wheelLayout = new DateWheelLayout(activity);
        wheelLayout.setPadding(padding, 0, padding, padding);
        root.addView(wheelLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

    private void pick() {
        dismiss();
        if (onDatePickedListener != null) {
            onDatePickedListener.onDatePicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(),
                    wheelLayout.getSelectedDay());
        }
    }

    private static TextView button(Activity activity, int textId, int padding) {
        TextView button = new TextView(activity);
        button.setText(textId);
        button.setTextSize(16);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }
}
