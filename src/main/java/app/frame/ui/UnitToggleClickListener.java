/*
 * Handles clicks on ArtWorkFragment views, chosen by type. Type 0 may open the inch height dialog,
 * type 1 adjusts measurements, and any other type switches the shared photoSetResult from
 * centimetres to inches. ArtInfoClickListener is its counterpart for the width dialog and for
 * switching back to centimetres.
 */
package app.frame.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.colorboard.databinding.EditBinding;
import app.util.FramePriceUtils;
import app.photoset.PhotoSetHelper;
import com.belrofen.frame.activities.FrameMainActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UnitToggleClickListener implements View.OnClickListener {
    public final int type;
    public final ArtWorkFragment fragment;

    public UnitToggleClickListener(ArtWorkFragment artWorkFragment, int type) {
        this.type = type;
        this.fragment = artWorkFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ArtWorkFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The dialog opens only when the inch height, formatted with
                // formatDecimalTwoTrimmed, contains no '.'.
                if (!StringsKt.contains(FramePriceUtils.PriceCalculator.formatDecimalTwoTrimmed(FrameMainActivity.photoSetResult.getInchHight()), ".", false)) {
                    this$0.showInchDialog("view_inch_height");
                    return;
                }
                return;
            case 1:
                ArtWorkFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.adjustMeasurements();
                return;
            default:
                ArtWorkFragment this$03 = this.fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Acts only while in centimetres. Art type and name are saved before
                // resetPhotoSetResult; initFrame(false) rebuilds the views before the flag turns
                // false. The type goes back into photoSetResult, and a non-empty name only into
                // the text field.
                if (FrameMainActivity.photoSetResult.getCmOrInch()) {
                    Long artType = FrameMainActivity.photoSetResult.getArtType();
                    String artName = FrameMainActivity.photoSetResult.getArtName();
                    FrameMainActivity mActivity = this$03.mActivity;
                    if (mActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        mActivity = null;
                    }
                    PhotoSetHelper.resetPhotoSetResult(FrameMainActivity.photoSetResult);
                    this$03.initFrame(false);
                    FrameMainActivity.photoSetResult.setCmOrInch(false);
                    FrameMainActivity.photoSetResult.setArtType(artType);
                    if (!TextUtils.isEmpty(artName)) {
                        ViewBinding viewBinding = this$03.binding;
                        Intrinsics.checkNotNull(viewBinding);
                        ((EditBinding) viewBinding).etArtName.setText(artName);
                    }
                    return;
                }
                return;
        }
    }
}
