/*
 * Reacts to each value change of a width ruler by writing a clamped moulding width into the host
 * fragment, then updating its labels and redrawing the frame. The mode chosen at construction
 * picks one of two paths. The variable-area path acts only when the frame result's variable area
 * equals 2 and fills per-side or overall width fields. The standard path clamps to the fragment's
 * min and max, formats the width and its scaled copy, and shows or hides a changed badge. Both
 * paths read and write fields on the shared fragment and end with initFrame, so those fields must
 * be set before the listener fires.
 */
package app.frame.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrofen.frame.mvp.result.FrameResult;
import com.belrofen.frame.rules.DecimalScaleRulerViewInch;

import app.colorboard.databinding.FrameDetailBinding;
import common.StringUtils;
import app.util.FramePriceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MouldingWidthListener2
      implements DecimalScaleRulerViewInch.ValueChangeListener {
   public final int mode;     // 0 = variable area, any other = standard
   public final OutFrameDetailFragment host;

   public MouldingWidthListener2(
         OutFrameDetailFragment host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   /**
    * Returns the fragment's frame result, or throws the Kotlin uninitialized-property exception
    * when it is still null; the throw null line is never reached because that call already throws.
    */
   private static FrameResult frameResult(OutFrameDetailFragment fragment) {
      FrameResult result = fragment.frameResult;
      if (result == null) {
         Intrinsics.throwUninitializedPropertyAccessException("frameResult");
         throw null;
      }
      return result;
   }

   /**
    * Returns the view binding; checkNotNull throws a NullPointerException when it is null, so this
    * listener may only fire while the binding exists.
    */
   private static FrameDetailBinding binding(OutFrameDetailFragment fragment) {
      FrameDetailBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   @Override
   public final void onValueChange(float vXCm) {
      OutFrameDetailFragment fragment;

      switch (mode) {
         /* ===============================================================
          * Path 0 – Variable-area frame
          * =============================================================== */
         case 0:
            fragment = host;
            Intrinsics.checkNotNullParameter(fragment, "this$0");

            // The variable-area path does nothing unless the variable area is set and equals 2;
            // the null check comes first so that the unboxing below cannot fail.
            if (frameResult(fragment).getVariableArea() == null) return;
            Integer variableArea = frameResult(fragment).getVariableArea();
            Intrinsics.checkNotNull(variableArea);
            if (variableArea.intValue() != 2) return;

            // The maximum is applied before the minimum, so if variableAreaWidth exceeds
            // maxFrameWidth the minimum wins. With a max of 10 and a min of 2, an input of 12
            // gives 10 and an input of 1 gives 2.
            fragment.frameCm = vXCm;

            if (vXCm > fragment.maxFrameWidth)
               fragment.frameCm = fragment.maxFrameWidth;

            if (fragment.frameCm < fragment.variableAreaWidth)
               fragment.frameCm = fragment.variableAreaWidth;

            fragment.visibleFrameWidth = fragment.frameCm;

            // With split margins each side has its own label, and only the sides whose checkbox is
            // ticked receive the new width.
            if (frameResult(fragment).getSplitMargin()) {
               if (binding(fragment).cbTop.isChecked())
                  fragment.refreshWidthText(binding(fragment).tvTop, fragment.frameCm);
               if (binding(fragment).cbBottom.isChecked())
                  fragment.refreshWidthText(binding(fragment).tvBottom, fragment.frameCm);
               if (binding(fragment).cbLeft.isChecked())
                  fragment.refreshWidthText(binding(fragment).tvLeft, fragment.frameCm);
               if (binding(fragment).cbRight.isChecked())
                  fragment.refreshWidthText(binding(fragment).tvRight, fragment.frameCm);
            } else {
               fragment.refreshWidthText(binding(fragment).etWidth, fragment.frameCm);
               // Actual width is the visible width plus the groove width minus the groove offset;
               // for example 5 + 0.8 − 0.3 gives 5.5.
               fragment.actualFrameWidth = fragment.visibleFrameWidth
                     + fragment.currentGrooveWidth
                     - fragment.grooveOffset;
               fragment.refreshWidthText(binding(fragment).tvWidthActual, fragment.actualFrameWidth);
            }

            // When no side is ticked, both width fields show a dash, replacing any text written
            // just above.
            if (!binding(fragment).cbTop.isChecked()
                  && !binding(fragment).cbBottom.isChecked()
                  && !binding(fragment).cbLeft.isChecked()
                  && !binding(fragment).cbRight.isChecked()) {
               binding(fragment).etWidth.setText("-");
               binding(fragment).tvWidthActual.setText("-");
            }

            // Labels are refreshed before initFrame redraws with the new frameCm.
            fragment.refreshTagLabels();
            fragment.initFrame();
            break;

         /* ===============================================================
          * Other paths – Standard frame
          * =============================================================== */
         default:
            fragment = host;
            Intrinsics.checkNotNullParameter(fragment, "this$0");

            // The upper bound uses >=, so a value exactly at the maximum also refreshes the ruler;
            // the ruler is refreshed only when a bound is hit.
            fragment.currentWidth = vXCm;
            if (vXCm >= fragment.maxWidthValue) {
               fragment.currentWidth = fragment.maxWidthValue;
               fragment.refreshRulerOne();
            }
            if (fragment.currentWidth < fragment.minWidthValue) {
               fragment.currentWidth = fragment.minWidthValue;
               fragment.refreshRulerOne();
            }

            // When getCmOrInch is true the raw float text is shown with the unit, so 2.5 appears
            // as 2.5. Otherwise the value is formatted to two decimals and set as HTML with a
            // non-breaking space before the unit. The scaled label multiplies by frameRatio, so a
            // width of 2.5 with a ratio of 4 shows 10.
            if (fragment.photoSetResult.getCmOrInch()) {
               binding(fragment).tvMouldingWidth.setText(
                     FramePriceUtils.PriceCalculator
                           .formatValueWithUnit(String.valueOf(fragment.currentWidth),
                                 fragment.unitLabel));
               binding(fragment).tvScaledWidth.setText(
                     FramePriceUtils.PriceCalculator
                           .formatValueWithUnit(String.valueOf(fragment.currentWidth *
                                 fragment.frameRatio),
                                 fragment.unitLabel));
            } else {
               TextView widthView = binding(fragment).tvMouldingWidth;
               // mActivity must be initialised here, or the uninitialized-property exception is
               // thrown before the label is set.
               if (fragment.mActivity == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                  throw null;
               }
               StringUtils.setHtmlWithUnit(
                     FramePriceUtils.PriceCalculator
                           .formatMoneyTwoDecimals(fragment.currentWidth),
                     "&#160;",
                     fragment.unitLabel,
                     widthView);
               TextView scaledWidthView = binding(fragment).tvScaledWidth;
               if (fragment.mActivity == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                  throw null;
               }
               StringUtils.setHtmlWithUnit(
                     FramePriceUtils.PriceCalculator
                           .formatMoneyTwoDecimals(fragment.currentWidth *
                                 fragment.frameRatio),
                     "&#160;",
                     fragment.unitLabel,
                     scaledWidthView);
            }

            // Stores the clamped width times 100; for example,
            // 1.25 becomes "125.0". The changed badge shows only when both strings are non-empty
            // and their parsed values differ. A non-numeric original makes parseFloat throw.
            frameResult(fragment).setChangeMouldingWidth(String.valueOf(fragment.currentWidth * 100));
            if (!TextUtils.isEmpty(frameResult(fragment).getChangeMouldingWidth()) &&
                  !TextUtils.isEmpty(frameResult(fragment).getMouldingWidthOriginal())) {

               String changeMouldingWidth = frameResult(fragment).getChangeMouldingWidth();
               Intrinsics.checkNotNull(changeMouldingWidth);
               float changedWidth = Float.parseFloat(changeMouldingWidth);
               String mouldingWidthOriginal = frameResult(fragment).getMouldingWidthOriginal();
               Intrinsics.checkNotNull(mouldingWidthOriginal);
               float originalWidth = Float.parseFloat(mouldingWidthOriginal);
               // Values are compared as parsed floats, so "125.0" and "125" count as equal and the
               // badge is hidden.
               if (changedWidth == originalWidth) {
                  binding(fragment).tvWidthChanged.setVisibility(View.GONE);
               } else {
                  binding(fragment).tvWidthChanged.setVisibility(View.VISIBLE);
               }
            } else {
               binding(fragment).tvWidthChanged.setVisibility(View.GONE);
            }

            // Unlike the variable-area path, this path redraws without calling refreshTagLabels.
            fragment.initFrame();
            break;
      }
   }
}
