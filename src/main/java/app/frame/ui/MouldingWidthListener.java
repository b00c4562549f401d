/*
 * Serves the moulding detail screen of an OutFrameDetailFragment as both a banner click listener
 * and a ruler value listener. A banner click opens ShowBannerDialog over the frame's image list
 * when pendingType is a valid index into it. A ruler change clamps the width between the
 * fragment's minimum and maximum, and writes the width and the width times frameRatio to two
 * labels in the chosen format. It then stores the width scaled by 100 on the frame result, toggles
 * the changed icon by comparing against the original width, and finally calls initFrame.
 */
package app.frame.ui;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.belrofen.frame.dialog.ShowBannerDialog;
import com.belrofen.frame.mvp.result.FrameImgResult;
import com.belrofen.frame.mvp.result.FrameResult;
import com.belrofen.frame.rules.DecimalScaleRulerViewInch;
import com.youth.banner.listener.OnBannerListener;

import app.colorboard.databinding.FrameDetailBinding;
import common.StringUtils;
import app.util.FramePriceUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MouldingWidthListener implements OnBannerListener, DecimalScaleRulerViewInch.ValueChangeListener {
    public final OutFrameDetailFragment fragment;

    public MouldingWidthListener(OutFrameDetailFragment frameMouldingFragment) {
        this.fragment = frameMouldingFragment;
    }

    @Override
    public final void OnBannerClick(Object obj, int i10) {
        OutFrameDetailFragment frameMouldingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(frameMouldingFragment, "this$0");
        FrameResult frameResult = frameMouldingFragment.frameResult;
        if (frameResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frameResult");
            frameResult = null;
        }
        // The dialog only opens when the image list has more entries than pendingType, so
        // pendingType is a valid start index. For example, 3 images allow 0 to 2.
        if (frameResult.getFrameHtmlImgList().size() > frameMouldingFragment.pendingType) {
            frameMouldingFragment.requireContext();
            PopupInfo popupInfo = new PopupInfo();
            // Both popup flags are set to false, and this PopupInfo is assigned to the dialog view
            // before show() is called.
            popupInfo.autoOpenSoftInput = popupInfo.isDestroyOnDismiss = Boolean.FALSE;
            Context requireContext = frameMouldingFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            FrameResult frameResult2 = frameMouldingFragment.frameResult;
            if (frameResult2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("frameResult");
                frameResult2 = null;
            }
            List<FrameImgResult> imgs = frameResult2.getFrameHtmlImgList();
            int i12 = frameMouldingFragment.pendingType;
            BasePopupView popupView = new ShowBannerDialog(requireContext, imgs, i12, null);
            popupView.popupInfo = popupInfo;
            popupView.show();
        }
    }

    @Override
    public final void onValueChange(float f10) {
        OutFrameDetailFragment frameMouldingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(frameMouldingFragment, "this$0");
        // The ruler value is stored first, then clamped. At or above maxWidthValue it becomes the
        // maximum, below minWidthValue it becomes the minimum, and each clamp calls
        // refreshRulerTwo. For example, with bounds 0.5 to 3, a value of 3.4 becomes 3 and 0.2
        // becomes 0.5.
        frameMouldingFragment.currentWidth = f10;
        if (frameMouldingFragment.currentWidth >= frameMouldingFragment.maxWidthValue) {
            frameMouldingFragment.currentWidth = frameMouldingFragment.maxWidthValue;
            frameMouldingFragment.refreshRulerTwo();
        }
        if (frameMouldingFragment.currentWidth < frameMouldingFragment.minWidthValue) {
            frameMouldingFragment.currentWidth = frameMouldingFragment.minWidthValue;
            frameMouldingFragment.refreshRulerTwo();
        }
        // getCmOrInch picks the format. When true, both labels go through formatWidthText;
        // otherwise the output of formatMoneyTwoDecimals is joined with a non-breaking space
        // entity and unitLabel. The inner label uses currentWidth times frameRatio in both cases,
        // so 2.0 with a ratio of 0.5 shows 1.0.
        if (frameMouldingFragment.photoSetResult.getCmOrInch()) {
            ViewBinding u10 = frameMouldingFragment.binding;
            Intrinsics.checkNotNull(u10);
            Application application = FramePriceUtils.application;
            ((FrameDetailBinding) u10).widthText.setText(FramePriceUtils.PriceCalculator.formatWidthText(String.valueOf(frameMouldingFragment.currentWidth), frameMouldingFragment.unitLabel));
            ViewBinding u11 = frameMouldingFragment.binding;
            Intrinsics.checkNotNull(u11);
            ((FrameDetailBinding) u11).innerWidthText.setText(FramePriceUtils.PriceCalculator.formatWidthText(String.valueOf(frameMouldingFragment.currentWidth * frameMouldingFragment.frameRatio), frameMouldingFragment.unitLabel));
        } else {
            ViewBinding u12 = frameMouldingFragment.binding;
            Intrinsics.checkNotNull(u12);
            TextView textView = ((FrameDetailBinding) u12).widthText;
            // An unset mActivity throws here before the label is written.
            if (frameMouldingFragment.mActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            }
            Application application = FramePriceUtils.application;
            StringUtils.setFormattedText(FramePriceUtils.PriceCalculator.formatMoneyTwoDecimals(frameMouldingFragment.currentWidth), "&#160;", frameMouldingFragment.unitLabel, textView);
            ViewBinding u13 = frameMouldingFragment.binding;
            Intrinsics.checkNotNull(u13);
            TextView textView2 = ((FrameDetailBinding) u13).innerWidthText;
            if (frameMouldingFragment.mActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            }
            StringUtils.setFormattedText(FramePriceUtils.PriceCalculator.formatMoneyTwoDecimals(frameMouldingFragment.currentWidth * frameMouldingFragment.frameRatio), "&#160;", frameMouldingFragment.unitLabel, textView2);
        }
        FrameResult frameResult = frameMouldingFragment.frameResult;
        if (frameResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frameResult");
            frameResult = null;
        }
        // The stored width uses the clamped ruler value, scaled by 100: 1.25 is
        // stored as "125.0".
        frameResult.setChangeMouldingWidth(String.valueOf(frameMouldingFragment.currentWidth * 100.0f));
        FrameResult frameResult2 = frameMouldingFragment.frameResult;
        if (frameResult2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frameResult");
            frameResult2 = null;
        }
        // The changed icon shows only when both the new and the original width are non-empty and
        // parse to different floats; equal values, or either value empty, hide it. For example, a
        // stored "125.0" against an original "125" parses equal and hides the icon.
        if (TextUtils.isEmpty(frameResult2.getChangeMouldingWidth())) {
            ViewBinding u14 = frameMouldingFragment.binding;
            Intrinsics.checkNotNull(u14);
            ((FrameDetailBinding) u14).changedIcon.setVisibility(View.GONE);
        } else {
            FrameResult frameResult3 = frameMouldingFragment.frameResult;
            if (frameResult3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("frameResult");
                frameResult3 = null;
            }
            if (TextUtils.isEmpty(frameResult3.getMouldingWidthOriginal())) {
                ViewBinding u15 = frameMouldingFragment.binding;
                Intrinsics.checkNotNull(u15);
                ((FrameDetailBinding) u15).changedIcon.setVisibility(View.GONE);
            } else {
                FrameResult frameResult4 = frameMouldingFragment.frameResult;
                if (frameResult4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("frameResult");
                    frameResult4 = null;
                }
                String changeMouldingWidth = frameResult4.getChangeMouldingWidth();
                Intrinsics.checkNotNull(changeMouldingWidth);
                // Both strings go through Float.parseFloat, so an original width that is not a
                // number throws NumberFormatException here.
                float parseFloat = Float.parseFloat(changeMouldingWidth);
                FrameResult frameResult5 = frameMouldingFragment.frameResult;
                if (frameResult5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("frameResult");
                    frameResult5 = null;
                }
                String mouldingWidthOriginal = frameResult5.getMouldingWidthOriginal();
                Intrinsics.checkNotNull(mouldingWidthOriginal);
                if (parseFloat == Float.parseFloat(mouldingWidthOriginal)) {
                    ViewBinding u16 = frameMouldingFragment.binding;
                    Intrinsics.checkNotNull(u16);
                    ((FrameDetailBinding) u16).changedIcon.setVisibility(View.GONE);
                } else {
                    ViewBinding u17 = frameMouldingFragment.binding;
                    Intrinsics.checkNotNull(u17);
                    ((FrameDetailBinding) u17).changedIcon.setVisibility(View.VISIBLE);
                }
            }
        }
        // initFrame is called last, after currentWidth and the stored width both hold the clamped
        // value.
        frameMouldingFragment.initFrame();
    }
}
