/*
 * Covers the even-numbered pay method handlers of MyPayMethodDialog, while PayMethodButtonListener
 * covers the odd ones. Mode 0 calls selectPayMethod0, 1 calls selectPayMethod2, 2 calls
 * selectPayMethod4 and any other value selectPayMethod6, each given the held dialog, the item list
 * and the clicked view.
 */
package com.belrofen.frame.dialog;

import android.view.View;

import java.util.List;

public final class PayMethodClickListener implements View.OnClickListener {
    public final int mode;
    public final MyPayMethodDialog dialog;
    public final List items;

    public PayMethodClickListener(MyPayMethodDialog dialog, List items, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MyPayMethodDialog.selectPayMethod0(dialog, items, view);
                break;
            case 1:
                MyPayMethodDialog.selectPayMethod2(dialog, items, view);
                break;
            case 2:
                MyPayMethodDialog.selectPayMethod4(dialog, items, view);
                break;
            default:
                MyPayMethodDialog.selectPayMethod6(dialog, items, view);
                break;
        }
    }
}
