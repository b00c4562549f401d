/*
 * Handles the taps on the quote-preparation screen, with one instance per target and the action
 * picked by the type code. Types 0 to 6 open the activity's comment popup for one text view,
 * seeded with that view's current text or with a numeric field of the activity. Type 7 finishes
 * the activity. Types 8, 9 and the default share the static ClickThrottle.lastClickTime, so a tap
 * there within 300 ms of any accepted throttled click is ignored. The default type prepares the
 * quote for capture by hiding the editing decorations and empty parts. It then posts a
 * SharePageRunnable 300 ms later on the current looper.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrofen.frame.activities.PrepareQuoteActivity;
import com.belrofen.frame.base.BaseActivity;

import app.adapter.QuoteItemAdapter;
import common.ClickThrottle;

public final class PrepareQuoteClickListener implements View.OnClickListener {

    public final int type;

    public final PrepareQuoteActivity activity;

    public PrepareQuoteClickListener(PrepareQuoteActivity prepareQuoteActivity, int i) {
        this.type = i;
        this.activity = prepareQuoteActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean throttled = true;
        boolean tooSoon = false;
        switch (this.type) {
            // Cases 0 and 3 to 6 seed the popup with the target view's own text and pass false.
            // Cases 1 and 2 pass the activity's discountAmount or taxExclusivePrice through
            // String.valueOf and pass true.
            case 0:
                PrepareQuoteActivity prepareQuoteActivity = this.activity;
                TextView axWriteView = prepareQuoteActivity.getMainBinding().recipientText;
                prepareQuoteActivity.showCommentPopup(axWriteView, prepareQuoteActivity.getMainBinding().recipientText.getText().toString(), false);
                return;
            case 1:
                PrepareQuoteActivity prepareQuoteActivity2 = this.activity;
                TextView otherPriceTagView = prepareQuoteActivity2.getFootBinding().discountAmountText;
                prepareQuoteActivity2.showCommentPopup(otherPriceTagView, String.valueOf(prepareQuoteActivity2.discountAmount), true);
                return;
            case 2:
                PrepareQuoteActivity prepareQuoteActivity3 = this.activity;
                TextView totalTaxExclView = prepareQuoteActivity3.getFootBinding().taxExclusiveText;
                prepareQuoteActivity3.showCommentPopup(totalTaxExclView, String.valueOf(prepareQuoteActivity3.taxExclusivePrice), true);
                return;
            case 3:
                PrepareQuoteActivity prepareQuoteActivity4 = this.activity;
                TextView disclaimerView = prepareQuoteActivity4.getFootBinding().disclaimerText;
                prepareQuoteActivity4.showCommentPopup(disclaimerView, prepareQuoteActivity4.getFootBinding().disclaimerText.getText().toString(), false);
                return;
            case 4:
                PrepareQuoteActivity prepareQuoteActivity5 = this.activity;
                TextView quoteView = prepareQuoteActivity5.getMainBinding().referenceText;
                prepareQuoteActivity5.showCommentPopup(quoteView, prepareQuoteActivity5.getMainBinding().referenceText.getText().toString(), false);
                return;
            case 5:
                PrepareQuoteActivity prepareQuoteActivity6 = this.activity;
                TextView rightRemarkView = prepareQuoteActivity6.getMainBinding().shareText;
                prepareQuoteActivity6.showCommentPopup(rightRemarkView, prepareQuoteActivity6.getMainBinding().shareText.getText().toString(), false);
                return;
            case 6:
                PrepareQuoteActivity prepareQuoteActivity7 = this.activity;
                TextView totalInclTagView = prepareQuoteActivity7.getFootBinding().taxRateText;
                prepareQuoteActivity7.showCommentPopup(totalInclTagView, prepareQuoteActivity7.getFootBinding().taxRateText.getText().toString(), false);
                return;
            case 7:
                PrepareQuoteActivity prepareQuoteActivity8 = this.activity;
                prepareQuoteActivity8.finish();
                return;
            case 8:
                PrepareQuoteActivity prepareQuoteActivity9 = this.activity;
                long currentTimeMillis = System.currentTimeMillis();
                // The check uses >= 300, so a tap exactly 300 ms after the last accepted one
                // passes. For example, with the last tap at 5000, a tap at 5300 passes and stores
                // 5300, while a tap at 5299 is dropped.
                if (currentTimeMillis - ClickThrottle.lastClickTime >= 300) {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                    throttled = false;
                }
                if (!throttled) {
                    prepareQuoteActivity9.getMainBinding().photoHintIcon.setVisibility(View.VISIBLE);
                    prepareQuoteActivity9.getMainBinding().photoHintBackground.setVisibility(View.VISIBLE);
                }
                return;
            case 9:
                BaseActivity baseActivity = this.activity;
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - ClickThrottle.lastClickTime >= 300) {
                    ClickThrottle.lastClickTime = currentTimeMillis2;
                    throttled = false;
                }
                if (!throttled) {
                    baseActivity.requestStoragePermission();
                }
                return;
            default:
                // This is the fallback for any type above 9 and any negative type.
                final PrepareQuoteActivity activity = this.activity;
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - ClickThrottle.lastClickTime < 300) {
                    tooSoon = true;
                } else {
                    ClickThrottle.lastClickTime = currentTimeMillis3;
                }
                if (!tooSoon) {
                    // Capture preparation runs only when preAdapter is set. Marking the adapter as
                    // selected comes before the view changes and before the delayed share is
                    // posted.
                    QuoteItemAdapter quoteItemAdapter = activity.preAdapter;
                    if (quoteItemAdapter != null) {
                        quoteItemAdapter.setSelected(true);
                        // hide the editing decorations before the quote is captured
                        activity.getMainBinding().addPhotoIcon.setVisibility(View.GONE);
                        activity.getMainBinding().addPhotoText.setVisibility(View.GONE);
                        View cardView = activity.getMainBinding().bottomLayout;
                        cardView.setVisibility(8);
                        View btmRemarkView = activity.getMainBinding().subjectText;
                        btmRemarkView.setBackground(null);
                        View axWriteText = activity.getMainBinding().recipientText;
                        axWriteText.setBackground(null);
                        activity.getMainBinding().recipientLayout.setBackground(null);
                        activity.getMainBinding().quoteNumberText.setBackground(null);
                        activity.getMainBinding().referenceText.setBackground(null);
                        activity.getFootBinding().summaryLayout.setVisibility(8);
                        // The disclaimer edit icon is hidden only while the disclaimer block
                        // itself is visible.
                        if (activity.getFootBinding().disclaimerLayout.getVisibility() == 0) {
                            activity.getFootBinding().disclaimerEditIcon.setVisibility(8);
                        }
                        // An empty note, photo or recipient removes its whole view. A filled one
                        // only loses its background, so its content still appears in the capture.
                        if (TextUtils.isEmpty(activity.getMainBinding().noteText.getText().toString())) {
                            activity.getMainBinding().noteText.setVisibility(8);
                        } else {
                            activity.getMainBinding().noteText.setBackground(null);
                        }
                        if (activity.getMainBinding().photoImage.getDrawable() == null) {
                            activity.getMainBinding().photoEditIcon.setVisibility(8);
                            activity.getMainBinding().quoteCardLayout.setVisibility(8);
                        } else {
                            activity.getMainBinding().quoteCardLayout.setBackground(null);
                        }
                        if (TextUtils.isEmpty(activity.getMainBinding().recipientText.getText().toString())) {
                            activity.getMainBinding().recipientText.setVisibility(8);
                        } else {
                            activity.getMainBinding().recipientText.setBackground(null);
                        }
                        // Posts the share on the calling thread's looper so that it runs 300 ms
                        // after these visibility and background changes.
                        Looper myLooper = Looper.myLooper();
                        new Handler(myLooper).postDelayed(new SharePageRunnable(15, activity), 300);
                    } else {
                        throw null;
                    }
                }
                return;
        }
    }
}
