/*
 * Forwards a click to a static WorkOrderShowPopupView handler with the popup held here: mode 0
 * calls onCloseClick, 1 onConfirmClick and any other value onInchClick.
 */
package com.belrofen.frame.dialog;

import android.view.View;

public final class WorkOrderClickListener implements View.OnClickListener {
    public final int mode;
    public final WorkOrderShowPopupView view;

    public WorkOrderClickListener(WorkOrderShowPopupView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The field named view is the popup, and the parameter v is the widget that was clicked.
        switch (mode) {
            case 0:
                WorkOrderShowPopupView.onCloseClick(view, v);
                break;
            case 1:
                WorkOrderShowPopupView.onConfirmClick(view, v);
                break;
            default:
                WorkOrderShowPopupView.onInchClick(view, v);
                break;
        }
    }
}
