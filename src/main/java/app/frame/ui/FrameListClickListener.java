/*
 * Routes item and child-view clicks from the frame selection screen's adapters into a shared
 * FrameSelectFragment and its FrameMainActivity. In mode 0, an item click on the outer frame list
 * either opens the outer-frame fragment for an already selected item, or selects an item that has
 * an id and asks the presenter for its detail. Other modes remove the tag at that index from mTags
 * and tagItems, recompute styleId and redraw. Child clicks on the chosen-frames list select or
 * delete a frame, keeping currentFramePos, pendingPos, the adapters and the page label in step.
 */
package app.frame.ui;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.FrameListAdapter;
import app.adapter.FrameSelectAdapter;
import com.belrofen.frame.R;
import app.colorboard.databinding.FrameSelectBinding;
import common.StringUtils;
import app.util.DebugLog;
import app.util.FramePriceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.presenter.FrameTypePresenter;
import com.belrofen.frame.mvp.result.FrameResult;
import com.belrofen.frame.mvp.result.FrameTypeResult;
import com.belrofen.frame.mvp.result.PhotoSetResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FrameListClickListener implements OnItemClickListener, OnItemChildClickListener {
    public final FrameSelectFragment fragment;
    /**
     * A value of 0 wires onItemClick to the outer frame list, and any other value wires it to the
     * tag list. onItemChildClick ignores mode.
     */
    public final int mode;

    public FrameListClickListener(FrameSelectFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i10) {
        switch (this.mode) {
            case 0:
                FrameSelectFragment frameSelectFragment = this.fragment;
                Intrinsics.checkNotNullParameter(frameSelectFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                FrameMainActivity frameMainActivity = frameSelectFragment.mActivity;
                if (frameMainActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    frameMainActivity = null;
                }
                // The activity records the tapped position before any check, so it is updated even
                // when the click has no other effect.
                frameMainActivity.setCurrentOutFramePos(i10);
                FrameListAdapter f = frameSelectFragment.outerAdapter;
                // A second tap on the already selected outer item opens the outer-frame fragment
                // instead of requesting detail again.
                if (f != null && f.selectedPosition == i10) {
                    DebugLog.log("initTypeRecycle:else");
                    BaseQuickAdapter baseQuickAdapter2 = frameSelectFragment.outerAdapter;
                    if ((baseQuickAdapter2 != null ? (List) baseQuickAdapter2.getData() : null) != null) {
                        BaseQuickAdapter f2 = frameSelectFragment.outerAdapter;
                        List list = f2 != null ? (List) f2.getData() : null;
                        Intrinsics.checkNotNull(list);
                        // The index must lie inside the adapter's data. The tapped item is stored
                        // as the photo set's frame result only when the photo set already holds
                        // more than one frame; otherwise the activity just shows the fragment.
                        if (list.size() > i10) {
                            if (frameSelectFragment.photoSet.getFrameResultList().size() > 1) {
                                PhotoSetResult photoSet2 = frameSelectFragment.photoSet;
                                BaseQuickAdapter f3 = frameSelectFragment.outerAdapter;
                                Intrinsics.checkNotNull(f3);
                                photoSet2.setFrameResult((FrameResult) ((List) f3.getData()).get(i10));
                            }
                            FrameMainActivity frameMainActivity2 = frameSelectFragment.mActivity;
                            if (frameMainActivity2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                                frameMainActivity2 = null;
                            }
                            frameMainActivity2.showOutFrameFragment();
                            return;
                        }
                        return;
                    }
                    return;
                }
                DebugLog.log("initTypeRecycle:if");
                BaseQuickAdapter f4 = frameSelectFragment.outerAdapter;
                List list2 = f4 != null ? (List) f4.getData() : null;
                Intrinsics.checkNotNull(list2);
                // A first tap selects the item only when its id is non-null, and passes that id as
                // a string to getFrameDetailById. Items with a null id are ignored, though the
                // activity position set above stays.
                if (((FrameResult) list2.get(i10)).getId() != null) {
                    FrameListAdapter f5 = frameSelectFragment.outerAdapter;
                    if (f5 != null) {
                        f5.setSelectedPosition(i10);
                    }
                    FrameTypePresenter f6 = frameSelectFragment.getPresenter();
                    BaseQuickAdapter f7 = frameSelectFragment.outerAdapter;
                    List list3 = f7 != null ? (List) f7.getData() : null;
                    Intrinsics.checkNotNull(list3);
                    f6.getFrameDetailById(String.valueOf(((FrameResult) list3.get(i10)).getId()));
                    return;
                }
                return;
            default:
                FrameSelectFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                List<FrameTypeResult> list4 = fragment.mTags;
                if (list4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTags");
                    list4 = null;
                }
                // Removal needs the index to be valid in both mTags and tagItems. The entry is
                // removed from both so the two lists keep the same length and order. A tag whose
                // id equals -3 also clears typeId.
                if (list4.size() > i10 && fragment.tagItems.size() > i10) {
                    Long l10 = ((FrameTypeResult) fragment.tagItems.get(i10)).getId();
                    Intrinsics.checkNotNull(l10);
                    if (((int) l10.longValue()) == -3) {
                        fragment.typeId = null;
                    }
                    List<FrameTypeResult> list6 = fragment.mTags;
                    if (list6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTags");
                        list6 = null;
                    }
                    list6.remove(i10);
                    fragment.tagItems.remove(i10);
                }
                Application application = FramePriceUtils.application;
                List<FrameTypeResult> list7 = fragment.mTags;
                if (list7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTags");
                    list7 = null;
                }
                // styleId is recomputed from whatever remains in mTags, even when the index was
                // out of range and nothing was removed.
                fragment.styleId = FramePriceUtils.PriceCalculator.joinFrameTypeIds(list7);
                ViewBinding u10 = fragment.binding;
                Intrinsics.checkNotNull(u10);
                ((FrameSelectBinding) u10).tagView.refresh();
                // The tag view and the inner adapter are both redrawn, so the removed tag
                // disappears from each.
                RecyclerView.Adapter tagAdapter = fragment.innerAdapter;
                if (tagAdapter != null) {
                    tagAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i10) {
        FrameSelectFragment frameSelectFragment = this.fragment;
        Intrinsics.checkNotNullParameter(frameSelectFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // The child view's id picks the action: one fixed id selects a frame, the other deletes
        // one, and any other id does nothing.
        int id = view.getId();
        FrameMainActivity frameMainActivity = null;
        if (id == 2131232253) {
            FrameSelectAdapter c10 = frameSelectFragment.frameAdapter;
            // Tapping the frame that is already highlighted stores it as the photo set's frame
            // result and opens the outer-frame fragment.
            if (c10 != null && c10.selectedPosition == i10) {
                if (frameSelectFragment.photoSet.getFrameResultList().size() >= 1) {
                    PhotoSetResult photoSet2 = frameSelectFragment.photoSet;
                    photoSet2.setFrameResult((FrameResult) photoSet2.getFrameResultList().get(i10));
                }
                FrameMainActivity frameMainActivity2 = frameSelectFragment.mActivity;
                if (frameMainActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                } else {
                    frameMainActivity = frameMainActivity2;
                }
                frameMainActivity.showOutFrameFragment();
                return;
            }
            FrameMainActivity frameMainActivity3 = frameSelectFragment.mActivity;
            if (frameMainActivity3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                frameMainActivity3 = null;
            }
            // Selecting a different frame first hides the outer-frame fragment. Nothing else
            // changes when there are fewer than two frames or when the tap hits the current
            // position.
            frameMainActivity3.hideOutFrameFragment();
            if (frameSelectFragment.photoSet.getFrameResultList().size() < 2 || frameSelectFragment.photoSet.getCurrentFramePos() == i10) {
                return;
            }
            // The new position is written to the photo set, mirrored in the adapter highlight and
            // applied through updateCurrentSelection before the label is rebuilt from the
            // one-based position.
            frameSelectFragment.photoSet.setCurrentFramePos(i10);
            FrameSelectAdapter adapter = frameSelectFragment.frameAdapter;
            if (adapter != null) {
                adapter.setSelectedPosition(i10);
            }
            frameSelectFragment.updateCurrentSelection();
            ViewBinding u10 = frameSelectFragment.binding;
            Intrinsics.checkNotNull(u10);
            ((FrameSelectBinding) u10).pageText.setText(frameSelectFragment.getString(R.string.frame) + frameSelectFragment.frameNumberPrefix + (frameSelectFragment.photoSet.getCurrentFramePos() + 1));
            // The next button is only shown when a later frame exists, and it is not hidden
            // otherwise. For example, with 3 frames, tapping position 1 shows it, while tapping
            // position 2 leaves it as it was.
            if (frameSelectFragment.photoSet.getCurrentFramePos() < frameSelectFragment.photoSet.getFrameResultList().size() - 1) {
                ViewBinding u11 = frameSelectFragment.binding;
                Intrinsics.checkNotNull(u11);
                ((FrameSelectBinding) u11).nextButton.setVisibility(View.VISIBLE);
            }
        } else if (id == 2131231473 && frameSelectFragment.photoSet.getFrameResultList().size() > i10) {
            boolean debugEnabled = DebugLog.enabled;
            StringUtils.concatWithInt("FRRWE:", i10);
            // Deletion requires the index to be inside the list. pendingPos takes the new size,
            // and one or zero remaining frames turn multi-choice off in both the fragment and the
            // photo set.
            frameSelectFragment.photoSet.getFrameResultList().remove(i10);
            frameSelectFragment.pendingPos = frameSelectFragment.photoSet.getFrameResultList().size();
            if (frameSelectFragment.pendingPos <= 1) {
                frameSelectFragment.allowMultiChoose = false;
                frameSelectFragment.photoSet.setAllowOutFrameChooseMore(false);
            }
            // With no frames left, the photo set gets an empty FrameResult and the outer list
            // loses its highlight (-1). With exactly one frame left, that frame becomes the frame
            // result and is highlighted at position 0.
            if (frameSelectFragment.photoSet.getFrameResultList().size() == 0) {
                frameSelectFragment.photoSet.setFrameResult(new FrameResult());
                StringUtils.concatWithValue("FRRWE:mouldingWidth:", frameSelectFragment.photoSet.getFrameResult().getMouldingWidth());
                FrameListAdapter f = frameSelectFragment.outerAdapter;
                if (f != null) {
                    f.setSelectedPosition(-1);
                }
            } else if (frameSelectFragment.photoSet.getFrameResultList().size() == 1) {
                frameSelectFragment.photoSet.setFrameResult(new FrameResult());
                FrameSelectAdapter c11 = frameSelectFragment.frameAdapter;
                if (c11 != null) {
                    c11.setSelectedPosition(0);
                }
                PhotoSetResult photoSet3 = frameSelectFragment.photoSet;
                PhotoSetResult photoSetResult = frameSelectFragment.photoSet;
                photoSet3.setFrameResult((FrameResult) photoSetResult.getFrameResultList().get(0));
            }
            // currentFramePos moves to the last remaining frame: 3 frames minus one gives position
            // 1, and an empty list gives -1.
            frameSelectFragment.photoSet.setCurrentFramePos(frameSelectFragment.photoSet.getFrameResultList().size() - 1);
            frameSelectFragment.updateCurrentSelection();
            FrameSelectAdapter frameSelectAdapter = frameSelectFragment.frameAdapter;
            if (frameSelectAdapter != null) {
                frameSelectAdapter.notifyDataSetChanged();
            }
            // The activity then refreshes its outer-frame state, calls initFrameWithPhoto with the
            // photo set and hides the outer-frame fragment, in that order.
            FrameMainActivity frameMainActivity5 = frameSelectFragment.mActivity;
            if (frameMainActivity5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                frameMainActivity5 = null;
            }
            frameMainActivity5.updateOutFrameState();
            FrameMainActivity frameMainActivity6 = frameSelectFragment.mActivity;
            if (frameMainActivity6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                frameMainActivity6 = null;
            }
            frameMainActivity6.initFrameWithPhoto(frameSelectFragment.photoSet);
            FrameMainActivity frameMainActivity7 = frameSelectFragment.mActivity;
            if (frameMainActivity7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                frameMainActivity7 = null;
            }
            frameMainActivity7.hideOutFrameFragment();
            // pendingPos is reset to the list size but never below 1, so the label reads frame 1
            // even after the last frame is deleted. With 2 frames left it reads frame 2.
            frameSelectFragment.pendingPos = frameSelectFragment.photoSet.getFrameResultList().size();
            if (frameSelectFragment.pendingPos < 1) {
                frameSelectFragment.pendingPos = 1;
            }
            ViewBinding u12 = frameSelectFragment.binding;
            Intrinsics.checkNotNull(u12);
            ((FrameSelectBinding) u12).pageText.setText(frameSelectFragment.getString(R.string.frame) + frameSelectFragment.frameNumberPrefix + frameSelectFragment.pendingPos);
        }
    }
}
