/*
 * Never consumes a touch: returning false lets the view's own touch handling run afterwards.
 */
package com.belrofen.frame.activities;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
