/*
 * Serves as a touch listener for two unrelated owners, and mode decides how the untyped target and
 * extra are cast. Mode 0 treats them as a BaseFragmentDialog and its Activity; any other value
 * treats them as a GestureOwner and its GestureDetector. A mismatched pair fails with
 * ClassCastException on the first touch.
 */
package com.belrofen.frame.dialog;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import internal.Intrinsics;

import gesture.GestureCallback;
import gesture.GestureOwner;

/**
 * 处理两个类的事情。 [BaseFragmentDialog] [GestureOwner]
 */
public final class DialogTouchListener implements View.OnTouchListener {

    public final Object target;
    public final Object extra;
    public final int mode;

    public DialogTouchListener(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode){
            case 0: return BaseFragmentDialog.onOutsideTouch((BaseFragmentDialog) target, (Activity) extra, view, event);
            case 1:
            default: {
                GestureOwner owner = (GestureOwner) target;
                GestureDetector mDetector = (GestureDetector) extra;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(mDetector, "$mDetector");
                GestureCallback mGestureCallback = owner.gestureCallback;
                // The owner's callback, when set, hears about each touch before the detector runs,
                // so it is told even about events the detector does not handle.
                if (mGestureCallback != null) {
                    mGestureCallback.onTouchStart();
                }
                return mDetector.onTouchEvent(event);
            }
        }
    }


}
