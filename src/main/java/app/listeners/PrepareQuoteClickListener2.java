/*
 * Click handler for PrepareQuoteActivity whose type picks one of eleven actions. Types 0 to 6 open
 * the activity's comment popup on one field. Type 7 shows the photo hint, 8 requests camera
 * permission, 9 clears the chosen photo, and any other type appends a new quote row. Types 7
 * onward are filtered through the shared ClickThrottle timestamp, so a tap within 300 ms of the
 * last accepted throttled click is ignored; types 0 to 6 always run.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Prefs;
import com.belrofen.frame.activities.PrepareQuoteActivity;
import com.belrofen.frame.base.BaseActivity;
import com.belrofen.frame.mvp.result.PreQuoteResult;
import kotlin.jvm.internal.Intrinsics;
import common.ClickThrottle;

import java.util.List;

public final class PrepareQuoteClickListener2 implements View.OnClickListener {

    public final int type;
    public final PrepareQuoteActivity activity0;

    public PrepareQuoteClickListener2(PrepareQuoteActivity activity, int i) {
        this.type = i;
        this.activity0 = activity;
    }

    @Override
    public final void onClick(View view) {
        // i and i2 hold the throttled flag. Case 7 starts from i = 1 and clears it on an accepted
        // click; cases 8 onward start from i2 = 0 and set it when the click is dropped.
        int i = 1;
        int i2 = 0;
        switch (this.type) {
            case 0:
                PrepareQuoteActivity prepareQuoteActivity = this.activity0;
                Intrinsics.checkNotNullParameter(prepareQuoteActivity, "this$0");
                // For surcharge, tax-inclusive price and discount, the popup starts from the
                // activity's stored number turned into text and gets true. For disclaimer,
                // subject, quote number and note, it starts from the view's current text and gets
                // false.
                prepareQuoteActivity.showCommentPopup(prepareQuoteActivity.getFootBinding().surchargeText, String.valueOf(prepareQuoteActivity.surchargePercent), true);
                return;
            case 1:
                PrepareQuoteActivity prepareQuoteActivity2 = this.activity0;
                Intrinsics.checkNotNullParameter(prepareQuoteActivity2, "this$0");
                prepareQuoteActivity2.showCommentPopup(prepareQuoteActivity2.getFootBinding().taxInclusiveText, String.valueOf(prepareQuoteActivity2.taxInclusivePrice), true);
                return;
            case 2:
                PrepareQuoteActivity prepareQuoteActivity3 = this.activity0;
                Intrinsics.checkNotNullParameter(prepareQuoteActivity3, "this$0");
                prepareQuoteActivity3.showCommentPopup(prepareQuoteActivity3.getFootBinding().disclaimerText, prepareQuoteActivity3.getFootBinding().disclaimerText.getText().toString(), false);
                return;
            case 3:
                PrepareQuoteActivity prepareQuoteActivity4 = this.activity0;
                Intrinsics.checkNotNullParameter(prepareQuoteActivity4, "this$0");
                prepareQuoteActivity4.showCommentPopup(prepareQuoteActivity4.getMainBinding().subjectText, prepareQuoteActivity4.getMainBinding().subjectText.getText().toString(), false);
                return;
            case 4:
                PrepareQuoteActivity prepareQuoteActivity5 = this.activity0;
                Intrinsics.checkNotNullParameter(prepareQuoteActivity5, "this$0");
                prepareQuoteActivity5.showCommentPopup(prepareQuoteActivity5.getMainBinding().quoteNumberText, prepareQuoteActivity5.getMainBinding().quoteNumberText.getText().toString(), false);
                return;
            case 5:
                PrepareQuoteActivity prepareQuoteActivity6 = this.activity0;
                Intrinsics.checkNotNullParameter(prepareQuoteActivity6, "this$0");
                prepareQuoteActivity6.showCommentPopup(prepareQuoteActivity6.getMainBinding().noteText, prepareQuoteActivity6.getMainBinding().noteText.getText().toString(), false);
                return;
            case 6:
                PrepareQuoteActivity prepareQuoteActivity7 = this.activity0;
                Intrinsics.checkNotNullParameter(prepareQuoteActivity7, "this$0");
                prepareQuoteActivity7.showCommentPopup(prepareQuoteActivity7.getFootBinding().discountPercentText, String.valueOf(prepareQuoteActivity7.discountPercent), true);
                return;
            case 7:
                PrepareQuoteActivity prepareQuoteActivity8 = this.activity0;
                Intrinsics.checkNotNullParameter(prepareQuoteActivity8, "this$0");
                long currentTimeMillis = System.currentTimeMillis();
                // Accepted clicks store their time; e.g. accepted at 2000 ms, a tap at 2250 is
                // ignored and does not move the timestamp, while one at 2320 is accepted.
                if (!(currentTimeMillis - ClickThrottle.lastClickTime < 300)) {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                    i = 0;
                }
                if (i == 0) {
                    // 0 is View.VISIBLE, so the hint icon and its background are both shown.
                    prepareQuoteActivity8.getMainBinding().photoHintIcon.setVisibility(0);
                    prepareQuoteActivity8.getMainBinding().photoHintBackground.setVisibility(0);
                    return;
                }
                return;
            case 8:
                BaseActivity baseActivity = this.activity0;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - ClickThrottle.lastClickTime < 300) {
                    i2 = 1;
                } else {
                    ClickThrottle.lastClickTime = currentTimeMillis2;
                }
                if (i2 == 0) {
                    baseActivity.requestCameraPermission();
                    return;
                }
                return;
            case 9:
                PrepareQuoteActivity prepareQuoteActivity9 = this.activity0;
                Intrinsics.checkNotNullParameter(prepareQuoteActivity9, "this$0");
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - ClickThrottle.lastClickTime < 300) {
                    i2 = 1;
                } else {
                    ClickThrottle.lastClickTime = currentTimeMillis3;
                }
                if (i2 == 0) {
                    // Clearing the image and showing the add icon and its text puts the photo area
                    // back in its empty state.
                    prepareQuoteActivity9.getMainBinding().photoImage.setImageDrawable(null);
                    prepareQuoteActivity9.getMainBinding().addPhotoIcon.setVisibility(0);
                    prepareQuoteActivity9.getMainBinding().addPhotoText.setVisibility(0);
                    return;
                }
                return;
            default:
                PrepareQuoteActivity prepareQuoteActivity10 = this.activity0;
                Intrinsics.checkNotNullParameter(prepareQuoteActivity10, "this$0");
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - ClickThrottle.lastClickTime < 300) {
                    i2 = 1;
                } else {
                    ClickThrottle.lastClickTime = currentTimeMillis4;
                }
                if (i2 == 0) {
                    List<PreQuoteResult> list = prepareQuoteActivity10.getPreQuoteResults();
                    int size = list.size();
                    // A row is added only while the list holds fewer than 10 entries. With 9 rows
                    // the new one lands at index 9 and is reported at that index; with 10 rows
                    // nothing happens.
                    if (!(size < 0 || size >= 10)) {
                        // New row defaults: quantity 1, the currency sign from the
                        // sp_currencyunitsign preference (empty if not stored), and no unit price
                        // or total yet.
                        PreQuoteResult preQuoteResult = new PreQuoteResult();
                        preQuoteResult.setNum(1);
                        preQuoteResult.setPriceTag(Prefs.getString("sp_currencyunitsign", ""));
                        preQuoteResult.setUnitPrice(null);
                        preQuoteResult.setTotal(null);
                        list.add(preQuoteResult);
                        RecyclerView.Adapter adapter = prepareQuoteActivity10.preAdapter;
                        // preAdapter must be set before this click; if it is not, a Kotlin
                        // uninitialized-property exception is thrown.
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preAdapter");
                            throw null;
                        }
                        // notifyItemInserted at the old size updates only the appended position
                        // rather than rebinding the whole list.
                        adapter.notifyItemInserted(size);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
