/*
 * Small replacement of XPopup's LoadingPopupView, written for this project because no registry
 * here serves XPopup (com.lxj.xpopup): a centred dark box with a spinner (Style.Spinner, a
 * LoadingView) or a progress bar (Style.ProgressBar) and, when set, a title below it.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.widget.LoadingView;

/**
 * Builds a dark rounded box holding a LoadingView, a ProgressBar and a title view. update() shows
 * the one matching style, hides an empty title, and does nothing until createImplView has made the
 * views, which then calls it.
 */
public class LoadingPopupView extends CenterPopupView {

    public enum Style {
        Spinner, ProgressBar
    }

    private CharSequence title;
    private Style style = Style.Spinner;
    private TextView titleView;
    private View spinner;
    private View progressBar;

    public LoadingPopupView(Context context) {
        super(context);
    }

    /** The text shown under the spinner; null or empty shows none. */
    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        update();
        return this;
    }

    public LoadingPopupView setStyle(Style style) {
        this.style = style == null ? Style.Spinner : style;
        update();
        return this;
    }

    @Override
    protected View createImplView(ViewGroup parent) {
        float density = getResources().getDisplayMetrics().density;
        int padding = Math.round(20 * density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(12 * density);
        box.setBackground(background);
        spinner = new LoadingView(getContext());
        box.addView(spinner);
        progressBar = new ProgressBar(getContext());
        box.addView(progressBar);
        titleView = new TextView(getContext());
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(15);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, Math.round(12 * density), 0, 0);
        box.addView(titleView);
        update();
        return box;
    }

    private void update() {
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        spinner.setVisibility(style == Style.Spinner ? VISIBLE : GONE);
        progressBar.setVisibility(style == Style.ProgressBar ? VISIBLE : GONE);
    }
}
