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
                activity.finish();
                return;
            case 1:
                WorkOrderGenerateActivity workOrderGenerateActivity = this.activity;
                workOrderGenerateActivity.getBinding().ivFramingAdd.setVisibility(0);
                workOrderGenerateActivity.getBinding().tvFramingHint.setVisibility(0);
                workOrderGenerateActivity.getBinding().tvFramingAdd.setVisibility(0);
                workOrderGenerateActivity.getBinding().ivFramingImage.setImageDrawable(null);
                View container = workOrderGenerateActivity.getBinding().clFramingImage;
                Resources resources = workOrderGenerateActivity.getResources();
                // This undoes what submit hides for the framing picture: action, hint and label
                // are shown again, the image is cleared and the container background is reloaded.
                container.setBackground(ResourcesCompat.getDrawable(resources, 2131165365, null));
                return;
            case 2:
                WorkOrderGenerateActivity workOrderGenerateActivity2 = this.activity;
                // imageTarget is set before the permission request, so it is already in place when
                // the request completes. Id 8 uses 1 for the same flow.
                workOrderGenerateActivity2.setXTARGET_IMAGE(3);
                workOrderGenerateActivity2.requestCameraPermission();
                return;
            case 3:
                WorkOrderGenerateActivity workOrderGenerateActivity3 = this.activity;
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
                // The isCmUnit field and the toggle are set together so they agree.
                workOrderGenerateActivity4.setXISCMUNIT(true);
                workOrderGenerateActivity4.setUnitToggle(true);
                return;
            case 5:
                WorkOrderGenerateActivity workOrderGenerateActivity5 = this.activity;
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
                if (!TextUtils.isEmpty(workOrderGenerateActivity5.getBinding().tvCurrentDateInput.getText())) {
                    workOrderGenerateActivity5.getQuotes().setReceiptDate(workOrderGenerateActivity5.getBinding().tvCurrentDateInput.getText().toString());
                }
                if (!TextUtils.isEmpty(workOrderGenerateActivity5.getBinding().tvDeliveryDateInput.getText())) {
                    workOrderGenerateActivity5.getQuotes().setPickDate(workOrderGenerateActivity5.getBinding().tvDeliveryDateInput.getText().toString());
                }
                if (!TextUtils.isEmpty(workOrderGenerateActivity5.getBinding().tvClientInput.getText())) {
                    QuoteResult quoteResult = workOrderGenerateActivity5.getQuotes();
                    String client = String.valueOf(workOrderGenerateActivity5.getBinding().tvClientInput.getText());
                    quoteResult.setClient(client);
                }
                if (!TextUtils.isEmpty(workOrderGenerateActivity5.getBinding().tvContactPhoneInput.getText())) {
                    QuoteResult quoteResult2 = workOrderGenerateActivity5.getQuotes();
                    String client2 = String.valueOf(workOrderGenerateActivity5.getBinding().tvContactPhoneInput.getText());
                    quoteResult2.setClientPhoneNumber(client2);
                }
                if (!TextUtils.isEmpty(workOrderGenerateActivity5.getBinding().tvVfRemark.getText())) {
                    QuoteResult quoteResult3 = workOrderGenerateActivity5.getQuotes();
                    String remark = String.valueOf(workOrderGenerateActivity5.getBinding().tvVfRemark.getText());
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
                workOrderGenerateActivity5.showLoading2();
                workOrderGenerateActivity5.getBinding().clHeader.setVisibility(0);
                workOrderGenerateActivity5.getBinding().clFrameContent.setVisibility(0);
                workOrderGenerateActivity5.getBinding().tvCurrentDateInput.setBackground(null);
                workOrderGenerateActivity5.getBinding().ivCurrentDate.setVisibility(8);
                workOrderGenerateActivity5.getBinding().tvDeliveryDateInput.setBackground(null);
                workOrderGenerateActivity5.getBinding().ivDeliveryDate.setVisibility(8);
                workOrderGenerateActivity5.getBinding().tvClientInput.setBackground(null);
                workOrderGenerateActivity5.getBinding().tvContactPhoneInput.setBackground(null);
                workOrderGenerateActivity5.getBinding().tvVfRemark.setBackground(null);
                // With a self picture only its action view is hidden. Without one, the whole
                // section goes, including hint, label, title and divider.
                if (ClickThrottle.hasImage(workOrderGenerateActivity5.getBinding().ivFirstImageFrame)) {
                    workOrderGenerateActivity5.getBinding().ivFrameImageEdit.setVisibility(8);
                } else {
                    workOrderGenerateActivity5.getBinding().ivFrameImageEdit.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().ivFrameImageAdd.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().tvCheckFramingImages.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().tvCheckFramingImagesFirst.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().ivQuotePicAdd.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().ivQuotePicChange.setVisibility(8);
                }
                workOrderGenerateActivity5.getBinding().tvReferenceInches.setBackground(null);
                workOrderGenerateActivity5.getBinding().ivFrameAdd.setVisibility(8);
                // Width and height are merged into sizeText only when both are filled, and
                // otherwise the inputs stay visible. Width 30 and height 40 give "30 ×40 "
                // followed by the unit string chosen below.
                if (!TextUtils.isEmpty(workOrderGenerateActivity5.getBinding().tvWidth.getText()) && !TextUtils.isEmpty(workOrderGenerateActivity5.getBinding().tvHeight.getText())) {
                    workOrderGenerateActivity5.getBinding().tvWidth.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().tvHeight.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().tvHeightTitle.setVisibility(0);
                    workOrderGenerateActivity5.getBinding().tvReferenceTitle.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().tvUnitIn_in.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().tvUnitCm_in.setVisibility(8);
                    String string = workOrderGenerateActivity5.getString(R.string.in_tag);
                    if (workOrderGenerateActivity5.getXISCMUNIT()) {
                        string = workOrderGenerateActivity5.getString(R.string.cm);
                    }
                    workOrderGenerateActivity5.getBinding().tvHeightTitle.setText(workOrderGenerateActivity5.getBinding().tvWidth.getText() + " ×" + workOrderGenerateActivity5.getBinding().tvHeight.getText() + ' ' + string);
                }
                workOrderGenerateActivity5.getBinding().clMarginOptions.setBackground(null);
                workOrderGenerateActivity5.getBinding().ivMarginOptions.setVisibility(8);
                workOrderGenerateActivity5.getBinding().tvMarginOptions.setVisibility(8);
                // With no variable results, only the edit list is hidden, and the result list
                // visibility is left as it was.
                if (workOrderGenerateActivity5.getMarginList().size() > 0) {
                    workOrderGenerateActivity5.getBinding().rvMargin.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().rvMarginPreview.setVisibility(0);
                } else {
                    workOrderGenerateActivity5.getBinding().rvMargin.setVisibility(8);
                }
                workOrderGenerateActivity5.getBinding().ivMarginOptions.setVisibility(8);
                workOrderGenerateActivity5.getBinding().tvMarginOptions.setVisibility(8);
                if (workOrderGenerateActivity5.getMarginList().size() > 0) {
                    workOrderGenerateActivity5.getBinding().rvMargin.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().rvMarginPreview.setVisibility(0);
                } else {
                    workOrderGenerateActivity5.getBinding().rvMargin.setVisibility(8);
                }
                // The plain background colour is used only when no framing picture is shown.
                if (!ClickThrottle.hasImage(workOrderGenerateActivity5.getBinding().ivFramingImage)) {
                    workOrderGenerateActivity5.getBinding().clFramingImage.setBackgroundColor(workOrderGenerateActivity5.getColor(2131034780));
                }
                workOrderGenerateActivity5.getBinding().ivFramingChange.setVisibility(8);
                workOrderGenerateActivity5.getBinding().ivFramingAdd.setVisibility(8);
                workOrderGenerateActivity5.getBinding().ivFramingIcon.setVisibility(8);
                workOrderGenerateActivity5.getBinding().ivFramingHint.setVisibility(8);
                workOrderGenerateActivity5.getBinding().tvFramingHint.setVisibility(8);
                workOrderGenerateActivity5.getBinding().tvFramingAdd.setVisibility(8);
                workOrderGenerateActivity5.getBinding().tvFramingType.setBackground(null);
                workOrderGenerateActivity5.getBinding().tvFramingReference.setBackground(null);
                workOrderGenerateActivity5.getBinding().tvLocation.setBackground(null);
                workOrderGenerateActivity5.getBinding().tvFrameAdd.setVisibility(8);
                // The adapter is refreshed before the result list is made visible. A null adapter
                // is skipped.
                if (workOrderGenerateActivity5.getMateList().size() > 0) {
                    RecyclerView.Adapter adapter = workOrderGenerateActivity5.getFrameAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    workOrderGenerateActivity5.getBinding().rvMaterial.setVisibility(8);
                    workOrderGenerateActivity5.getBinding().rvMaterialItem.setVisibility(0);
                } else {
                    workOrderGenerateActivity5.getBinding().rvMaterial.setVisibility(8);
                }
                Looper myLooper = Looper.myLooper();
                // This is posted to the looper of the calling thread, which for a click is the UI
                // thread. It runs 500 ms after the layout changes above.
                new Handler(myLooper).postDelayed(new PdfShareRunnable(12, workOrderGenerateActivity5), 500);
                new WorkOrderGenerateJob(workOrderGenerateActivity5).start();
                return;
            case 6:
                WorkOrderGenerateActivity workOrderGenerateActivity6 = this.activity;
                // The flag must be set before showDatePicker. Ids 6 and 7 differ only in this
                // value: true here, false for id 7.
                workOrderGenerateActivity6.setXCHOOSE_RECEIPT_DATE(true);
                workOrderGenerateActivity6.showDatePicker();
                return;
            case 7:
                WorkOrderGenerateActivity workOrderGenerateActivity7 = this.activity;
                workOrderGenerateActivity7.setXCHOOSE_RECEIPT_DATE(false);
                workOrderGenerateActivity7.showDatePicker();
                return;
            case 8:
                WorkOrderGenerateActivity workOrderGenerateActivity8 = this.activity;
                workOrderGenerateActivity8.setXTARGET_IMAGE(1);
                workOrderGenerateActivity8.requestCameraPermission();
                return;
            default:
                WorkOrderGenerateActivity workOrderGenerateActivity9 = this.activity;
                // pageIndex is updated before showSecondStep.
                workOrderGenerateActivity9.setPage(2);
                workOrderGenerateActivity9.showSecondStep();
                return;
        }
    }
}
