/*
 * Dispatches a click to one of four static MyConfirmSaveFragment handlers, each given the held
 * fragment and the clicked view: mode 0 calls onClearFocusClick, 1 calls onDismissClick and 2
 * calls onIterationPickDateClick.
 */
package com.belrofen.frame.dialog;

import android.view.View;

public final class ConfirmSaveClickListener implements View.OnClickListener {
    public final int mode;
    public final MyConfirmSaveFragment fragment;

    public ConfirmSaveClickListener(MyConfirmSaveFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MyConfirmSaveFragment.onClearFocusClick(fragment, view);
                break;
            case 1:
                MyConfirmSaveFragment.onDismissClick(fragment, view);
                break;
            case 2:
                MyConfirmSaveFragment.onIterationPickDateClick(fragment, view);
                break;
            default:
                // Every value above 2 or below 0 reaches onSubmitClick, so an unexpected mode
                // still ends in a submit call rather than being ignored.
                MyConfirmSaveFragment.onSubmitClick(fragment, view);
                break;
        }
    }
}
