/*
 * Dispatches a click to one of four static MyFullScreenDialog handlers chosen by the final mode
 * field: 0 calls onCloseClick, 1 onConfirmClick, 2 onSaveClick and anything else onCancelClick,
 * each receiving the held dialog and the clicked view.
 */
package com.belrofen.frame.dialog;

import android.view.View;

public final class FullScreenClickListener implements View.OnClickListener{
    public final int mode;
    public final MyFullScreenDialog dialog;

    public FullScreenClickListener(MyFullScreenDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MyFullScreenDialog.onCloseClick(dialog, view);
                break;
            case 1:
                MyFullScreenDialog.onConfirmClick(dialog, view);
                break;
            case 2:
                MyFullScreenDialog.onSaveClick(dialog, view);
                break;
            default:
                MyFullScreenDialog.onCancelClick(dialog, view);
                break;
        }
    }
}
