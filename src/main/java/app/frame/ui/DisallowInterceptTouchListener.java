/*
 * On each touch of the view it is attached to, asks the view's parent to stop intercepting touch
 * events, then returns false so the view still handles the event.
 */
package app.frame.ui;

import android.view.MotionEvent;
import android.view.View;

public final class DisallowInterceptTouchListener implements View.OnTouchListener {
    public final int mode;

    public DisallowInterceptTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            default:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
        }
    }
}
