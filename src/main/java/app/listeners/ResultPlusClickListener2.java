/*
 * Dispatches clicks on the quote result screen to ResultPlusActivity by a fixed action code.
 * Action 0 expands or collapses the per-mount price breakdown in the header, and the arrow icon's
 * tag is the only record of which state is shown. Actions 1 to 7 and 12 onward open
 * showCustomPopup on one field, seeded with the view's text or an amount from the current quote.
 * Actions 8 to 10 raise a capped quantity and refresh dependent prices, and action 11 copies form
 * text into the quote. Everything read or written lives on the activity: its current quote, its
 * header, foot and main bindings, and listForFrame.
 */
package app.listeners;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrofen.frame.activities.ResultPlusActivity;
import com.belrofen.frame.mvp.result.MountMaterialTypeResult;

import java.util.ArrayList;

import common.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.FramePriceUtils;
import app.util.DebugLog;

public final class ResultPlusClickListener2 implements View.OnClickListener {
    /**
     * 0 to 14 have their own cases; any other value, negatives included, opens the second expense
     * name popup.
     */
    public final int action;
    public final ResultPlusActivity activity;

    /**
     * Instances sharing one activity differ only in this code; the clicked view passed to onClick
     * is never read.
     */
    public ResultPlusClickListener2(ResultPlusActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // Quantity used when a counter is already above its limit
        int newQty = 100;
        switch (action) {
            case 0: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                // The arrow's tag tells whether the per-mount breakdown is collapsed ("down") or expanded ("up")
                if (Intrinsics.areEqual(resultPlusActivity.getHeaderBinding().frameExpandIcon.getTag(), "down")) {
                    // Any tag other than "down", null included, sends a tap to the collapse branch
                    // below, so setting "up" here makes the next tap collapse.
                    resultPlusActivity.getHeaderBinding().frameExpandIcon.setTag("up");
                    // Expansion is shown only by turning the current arrow image 180 degrees; the
                    // collapse branch resets both the image and the angle.
                    resultPlusActivity.getHeaderBinding().frameExpandIcon.setRotation(180.0f);
                    ArrayList list = resultPlusActivity.listForFrame;
                    // listForFrame is checked on every read: if it was never set, Kotlin's
                    // lateinit check throws UninitializedPropertyAccessException, so the trailing
                    // throw null is not reached.
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                        throw null;
                    }
                    // The list size picks how many mount rows get filled: 1, 2 or 3 rows get names
                    // and prices. A size of 0 or more than 3 only changes the arrow and shows
                    // layoutMountDetails.
                    int size = list.size();
                    if (size != 1) {
                        if (size != 2) {
                            if (size == 3) {
                                // Three mounts: all three rows and their unit and total price
                                // views are made visible before any text is set.
                                resultPlusActivity.getHeaderBinding().layoutMount1.setVisibility(0);
                                resultPlusActivity.getHeaderBinding().layoutMount2.setVisibility(0);
                                resultPlusActivity.getHeaderBinding().layoutMount3.setVisibility(0);
                                resultPlusActivity.getHeaderBinding().frameUnitPriceText.setVisibility(0);
                                resultPlusActivity.getHeaderBinding().secondFrameUnitPriceText.setVisibility(0);
                                resultPlusActivity.getHeaderBinding().thirdFrameUnitPriceText.setVisibility(0);
                                resultPlusActivity.getHeaderBinding().frameTotalText.setVisibility(0);
                                resultPlusActivity.getHeaderBinding().secondFrameTotalText.setVisibility(0);
                                resultPlusActivity.getHeaderBinding().thirdFrameTotalText.setVisibility(0);
                                // Row n takes its type and material names from list entry n-1, so
                                // entries 0 to 2 are read and the list holds exactly three entries
                                // in this branch.
                                TextView typeName1 = resultPlusActivity.getHeaderBinding().framingTotalNameText;
                                ArrayList list1 = resultPlusActivity.listForFrame;
                                if (list1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                                    throw null;
                                }
                                // Row one reuses framingTotalNameText and frameDetailNameText, the
                                // same views the collapse branch restores to the quote's name and
                                // clears.
                                typeName1.setText(((MountMaterialTypeResult) list1.get(0)).getTypeName());
                                TextView materialName1 = resultPlusActivity.getHeaderBinding().frameDetailNameText;
                                ArrayList list2 = resultPlusActivity.listForFrame;
                                if (list2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                                    throw null;
                                }
                                materialName1.setText(((MountMaterialTypeResult) list2.get(0)).getMaterialName());
                                TextView typeName2 = resultPlusActivity.getHeaderBinding().tvTypeName2;
                                ArrayList list3 = resultPlusActivity.listForFrame;
                                if (list3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                                    throw null;
                                }
                                typeName2.setText(((MountMaterialTypeResult) list3.get(1)).getTypeName());
                                TextView materialName2 = resultPlusActivity.getHeaderBinding().tvMaterialName2;
                                ArrayList list4 = resultPlusActivity.listForFrame;
                                if (list4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                                    throw null;
                                }
                                materialName2.setText(((MountMaterialTypeResult) list4.get(1)).getMaterialName());
                                TextView typeName3 = resultPlusActivity.getHeaderBinding().tvTypeName3;
                                ArrayList list5 = resultPlusActivity.listForFrame;
                                if (list5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                                    throw null;
                                }
                                typeName3.setText(((MountMaterialTypeResult) list5.get(2)).getTypeName());
                                TextView materialName3 = resultPlusActivity.getHeaderBinding().tvMaterialName3;
                                ArrayList list6 = resultPlusActivity.listForFrame;
                                if (list6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                                    throw null;
                                }
                                materialName3.setText(((MountMaterialTypeResult) list6.get(2)).getMaterialName());
                                // Each setPriceText call receives a cost, the divisor 100.0 and a
                                // view to fill. It returns an object carrying the header views,
                                // from which the next view in the chain is taken.
                                TextView cost1 = resultPlusActivity.getHeaderBinding().frameUnitPriceText;
                                Application application = FramePriceUtils.application;
                                // calcFrameCost is asked for mount 1, 2 or 3, with true for the
                                // value placed in the unit price column and false for the total
                                // column. The mode is "up" for every call in this expanded branch.
                                TextView price1 = StringUtils.setPriceText(resultPlusActivity.calcFrameCost("up", resultPlusActivity.getCurrentQuote().getFrameQty(), 1, true), 100.0d, cost1, resultPlusActivity).frameTotalText;
                                TextView cost2 = StringUtils.setPriceText(resultPlusActivity.calcFrameCost("up", resultPlusActivity.getCurrentQuote().getFrameQty(), 1, false), 100.0d, price1, resultPlusActivity).secondFrameUnitPriceText;
                                TextView price2 = StringUtils.setPriceText(resultPlusActivity.calcFrameCost("up", resultPlusActivity.getCurrentQuote().getFrameQty(), 2, true), 100.0d, cost2, resultPlusActivity).secondFrameTotalText;
                                TextView cost3 = StringUtils.setPriceText(resultPlusActivity.calcFrameCost("up", resultPlusActivity.getCurrentQuote().getFrameQty(), 2, false), 100.0d, price2, resultPlusActivity).thirdFrameUnitPriceText;
                                // The last total is formatted directly: a cost of 12345 from
                                // calcFrameCost becomes 123.45 before formatPriceWithCurrency
                                // turns it into text.
                                StringUtils.setPriceText(resultPlusActivity.calcFrameCost("up", resultPlusActivity.getCurrentQuote().getFrameQty(), 3, true), 100.0d, cost3, resultPlusActivity).thirdFrameTotalText
                                        .setText(FramePriceUtils.PriceCalculator.formatPriceWithCurrency(Double.valueOf(resultPlusActivity.calcFrameCost("up", resultPlusActivity.getCurrentQuote().getFrameQty(), 3, false) / 100.0d)));
                            }
                        } else {
                            // Two mounts: the same steps as the three-mount branch, using only
                            // rows one and two and list entries 0 and 1. The third row keeps
                            // whatever visibility it already had.
                            resultPlusActivity.getHeaderBinding().layoutMount1.setVisibility(0);
                            resultPlusActivity.getHeaderBinding().layoutMount2.setVisibility(0);
                            resultPlusActivity.getHeaderBinding().frameUnitPriceText.setVisibility(0);
                            resultPlusActivity.getHeaderBinding().secondFrameUnitPriceText.setVisibility(0);
                            resultPlusActivity.getHeaderBinding().frameTotalText.setVisibility(0);
                            resultPlusActivity.getHeaderBinding().secondFrameTotalText.setVisibility(0);
                            TextView typeName1 = resultPlusActivity.getHeaderBinding().framingTotalNameText;
                            ArrayList list1 = resultPlusActivity.listForFrame;
                            if (list1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                                throw null;
                            }
                            typeName1.setText(((MountMaterialTypeResult) list1.get(0)).getTypeName());
                            TextView materialName1 = resultPlusActivity.getHeaderBinding().frameDetailNameText;
                            ArrayList list2 = resultPlusActivity.listForFrame;
                            if (list2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                                throw null;
                            }
                            materialName1.setText(((MountMaterialTypeResult) list2.get(0)).getMaterialName());
                            TextView typeName2 = resultPlusActivity.getHeaderBinding().tvTypeName2;
                            ArrayList list3 = resultPlusActivity.listForFrame;
                            if (list3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                                throw null;
                            }
                            typeName2.setText(((MountMaterialTypeResult) list3.get(1)).getTypeName());
                            TextView materialName2 = resultPlusActivity.getHeaderBinding().tvMaterialName2;
                            ArrayList list4 = resultPlusActivity.listForFrame;
                            if (list4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                                throw null;
                            }
                            materialName2.setText(((MountMaterialTypeResult) list4.get(1)).getMaterialName());
                            TextView cost1 = resultPlusActivity.getHeaderBinding().frameUnitPriceText;
                            Application application = FramePriceUtils.application;
                            // Unit and total for mounts 1 and 2 come from four calcFrameCost calls
                            // in the same unit-then-total order as the three-mount branch.
                            TextView price1 = StringUtils.setPriceText(resultPlusActivity.calcFrameCost("up", resultPlusActivity.getCurrentQuote().getFrameQty(), 1, true), 100.0d, cost1, resultPlusActivity).frameTotalText;
                            TextView cost2 = StringUtils.setPriceText(resultPlusActivity.calcFrameCost("up", resultPlusActivity.getCurrentQuote().getFrameQty(), 1, false), 100.0d, price1, resultPlusActivity).secondFrameUnitPriceText;
                            StringUtils.setPriceText(resultPlusActivity.calcFrameCost("up", resultPlusActivity.getCurrentQuote().getFrameQty(), 2, true), 100.0d, cost2, resultPlusActivity).secondFrameTotalText
                                    .setText(FramePriceUtils.PriceCalculator.formatPriceWithCurrency(Double.valueOf(resultPlusActivity.calcFrameCost("up", resultPlusActivity.getCurrentQuote().getFrameQty(), 2, false) / 100.0d)));
                        }
                    } else {
                        // One mount: only the first row is shown, and its unit price comes from
                        // the entry's own frameCostPrice rather than from calcFrameCost.
                        resultPlusActivity.getHeaderBinding().layoutMount1.setVisibility(0);
                        resultPlusActivity.getHeaderBinding().frameUnitPriceText.setVisibility(0);
                        resultPlusActivity.getHeaderBinding().frameTotalText.setVisibility(0);
                        TextView typeName1 = resultPlusActivity.getHeaderBinding().framingTotalNameText;
                        ArrayList list1 = resultPlusActivity.listForFrame;
                        if (list1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                            throw null;
                        }
                        typeName1.setText(((MountMaterialTypeResult) list1.get(0)).getTypeName());
                        TextView materialName1 = resultPlusActivity.getHeaderBinding().frameDetailNameText;
                        ArrayList list2 = resultPlusActivity.listForFrame;
                        if (list2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                            throw null;
                        }
                        materialName1.setText(((MountMaterialTypeResult) list2.get(0)).getMaterialName());
                        ArrayList list3 = resultPlusActivity.listForFrame;
                        if (list3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                            throw null;
                        }
                        // TextUtils.isEmpty is true for both null and "". Such a price is replaced
                        // by "0" on the list entry itself, so the change stays on the model after
                        // this tap.
                        if (TextUtils.isEmpty(((MountMaterialTypeResult) list3.get(0)).getFrameCostPrice())) {
                            ArrayList emptyPriceList = resultPlusActivity.listForFrame;
                            if (emptyPriceList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                                throw null;
                            }
                            ((MountMaterialTypeResult) emptyPriceList.get(0)).setFrameCostPrice("0");
                        }
                        TextView cost1 = resultPlusActivity.getHeaderBinding().frameUnitPriceText;
                        Application application = FramePriceUtils.application;
                        ArrayList list4 = resultPlusActivity.listForFrame;
                        if (list4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listForFrame");
                            throw null;
                        }
                        // After the replacement above the string is neither null nor empty, so
                        // checkNotNull passes. A stored "2500" is parsed to 2500.0 and passed on
                        // with the integer divisor 100.
                        String frameCostPrice = ((MountMaterialTypeResult) list4.get(0)).getFrameCostPrice();
                        Intrinsics.checkNotNull(frameCostPrice);
                        StringUtils.setPriceText(Double.parseDouble(frameCostPrice), 100, cost1, resultPlusActivity).frameTotalText
                                .setText(FramePriceUtils.PriceCalculator.formatPriceWithCurrency(Double.valueOf(resultPlusActivity.calcFrameCost("up", resultPlusActivity.getCurrentQuote().getFrameQty(), 1, false) / 100.0d)));
                    }
                    // Runs after every expand whatever the list size, so the detail block is shown
                    // even when no mount row was filled.
                    resultPlusActivity.getHeaderBinding().layoutMountDetails.setVisibility(0);
                } else {
                    // Collapsing: the tag goes back to "down", and the arrow image is reset and
                    // unrotated. Only the rows beyond the first are hidden; layoutMount1 and the
                    // first unit and total views keep their visibility.
                    resultPlusActivity.getHeaderBinding().frameExpandIcon.setTag("down");
                    resultPlusActivity.getHeaderBinding().frameExpandIcon.setImageResource(2131623978);
                    resultPlusActivity.getHeaderBinding().frameExpandIcon.setRotation(0.0f);
                    resultPlusActivity.getHeaderBinding().layoutMount2.setVisibility(8);
                    resultPlusActivity.getHeaderBinding().layoutMount3.setVisibility(8);
                    resultPlusActivity.getHeaderBinding().secondFrameUnitPriceText.setVisibility(8);
                    resultPlusActivity.getHeaderBinding().thirdFrameUnitPriceText.setVisibility(8);
                    resultPlusActivity.getHeaderBinding().secondFrameTotalText.setVisibility(8);
                    resultPlusActivity.getHeaderBinding().thirdFrameTotalText.setVisibility(8);
                    // The header label returns to the quote's custom framing total name and the
                    // detail name is blanked, undoing the first-row text set while expanded.
                    resultPlusActivity.getHeaderBinding().framingTotalNameText.setText(resultPlusActivity.getCurrentQuote().getCustomFrmingTotalName());
                    resultPlusActivity.getHeaderBinding().frameDetailNameText.setText("");
                    resultPlusActivity.getHeaderBinding().layoutMountDetails.setVisibility(8);
                    TextView cost1 = resultPlusActivity.getHeaderBinding().frameUnitPriceText;
                    Application application = FramePriceUtils.application;
                    // The collapsed unit price is one "down" cost with mount index -1, divided by
                    // 100.0 before formatting. updateOtherSubtotal then runs with the current
                    // frame quantity.
                    cost1.setText(FramePriceUtils.PriceCalculator.formatPriceWithCurrency(Double.valueOf(resultPlusActivity.calcFrameCost("down", resultPlusActivity.getCurrentQuote().getFrameQty(), -1, true) / 100.0d)));
                    resultPlusActivity.updateOtherSubtotal(resultPlusActivity.getCurrentQuote().getFrameQty());
                }
                return;
            }
            case 1: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                // Text labels are edited with the flag false and the popup seeded from the view's
                // own text; the numeric fields below pass true and a value from the quote.
                TextView tvTotalInclTag = resultPlusActivity.getFootBinding().grandTotalNameText;
                Intrinsics.checkNotNullExpressionValue(tvTotalInclTag, "itemFootBinder.tvTotalInclTag");
                resultPlusActivity.showCustomPopup(tvTotalInclTag, resultPlusActivity.getFootBinding().grandTotalNameText.getText().toString(), false);
                return;
            }
            case 2: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                // Each numeric popup first sets finalTouchTag to its own value: 0 for the first
                // expense unit price, 1 for the other subtotal, 4 for the discount percent, 3 for
                // the grand total and 2 for the subtotal.
                resultPlusActivity.getCurrentQuote().setFinalTouchTag(0);
                TextView etLeftSecondObjBlank01 = resultPlusActivity.getHeaderBinding().expense1UnitPriceText;
                Intrinsics.checkNotNullExpressionValue(etLeftSecondObjBlank01, "itemHeaderBinder.etLeftSecondObjBlank01");
                // The popup opens on the unit price held in the quote rather than on whatever text
                // the view currently shows.
                resultPlusActivity.showCustomPopup(etLeftSecondObjBlank01, String.valueOf(resultPlusActivity.getCurrentQuote().getFirstUnitPrice()), true);
                return;
            }
            case 3: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                resultPlusActivity.getCurrentQuote().setFinalTouchTag(1);
                TextView tvOtherContent1 = resultPlusActivity.getHeaderBinding().otherSubtotalText;
                Intrinsics.checkNotNullExpressionValue(tvOtherContent1, "itemHeaderBinder.tvOtherContent1");
                resultPlusActivity.showCustomPopup(tvOtherContent1, String.valueOf(resultPlusActivity.getCurrentQuote().getOtherSubTotal()), true);
                return;
            }
            case 4: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                resultPlusActivity.getCurrentQuote().setFinalTouchTag(4);
                TextView tvDiscountOne = resultPlusActivity.getFootBinding().discountPercentText;
                Intrinsics.checkNotNullExpressionValue(tvDiscountOne, "itemFootBinder.tvDiscountOne");
                // The discount popup is seeded with the stored percent, not with a money amount.
                resultPlusActivity.showCustomPopup(tvDiscountOne, String.valueOf(resultPlusActivity.getCurrentQuote().getDiscountPercent()), true);
                return;
            }
            case 5: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                resultPlusActivity.getCurrentQuote().setFinalTouchTag(3);
                TextView etTotalIncl = resultPlusActivity.getFootBinding().grandTotalText;
                Intrinsics.checkNotNullExpressionValue(etTotalIncl, "itemFootBinder.etTotalIncl");
                resultPlusActivity.showCustomPopup(etTotalIncl, String.valueOf(resultPlusActivity.getCurrentQuote().getGrandTotalPrice()), true);
                return;
            }
            case 6: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                // Identical to action 5, so two action codes open the same grand total popup with
                // tag 3.
                resultPlusActivity.getCurrentQuote().setFinalTouchTag(3);
                TextView etTotalIncl = resultPlusActivity.getFootBinding().grandTotalText;
                Intrinsics.checkNotNullExpressionValue(etTotalIncl, "itemFootBinder.etTotalIncl");
                resultPlusActivity.showCustomPopup(etTotalIncl, String.valueOf(resultPlusActivity.getCurrentQuote().getGrandTotalPrice()), true);
                return;
            }
            case 7: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                boolean logEnabled = DebugLog.enabled;
                DebugLog.log("etTotalTaxExcl:" + resultPlusActivity.getCurrentQuote().getSubtotalPrice());
                // The subtotal is logged before the tag is set, so the log shows the value the
                // popup will start from.
                resultPlusActivity.getCurrentQuote().setFinalTouchTag(2);
                TextView etTotalTaxExcl = resultPlusActivity.getFootBinding().subtotalText;
                Intrinsics.checkNotNullExpressionValue(etTotalTaxExcl, "itemFootBinder.etTotalTaxExcl");
                resultPlusActivity.showCustomPopup(etTotalTaxExcl, String.valueOf(resultPlusActivity.getCurrentQuote().getSubtotalPrice()), true);
                return;
            }
            case 8: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                // Quantity steps also reset finalTouchTag to 0, the value the first unit price
                // popup uses.
                resultPlusActivity.getCurrentQuote().setFinalTouchTag(0);
                int frameQty = resultPlusActivity.getCurrentQuote().getFrameQty();
                // Worked example: 5 becomes 6 and 99 becomes 100, while 100 or more is written
                // back as 100. Zero and negative counts are also raised by one.
                if (frameQty < 100) {
                    newQty = frameQty + 1;
                }
                // The capped count goes into the quote before updateFrameCostViews receives it, so
                // the quote, the quantity label and the refreshed costs all use the same number.
                resultPlusActivity.getCurrentQuote().setFrameQty(newQty);
                resultPlusActivity.getHeaderBinding().frameQtyText.setText(String.valueOf(newQty));
                resultPlusActivity.updateFrameCostViews(newQty);
                return;
            }
            case 9: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                resultPlusActivity.getCurrentQuote().setFinalTouchTag(0);
                // Same cap as the frame quantity: counts under 100 step up by one, anything else
                // is written back as 100.
                int firstQty = resultPlusActivity.getCurrentQuote().getFirstQty();
                if (firstQty < 100) {
                    newQty = firstQty + 1;
                }
                resultPlusActivity.getCurrentQuote().setFirstQty(newQty);
                // The stored subtotal is unit price times the new count: a unit price of 15 with
                // the count going from 3 to 4 gives 60. The label shows the same product without
                // the division by 100 used for frame costs.
                resultPlusActivity.getCurrentQuote().setFirstSubTotal(resultPlusActivity.getCurrentQuote().getFirstUnitPrice() * newQty);
                resultPlusActivity.getHeaderBinding().expense1QtyText.setText(String.valueOf(newQty));
                TextView firstTotal = resultPlusActivity.getHeaderBinding().expense1SubtotalText;
                Application application = FramePriceUtils.application;
                firstTotal.setText(FramePriceUtils.PriceCalculator.formatPriceWithCurrency(Double.valueOf((double) resultPlusActivity.getCurrentQuote().getFirstUnitPrice() * newQty)));
                // calculateTotals runs last, when the quote already holds the new count and
                // subtotal.
                resultPlusActivity.calculateTotals();
                return;
            }
            case 10: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                resultPlusActivity.getCurrentQuote().setFinalTouchTag(0);
                // Mirror of action 9 for the second expense line, with its own quantity, unit
                // price, subtotal and views, and the same cap of 100.
                int secondQty = resultPlusActivity.getCurrentQuote().getSecondQty();
                if (secondQty < 100) {
                    newQty = secondQty + 1;
                }
                resultPlusActivity.getCurrentQuote().setSecondQty(newQty);
                resultPlusActivity.getCurrentQuote().setSecondSubTotal(resultPlusActivity.getCurrentQuote().getSecondUnitPrice() * newQty);
                resultPlusActivity.getHeaderBinding().expense2QtyText.setText(String.valueOf(newQty));
                TextView secondTotal = resultPlusActivity.getHeaderBinding().expense2SubtotalText;
                Application application = FramePriceUtils.application;
                secondTotal.setText(FramePriceUtils.PriceCalculator.formatPriceWithCurrency(Double.valueOf((double) resultPlusActivity.getCurrentQuote().getSecondUnitPrice() * newQty)));
                resultPlusActivity.calculateTotals();
                return;
            }
            case 11: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                // Saving: the loading indicator is shown and the selected frame index is set to 2
                // before the form is read.
                resultPlusActivity.showLoading2();
                resultPlusActivity.setSelectedFrameIndex(2);
                // Five main-screen fields and the first expense name are copied from the views
                // into the quote as plain strings.
                resultPlusActivity.getCurrentQuote().setContact(resultPlusActivity.getMainBinding().contactText.getText().toString());
                resultPlusActivity.getCurrentQuote().setVfRemark(resultPlusActivity.getMainBinding().remarkText.getText().toString());
                resultPlusActivity.getCurrentQuote().setQuoteName(resultPlusActivity.getMainBinding().quoteNameText.getText().toString());
                resultPlusActivity.getCurrentQuote().setVfName(resultPlusActivity.getMainBinding().vfNameText.getText().toString());
                resultPlusActivity.getCurrentQuote().setReceiptDate(resultPlusActivity.getMainBinding().dateText.getText().toString());
                resultPlusActivity.getCurrentQuote().setFirstName(resultPlusActivity.getHeaderBinding().expense1NameText.getText().toString());
                // A custom framing total name equal to the given string resource is stored as
                // empty, so this path does not keep that resource text as the name.
                if (Intrinsics.areEqual(resultPlusActivity.getCurrentQuote().getCustomFrmingTotalName(), resultPlusActivity.getString(2131820723))) {
                    resultPlusActivity.getCurrentQuote().setCustomFrmingTotalName("");
                }
                // resetViewStates is called only after the quote holds the copied text, so it
                // works on the values shown at the moment of the tap.
                resultPlusActivity.resetViewStates();
                return;
            }
            case 12: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                // The quote name, remarks and other-name popups each seed the popup with the
                // label's current text and pass false.
                TextView tvQuote = resultPlusActivity.getMainBinding().quoteNameText;
                Intrinsics.checkNotNullExpressionValue(tvQuote, "viewBinding.tvQuote");
                resultPlusActivity.showCustomPopup(tvQuote, resultPlusActivity.getMainBinding().quoteNameText.getText().toString(), false);
                return;
            }
            case 13: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                TextView etRemarks = resultPlusActivity.getMainBinding().remarkText;
                Intrinsics.checkNotNullExpressionValue(etRemarks, "viewBinding.etRemarks");
                resultPlusActivity.showCustomPopup(etRemarks, resultPlusActivity.getMainBinding().remarkText.getText().toString(), false);
                return;
            }
            case 14: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                TextView tvOthers = resultPlusActivity.getHeaderBinding().otherNameText;
                Intrinsics.checkNotNullExpressionValue(tvOthers, "itemHeaderBinder.tvOthers");
                resultPlusActivity.showCustomPopup(tvOthers, resultPlusActivity.getHeaderBinding().otherNameText.getText().toString(), false);
                return;
            }
            default: {
                ResultPlusActivity resultPlusActivity = this.activity;
                Intrinsics.checkNotNullParameter(resultPlusActivity, "this$0");
                // Reached for any action outside 0 to 14.
                TextView etLeftBlank02 = resultPlusActivity.getHeaderBinding().expense2NameText;
                Intrinsics.checkNotNullExpressionValue(etLeftBlank02, "itemHeaderBinder.etLeftBlank02");
                resultPlusActivity.showCustomPopup(etLeftBlank02, resultPlusActivity.getHeaderBinding().expense2NameText.getText().toString(), false);
                return;
            }
        }
    }
}
