/*
 * Handles the taps on the screen that builds a receipt, and turns it into a share-ready layout.
 * One instance is created per tap target, and its type code picks the action. Finishing and
 * opening the date picker go straight to the activity. The name and disclaimer taps highlight
 * their field for editing. Any other type first runs a throttle that it shares with other
 * listeners through ClickThrottle.lastClickTime. It then copies the form into the activity's
 * quote, strips the editing decorations and empty sections, and posts a PdfShareRunnable 300 ms
 * later on the current looper.
 */
package app.listeners;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import com.belrofen.frame.activities.GenerateStickActivity;
import com.belrofen.frame.mvp.result.ProjectCompanyResult;
import com.belrofen.frame.mvp.result.ProjectDoResult;
import com.belrofen.frame.mvp.result.ReceiptAdapterResult;

import app.adapter.ReceiptAdapter;
import androidx.core.content.res.ResourcesCompat;
import app.util.DebugLog;
import common.ClickThrottle;

/**
 * The type chooses the branch in onClick. 0 finishes the activity, 1 edits the name, 2 edits the
 * disclaimer and 3 opens the date picker. Every other value, including negative ones, runs the
 * share flow.
 */
public final class GenerateStickClickListener implements View.OnClickListener {

    public final int type;

    public final GenerateStickActivity activity;

