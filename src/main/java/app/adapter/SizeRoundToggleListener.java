/*
 * Flips the visibility of two layouts on each click, in a direction fixed by mode. Mode 1 shows
 * the first layout and hides the second, and every other mode does the reverse. Nothing here flips
 * them back, so each click repeats the same result.
 */
package app.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SizeRoundToggleListener implements View.OnClickListener {
    public final ConstraintLayout firstView;
    public final ConstraintLayout secondView;
    public final int mode;

    /**
     * cl becomes firstView, cl1 becomes secondView, and i becomes mode.
     */
    public SizeRoundToggleListener(ConstraintLayout cl, ConstraintLayout cl1, int i) {
        this.mode = i;
        this.firstView = cl;
        this.secondView = cl1;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                View first = this.firstView;
                View second = this.secondView;
                Intrinsics.checkNotNullParameter(first, "$clSizeOneShow");
                Intrinsics.checkNotNullParameter(second, "$clSizeOne");
                // 8 is View.GONE and 0 is View.VISIBLE, so the first layout is hidden and the
                // second shown.
                first.setVisibility(8);
                second.setVisibility(0);
                return;
            }
            case 1: {
                View first = this.firstView;
                View second = this.secondView;
                Intrinsics.checkNotNullParameter(first, "$clRoundModify");
                Intrinsics.checkNotNullParameter(second, "$clRound");
                // The opposite direction: the first layout is shown and the second hidden.
                first.setVisibility(0);
                second.setVisibility(8);
                return;
            }
            default: {
                View first = this.firstView;
                View second = this.secondView;
                Intrinsics.checkNotNullParameter(first, "$clSizeTwoShow");
                Intrinsics.checkNotNullParameter(second, "$clSizeTwo");
                // Same effect as mode 0, applied to whatever pair was passed in.
                first.setVisibility(8);
                second.setVisibility(0);
                return;
            }
        }
    }
}
