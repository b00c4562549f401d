/*
 * Sends a click with the held MyFullScreenDialog to onBackClick for mode 0, onResetClick for mode
 * 1 and onSubmitClick for any other mode; the mode never changes after construction.
 */
package com.belrofen.frame.dialog;

import android.view.View;

public final class FullScreenButtonListener implements View.OnClickListener{
    public final int mode;
    public final MyFullScreenDialog dialog;

    public FullScreenButtonListener(MyFullScreenDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MyFullScreenDialog.onBackClick(dialog, view);
                break;
            case 1:
                MyFullScreenDialog.onResetClick(dialog, view);
                break;
            default:
                MyFullScreenDialog.onSubmitClick(dialog, view);
                break;
        }
    }
}
