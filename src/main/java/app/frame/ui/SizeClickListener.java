/*
 * Handles clicks on the frame detail screen of OutFrameDetailFragment, with type choosing one of
 * five actions that work through the fragment's binding and its mActivity. 0 opens a width picker
 * popup, 1 adds a ColorFragment to the activity's tab container and shows the frame tab, and 2
 * toggles an option button by its tag. 3 resets the width through resetChangeWidth, and any other
 * type calls previewFrame. No click throttle is applied, so each tap acts at once.
 */
package app.frame.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.belrofen.frame.R;
import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.dialog.CustomBottomInchPopup;
import com.belrofen.frame.dialog.CustomBottomPopup;

import app.colorboard.databinding.FrameDetailBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SizeClickListener implements View.OnClickListener {
    /**
     * 0 to 3 get their own case; any other value, negative included, runs previewFrame.
     */
    public final int type;
    public final OutFrameDetailFragment fragment;

    public SizeClickListener(OutFrameDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:
                OutFrameDetailFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The picker opens only when etWidth does not read "-" and selectButton is tagged
                // "select"; otherwise the click does nothing.
                if (!Intrinsics.areEqual(((FrameDetailBinding) fragment.binding).etWidth.getText().toString(), "-")) {
                    if (Intrinsics.areEqual(((FrameDetailBinding) fragment.binding).selectButton.getTag(), "select")) {
                        Intrinsics.checkNotNullExpressionValue(((FrameDetailBinding) fragment.binding).etWidth, "binding.etWidth");
                        // The popup starts from frameCm formatted by String.valueOf.
                        final String fixIfNeeded = String.valueOf(fragment.frameCm);
                        // The popup is held in an ObjectRef so the dismiss callback built below
                        // can reach the same instance.
                        final Ref.ObjectRef<BottomPopupView> objectRef = new Ref.ObjectRef<>();
                        // width picker in inches or centimetres, following the unit setting
                        objectRef.element = fragment.photoSetResult.getCmOrInch() ? new CustomBottomInchPopup(fragment.mActivity, fixIfNeeded, true) : new CustomBottomPopup(fragment.mActivity, fixIfNeeded, true);
                        PopupInfo popupInfo = new PopupInfo();
                        // The soft keyboard opens with the popup.
                        popupInfo.autoOpenSoftInput = Boolean.TRUE;
                        // The callback gets the popup reference, the starting value and the
                        // fragment.
                        popupInfo.xPopupCallback = new CommentEditDismissListener(objectRef, fixIfNeeded, fragment);
                        BasePopupView popupView = (BasePopupView) objectRef.element;
                        popupView.popupInfo = popupInfo;
                        popupView.show();
                    }
                }
                break;
            case 1:
                OutFrameDetailFragment fragment1 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");

                // mActivity is not null-checked here; a null activity throws NullPointerException.
                FragmentManager supportFragmentManager = fragment1.mActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "mActivity.supportFragmentManager");
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                // Each click adds a new ColorFragment; nothing in this branch removes an earlier
                // one.
                fragmentTransaction.add(R.id.tab_fragment_container, new ColorFragment());
                // commit only schedules the transaction, so the frame tab below becomes visible
                // before the fragment is attached.
                fragmentTransaction.commit();

                fragment1.mActivity.getViewBinding().bottomBar.frameTab.setVisibility(View.VISIBLE);
                break;
            case 2:
                OutFrameDetailFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");

                // Tag "unselect" means the option is off: the click runs selectOptionH then
                // refreshRulerTwo. Any other tag, null included, resets the tag to "unselect",
                // swaps the icon and hides hintContainer.
                if (Intrinsics.areEqual(((FrameDetailBinding) fragment2.binding).toggleButton.getTag(), "unselect")) {
                    fragment2.selectOptionH();
                    fragment2.refreshRulerTwo();
                } else {
                    ((FrameDetailBinding) fragment2.binding).toggleButton.setTag("unselect");
                    ((FrameDetailBinding) fragment2.binding).toggleButton.setImageResource(2131623995);
                    ((FrameDetailBinding) fragment2.binding).hintContainer.setVisibility(View.GONE);
                }
                break;
            case 3:
                OutFrameDetailFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // resetChangeWidth receives tvWidthResetTwo as the view to act on.
                TextView textView = ((FrameDetailBinding) fragment3.binding).tvWidthResetTwo;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvWidthResetTwo");
                fragment3.resetChangeWidth(textView);
                break;
            default:
                OutFrameDetailFragment fragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                FrameMainActivity frameMainActivity = fragment4.mActivity;
                // mActivity is not null-checked before previewFrame.
                frameMainActivity.previewFrame();
                break;
        }
    }
}
