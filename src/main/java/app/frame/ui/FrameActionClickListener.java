/*
 * Handles two kinds of click on the frame selection screen, chosen by mode, and acts on a shared
 * FrameSelectFragment. Mode 0 toggles the fragment's hasMore flag. One direction restores the full
 * love icon, enables the love button, clears sortOrder and turns on delete mode in the tag view.
 * The other direction turns delete mode off, swaps the icon, disables the button, then either
 * empties the activity's outer frame list or reloads outer frames from page 1. Any other mode
 * steps the photo set's current frame forward by one and updates the adapter highlight, the
 * fragment's selection and the page label.
 */
package app.frame.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.adapter.FrameListAdapter;
import app.adapter.FrameSelectAdapter;
import com.belrofen.frame.R;
import app.colorboard.databinding.FrameSelectBinding;

import com.belrofen.frame.activities.FrameMainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FrameActionClickListener implements View.OnClickListener {
    public final FrameSelectFragment fragment;
    /**
     * Picks the branch in onClick: 0 runs the love/delete toggle, and any other value runs the
     * next-frame step.
     */
    public final int mode;

    public FrameActionClickListener(FrameSelectFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FrameSelectFragment frameSelectFragment = this.fragment;
                Intrinsics.checkNotNullParameter(frameSelectFragment, "this$0");
                // When hasMore is true, this click flips it to false first, so the next click
                // takes the other branch.
                if (frameSelectFragment.hasMore) {
                    frameSelectFragment.hasMore = false;
                    FrameMainActivity frameMainActivity = frameSelectFragment.mActivity;
                    FrameMainActivity frameMainActivity2 = frameMainActivity;
                    FrameMainActivity frameMainActivity3 = null;
                    // An unset mActivity makes the Kotlin runtime throw here, so the dereference
                    // below only runs with a real activity.
                    if (frameMainActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        frameMainActivity2 = null;
                    }
                    frameMainActivity2.getViewBinding().contentBinding.loveIcon.setImageResource(R.mipmap.zlove_full);
                    FrameMainActivity frameMainActivity4 = frameSelectFragment.mActivity;
                    FrameMainActivity frameMainActivity5 = frameMainActivity4;
                    if (frameMainActivity4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        frameMainActivity5 = null;
                    }
                    frameMainActivity5.getViewBinding().contentBinding.loveButton.setEnabled(true);
                    // Clearing sortOrder drops the value the other branch stored. Delete mode is
                    // both flagged and applied before refresh, so the tag view redraws with delete
                    // controls shown.
                    frameSelectFragment.sortOrder = null;
                    ViewBinding u10 = frameSelectFragment.binding;
                    Intrinsics.checkNotNull(u10);
                    ((FrameSelectBinding) u10).tagView.showDelete = true;
                    ViewBinding u11 = frameSelectFragment.binding;
                    Intrinsics.checkNotNull(u11);
                    ((FrameSelectBinding) u11).tagView.setDeleteMode(true);
                    ViewBinding u12 = frameSelectFragment.binding;
                    Intrinsics.checkNotNull(u12);
                    ((FrameSelectBinding) u12).tagView.refresh();
                    return;
                }
                ViewBinding u13 = frameSelectFragment.binding;
                Intrinsics.checkNotNull(u13);
                ((FrameSelectBinding) u13).tagView.showDelete = false;
                ViewBinding u14 = frameSelectFragment.binding;
                Intrinsics.checkNotNull(u14);
                ((FrameSelectBinding) u14).tagView.setDeleteMode(false);
                // Delete mode goes off before hasMore turns true, and the love button stays
                // disabled while this state holds.
                frameSelectFragment.hasMore = true;
                FrameMainActivity frameMainActivity6 = frameSelectFragment.mActivity;
                FrameMainActivity frameMainActivity7 = frameMainActivity6;
                if (frameMainActivity6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    frameMainActivity7 = null;
                }
                frameMainActivity7.getViewBinding().contentBinding.loveIcon.setImageResource(R.mipmap.zlove);
                FrameMainActivity frameMainActivity8 = frameSelectFragment.mActivity;
                FrameMainActivity frameMainActivity9 = frameMainActivity8;
                if (frameMainActivity8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    frameMainActivity9 = null;
                }
                frameMainActivity9.getViewBinding().contentBinding.loveButton.setEnabled(false);
                // sortOrder takes the value from getMOutLovesIds. When that is null, nothing is
                // loaded: the activity's outer frame list is emptied and the outer adapter, if
                // present, is redrawn.
                frameSelectFragment.sortOrder = frameSelectFragment.photoSet.getMOutLovesIds();
                if (frameSelectFragment.sortOrder == null) {
                    FrameMainActivity frameMainActivity3 = null;
                    FrameMainActivity frameMainActivity10 = frameSelectFragment.mActivity;
                    if (frameMainActivity10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    } else {
                        frameMainActivity3 = frameMainActivity10;
                    }
                    frameMainActivity3.getOutFrameList().clear();
                    FrameListAdapter o = frameSelectFragment.outerAdapter;
                    if (o != null) {
                        o.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                // With a non-null sortOrder, paging restarts at page 1 with loadMode 1 before
                // loadOuterFrames runs.
                frameSelectFragment.pageIndex = 1;
                frameSelectFragment.loadMode = 1;
                frameSelectFragment.loadOuterFrames();
                return;
            default:
                FrameSelectFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // No step is taken when the list holds zero or one frame, or when the current
                // frame is already the last. For example, with 3 frames nothing happens at
                // position 2, and position 1 moves to 2.
                if (fragment.photoSet.getFrameResultList().size() <= 1 || fragment.photoSet.getCurrentFramePos() == fragment.photoSet.getFrameResultList().size() - 1) {
                    return;
                }
                fragment.photoSet.setCurrentFramePos(fragment.photoSet.getCurrentFramePos() + 1);
                // The step forward is capped at the last frame.
                if (fragment.photoSet.getCurrentFramePos() > fragment.photoSet.getFrameResultList().size() - 1) {
                    fragment.photoSet.setCurrentFramePos(fragment.photoSet.getFrameResultList().size() - 1);
                }
                FrameSelectAdapter i12 = fragment.frameAdapter;
                if (i12 != null) {
                    i12.setSelectedPosition(fragment.photoSet.getCurrentFramePos());
                }
                // updateCurrentSelection runs after the adapter highlight has moved. The label is
                // then rebuilt from R.string.frame, frameNumberPrefix and the one-based position,
                // so position 2 reads as frame 3.
                fragment.updateCurrentSelection();
                ViewBinding u15 = fragment.binding;
                Intrinsics.checkNotNull(u15);
                ((FrameSelectBinding) u15).pageText.setText(fragment.getString(R.string.frame) + fragment.frameNumberPrefix + (fragment.photoSet.getCurrentFramePos() + 1));
                return;
        }
    }
}
