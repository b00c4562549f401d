/*
 * A click listener whose onClick does nothing, whatever view is tapped.
 */
package app.listeners;

import android.view.View;


public final class ResultPlusEmptyClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
