/*
 * Handles backward steps on the frame selection screen for a shared FrameSelectFragment, with the
 * branch chosen by mode. Mode 0 moves the photo set's current frame back by one, clamped at 0,
 * re-shows the next button and updates the adapter highlight, the selection and the page label.
 * Other modes lower pendingPos, never below 1, show it in the label, hide the reset button and
 * point the current frame at the last frame in the list.
 */
package app.frame.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.adapter.FrameSelectAdapter;
import com.belrofen.frame.R;
import app.colorboard.databinding.FrameSelectBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FramePrevClickListener implements View.OnClickListener {
    public final FrameSelectFragment fragment;
    public final int mode;

    public FramePrevClickListener(FrameSelectFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FrameSelectFragment frameSelectFragment = this.fragment;
                Intrinsics.checkNotNullParameter(frameSelectFragment, "this$0");
                // Nothing happens with zero or one frame. For example, at position 0 of 3 frames
                // the step gives -1, which the clamp turns back to 0.
                if (frameSelectFragment.photoSet.getFrameResultList().size() <= 1) {
                    return;
                }
                frameSelectFragment.photoSet.setCurrentFramePos(frameSelectFragment.photoSet.getCurrentFramePos() - 1);
                if (frameSelectFragment.photoSet.getCurrentFramePos() < 0) {
                    frameSelectFragment.photoSet.setCurrentFramePos(0);
                }
                // The next button is made visible because, with more than one frame, a later frame
                // always exists after stepping back. The label then shows the one-based position.
                ViewBinding u10 = frameSelectFragment.binding;
                Intrinsics.checkNotNull(u10);
                ((FrameSelectBinding) u10).nextButton.setVisibility(View.VISIBLE);
                FrameSelectAdapter i11 = frameSelectFragment.frameAdapter;
                if (i11 != null) {
                    i11.setSelectedPosition(frameSelectFragment.photoSet.getCurrentFramePos());
                }
                frameSelectFragment.updateCurrentSelection();
                ViewBinding u11 = frameSelectFragment.binding;
                Intrinsics.checkNotNull(u11);
                ((FrameSelectBinding) u11).pageText.setText(frameSelectFragment.getString(R.string.frame) + frameSelectFragment.frameNumberPrefix + (frameSelectFragment.photoSet.getCurrentFramePos() + 1));
                return;
            default:
                FrameSelectFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // pendingPos counts down with a floor of 1: 3 becomes 2, while 1 or 2 both end at
                // 1. The current frame is then set to the last index, independent of pendingPos.
                fragment.pendingPos--;
                if (fragment.pendingPos <= 1) {
                    fragment.pendingPos = 1;
                }
                ViewBinding u13 = fragment.binding;
                Intrinsics.checkNotNull(u13);
                ((FrameSelectBinding) u13).pageText.setText(fragment.getString(R.string.frame) + fragment.frameNumberPrefix + fragment.pendingPos);
                ViewBinding u14 = fragment.binding;
                Intrinsics.checkNotNull(u14);
                ((FrameSelectBinding) u14).resetButton.setVisibility(View.GONE);
                fragment.photoSet.setCurrentFramePos(fragment.photoSet.getFrameResultList().size() - 1);
                FrameSelectAdapter i13 = fragment.frameAdapter;
                if (i13 != null) {
                    i13.setSelectedPosition(fragment.photoSet.getCurrentFramePos());
                }
                fragment.updateCurrentSelection();
                return;
        }
    }
}
