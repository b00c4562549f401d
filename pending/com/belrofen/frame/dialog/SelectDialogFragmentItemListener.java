/*
 * Routes a list item click to a static handler and passes parent, row view, position and id
 * through unchanged. Modes 0 and 1 go to the phone and email handlers of SelectDialogFragment, and
 * other modes go to MyConfirmSaveFragment.onIterationItemClick.
 */
package com.belrofen.frame.dialog;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;

public final class SelectDialogFragmentItemListener implements AdapterView.OnItemClickListener {
    public final int mode;
    /**
     * Typed as DialogFragment so that it can hold either fragment class; the cast in onItemClick
     * must match the mode, or the click throws ClassCastException.
     */
    public final DialogFragment fragment;

    public SelectDialogFragmentItemListener(DialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                SelectDialogFragment.onPhoneItemClick((SelectDialogFragment) fragment, parent, view, position, id);
                break;
            case 1:
                SelectDialogFragment.onEmailItemClick((SelectDialogFragment) fragment, parent, view, position, id);
                break;
            default:
                MyConfirmSaveFragment.onIterationItemClick((MyConfirmSaveFragment) fragment, parent, view, position, id);
                break;
        }
    }
}
