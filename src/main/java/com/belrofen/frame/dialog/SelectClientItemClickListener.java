/*
 * Forwards an AdapterView item click, with the held SelectClientPopupView, to
 * onAutoContactItemClick for mode 0 and to onAutoEmailItemClick for all other modes.
 */
package com.belrofen.frame.dialog;

import android.view.View;
import android.widget.AdapterView;

public final class SelectClientItemClickListener implements AdapterView.OnItemClickListener{
    public final int mode;
    public final SelectClientPopupView view;

    public SelectClientItemClickListener(SelectClientPopupView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                // The parameter named view shadows the field, so this.view is the popup and view
                // is the clicked row.
                SelectClientPopupView.onAutoContactItemClick(this.view, parent, view, position, id);
                break;
            default:
                SelectClientPopupView.onAutoEmailItemClick(this.view, parent, view, position, id);
                break;
        }
    }
}
