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
 * Routes clicks for several views of one screen. The type fixed at construction picks the action:
 * 0 closes, 1 and 2 focus a text field, 3 opens the date picker, and any other value prepares the
 * layout for sharing.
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
                // focusedInput is recorded even when the highlight below is skipped.
                generateStickActivity2.setDisplayWidth(2);
                // A null background means the field is not highlighted yet. An already highlighted
                // field keeps its cursor and drawable.
                if (generateStickActivity2.getBinding().etName.getBackground() == null) {
                    EditText editText = generateStickActivity2.getBinding().etName;
                    Editable text = generateStickActivity2.getBinding().etName.getText();
                    // Moves the cursor to the end. getText() is read without an emptiness check,
                    // so an empty field gets position 0.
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
                // Focus is recorded before the background check, so it changes on every click.
                generateStickActivity3.setDisplayWidth(3);
                if (generateStickActivity3.getBinding().etDisclaimer.getBackground() == null) {
                    // The cursor is moved only when there is text to place it after.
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
                final GenerateStickActivity generateStickActivity5 = this.activity;
                // The timestamp is shared with every other listener that uses ClickThrottle, so a
                // click on one screen can block a click on another within 300 ms.
                long currentTimeMillis = System.currentTimeMillis();
                boolean throttled = false;
                // The timestamp advances only on accepted clicks. Accepted at 1000 ms, a click at
                // 1250 ms is dropped and one at 1310 ms goes through.
                if (currentTimeMillis - ClickThrottle.lastClickTime < 300) {
                    throttled = true;
                } else {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                }
                if (!throttled) {
                    // Only non-empty fields are copied, so clearing a field leaves the earlier
                    // value in receiptInfo.
                    if (!TextUtils.isEmpty(generateStickActivity5.getBinding().etClient.getText())) {
                        generateStickActivity5.getQuote().setClient(String.valueOf(generateStickActivity5.getBinding().etClient.getText()));
                    }
                    if (!TextUtils.isEmpty(generateStickActivity5.getBinding().tvPickDate.getText())) {
                        generateStickActivity5.getQuote().setPickDate(generateStickActivity5.getBinding().tvPickDate.getText().toString());
                    }
                    if (!TextUtils.isEmpty(generateStickActivity5.getBinding().etName.getText())) {
                        generateStickActivity5.getQuote().setVfName(String.valueOf(generateStickActivity5.getBinding().etName.getText()));
                    }
                    if (!TextUtils.isEmpty(generateStickActivity5.getBinding().tvReceiptDate.getText())) {
                        generateStickActivity5.getQuote().setReceiptDate(generateStickActivity5.getBinding().tvReceiptDate.getText().toString());
                    }
                    if (!TextUtils.isEmpty(generateStickActivity5.getBinding().etDeposit.getText())) {
                        generateStickActivity5.getQuote().setDeposit(String.valueOf(generateStickActivity5.getBinding().etDeposit.getText()));
                    }
                    if (!TextUtils.isEmpty(generateStickActivity5.getBinding().etBalance.getText())) {
                        generateStickActivity5.getQuote().setBalance(String.valueOf(generateStickActivity5.getBinding().etBalance.getText()));
                    }
                    if (!TextUtils.isEmpty(generateStickActivity5.getBinding().tvPaymentMethod.getText())) {
                        generateStickActivity5.getQuote().setPaymentMethod(generateStickActivity5.getBinding().tvPaymentMethod.getText().toString());
                    }
                    if (!TextUtils.isEmpty(generateStickActivity5.getBinding().etRemark.getText())) {
                        generateStickActivity5.getQuote().setRemark(String.valueOf(generateStickActivity5.getBinding().etRemark.getText()));
                    }
                    if (!TextUtils.isEmpty(generateStickActivity5.getBinding().etDisclaimer.getText())) {
                        generateStickActivity5.getQuote().setDisclaimer(String.valueOf(generateStickActivity5.getBinding().etDisclaimer.getText()));
                    }
                    // The preparer goes into the project's company data, not receiptInfo. It is
                    // dropped when either the company result or its project is null.
                    if (!TextUtils.isEmpty(generateStickActivity5.getBinding().etPreparer.getText())) {
                        ProjectCompanyResult projectCompanyResult = generateStickActivity5.getPhotoSetResult().getProjectCompanyResult();
                        ProjectDoResult companyProject = projectCompanyResult != null ? projectCompanyResult.getCompanyProject() : null;
                        if (companyProject != null) {
                            companyProject.setPrepareder(String.valueOf(generateStickActivity5.getBinding().etPreparer.getText()));
                        }
                    }
                    // Set on every accepted share click, whatever the fields hold.
                    generateStickActivity5.getQuote().setFileType(5);
                    // hide the editing decorations for sharing
                    generateStickActivity5.getBinding().etDisclaimer.setBackground(null);
                    generateStickActivity5.getBinding().etName.setBackground(null);
                    generateStickActivity5.getBinding().etPreparer.setBackground(null);
                    generateStickActivity5.getBinding().etClient.setBackground(null);
                    // 8 is View.GONE and 0 is View.VISIBLE in the calls below.
                    generateStickActivity5.getBinding().imgAdd.setVisibility(8);
                    generateStickActivity5.getBinding().imgTop.setVisibility(8);
                    generateStickActivity5.getBinding().etDeposit.setBackground(null);
                    generateStickActivity5.getBinding().etBalance.setBackground(null);
                    generateStickActivity5.getBinding().etRemark.setBackground(null);
                    // With no receipts, the whole list is hidden and the adapter is left alone.
                    if (generateStickActivity5.getReceiptList().size() == 0) {
                        DebugLog.log("shareHideUi:if");
                        View recy = generateStickActivity5.getBinding().rvReceipts;
                        recy.setVisibility(8);
                    } else {
                        // A single entry with no file URL is only the empty slot, so the list is
                        // hidden. The adapter is still switched below.
                        if (generateStickActivity5.getReceiptList().size() == 1) {
                            ReceiptAdapterResult receiptAdapterResult = (ReceiptAdapterResult) generateStickActivity5.getReceiptList().get(0);
                            if (receiptAdapterResult.getFileUrlWithHead() == null) {
                                DebugLog.log("shareHideUi:else:");
                                View recy2 = generateStickActivity5.getBinding().rvReceipts;
                                recy2.setVisibility(8);
                            }
                        }
                        ReceiptAdapter receiptAdapter = generateStickActivity5.getReceiptAdapter();
                        // The adapter may be null here, and then only the visibility changes
                        // apply.
                        if (receiptAdapter != null) {
                            receiptAdapter.inEditMode = true;
                            receiptAdapter.notifyDataSetChanged();
                        }
                    }
                    // String.valueOf turns a null text into "null", so this check is false for
                    // null and true only for an empty Editable.
                    if (TextUtils.isEmpty(String.valueOf(generateStickActivity5.getBinding().etClient.getText()))) {
                        View linearLayout = generateStickActivity5.getBinding().llClient;
                        linearLayout.setVisibility(8);
                    } else {
                        // The pick-date row is shown only alongside a client. An empty client
                        // hides the whole client block, so this row is not reached.
                        if (!TextUtils.isEmpty(generateStickActivity5.getBinding().tvPickDate.getText().toString())) {
                            View linearLayout2 = generateStickActivity5.getBinding().llPickDate;
                            linearLayout2.setVisibility(0);
                        }
                        View linearLayout3 = generateStickActivity5.getBinding().layoutSeller;
                        linearLayout3.setVisibility(8);
                    }
                    // The bottom line is hidden only while the bottom info block is visible.
                    if (generateStickActivity5.getBinding().layoutTaxInfo.getVisibility() == 0) {
                        View view4 = generateStickActivity5.getBinding().imgEdit;
                        view4.setVisibility(8);
                    }
                    View view5 = generateStickActivity5.getBinding().imgBack;
                    view5.setVisibility(8);
                    generateStickActivity5.getBinding().layoutReceipt.setBackground(null);
                    // Empty amount and remark rows are removed, so the shared image has no blank
                    // labels.
                    if (TextUtils.isEmpty(String.valueOf(generateStickActivity5.getBinding().etDeposit.getText()))) {
                        View linearLayout4 = generateStickActivity5.getBinding().layoutAmount;
                        linearLayout4.setVisibility(8);
                    }
                    if (TextUtils.isEmpty(String.valueOf(generateStickActivity5.getBinding().etBalance.getText()))) {
                        View linearLayout5 = generateStickActivity5.getBinding().layoutReceipt;
                        linearLayout5.setVisibility(8);
                    }
                    if (TextUtils.isEmpty(String.valueOf(generateStickActivity5.getBinding().etRemark.getText()))) {
                        View linearLayout6 = generateStickActivity5.getBinding().layoutPayment;
                        linearLayout6.setVisibility(8);
                    }
                    // Deferred 300 ms on the current thread's looper, so the next step runs after
                    // the view changes above have had a chance to be laid out and drawn.
                    Looper myLooper = Looper.myLooper();
                    new Handler(myLooper).postDelayed(new PdfShareRunnable(10, generateStickActivity5), 300);
                    return;
                }
                return;
        }
    }
}
