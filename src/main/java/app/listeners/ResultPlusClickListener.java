/*
 * Handles taps on the ResultPlusActivity screen, with the branch chosen by an action code fixed at
 * construction. Most branches read or write the activity's current quote and its header, footer or
 * main bindings. Some open showCustomPopup on a text view, passing true for the numeric price
 * fields and false for the text fields. Others step a quantity down and refresh the derived
 * subtotals and totals, and one expands or collapses extra footer rows. Codes outside 0 to 13 open
 * the popup for the first expense name.
 */
package app.listeners;

import android.app.Application;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.belrofen.frame.activities.ResultPlusActivity;
import kotlin.jvm.internal.Intrinsics;
import app.util.DebugLog;
import app.util.FramePriceUtils;

public final class ResultPlusClickListener implements View.OnClickListener {
    /**
     * Selects the branch; 11 and 12 do the same thing, and any unmatched value falls to the
     * default branch.
     */
    public final int action;
    public final ResultPlusActivity activity;

    public ResultPlusClickListener(ResultPlusActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int which = this.action;
        // decremented quantity, never below 1 when starting from 1
        int newQty = 1;
        final ResultPlusActivity activity = this.activity;
        switch (which) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CountDownTimer countDownTimer = activity.getCountdownTimer();
                // The timer may be null, so it is cancelled only when present. Cancelling before
                // finish stops it from ticking after the screen closes.
                if (countDownTimer != null) countDownTimer.cancel();
                activity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only acts while the header expand icon's tag equals "down"; with any other tag,
                // including null, the tap is ignored.
                if (!Intrinsics.areEqual(activity.getHeaderBinding().frameExpandIcon.getTag(), "down")) return;
                TextView tvResultTypeTag = activity.getHeaderBinding().framingTotalNameText;
                Intrinsics.checkNotNullExpressionValue(tvResultTypeTag, "itemHeaderBinder.tvResultType");
                activity.showCustomPopup(tvResultTypeTag, activity.getHeaderBinding().framingTotalNameText.getText().toString(), false);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The toggle is keyed on the footer icon's tag. "down" expands: the tag becomes
                // "up", the icon rotates 180 degrees, and the six extra rows become VISIBLE (0).
                // Any other tag collapses them to GONE (8).
                if (Intrinsics.areEqual(activity.getFootBinding().actionIcon.getTag(), "down")) {
                    activity.getFootBinding().actionIcon.setTag("up");
                    activity.getFootBinding().actionIcon.setRotation(180.0f);
                    activity.getFootBinding().extraHeader.setVisibility(0);
                    activity.getFootBinding().extraFirstRow.setVisibility(0);
                    activity.getFootBinding().extraSecondRow.setVisibility(0);
                    activity.getFootBinding().extraFooter.setVisibility(0);
                    activity.getFootBinding().extraThirdRow.setVisibility(0);
                    activity.getFootBinding().extraFourthRow.setVisibility(0);
                    return;
                }
                activity.getFootBinding().actionIcon.setTag("down");
                activity.getFootBinding().actionIcon.setRotation(0.0f);
                activity.getFootBinding().extraHeader.setVisibility(8);
                activity.getFootBinding().extraFirstRow.setVisibility(8);
                activity.getFootBinding().extraSecondRow.setVisibility(8);
                activity.getFootBinding().extraFooter.setVisibility(8);
                activity.getFootBinding().extraThirdRow.setVisibility(8);
                activity.getFootBinding().extraFourthRow.setVisibility(8);
                // Only collapsing recomputes the other subtotal, passing the quote's current frame
                // quantity.
                activity.updateOtherSubtotal(activity.getCurrentQuote().getFrameQty());
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each price popup first records a finalTouchTag for its field. It is 0 here for
                // the second unit price, 1 for the other subtotal, 4 for the discount price and 2
                // for the subtotal, and the quantity steppers also set it to 0.
                activity.getCurrentQuote().setFinalTouchTag(0);
                TextView etLeftSecondObjBlank02 = activity.getHeaderBinding().expense2UnitPriceText;
                Intrinsics.checkNotNullExpressionValue(etLeftSecondObjBlank02, "itemHeaderBinder.etLeftSecondObjBlank02");
                activity.showCustomPopup(etLeftSecondObjBlank02, String.valueOf(activity.getCurrentQuote().getSecondUnitPrice()), true);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getCurrentQuote().setFinalTouchTag(1);
                TextView tvOtherContent1 = activity.getHeaderBinding().otherSubtotalText;
                Intrinsics.checkNotNullExpressionValue(tvOtherContent1, "itemHeaderBinder.tvOtherContent1");
                activity.showCustomPopup(tvOtherContent1, String.valueOf(activity.getCurrentQuote().getOtherSubTotal()), true);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getCurrentQuote().setFinalTouchTag(4);
                TextView tvDiscountTwo = activity.getFootBinding().discountPriceText;
                Intrinsics.checkNotNullExpressionValue(tvDiscountTwo, "itemFootBinder.tvDiscountTwo");
                activity.showCustomPopup(tvDiscountTwo, String.valueOf(activity.getCurrentQuote().getDiscountPrice()), true);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setSelectedFrameIndex(1);
                activity.resetViewStates();
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean enabled = DebugLog.enabled;
                // Logs the current subtotal through DebugLog, then opens the popup prefilled with
                // that same value.
                DebugLog.log("etTotalTaxExcl:" + activity.getCurrentQuote().getSubtotalPrice());
                activity.getCurrentQuote().setFinalTouchTag(2);
                TextView etTotalTaxExcl = activity.getFootBinding().subtotalText;
                Intrinsics.checkNotNullExpressionValue(etTotalTaxExcl, "itemFootBinder.etTotalTaxExcl");
                activity.showCustomPopup(etTotalTaxExcl, String.valueOf(activity.getCurrentQuote().getSubtotalPrice()), true);
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getCurrentQuote().setFinalTouchTag(0);
                int frameQty = activity.getCurrentQuote().getFrameQty();
                // Steps the quantity down by one unless it is exactly 1, in which case the initial
                // newQty of 1 is kept: 3 becomes 2, and 1 stays 1.
                if (frameQty != 1) {
                    newQty = frameQty - 1;
                }
                activity.getCurrentQuote().setFrameQty(newQty);
                activity.getHeaderBinding().frameQtyText.setText(String.valueOf(newQty));
                // updateFrameCostViews receives the new quantity directly rather than reading it
                // back from the quote.
                activity.updateFrameCostViews(newQty);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getCurrentQuote().setFinalTouchTag(0);
                int firstQty = activity.getCurrentQuote().getFirstQty();
                if (firstQty != 1) {
                    newQty = firstQty - 1;
                }
                activity.getCurrentQuote().setFirstQty(newQty);
                // The stored subtotal is the unit price times the new quantity. For a unit price
                // of 50 and a quantity going from 3 to 2, it becomes 100, and the label shows the
                // same product formatted by formatPrice.
                activity.getCurrentQuote().setFirstSubTotal(activity.getCurrentQuote().getFirstUnitPrice() * newQty);
                activity.getHeaderBinding().expense1QtyText.setText(String.valueOf(newQty));
                TextView totalView = activity.getHeaderBinding().expense1SubtotalText;
                Application app = FramePriceUtils.application;
                totalView.setText(FramePriceUtils.Companion.formatPrice(Double.valueOf((double) activity.getCurrentQuote().getFirstUnitPrice() * newQty)));
                // Totals are recalculated after the quote and both labels already hold the new
                // values.
                activity.calculateTotals();
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getCurrentQuote().setFinalTouchTag(0);
                int secondQty = activity.getCurrentQuote().getSecondQty();
                if (secondQty != 1) {
                    newQty = secondQty - 1;
                }
                activity.getCurrentQuote().setSecondQty(newQty);
                // Same step as the first expense, applied to the second: the quantity, the stored
                // subtotal and both labels change before calculateTotals runs.
                activity.getCurrentQuote().setSecondSubTotal(activity.getCurrentQuote().getSecondUnitPrice() * newQty);
                activity.getHeaderBinding().expense2QtyText.setText(String.valueOf(newQty));
                TextView totalView = activity.getHeaderBinding().expense2SubtotalText;
                Application app = FramePriceUtils.application;
                totalView.setText(FramePriceUtils.Companion.formatPrice(Double.valueOf((double) activity.getCurrentQuote().getSecondUnitPrice() * newQty)));
                activity.calculateTotals();
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TextView tvDisclaimer = activity.getFootBinding().disclaimerText;
                Intrinsics.checkNotNullExpressionValue(tvDisclaimer, "itemFootBinder.tvDisclaimer");
                // Passes false, like the other text popups, together with the label's current
                // text.
                activity.showCustomPopup(tvDisclaimer, activity.getFootBinding().disclaimerText.getText().toString(), false);
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TextView tvDisclaimer = activity.getFootBinding().disclaimerText;
                Intrinsics.checkNotNullExpressionValue(tvDisclaimer, "itemFootBinder.tvDisclaimer");
                activity.showCustomPopup(tvDisclaimer, activity.getFootBinding().disclaimerText.getText().toString(), false);
                return;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TextView tvVf = activity.getMainBinding().vfNameText;
                Intrinsics.checkNotNullExpressionValue(tvVf, "viewBinding.tvVf");
                // Reads from the main binding rather than the header or footer binding.
                activity.showCustomPopup(tvVf, activity.getMainBinding().vfNameText.getText().toString(), false);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TextView etLeftBlank01 = activity.getHeaderBinding().expense1NameText;
                Intrinsics.checkNotNullExpressionValue(etLeftBlank01, "itemHeaderBinder.etLeftBlank01");
                // Any action code without its own case ends here and shows the first expense name.
                activity.showCustomPopup(etLeftBlank01, activity.getHeaderBinding().expense1NameText.getText().toString(), false);
                return;
            }
        }
    }
}
