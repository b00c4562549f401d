/*
 * Handles two taps on the mat board tag fragment. One opens a ColorMatBoardFragment for the mount
 * variable at index maxChooseCount, seeded with that mount's default colour when its colour flag
 * is set. The other toggles a favourites view through isInitialized. Turning it on swaps in the
 * liked mat boards from the shared photo set result and disables tvColor; turning it off
 * re-enables tvColor and reloads the list from page 1.
 */
package app.frame.ui;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrofen.frame.R;
import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.MountABCVariableResult;

import common.StringUtils;
import app.colorboard.databinding.EditTextBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * mode 0 opens the colour picker for one mount; other values toggle the favourites-only mat
 * board list.
 */
public final class LikeToggleClickListener implements View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ MatBoardTagFragment fragment;

    public /* synthetic */ LikeToggleClickListener(MatBoardTagFragment matBoardTagFragment, int i) {
        this.mode = i;
        this.fragment = matBoardTagFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MatBoardTagFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // maxChooseCount serves as the mount variable index here and is also passed on to
                // the new fragment.
                this$0.tagType = ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(this$0.maxChooseCount)).getName();
                // The colour passed on is null unless the mount count exceeds maxChooseCount and
                // that mount's colorFlag is true. With 3 mounts, index 1 and the flag set, the
                // default colour of mount 1 is used; with 1 mount it is null.
                String colorDefault = StringUtils.mountVariableCount(FrameMainActivity.photoSetResult) <= this$0.maxChooseCount || !((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(this$0.maxChooseCount)).getColorFlag() ? null : ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(this$0.maxChooseCount)).getDefaultColor();
                FragmentManager supportFragmentManager = this$0.mActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "mActivity.supportFragmentManager");
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                // The colour fragment is added into the fl_picture container, and the container is
                // made visible after commit is scheduled.
                fragmentTransaction.add(R.id.fl_picture, new ColorMatBoardFragment(this$0.mActivity, this$0.maxChooseCount, colorDefault, this$0.tagType));
                fragmentTransaction.commit();
                this$0.mActivity.getViewBinding().content.flPicture.setVisibility(View.VISIBLE);
                break;
            default:
                MatBoardTagFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // isInitialized true means the favourites-only list is showing, so this tap turns
                // it off.
                if (this$02.isInitialized) {
                    this$02.isInitialized = false;
                    ViewBinding viewBinding = this$02.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((EditTextBinding) viewBinding).ivLikeToggle.setImageResource(2131624037);
                    ViewBinding viewBinding2 = this$02.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((EditTextBinding) viewBinding2).tvColor.setEnabled(true);
                    MatBoardFragment matBoardFragment = this$02.mActivity.matBoardFragment;
                    if (matBoardFragment != null) {
                        // Resetting nextPage to 1 before loadMatBoards restarts loading from the
                        // first page.
                        matBoardFragment.nextPage = 1;
                        matBoardFragment.loadMatBoards();
                    }
                    break;
                } else {
                    this$02.isInitialized = true;
                    ViewBinding viewBinding3 = this$02.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((EditTextBinding) viewBinding3).ivLikeToggle.setImageResource(2131623984);
                    ViewBinding viewBinding4 = this$02.binding;
                    Intrinsics.checkNotNull(viewBinding4);
                    ((EditTextBinding) viewBinding4).tvColor.setEnabled(false);
                    MatBoardFragment matBoardFragment2 = this$02.mActivity.matBoardFragment;
                    if (matBoardFragment2 != null) {
                        // The list is emptied before the liked boards are added, so with no likes
                        // it stays empty.
                        matBoardFragment2.matBoards.clear();
                        if (FrameMainActivity.photoSetResult.getFramingMethodResult().getMatBoardLikes().size() > 0) {
                            matBoardFragment2.matBoards.addAll(FrameMainActivity.photoSetResult.getFramingMethodResult().getMatBoardLikes());
                        }
                        RecyclerView.Adapter adapter = matBoardFragment2.matBoardAdapter;
                        // A matBoardAdapter that was never set raises Kotlin's uninitialized
                        // property exception instead of notifying.
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("matBoardAdapter");
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
        }
    }
}
