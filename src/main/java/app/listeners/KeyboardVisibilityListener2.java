/*
 * Watches the window's visible display frame on every global layout pass and reports large height
 * changes to a callback: a drop of more than 200 px calls it with true, a rise of more than 200 px
 * calls it with false. The Rect and the height holder are supplied by the caller and mutated here,
 * so the baseline height persists across passes and is shared with anyone else holding the same
 * IntRef. Both switch cases run the same steps, so the branch value does not change the outcome.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class KeyboardVisibilityListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    // 决定执行哪个分支
    public final int branch;
    public final View rootView;
    /**
     * Reused as the output buffer for getWindowVisibleDisplayFrame on every pass, so no Rect is
     * allocated per layout.
     */
    public final Rect visibleFrame;
    /**
     * Zero means no baseline yet; the baseline moves only on the first pass and when a change
     * passes the threshold, so small changes add up: from 2000, a pass at 1900 reports nothing and
     * keeps 2000, and a later pass at 1750 gives 250 and reports true.
     */
    public final Ref.IntRef lastHeight;
    public final Function1<Boolean, Unit> onChange;

    public KeyboardVisibilityListener2(View rootView, Rect visibleFrame, Ref.IntRef lastHeight, Function1<Boolean, Unit> onChange, int type) {
        this.branch = type;
        this.rootView = rootView;
        this.visibleFrame = visibleFrame;
        this.lastHeight = lastHeight;
        this.onChange = onChange;
    }

    @Override
    public void onGlobalLayout() {
        switch(branch) {
            case 0: {
                // 可见高度变化超过 200px 视为键盘弹出或收起
                rootView.getWindowVisibleDisplayFrame(visibleFrame);
                int currentHeight = visibleFrame.height();
                // The first measured pass only records the baseline and reports nothing, since
                // there is no earlier height to compare against.
                if (lastHeight.element == 0) {
                    lastHeight.element = currentHeight;
                    return;
                } else {
                    // Positive when the visible area shrank; for example, a baseline of 1800 and a
                    // current height of 1100 gives 700, which reports true and moves the baseline
                    // to 1100, and returning to 1800 then gives -700 and reports false.
                    int heightDiff = lastHeight.element - currentHeight;
                    if (heightDiff > 200) {
                        onChange.invoke(true);
                        lastHeight.element = currentHeight;
                        return;
                    } else if (heightDiff < -200) {
                        onChange.invoke(false);
                        lastHeight.element = currentHeight;
                        return;
                    }
                }
                return;
            }
            // Repeats case 0 step for step, so every branch value other than 0 behaves exactly
            // like 0.
            default: {
                rootView.getWindowVisibleDisplayFrame(visibleFrame);
                int currentHeight = visibleFrame.height();
                if (lastHeight.element == 0) {
                    lastHeight.element = currentHeight;
                    return;
                } else {
                    int heightDiff = lastHeight.element - currentHeight;
                    if (heightDiff > 200) {
                        onChange.invoke(true);
                        lastHeight.element = currentHeight;
                        return;
                    } else if (heightDiff < -200) {
                        onChange.invoke(false);
                        lastHeight.element = currentHeight;
                        return;
                    }
                }
                return;
            }
        }
    }
}
