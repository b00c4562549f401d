/*
 * Watches layout passes of a root view and reports through a boolean callback when the window's
 * visible height changes sharply, as it does when a soft keyboard opens or closes. On each pass it
 * refills the shared Rect with the visible frame and compares that frame's height with the one
 * kept in lastHeight. It calls back only on a jump of more than 200 pixels. All three mode values
 * run the same steps; mode only selects the switch branch. The IntRef is held by reference, so
 * whoever created it sees each update.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.belrofen.frame.activities.PrepareStickActivity;
import com.belrofen.frame.activities.WorkOrderGenerateActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final View rootView0;
    public final Rect visibleRect0;
    /**
     * Height at the last callback, or 0 before the first layout pass; 0 is read as not yet
     * measured.
     */
    public final Ref.IntRef lastHeight0;
    public final Function1 onChange0;

    public KeyboardVisibilityListener(View view, Rect rect, Ref.IntRef lastHeight, Function1 function1, int i) {
        this.mode = i;
        this.rootView0 = view;
        this.visibleRect0 = rect;
        this.lastHeight0 = lastHeight;
        this.onChange0 = function1;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                View view = this.rootView0;
                Rect rect = this.visibleRect0;
                Ref.IntRef lastHeight = this.lastHeight0;
                Function1 function1 = this.onChange0;
                Intrinsics.checkNotNullParameter(view, "$rootView");
                Intrinsics.checkNotNullParameter(rect, "$r");
                Intrinsics.checkNotNullParameter(lastHeight, "$lastHeight");
                Intrinsics.checkNotNullParameter(function1, "$onChange");
                // getWindowVisibleDisplayFrame writes into the shared Rect, so the same object is
                // reused on every layout pass.
                view.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                int i2 = lastHeight.element;
                // The first pass only records a baseline, so the initial layout never fires a
                // callback.
                if (i2 == 0) {
                    lastHeight.element = height;
                    return;
                }
                // A positive value means the visible area shrank. Example: baseline 1800 and now
                // 1000 gives 800, above 200, so true is sent and 1000 becomes the baseline; going
                // back to 1800 gives -800 and sends false.
                int i3 = i2 - height;
                if (i3 > 200) {
                    function1.invoke(Boolean.TRUE);
                    lastHeight.element = height;
                    return;
                } else if (i3 < -200) {
                    function1.invoke(Boolean.FALSE);
                    lastHeight.element = height;
                    return;
                } else {
                    // Small changes do not move the baseline, so drift adds up: 1800, then 1700,
                    // then 1550 sends true at 1550, since 1800 minus 1550 is 250.
                    return;
                }
            case 1:
                View view2 = this.rootView0;
                Rect rect2 = this.visibleRect0;
                Ref.IntRef lastHeight2 = this.lastHeight0;
                Function1 function12 = this.onChange0;
                Intrinsics.checkNotNullParameter(view2, "$rootView");
                Intrinsics.checkNotNullParameter(rect2, "$r");
                Intrinsics.checkNotNullParameter(lastHeight2, "$lastHeight");
                Intrinsics.checkNotNullParameter(function12, "$onChange");
                view2.getWindowVisibleDisplayFrame(rect2);
                int height2 = rect2.height();
                int i5 = lastHeight2.element;
                if (i5 == 0) {
                    lastHeight2.element = height2;
                    return;
                }
                int i6 = i5 - height2;
                if (i6 > 200) {
                    function12.invoke(Boolean.TRUE);
                    lastHeight2.element = height2;
                    return;
                } else if (i6 < -200) {
                    function12.invoke(Boolean.FALSE);
                    lastHeight2.element = height2;
                    return;
                } else {
                    return;
                }
            default:
                View view3 = this.rootView0;
                Rect rect3 = this.visibleRect0;
                Ref.IntRef lastHeight3 = this.lastHeight0;
                Function1 function13 = this.onChange0;
                Intrinsics.checkNotNullParameter(view3, "$rootView");
                Intrinsics.checkNotNullParameter(rect3, "$r");
                Intrinsics.checkNotNullParameter(lastHeight3, "$lastHeight");
                Intrinsics.checkNotNullParameter(function13, "$onChange");
                view3.getWindowVisibleDisplayFrame(rect3);
                int height3 = rect3.height();
                int i8 = lastHeight3.element;
                if (i8 == 0) {
                    lastHeight3.element = height3;
                    return;
                }
                int i9 = i8 - height3;
                if (i9 > 200) {
                    function13.invoke(Boolean.TRUE);
                    lastHeight3.element = height3;
                    return;
                } else if (i9 < -200) {
                    function13.invoke(Boolean.FALSE);
                    lastHeight3.element = height3;
                    return;
                } else {
                    return;
                }
        }
    }
}
