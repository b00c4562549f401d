/*
 * Flips the visibility of two layouts on each click, in a direction fixed by mode. Mode 0 hides
 * the first layout and shows the second, and any other mode shows the first and hides the second.
 * These match SizeRoundToggleListener's default branch and its mode 1 respectively.
 */
package app.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SizeTwoToggleListener implements View.OnClickListener {
    public final ConstraintLayout firstView;
    public final ConstraintLayout secondView;
    public final int mode;

    /**
     * cl becomes firstView, cl1 becomes secondView, and i becomes mode.
     */
    public SizeTwoToggleListener(ConstraintLayout cl, ConstraintLayout cl1, int i) {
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
                Intrinsics.checkNotNullParameter(first, "$clSizeTwoShow");
                Intrinsics.checkNotNullParameter(second, "$clSizeTwo");
                // Sets GONE (8) on the first layout and VISIBLE (0) on the second.
                first.setVisibility(8);
                second.setVisibility(0);
                return;
            }
            default: {
                View first = this.firstView;
                View second = this.secondView;
                Intrinsics.checkNotNullParameter(first, "$clRoundModify");
                Intrinsics.checkNotNullParameter(second, "$clRound");
                // Reverse of mode 0. Repeated clicks leave the same state.
                first.setVisibility(0);
                second.setVisibility(8);
                return;
            }
        }
    }
}
