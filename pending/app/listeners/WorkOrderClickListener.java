package app.listeners;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.frame.R;
import com.belrofen.frame.activities.WorkOrderGenerateActivity;
import com.belrofen.frame.dialog.WorkOrderShowPopupView;
import com.belrofen.frame.mvp.result.ProjectDoResult;
import com.belrofen.frame.mvp.result.QuoteResult;

import com.lxj.xpopup.core.PopupInfo;
import androidx.core.content.res.ResourcesCompat;
import common.ClickThrottle;

/**
 * The id picks the action:
 */
public final class WorkOrderClickListener implements View.OnClickListener {
    public final WorkOrderGenerateActivity activity;
    public final int id;

    public WorkOrderClickListener(WorkOrderGenerateActivity workOrderGenerateActivity, int id) {
        this.id = id;
        this.activity = workOrderGenerateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                Activity activity = this.activity;
                int defaultFlag = WorkOrderGenerateActivity.defaultFlag;
                activity.finish();
                return;
            case 1:
                WorkOrderGenerateActivity workOrderGenerateActivity = this.activity;
                int defaultFlag2 = WorkOrderGenerateActivity.defaultFlag;
                workOrderGenerateActivity.getBinding().framingPicActionView.setVisibility(0);
                workOrderGenerateActivity.getBinding().framingPicHintView.setVisibility(0);
                workOrderGenerateActivity.getBinding().framingPicLabelView.setVisibility(0);
                workOrderGenerateActivity.getBinding().selfPicFramingImage.setImageDrawable(null);
                View container = workOrderGenerateActivity.getBinding().framingPicContainer;
                Resources resources = workOrderGenerateActivity.getResources();
                // This undoes what submit hides for the framing picture: action, hint and label
                // are shown again, the image is cleared and the container background is reloaded.
                container.setBackground(ResourcesCompat.getDrawable(resources, 2131165365, null));
                return;
            case 2:
                WorkOrderGenerateActivity workOrderGenerateActivity2 = this.activity;
                int defaultFlag3 = WorkOrderGenerateActivity.defaultFlag;
                // imageTarget is set before the permission request, so it is already in place when
                // the request completes. Id 8 uses 1 for the same flow.
                workOrderGenerateActivity2.setXTARGET_IMAGE(3);
                workOrderGenerateActivity2.requestCameraPermission();
                return;
            case 3:
                WorkOrderGenerateActivity workOrderGenerateActivity3 = this.activity;
                int defaultFlag4 = WorkOrderGenerateActivity.defaultFlag;
                WorkOrderShowPopupView workOrderShowPopupView = new WorkOrderShowPopupView(workOrderGenerateActivity3);
                PopupInfo popupConfig = new PopupInfo();
                // Touching outside cannot close the popup. The callback keeps both the popup and
                // the activity.
                popupConfig.isDismissOnTouchOutside = Boolean.FALSE;
                popupConfig.xPopupCallback = new WorkOrderPopupDismissListener(workOrderShowPopupView, workOrderGenerateActivity3);
                workOrderShowPopupView.popupInfo = popupConfig;
                workOrderShowPopupView.show();
                return;
            case 4:
                WorkOrderGenerateActivity workOrderGenerateActivity4 = this.activity;
                int defaultFlag5 = WorkOrderGenerateActivity.defaultFlag;
                // The isCmUnit field and the toggle are set together so they agree.
                workOrderGenerateActivity4.setXISCMUNIT(true);
                workOrderGenerateActivity4.setUnitToggle(true);
                return;
            case 5:
                WorkOrderGenerateActivity workOrderGenerateActivity5 = this.activity;
                int defaultFlag6 = WorkOrderGenerateActivity.defaultFlag;
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore repeated clicks within 300 ms
                if (currentTimeMillis - ClickThrottle.lastClickTime < 300) {
                    return;
                }
                // lastClickTime is static on ClickThrottle and is shared with every caller. It
                // moves only on an accepted click. With taps every 200 ms, the taps at 1000 and
                // 1400 ms are accepted and the tap at 1200 ms is dropped.
                ClickThrottle.lastClickTime = currentTimeMillis;
                // An empty field leaves the value already in quoteInfo unchanged rather than
                // clearing it.
                if (!TextUtils.isEmpty(workOrderGenerateActivity5.getBinding().receiptDateInput.getText())) {
                    workOrderGenerateActivity5.getQuotes().setReceiptDate(workOrderGenerateActivity5.getBinding().receiptDateInput.getText().toString());
                }
                if (!TextUtils.isEmpty(workOrderGenerateActivity5.getBinding().pickDateInput.getText())) {
                    workOrderGenerateActivity5.getQuotes().setPickDate(workOrderGenerateActivity5.getBinding().pickDateInput.getText().toString());
                }
                if (!TextUtils.isEmpty(workOrderGenerateActivity5.getBinding().clientInput.getText())) {
                    QuoteResult quoteResult = workOrderGenerateActivity5.getQuotes();
                    String client = String.valueOf(workOrderGenerateActivity5.getBinding().clientInput.getText());
                    quoteResult.setClient(client);
                }
                if (!TextUtils.isEmpty(workOrderGenerateActivity5.getBinding().clientContactInput.getText())) {
                    QuoteResult quoteResult2 = workOrderGenerateActivity5.getQuotes();
                    String client2 = String.valueOf(workOrderGenerateActivity5.getBinding().clientContactInput.getText());
                    quoteResult2.setClientPhoneNumber(client2);
                }
                if (!TextUtils.isEmpty(workOrderGenerateActivity5.getBinding().remarkInput.getText())) {
                    QuoteResult quoteResult3 = workOrderGenerateActivity5.getQuotes();
                    String remark = String.valueOf(workOrderGenerateActivity5.getBinding().remarkInput.getText());
                    quoteResult3.setVfRemark(remark);
                }
                workOrderGenerateActivity5.getQuotes().setFileType(6);
                QuoteResult quoteResult4 = workOrderGenerateActivity5.getQuotes();
                ProjectDoResult projectResult = workOrderGenerateActivity5.getXORDERCREATE().getProjectResult();
                // When the photo set has no project result, the project id is set to null.
                quoteResult4.setProjectId(projectResult != null ? projectResult.getId() : null);
                // quoteInfo is filled before submitOrder. The steps after it turn the form into
                // its print layout: header and footer are shown, input backgrounds are removed,
                // and picker arrows are hidden.
                workOrderGenerateActivity5.submitOrder();
                workOrderGenerateActivity5.getBinding().printHeaderView.setVisibility(0);
                workOrderGenerateActivity5.getBinding().printFooterView.setVisibility(0);
                workOrderGenerateActivity5.getBinding().receiptDateInput.setBackground(null);
                workOrderGenerateActivity5.getBinding().receiptDateArrow.setVisibility(8);
                workOrderGenerateActivity5.getBinding().pickDateInput.setBackground(null);
                workOrderGenerateActivity5.getBinding().pickDateArrow.setVisibility(8);
                workOrderGenerateActivity5.getBinding().clientInput.setBackground(null);
                workOrderGenerateActivity5.getBinding().clientContactInput.setBackground(null);
                workOrderGenerateActivity5.getBinding().remarkInput.setBackground(null);
                // With a self picture only its action view is hidden. Without one, the whole
                // section goes, including hint, label, title and divider.
                if (ClickThrottle.hasImage(workOrderGenerateActivity5.getBinding().selfPicImage)) {
                    workOrderGenerateActivity5.getBinding().selfPicActionView.setVisibility(8);
                } else {
                    workOrderGenerateActivity5.getBinding().selfPicActionView.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().selfPicSection.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().selfPicHintView.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().selfPicLabelView.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().selfPicTitleView.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().selfPicDividerView.setVisibility(8);
                }
                workOrderGenerateActivity5.getBinding().sizeInputRow.setBackground(null);
                workOrderGenerateActivity5.getBinding().sizeHintView.setVisibility(8);
                // Width and height are merged into sizeText only when both are filled, and
                // otherwise the inputs stay visible. Width 30 and height 40 give "30 ×40 "
                // followed by the unit string chosen below.
                if (!TextUtils.isEmpty(workOrderGenerateActivity5.getBinding().widthInput.getText()) && !TextUtils.isEmpty(workOrderGenerateActivity5.getBinding().heightInput.getText())) {
                    workOrderGenerateActivity5.getBinding().widthInput.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().heightInput.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().sizeText.setVisibility(0);
                    workOrderGenerateActivity5.getBinding().timesLabel.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().widthUnitLabel.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().heightUnitLabel.setVisibility(8);
                    String string = workOrderGenerateActivity5.getString(R.string.in_tag);
                    if (workOrderGenerateActivity5.getXISCMUNIT()) {
                        string = workOrderGenerateActivity5.getString(R.string.cm);
                    }
                    workOrderGenerateActivity5.getBinding().sizeText.setText(((Object) workOrderGenerateActivity5.getBinding().widthInput.getText()) + " ×" + ((Object) workOrderGenerateActivity5.getBinding().heightInput.getText()) + ' ' + string);
                }
                workOrderGenerateActivity5.getBinding().variablesRow.setBackground(null);
                workOrderGenerateActivity5.getBinding().addVariableView.setVisibility(8);
                workOrderGenerateActivity5.getBinding().variableHintView.setVisibility(8);
                // With no variable results, only the edit list is hidden, and the result list
                // visibility is left as it was.
                if (workOrderGenerateActivity5.getMarginList().size() > 0) {
                    workOrderGenerateActivity5.getBinding().variableEditList.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().variableResultList.setVisibility(0);
                } else {
                    workOrderGenerateActivity5.getBinding().variableEditList.setVisibility(8);
                }
                workOrderGenerateActivity5.getBinding().addVariableView.setVisibility(8);
                workOrderGenerateActivity5.getBinding().variableHintView.setVisibility(8);
                if (workOrderGenerateActivity5.getMarginList().size() > 0) {
                    workOrderGenerateActivity5.getBinding().variableEditList.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().variableResultList.setVisibility(0);
                } else {
                    workOrderGenerateActivity5.getBinding().variableEditList.setVisibility(8);
                }
                // The plain background colour is used only when no framing picture is shown.
                if (!ClickThrottle.hasImage(workOrderGenerateActivity5.getBinding().selfPicFramingImage)) {
                    workOrderGenerateActivity5.getBinding().framingPicContainer.setBackgroundColor(workOrderGenerateActivity5.getColor(2131034780));
                }
                workOrderGenerateActivity5.getBinding().saveActionView.setVisibility(8);
                workOrderGenerateActivity5.getBinding().framingPicActionView.setVisibility(8);
                workOrderGenerateActivity5.getBinding().shareActionView.setVisibility(8);
                workOrderGenerateActivity5.getBinding().editActionView.setVisibility(8);
                workOrderGenerateActivity5.getBinding().framingPicHintView.setVisibility(8);
                workOrderGenerateActivity5.getBinding().framingPicLabelView.setVisibility(8);
                workOrderGenerateActivity5.getBinding().priceInput.setBackground(null);
                workOrderGenerateActivity5.getBinding().depositInput.setBackground(null);
                workOrderGenerateActivity5.getBinding().balanceInput.setBackground(null);
                workOrderGenerateActivity5.getBinding().addMaterialView.setVisibility(8);
                // The adapter is refreshed before the result list is made visible. A null adapter
                // is skipped.
                if (workOrderGenerateActivity5.getMateList().size() > 0) {
                    RecyclerView.Adapter adapter = workOrderGenerateActivity5.getFrameAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    workOrderGenerateActivity5.getBinding().materialEditList.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().materialResultList.setVisibility(0);
                } else {
                    workOrderGenerateActivity5.getBinding().materialEditList.setVisibility(8);
                }
                Looper myLooper = Looper.myLooper();
                // This is posted to the looper of the calling thread, which for a click is the UI
                // thread. It runs 500 ms after the layout changes above.
                new Handler(myLooper).postDelayed(new androidx.activity.g_2(12, workOrderGenerateActivity5), 500);
                new WorkOrderGenerateJob(workOrderGenerateActivity5).start();
                return;
            case 6:
                WorkOrderGenerateActivity workOrderGenerateActivity6 = this.activity;
                int defaultFlag7 = WorkOrderGenerateActivity.defaultFlag;
                // The flag must be set before showDatePicker. Ids 6 and 7 differ only in this
                // value: true here, false for id 7.
                workOrderGenerateActivity6.setXCHOOSE_RECEIPT_DATE(true);
                workOrderGenerateActivity6.showDatePicker();
                return;
            case 7:
                WorkOrderGenerateActivity workOrderGenerateActivity7 = this.activity;
                int defaultFlag8 = WorkOrderGenerateActivity.defaultFlag;
                workOrderGenerateActivity7.setXCHOOSE_RECEIPT_DATE(false);
                workOrderGenerateActivity7.showDatePicker();
                return;
            case 8:
                WorkOrderGenerateActivity workOrderGenerateActivity8 = this.activity;
                int defaultFlag9 = WorkOrderGenerateActivity.defaultFlag;
                workOrderGenerateActivity8.setXTARGET_IMAGE(1);
                workOrderGenerateActivity8.requestCameraPermission();
                return;
            default:
                WorkOrderGenerateActivity workOrderGenerateActivity9 = this.activity;
                int defaultFlag10 = WorkOrderGenerateActivity.defaultFlag;
                // pageIndex is updated before showSecondStep.
                workOrderGenerateActivity9.setPage(2);
                workOrderGenerateActivity9.showSecondStep();
                return;
        }
    }
}
