/*
 * Forwards a click, together with the fragment held here, to a static MyConfirmSaveFragment
 * handler chosen by the mode fixed at construction: 0 calls onFirstPwdClick and 1 calls
 * onPickDateClick.
 */
package com.belrofen.frame.dialog;

import android.view.View;

public final class ConfirmSaveButtonListener implements View.OnClickListener {
    public final int mode;
    public final MyConfirmSaveFragment fragment;

    public ConfirmSaveButtonListener(MyConfirmSaveFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view){
        switch (mode) {
            case 0:
                MyConfirmSaveFragment.onFirstPwdClick(fragment, view);
                break;
            case 1:
                MyConfirmSaveFragment.onPickDateClick(fragment, view);
                break;
            default:
                // Any mode other than 0 or 1, including negatives, lands here.
                MyConfirmSaveFragment.onSecondPwdClick(fragment, view);
                break;
        }
    }
}
