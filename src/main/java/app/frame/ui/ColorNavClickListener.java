/*
 * Handles three navigation and colour controls of the colour mat board fragment, with mode
 * choosing the action. Stepping back moves the fragment's position to the previous mount variable
 * of the shared photo set result, retitles the header and refreshes the colour input. The other
 * branches close the fragment or apply black.
 */
package app.frame.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.MountABCVariableResult;

import common.StringUtils;
import app.colorboard.databinding.ColorInputBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * mode 0 steps to the previous mount, 1 closes the fragment, and any other value applies
 * black.
 */
public final class ColorNavClickListener implements View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ ColorMatBoardFragment fragment;

    public /* synthetic */ ColorNavClickListener(ColorMatBoardFragment colorMatBoardFragment, int i) {
        this.mode = i;
        this.fragment = colorMatBoardFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ColorMatBoardFragment colorMatBoardFragment = this.fragment;
                Intrinsics.checkNotNullParameter(colorMatBoardFragment, "this$0");
                // At the first mount, position 0, the tap does nothing. From position 2 it moves
                // to 1 and reads the name of mount variable 1.
                if (colorMatBoardFragment.position > 0) {
                    int i = colorMatBoardFragment.position - 1;
                    colorMatBoardFragment.position = i;
                    colorMatBoardFragment.title = ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(i)).getName();
                    ViewBinding viewBinding = colorMatBoardFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    TextView textView = ((ColorInputBinding) viewBinding).tvTitle;
                    // The header is the string resource, a space and the mount name, joined into
                    // tvTitle.
                    StringUtils.setJoinedText(colorMatBoardFragment.getString(2131820904), " ", colorMatBoardFragment.title, textView);
                    ViewBinding viewBinding2 = colorMatBoardFragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((ColorInputBinding) viewBinding2).ivNext.setVisibility(View.VISIBLE);
                    // refreshColorInput runs after position and title are updated, so it sees the
                    // new mount.
                    colorMatBoardFragment.refreshColorInput();
                    break;
                }
                break;
            case 1:
                ColorMatBoardFragment colorMatBoardFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(colorMatBoardFragment2, "this$0");
                // Same removal as the close branch of ColorInputClickListener: a support fragment
                // transaction that removes this fragment and commits.
                FragmentManager fragmentManager = colorMatBoardFragment2.mActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "mActivity.supportFragmentManager");
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(colorMatBoardFragment2);
                transaction.commit();
                break;
            default:
                ColorMatBoardFragment colorMatBoardFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(colorMatBoardFragment3, "this$0");
                // Black is applied with '#', while the hex field shows the bare digits, the form
                // the hex button branch prefixes with '#'.
                colorMatBoardFragment3.applyColor("#000000");
                ViewBinding viewBinding3 = colorMatBoardFragment3.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((ColorInputBinding) viewBinding3).etHex.setText("000000");
                break;
        }
    }
}
