/*
 * Passes a click to MyPayMethodDialog with the dialog and item list captured at construction: mode
 * 0 reaches selectPayMethod1, 1 reaches selectPayMethod3, and any other value selectPayMethod5.
 */
package com.belrofen.frame.dialog;

import android.view.View;

import java.util.List;

public final class PayMethodButtonListener implements View.OnClickListener {
    public final int mode;
    public final MyPayMethodDialog dialog;
    /**
     * The same reference goes to the handler on every click, so the handler sees any changes made
     * to this list after construction.
     */
    public final List items;

    public PayMethodButtonListener(MyPayMethodDialog dialog, List items, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MyPayMethodDialog.selectPayMethod1(dialog, items, view);
                break;
            case 1:
                MyPayMethodDialog.selectPayMethod3(dialog, items, view);
                break;
            default:
                MyPayMethodDialog.selectPayMethod5(dialog, items, view);
                break;
        }
    }
}
