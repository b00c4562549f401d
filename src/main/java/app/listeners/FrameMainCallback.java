/*
 * Turns a color picked in the picker into a "#"-prefixed hex string and stores it as the
 * activity's current path. The view pager page then decides the rest. Page 1 with enabled set
 * returns at once, and page 2 with enabled cleared posts an ActionRunnable to the main handler.
 * Any other case hides the picker and shows the main views.
 */
package app.listeners;

import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.PhotoSetResult;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import common.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FrameMainCallback implements ColorEnvelopeListener {
    public final FrameMainActivity activity;
    /**
     * Fixed at true by the constructor, which makes page 1 return early and every other page close
     * the picker.
     */
    public final boolean enabled;
    public final int pendingIndex;

    public FrameMainCallback(FrameMainActivity frameMainActivity) {
        this.activity = frameMainActivity;
        this.enabled = true;
        this.pendingIndex = -1;
    }

    @Override
    public final void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        FrameMainActivity frameMainActivity = activity;
        boolean isEnabled = enabled;
        int index = pendingIndex;
        PhotoSetResult defaultPhotoSizeFormat = FrameMainActivity.photoSetResult;
        Intrinsics.checkNotNullParameter(frameMainActivity, "this$0");
        String hexCode = envelope.getHexCode();
        Intrinsics.checkNotNullExpressionValue(hexCode, "envelope.hexCode");
        // Drop the leading alpha byte of the hex code
        String colorHex = hexCode.substring(2);
        Intrinsics.checkNotNullExpressionValue(colorHex, "this as java.lang.String).substring(startIndex)");
        // A hex code of FF336699 becomes #336699 here, and it is stored before any page check, so
        // even an early return keeps it.
        frameMainActivity.setCurrentPath(StringUtils.withPrefix("#", colorHex));
        if (frameMainActivity.getViewBinding().content.viewPager.getCurrentItem() == 1 && isEnabled) {
            return;
        }
        if (frameMainActivity.getViewBinding().content.viewPager.getCurrentItem() != 2 || isEnabled) {
            frameMainActivity.getViewBinding().content.pickerLayout.setVisibility(8);
            frameMainActivity.showMainViews();
            return;
        }
        String path = frameMainActivity.getCurrentPath();
        if (path == null || frameMainActivity.getFramingFragment() == null) {
            return;
        }
        frameMainActivity.getMainHandler().post(new ActionRunnable(frameMainActivity, index, path));
    }
}
