/*
 * Routes a click to one of two static handlers on WorkOrderShowPopupView, passing along the stored
 * popup view: a kind of 0 goes to onBackClick, and any other kind goes to onCmClick.
 */
package com.belrofen.frame.dialog;

import android.view.View;

public final class WorkOrderPopupClickListener implements View.OnClickListener {

    public final int kind;
    public final WorkOrderShowPopupView popupView;

    public WorkOrderPopupClickListener(WorkOrderShowPopupView showPopupView, int kind) {
        this.kind = kind;
        this.popupView = showPopupView;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                WorkOrderShowPopupView.onBackClick(popupView, view);
                break;
            default:
                WorkOrderShowPopupView.onCmClick(popupView, view);
                break;
        }
    }


}
