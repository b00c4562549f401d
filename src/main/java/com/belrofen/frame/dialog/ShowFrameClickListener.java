/*
 * Calls ShowFrameDialog.savePicClick for mode 0 and loveClick for any other mode, passing the
 * dialog captured at construction and the clicked view; ShowFrameButtonListener covers share and
 * dismiss.
 */
package com.belrofen.frame.dialog;

import android.view.View;

public final class ShowFrameClickListener implements View.OnClickListener {
    public final ShowFrameDialog dialog;
    public final int mode;

    public ShowFrameClickListener(ShowFrameDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ShowFrameDialog.savePicClick(dialog, view);
                break;
            }
            default: {
                ShowFrameDialog.loveClick(dialog, view);
                break;
            }
        }
    }
}
