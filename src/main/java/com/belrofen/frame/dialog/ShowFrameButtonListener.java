/*
 * Calls ShowFrameDialog.shareClick for mode 0 and dismissClick for any other mode, passing the
 * dialog captured at construction and the clicked view.
 */
package com.belrofen.frame.dialog;

import android.view.View;

public final class ShowFrameButtonListener implements View.OnClickListener {

    public final ShowFrameDialog dialog;
    /**
     * Set once in the constructor; every value other than 0 means dismissClick.
     */
    public final int mode;

    public ShowFrameButtonListener(ShowFrameDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ShowFrameDialog.shareClick(dialog, view);
                break;
            }
            default: {
                ShowFrameDialog.dismissClick(dialog, view);
                break;
            }
        }
    }
}
