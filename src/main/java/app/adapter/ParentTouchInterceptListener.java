/*
 * Keeps the parent of the touched view from taking over the gesture on every touch event, while
 * leaving the event unconsumed.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;


public final class ParentTouchInterceptListener implements View.OnTouchListener {
    public final int type;

    public ParentTouchInterceptListener(int i) {
        this.type = i;
    }

    // keeps the parent from intercepting the touch gesture
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event to the view's other handlers. The type value
                // changes nothing, because both branches do the same work.
                return false;
            default:
                {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
        }
    }
}