    public GenerateStickClickListener(GenerateStickActivity generateStickActivity, int i) {
        this.type = i;
        this.activity = generateStickActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GenerateStickActivity generateStickActivity = this.activity;
                generateStickActivity.finish();
                return;
            case 1:
                final GenerateStickActivity generateStickActivity2 = this.activity;
                generateStickActivity2.setDisplayWidth(2);
                // The highlight is applied only while etName has no background. A second tap on a
                // field that is already highlighted changes nothing. The share flow below resets
                // this background to null, so after a share a tap highlights the field again.
                if (generateStickActivity2.getBinding().etName.getBackground() == null) {
                    EditText editText = generateStickActivity2.getBinding().etName;
                    Editable text = generateStickActivity2.getBinding().etName.getText();
                    // Puts the cursor after the last character. Unlike case 2, this runs even when
                    // the text is empty, where a length of 0 puts the cursor at position 0.
                    editText.setSelection(text.length());
                    View view2 = generateStickActivity2.getBinding().etName;
                    Resources resources = generateStickActivity2.getResources();
                    // highlight the field being edited
                    view2.setBackground(ResourcesCompat.getDrawable(resources, 2131165369, null));
                    return;
                }
                return;
            case 2:
                GenerateStickActivity generateStickActivity3 = this.activity;
                generateStickActivity3.setDisplayWidth(3);
                // Works like case 1 but for the disclaimer with display width 3. The cursor move
                // is skipped when the field is empty.
                if (generateStickActivity3.getBinding().etDisclaimer.getBackground() == null) {
                    if (!TextUtils.isEmpty(generateStickActivity3.getBinding().etDisclaimer.getText())) {
                        EditText editText2 = generateStickActivity3.getBinding().etDisclaimer;
                        Editable text2 = generateStickActivity3.getBinding().etDisclaimer.getText();
                        editText2.setSelection(text2.length());
                    }
                    View view3 = generateStickActivity3.getBinding().etDisclaimer;
                    Resources resources2 = generateStickActivity3.getResources();
                    // highlight the field being edited
                    view3.setBackground(ResourcesCompat.getDrawable(resources2, 2131165369, null));
                    return;
                }
                return;
            case 3:
                GenerateStickActivity generateStickActivity4 = this.activity;
                generateStickActivity4.showDatePicker();
                return;
            default:
                final GenerateStickActivity activity = this.activity;
                long currentTimeMillis = System.currentTimeMillis();
                boolean throttled = false;
                // ClickThrottle.lastClickTime is static and is also read by the other listeners. A
                // click counts only if at least 300 ms have passed since the last accepted click.
                // For example, if a click is accepted at 1000 ms, a click at 1200 ms is dropped
                // (200 < 300) and the stored time stays 1000. A click at 1300 ms is then accepted.
                if (currentTimeMillis - ClickThrottle.lastClickTime < 300) {
                    throttled = true;
                } else {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                }
                if (!throttled) {
                    // Each field is copied into the quote only when it is non-empty. A blank field
                    // therefore keeps whatever value the quote already held and never overwrites
                    // it with an empty string.
                    if (!TextUtils.isEmpty(activity.getBinding().etClient.getText())) {
                        activity.getQuote().setClient(String.valueOf(activity.getBinding().etClient.getText()));
                    }
                    if (!TextUtils.isEmpty(activity.getBinding().tvPickDate.getText())) {
                        activity.getQuote().setPickDate(activity.getBinding().tvPickDate.getText().toString());
                    }
                    if (!TextUtils.isEmpty(activity.getBinding().etName.getText())) {
                        activity.getQuote().setVfName(String.valueOf(activity.getBinding().etName.getText()));
                    }
                    if (!TextUtils.isEmpty(activity.getBinding().tvReceiptDate.getText())) {
                        activity.getQuote().setReceiptDate(activity.getBinding().tvReceiptDate.getText().toString());
                    }
                    if (!TextUtils.isEmpty(activity.getBinding().etDeposit.getText())) {
                        activity.getQuote().setDeposit(String.valueOf(activity.getBinding().etDeposit.getText()));
                    }
                    if (!TextUtils.isEmpty(activity.getBinding().etBalance.getText())) {
                        activity.getQuote().setBalance(String.valueOf(activity.getBinding().etBalance.getText()));
                    }
                    if (!TextUtils.isEmpty(activity.getBinding().tvPaymentMethod.getText())) {
                        activity.getQuote().setPaymentMethod(activity.getBinding().tvPaymentMethod.getText().toString());
                    }
                    if (!TextUtils.isEmpty(activity.getBinding().etRemark.getText())) {
                        activity.getQuote().setRemark(String.valueOf(activity.getBinding().etRemark.getText()));
                    }
                    if (!TextUtils.isEmpty(activity.getBinding().etDisclaimer.getText())) {
                        activity.getQuote().setDisclaimer(String.valueOf(activity.getBinding().etDisclaimer.getText()));
                    }
                    if (!TextUtils.isEmpty(activity.getBinding().etPreparer.getText())) {
                        // The preparer is not stored on the quote. It is written to the company
                        // project of the photo-set result, and only when both
                        // getProjectCompanyResult() and its getCompanyProject() are non-null.
                        // Otherwise the typed preparer is dropped.
                        ProjectCompanyResult projectCompanyResult = activity.getPhotoSetResult().getProjectCompanyResult();
                        ProjectDoResult companyProject = projectCompanyResult != null ? projectCompanyResult.getCompanyProject() : null;
                        if (companyProject != null) {
                            companyProject.setPrepareder(String.valueOf(activity.getBinding().etPreparer.getText()));
                        }
                    }
                    activity.getQuote().setFileType(5);
                    // hide the editing decorations for sharing
                    activity.getBinding().etDisclaimer.setBackground(null);
                    activity.getBinding().etName.setBackground(null);
                    activity.getBinding().etPreparer.setBackground(null);
                    activity.getBinding().etClient.setBackground(null);
                    activity.getBinding().imgAdd.setVisibility(8);
                    activity.getBinding().imgTop.setVisibility(8);
                    activity.getBinding().etDeposit.setBackground(null);
                    activity.getBinding().etBalance.setBackground(null);
                    activity.getBinding().etRemark.setBackground(null);
                    // The receipt list is hidden when it has no entries, or when it has exactly
                    // one entry with no file URL. In every non-empty case the adapter is also put
                    // into edit mode and redrawn, including the single-entry case where the list
                    // has just been hidden.
                    if (activity.getReceiptList().size() == 0) {
                        DebugLog.log("shareHideUi:if");
                        View recy = activity.getBinding().rvReceipts;
                        recy.setVisibility(8);
                    } else {
                        if (activity.getReceiptList().size() == 1) {
                            ReceiptAdapterResult receiptAdapterResult = (ReceiptAdapterResult) activity.getReceiptList().get(0);
                            if (receiptAdapterResult.getFileUrlWithHead() == null) {
                                DebugLog.log("shareHideUi:else:");
                                View recy2 = activity.getBinding().rvReceipts;
                                recy2.setVisibility(8);
                            }
                        }
                        ReceiptAdapter receiptAdapter = activity.getReceiptAdapter();
                        if (receiptAdapter != null) {
                            receiptAdapter.inEditMode = true;
                            receiptAdapter.notifyDataSetChanged();
                        }
                    }
                    // With no client, the client row is dropped. With a client, the pick-date row
                    // is shown if it has a date, and the seller layout is hidden.
                    if (TextUtils.isEmpty(String.valueOf(activity.getBinding().etClient.getText()))) {
                        View linearLayout = activity.getBinding().llClient;
                        linearLayout.setVisibility(8);
                    } else {
                        if (!TextUtils.isEmpty(activity.getBinding().tvPickDate.getText().toString())) {
                            View linearLayout2 = activity.getBinding().llPickDate;
                            linearLayout2.setVisibility(0);
                        }
                        View linearLayout3 = activity.getBinding().layoutSeller;
                        linearLayout3.setVisibility(8);
                    }
                    // The edit icon is hidden only while the tax info section is visible.
                    if (activity.getBinding().layoutTaxInfo.getVisibility() == 0) {
                        View view4 = activity.getBinding().imgEdit;
                        view4.setVisibility(8);
                    }
                    View view5 = activity.getBinding().imgBack;
                    view5.setVisibility(8);
                    activity.getBinding().layoutReceipt.setBackground(null);
                    if (TextUtils.isEmpty(String.valueOf(activity.getBinding().etDeposit.getText()))) {
                        View linearLayout4 = activity.getBinding().layoutAmount;
                        linearLayout4.setVisibility(8);
                    }
                    if (TextUtils.isEmpty(String.valueOf(activity.getBinding().etBalance.getText()))) {
                        View linearLayout5 = activity.getBinding().layoutReceipt;
                        linearLayout5.setVisibility(8);
                    }
                    if (TextUtils.isEmpty(String.valueOf(activity.getBinding().etRemark.getText()))) {
                        View linearLayout6 = activity.getBinding().layoutPayment;
                        linearLayout6.setVisibility(8);
                    }
                    // The share runnable is posted on the calling thread's looper. It runs 300 ms
                    // after the view changes above have been made, rather than inside this click
                    // callback.
                    Looper myLooper = Looper.myLooper();
                    new Handler(myLooper).postDelayed(new PdfShareRunnable(10, activity), 300);
                    return;
                }
                return;
        }
    }
}
