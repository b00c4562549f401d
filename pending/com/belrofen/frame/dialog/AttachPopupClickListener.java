/*
 * Routes a click to one of two static CustomAttachPopup handlers, passing the popup given at
 * construction and the clicked view: mode 0 selects onStateZeroClick, and every other value
 * selects onStateOneClick.
 */
package com.belrofen.frame.dialog;

import android.view.View;

public final class AttachPopupClickListener implements View.OnClickListener {

    public final int mode;
    public final CustomAttachPopup host;

    public AttachPopupClickListener(CustomAttachPopup host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CustomAttachPopup.onStateZeroClick(host, view);
                break;
            default:
                CustomAttachPopup.onStateOneClick(host, view);
                break;
        }
    }
}
