/*
 * Handles taps in MatBoardTagFragment's lists of chosen mat tags and chosen mat boards. A plain
 * item tap removes a tag and asks the activity to refresh. A child tap on the remove icon drops a
 * board and detaches it from the first mount using it. A child tap on the set-default icon marks a
 * board as default and points MatBoardFragment at the mount holding it. Mount data lives in the
 * shared FrameMainActivity.photoSetResult, and the listener notifies the affected adapters
 * directly so they redraw.
 */
package app.frame.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.MatBoardAdapter;
import app.adapter.MatBoardAdapter2;
import com.belrofen.frame.R;
import app.colorboard.databinding.MatBoardBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.MatBoardResult;
import com.belrofen.frame.mvp.result.MountABCVariableResult;

import kotlin.jvm.internal.Intrinsics;

public final class FlexMatBoardClickListener implements OnItemChildClickListener, OnItemClickListener {
    /**
     * Owner of the matTags and chosenMatBoards lists and their adapters, and the route to the
     * activity and its fragments.
     */
    public final MatBoardTagFragment fragment;

    public FlexMatBoardClickListener(MatBoardTagFragment matBoardTagFragment) {
        this.fragment = matBoardTagFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        MatBoardTagFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // A position past the end of matTags removes nothing and skips the activity refresh.
        if (this$0.matTags.size() > position) {
            this$0.matTags.remove(position);
            this$0.mActivity.refreshMatBoardTags();
        }
        // flexChooseAdapter must be set before any tap; it is notified whether or not a tag was
        // removed.
        RecyclerView.Adapter<?> chooseAdapter = this$0.flexChooseAdapter;
        if (chooseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flexChooseAdapter");
            chooseAdapter = null;
        }
        chooseAdapter.notifyDataSetChanged();
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        MatBoardAdapter matBoardAdapter;
        MatBoardTagFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // Child taps are told apart by view id; other ids do nothing.
        switch (view.getId()) {
            case R.id.img_remove/* 2131231473 */:
                // A position beyond chosenMatBoards is ignored.
                if (this$0.chosenMatBoards.size() > position) {
                    MatBoardResult matBoard = (MatBoardResult) this$0.chosenMatBoards.get(position);
                    // Mounts are searched only when the framing method has an id and at least one
                    // mount variable.
                    if (FrameMainActivity.photoSetResult.getFramingMethodResult().getId() != null && FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().size() > 0) {
                        int mountCount = FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().size();
                        // Finds the first mount whose board id equals the removed board's id and
                        // gives it an empty MatBoardResult. The loop stops there, so if two mounts
                        // share the board only the first is cleared. Mounts with a null board id
                        // never match.
                        for (int id = 0; id < mountCount; id++) {
                            if (((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(id)).getMatBoardResult().getId() != null && Intrinsics.areEqual(((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(id)).getMatBoardResult().getId(), matBoard.getId())) {
                                ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(id)).setMatBoardResult(new MatBoardResult());
                                break;
                            }
                        }
                    }
                    // The board leaves the list only after the mounts are detached, because
                    // matBoard was read from this position first.
                    this$0.chosenMatBoards.remove(position);
                    // If the activity holds a MatBoardFragment, its adapter redraws from the
                    // updated data.
                    MatBoardFragment matBoardFragment = this$0.mActivity.matBoardFragment;
                    if (matBoardFragment != null) {
                        RecyclerView.Adapter<?> boardAdapter = matBoardFragment.matBoardAdapter;
                        if (boardAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("matBoardAdapter");
                            boardAdapter = null;
                        }
                        boardAdapter.notifyDataSetChanged();
                    }
                    RecyclerView.Adapter<?> chooseAdapter = this$0.flexMatBoardChooseAdapter;
                    if (chooseAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("flexMatBoardChooseAdapter");
                        chooseAdapter = null;
                    }
                    chooseAdapter.notifyDataSetChanged();
                    // The framing part fragment, if present, reloads its material data.
                    FramingPartFragment framingPartFragment = this$0.mActivity.getFramingFragment();
                    if (framingPartFragment != null) {
                        framingPartFragment.initMaterialData();
                        return;
                    }
                    return;
                }
                return;
            case R.id.img_set_default/* 2131232253 */:
                // Needs a valid position and at least two chosen boards; with one board the tap
                // does nothing.
                if (this$0.chosenMatBoards.size() > position && this$0.chosenMatBoards.size() > 1) {
                    // maxChooseCount holds the default board's position in chosenMatBoards. For
                    // example, tapping the third board sets it to 2.
                    this$0.maxChooseCount = position;
                    MatBoardResult matBoard2 = (MatBoardResult) this$0.chosenMatBoards.get(position);
                    // Uses the same search as removal: the first mount whose board id matches
                    // becomes MatBoardFragment's current position.
                    if (FrameMainActivity.photoSetResult.getFramingMethodResult().getId() != null && FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().size() > 0) {
                        int mountCount2 = FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().size();
                        int id2 = 0;
                        while (true) {
                            if (id2 >= mountCount2) {
                                break;
                            } else if (((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(id2)).getMatBoardResult().getId() != null && Intrinsics.areEqual(((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(id2)).getMatBoardResult().getId(), matBoard2.getId())) {
                                FrameMainActivity mainActivity = this$0.mActivity;
                                int defaultIndex = id2;
                                MatBoardFragment matBoardFragment2 = mainActivity.matBoardFragment;
                                if (matBoardFragment2 != null) {
                                    // The title becomes that mount's name, and the header reads
                                    // the select_mats string, a space, then the name.
                                    matBoardFragment2.position = defaultIndex;
                                    matBoardFragment2.title = ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(matBoardFragment2.position)).getName();
                                    ViewBinding viewBinding = matBoardFragment2.binding;
                                    Intrinsics.checkNotNull(viewBinding);
                                    TextView tvTitle = ((MatBoardBinding) viewBinding).tvTitle;
                                    tvTitle.setText(matBoardFragment2.getString(R.string.select_mats) + " " + matBoardFragment2.title);
                                    MatBoardAdapter matBoardAdapter2 = matBoardFragment2.matBoardAdapter;
                                    if (matBoardAdapter2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("matBoardAdapter");
                                        matBoardAdapter = null;
                                    } else {
                                        matBoardAdapter = matBoardAdapter2;
                                    }
                                    int selectedIndex = matBoardFragment2.position;
                                    // The checked row is cleared to -1 and the selected index set
                                    // to the mount position before the list redraws.
                                    matBoardAdapter.setCheckedPosition(-1);
                                    matBoardAdapter.setSelectedIndex(selectedIndex);
                                    matBoardAdapter.notifyDataSetChanged();
                                }
                                break;
                            } else {
                                id2++;
                            }
                        }
                    }
                    // The chosen-boards list highlights the tapped board whether or not a mount
                    // matched.
                    MatBoardAdapter2 matBoardAdapter22 = this$0.flexMatBoardChooseAdapter;
                    if (matBoardAdapter22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("flexMatBoardChooseAdapter");
                        matBoardAdapter22 = null;
                    }
                    matBoardAdapter22.selectedPosition = position;
                    matBoardAdapter22.notifyDataSetChanged();
                    break;
                }
                break;
        }
    }
}
