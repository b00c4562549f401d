/*
 * Handles the next arrow for two fragments that track a mount position in the shared photo set
 * result, with mode choosing the fragment type and count capping the position. Each branch
 * advances position by one, reads that mount's name into the title and shows the previous arrow.
 * The colour fragment then refreshes its input. The mat board fragment instead resets its
 * adapter's selection and tells the activity which mount is picked.
 */
package app.frame.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.MountABCVariableResult;
import com.youth.banner.adapter.BannerAdapter;

import common.StringUtils;
import app.adapter.MatBoardAdapter;
import app.colorboard.databinding.ColorInputBinding;
import app.colorboard.databinding.MatBoardBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * count is the mount count for cases 0 and 1. Other modes do nothing: the banner library's own item
 * click (BannerAdapter's private lambda) was merged in here and cannot be called from outside.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final /* synthetic */ int mode;
    /**
     * Holds a ColorMatBoardFragment for mode 0 and a MatBoardFragment for mode 1, and is cast on
     * each click.
     */
    public final Object owner;
    public final /* synthetic */ int count;

    /**
     * Argument order differs from the fields: i becomes count and i2 selects the branch.
     */
    public /* synthetic */ NavigationClickListener(int i, int i2, Object obj) {
        this.mode = i2;
        this.owner = obj;
        this.count = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                final ColorMatBoardFragment fragment = (ColorMatBoardFragment) this.owner;
                int i = this.count;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Advancing stops at the last mount: with count 3, position 1 moves to 2, and
                // position 2 stays.
                if (fragment.position < i - 1) {
                    fragment.position++;
                    fragment.title = ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(fragment.position)).getName();
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    TextView textView = ((ColorInputBinding) viewBinding).tvTitle;
                    StringUtils.setJoinedText(fragment.getString(2131820904), " ", fragment.title, textView);
                    ViewBinding viewBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((ColorInputBinding) viewBinding2).ivPrevious.setVisibility(View.VISIBLE);
                    fragment.refreshColorInput();
                }
            break;
                    case 1:
                final MatBoardFragment fragment1 = (MatBoardFragment) this.owner;
                int i2 = this.count;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                // Same bound as mode 0, here applied to the mat board fragment.
                if (fragment1.position < i2 - 1) {
                    ViewBinding viewBinding3 = fragment1.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((MatBoardBinding) viewBinding3).ivPrevious.setVisibility(View.VISIBLE);
                    fragment1.position++;
                    fragment1.title = ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(fragment1.position)).getName();
                    ViewBinding viewBinding4 = fragment1.binding;
                    Intrinsics.checkNotNull(viewBinding4);
                    TextView textView2 = ((MatBoardBinding) viewBinding4).tvTitle;
                    StringUtils.setJoinedText(fragment1.getString(2131820904), " ", fragment1.title, textView2);
                    MatBoardAdapter matBoardAdapter = fragment1.matBoardAdapter;
                    // An adapter that was never set raises Kotlin's uninitialized property
                    // exception before any adapter update.
                    if (matBoardAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("matBoardAdapter");
                        throw null;
                    }
                    int i4 = fragment1.position;
                    // The checked position is cleared to -1 and the selected index is set to the
                    // new mount before the whole list is redrawn.
                    matBoardAdapter.setCheckedPosition(-1);
                    matBoardAdapter.setSelectedIndex(i4);
                    matBoardAdapter.notifyDataSetChanged();
                    // The activity is told the new position only after the adapter is updated.
                    fragment1.activity.updateFlexMatBoardPick(fragment1.position);
                    break;
                }
                break;
                            default:
                break;
                    }
    }
}
