/*
 * Handles three click actions on PrepareStickActivity: branch 0 cancels any loading timer and
 * closes the screen, branch 1 opens the date picker, and any other value submits the form.
 * Submitting is throttled through the shared ClickThrottle timestamp, copies each non-empty field
 * into the activity's quote, and then, only when both project results are present and the project
 * has an id, records the preparer, marks the quote's file type and ends in either hideShareUi or
 * askToken depending on the receipts' file URLs.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import app.util.FramePriceUtils;

import com.belrofen.frame.activities.PrepareStickActivity;
import com.belrofen.frame.http.RetrofitManager;
import com.belrofen.frame.mvp.result.ProjectCompanyResult;
import com.belrofen.frame.mvp.result.ProjectDoResult;
import com.belrofen.frame.mvp.result.ReceiptAdapterResult;

import common.ClickThrottle;

import java.util.Objects;

public final class PrepareStickSubmitListener implements View.OnClickListener {
    // 决定执行哪个分支
    public final int branch;
    public final PrepareStickActivity activity;

    public PrepareStickSubmitListener(PrepareStickActivity activity, int type) {
        this.branch = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(branch) {
            case 0:
                // The timer is cancelled before finish so its callbacks do not keep firing after
                // the activity has closed; a null timer means none is running and nothing needs
                // cancelling.
                CountDownTimer countDownTimer = activity.getLoadingTimer();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                activity.finish();
                return;
            case 1:
                activity.showDatePicker();
                return;
            default:
                // 300ms 内的重复点击不处理
                long currentMills = System.currentTimeMillis();
                // The timestamp is static and shared with other listeners, so a click they handled
                // under 300 ms ago also suppresses this submit.
                if (currentMills - ClickThrottle.lastClickTime < 300L) {
                    return;
                } else {
                    ClickThrottle.lastClickTime = currentMills;
                }
                // Each field is copied only when non-empty, so clearing a field leaves whatever
                // value the quote already held instead of blanking it.
                if (!TextUtils.isEmpty(activity.getBinding().etClient.getText())) {
                    String tag = String.valueOf(activity.getBinding().etClient.getText());
                    activity.getQuote().setClient(tag);
                }
                if (!TextUtils.isEmpty(activity.getBinding().tvPickDate.getText())) {
                    String tag = activity.getBinding().tvPickDate.getText().toString();
                    activity.getQuote().setPickDate(tag);
                }
                if (!TextUtils.isEmpty(activity.getBinding().etVfName.getText())) {
                    String tag = String.valueOf(activity.getBinding().etVfName.getText());
                    activity.getQuote().setVfName(tag);
                }
                if (!TextUtils.isEmpty(activity.getBinding().tvReceiptDate.getText())) {
                    String tag = activity.getBinding().tvReceiptDate.getText().toString();
                    activity.getQuote().setReceiptDate(tag);
                }
                if (!TextUtils.isEmpty(activity.getBinding().etDeposit.getText())) {
                    String tag = String.valueOf(activity.getBinding().etDeposit.getText());
                    activity.getQuote().setDeposit(tag);
                }
                if (!TextUtils.isEmpty(activity.getBinding().etBalance.getText())) {
                    String tag = String.valueOf(activity.getBinding().etBalance.getText());
                    activity.getQuote().setBalance(tag);
                }
                if (!TextUtils.isEmpty(activity.getBinding().tvPaymentMethod.getText())) {
                    String tag = activity.getBinding().tvPaymentMethod.getText().toString();
                    activity.getQuote().setPaymentMethod(tag);
                }
                if (!TextUtils.isEmpty(activity.getBinding().etRemark.getText())) {
                    String tag = String.valueOf(activity.getBinding().etRemark.getText());
                    activity.getQuote().setRemark(tag);
                }
                if (!TextUtils.isEmpty(activity.getBinding().etDisclaimer.getText())) {
                    String tag = String.valueOf(activity.getBinding().etDisclaimer.getText());
                    activity.getQuote().setDisclaimer(tag);
                }

                // When either result is null or the project id is null, the click stops after
                // updating the quote, and neither hideShareUi nor askToken is called.
                if (activity.getPhotoSet().getProjectCompanyResult() != null && activity.getPhotoSet().getProjectResult() != null) {
                    ProjectDoResult projectResult1 = activity.getPhotoSet().getProjectResult();
                    if (projectResult1.getId() != null) {
                        // The preparer name is written to the company project taken from
                        // getProjectCompanyResult, not to the object returned by getProjectResult,
                        // and only when the field is non-empty.
                        if (!TextUtils.isEmpty(activity.getBinding().etPreparer.getText())) {
                            ProjectCompanyResult projectCompanyResult1 = activity.getPhotoSet().getProjectCompanyResult();
                            ProjectDoResult projectResult2 = null;
                            if (projectCompanyResult1 != null) {
                                projectResult2 = projectCompanyResult1.getCompanyProject();
                            }

                            if (projectResult2 != null) {
                                String tag = String.valueOf(activity.getBinding().etPreparer.getText());
                                projectResult2.setPrepareder(tag);
                            }
                        }
                        // Every path past this point has set file type 5 on the quote before
                        // choosing between hideShareUi and askToken.
                        activity.getQuote().setFileType(5);
                        // An empty receipt list goes straight to hideShareUi without setting the
                        // upload mode.
                        if (activity.getReceiptList().size() > 0) {
                            boolean isUrl = false;
                            // A single receipt whose URL fails isValidValue ends in hideShareUi
                            // and returns before the upload mode is set; with two or more receipts
                            // this check is skipped.
                            if (activity.getReceiptList().size() == 1) {
                                if (!FramePriceUtils.PriceCalculator.isValidValue(activity.getReceiptList().get(0).getFileUrlWithHead())) {
                                    activity.hideShareUi();
                                    return;
                                }
                            }

                            // Upload mode 1 is set before the scan, so it is in place for both the
                            // askToken and the hideShareUi outcome.
                            activity.setUploadMode(1);
                            // 有文件地址不以服务器地址开头时调用 askToken
                            for (ReceiptAdapterResult element : activity.getReceiptList()) {
                                // Null entries are skipped, but a non-null entry whose URL is null
                                // makes requireNonNull throw NullPointerException and ends the
                                // click.
                                if (element == null) {
                                    continue;
                                }
                                String tag = element.getFileUrlWithHead();
                                Objects.requireNonNull(tag);
                                // isUrl becomes true at the first receipt whose URL is not on the
                                // server, and the scan stops there.
                                if (!tag.startsWith(RetrofitManager.INSTANCE.getBaseUrl())) {
                                    isUrl = true;
                                    break;
                                }
                            }
                            // For example, with base URL B, receipts B + "a.jpg" and a local file
                            // path lead to askToken because the second does not start with B,
                            // while two receipts both starting with B lead to hideShareUi.
                            if (isUrl) {
                                activity.askToken();
                            } else {
                                activity.hideShareUi();
                            }
                        } else {
                            activity.hideShareUi();
                        }
                    }
                }

                return;
        }
    }
}
