/*
 * Forwards a click with the held SelectDialogFragment to onHideKeyboardClick when mode is 0, and
 * to onDismissClick for every other mode value.
 */
package com.belrofen.frame.dialog;

import android.view.View;

public final class SelectDialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so an instance always calls the same handler.
     */
    public final int mode;
    public final SelectDialogFragment fragment;

    public SelectDialogClickListener(SelectDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SelectDialogFragment.onHideKeyboardClick(fragment, view);
                break;
            default:
                SelectDialogFragment.onDismissClick(fragment, view);
                break;
        }
    }
}
