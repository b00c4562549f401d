/*
 * Handles clicks on several ArtWorkFragment views, with the view chosen by the type given at
 * construction. Type 0 switches the shared FrameMainActivity.photoSetResult from inches to
 * centimetres and rebuilds the fragment. Type 1 may open the inch width dialog. Type 2 asks the
 * fragment to adjust its measurements. Any other type opens an ArtTypeFragment in the activity's
 * right container. Every branch reads or writes the static photoSetResult, so what it sets here is
 * seen by the other listeners in this package.
 */
package app.frame.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import app.capture.ViewCaptureUtils;
import com.belrofen.frame.R;
import app.colorboard.databinding.EditBinding;
import app.util.FramePriceUtils;
import app.photoset.PhotoSetHelper;
import com.belrofen.frame.activities.FrameMainActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ArtInfoClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 or 2, and any other value for the art-type panel.
     */
    public final int type;
    public final ArtWorkFragment fragment;

    public ArtInfoClickListener(ArtWorkFragment artWorkFragment, int type) {
        this.type = type;
        this.fragment = artWorkFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ArtWorkFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Runs only while photoSetResult is in inches (getCmOrInch() is false); a click
                // while already in centimetres does nothing.
                if (!FrameMainActivity.photoSetResult.getCmOrInch()) {
                    // Art type and name are saved before resetPhotoSetResult so they survive it.
                    // The type is written back into photoSetResult, while the name is only put
                    // back into the name field.
                    Long artType = FrameMainActivity.photoSetResult.getArtType();
                    String artName = FrameMainActivity.photoSetResult.getArtName();
                    FrameMainActivity mActivity = this$0.mActivity;
                    if (mActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        mActivity = null;
                    }
                    PhotoSetHelper.resetPhotoSetResult(FrameMainActivity.photoSetResult);
                    // initFrame(true) runs before setCmOrInch(true), so the fragment rebuilds
                    // while the flag still reads false.
                    this$0.initFrame(true);
                    FrameMainActivity.photoSetResult.setCmOrInch(true);
                    FrameMainActivity.photoSetResult.setArtType(artType);
                    // An empty or null saved name leaves the field as initFrame left it.
                    if (!TextUtils.isEmpty(artName)) {
                        ViewBinding viewBinding = this$0.binding;
                        Intrinsics.checkNotNull(viewBinding);
                        ((EditBinding) viewBinding).etArtName.setText(artName);
                    }
                    return;
                }
                return;
            case 1:
                ArtWorkFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The inch width is formatted with formatDecimalTwoTrimmed, and the dialog opens
                // only when that text contains no '.'.
                if (!StringsKt.contains(FramePriceUtils.PriceCalculator.formatDecimalTwoTrimmed(FrameMainActivity.photoSetResult.getInchWeight()), ".", false)) {
                    this$02.showInchDialog("view_inch_width");
                    return;
                }
                return;
            case 2:
                ArtWorkFragment this$03 = this.fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.adjustMeasurements();
                return;
            default:
                ArtWorkFragment this$04 = this.fragment;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Captures the activity window's decor view as a bitmap.
                View rootView = this$04.requireActivity().getWindow().getDecorView();
                Intrinsics.checkNotNullExpressionValue(rootView, "requireActivity().window.decorView");
                final Bitmap bitmap = ViewCaptureUtils.capture(this$04.getContext(), rootView);
                FrameMainActivity mainActivity = this$04.mActivity;
                if (mainActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    mainActivity = null;
                }
                Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                final FrameMainActivity mainActivity2 = mainActivity;
                Long artType2 = FrameMainActivity.photoSetResult.getArtType();
                // The art-type panel is added only once: while the activity already holds a type
                // fragment, further clicks do nothing. The new fragment is built with the current
                // art type from photoSetResult.
                if (mainActivity2.getTypeFragment() == null) {
                    mainActivity2.setTypeFragment(new ArtTypeFragment(artType2));
                    final FragmentManager fragmentManager = mainActivity2.getSupportFragmentManager();
                    final FragmentTransaction transaction = fragmentManager.beginTransaction();
                    final ArtTypeFragment artTypeFragment = mainActivity2.getTypeFragment();
                    Intrinsics.checkNotNull(artTypeFragment);
                    // Added to fragmentContainer with no tag. The right container is then made
                    // visible so the panel shows.
                    transaction.add(R.id.fragmentContainer, artTypeFragment, null);
                    transaction.commit();
                    mainActivity2.getViewBinding().layoutMain.rightContainer.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
