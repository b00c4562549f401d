/*
 * Companion to SelectClientItemClickListener for three more SelectClientPopupView handlers: mode 0
 * calls onAutoNameItemClick, 1 onAutoPhoneItemClick and other values onAutoNumberItemClick, each
 * given the popup, parent, row, position and id.
 */
package com.belrofen.frame.dialog;

import android.view.View;
import android.widget.AdapterView;

public final class SelectClientItemListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final SelectClientPopupView view;

    public SelectClientItemListener(SelectClientPopupView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                // this.view is the popup field, while the bare view is the row the user tapped.
                SelectClientPopupView.onAutoNameItemClick(this.view, parent, view, position, id);
                break;
            case 1:
                SelectClientPopupView.onAutoPhoneItemClick(this.view, parent, view, position, id);
                break;
            default:
                SelectClientPopupView.onAutoNumberItemClick(this.view, parent, view, position, id);
                break;
        }
    }
}
