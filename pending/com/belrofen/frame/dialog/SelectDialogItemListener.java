/*
 * Sends an AdapterView item click, with the held fragment, to SelectDialogFragment: mode 0 to
 * onContactItemClick, 1 to onNameItemClick and other values to onNumberItemClick. Position and id
 * pass through unchanged, so the handlers work out which row was picked.
 */
package com.belrofen.frame.dialog;

import android.view.View;
import android.widget.AdapterView;

public final class SelectDialogItemListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final SelectDialogFragment fragment;

    public SelectDialogItemListener(SelectDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                SelectDialogFragment.onContactItemClick(fragment, parent, view, position, id);
                break;
            case 1:
                SelectDialogFragment.onNameItemClick(fragment, parent, view, position, id);
                break;
            default:
                SelectDialogFragment.onNumberItemClick(fragment, parent, view, position, id);
                break;
        }
    }
}
