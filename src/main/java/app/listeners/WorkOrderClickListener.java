/*
 * Handles taps on the work-order screen, with the id choosing the action on the activity. The
 * actions are: finish, reset the framing image slot, request the camera for a target image, show a
 * popup, switch to centimetres, pick a receipt or delivery date, or move to page 2. Id 5 copies
 * the non-empty form fields into the activity's QuoteResult and turns the form into a read-only
 * layout. It then schedules PdfShareRunnable and starts WorkOrderGenerateJob. Its double-click
 * guard uses the static ClickThrottle.lastClickTime, which any other code using that field shares.
 */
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

public final class WorkOrderClickListener implements View.OnClickListener {
    public final WorkOrderGenerateActivity activity;
    /**
     * 0 finish, 1 reset framing image, 2 and 8 camera, 3 popup, 4 centimetres, 5 generate, 6
     * receipt date, 7 delivery date, other values page 2.
     */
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
                // 0 is View.VISIBLE: the add controls come back and the image is cleared, so the
                // slot shows as empty again.
                workOrderGenerateActivity.getBinding().ivFramingAdd.setVisibility(0);
                workOrderGenerateActivity.getBinding().tvFramingHint.setVisibility(0);
                workOrderGenerateActivity.getBinding().tvFramingAdd.setVisibility(0);
                workOrderGenerateActivity.getBinding().ivFramingImage.setImageDrawable(null);
                View container = workOrderGenerateActivity.getBinding().clFramingImage;
                Resources resources = workOrderGenerateActivity.getResources();
                container.setBackground(ResourcesCompat.getDrawable(resources, 2131165365, null));
                return;
            case 2:
                WorkOrderGenerateActivity workOrderGenerateActivity2 = this.activity;
                // Case 8 differs from this one only in setting 1 instead of 3 before the same
                // permission request.
                workOrderGenerateActivity2.setXTARGET_IMAGE(3);
                workOrderGenerateActivity2.requestCameraPermission();
                return;
            case 3:
                WorkOrderGenerateActivity workOrderGenerateActivity3 = this.activity;
                WorkOrderShowPopupView workOrderShowPopupView = new WorkOrderShowPopupView(workOrderGenerateActivity3);
                PopupInfo popupConfig = new PopupInfo();
                // A tap outside does not close the popup; it closes through its own controls, and
                // the callback gets both the popup and the activity.
                popupConfig.isDismissOnTouchOutside = Boolean.FALSE;
                popupConfig.xPopupCallback = new WorkOrderPopupDismissListener(workOrderShowPopupView, workOrderGenerateActivity3);
                // The config is attached before show() so that it is in place when the popup
                // opens.
                workOrderShowPopupView.popupInfo = popupConfig;
                workOrderShowPopupView.show();
                return;
            case 4:
                WorkOrderGenerateActivity workOrderGenerateActivity4 = this.activity;
                // The flag set here is what case 5 reads through getXISCMUNIT to label the size in
                // cm instead of inches.
                workOrderGenerateActivity4.setXISCMUNIT(true);
                workOrderGenerateActivity4.setUnitToggle(true);
                return;
            case 5:
                WorkOrderGenerateActivity host = this.activity;
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore repeated clicks within 300 ms
                if (currentTimeMillis - ClickThrottle.lastClickTime < 300) {
                    return;
                }
                ClickThrottle.lastClickTime = currentTimeMillis;
                // Empty fields leave the earlier quote values as they are rather than blanking
                // them.
                if (!TextUtils.isEmpty(host.getBinding().tvCurrentDateInput.getText())) {
                    host.getQuotes().setReceiptDate(host.getBinding().tvCurrentDateInput.getText().toString());
                }
                if (!TextUtils.isEmpty(host.getBinding().tvDeliveryDateInput.getText())) {
                    host.getQuotes().setPickDate(host.getBinding().tvDeliveryDateInput.getText().toString());
                }
                if (!TextUtils.isEmpty(host.getBinding().tvClientInput.getText())) {
                    QuoteResult quoteResult = host.getQuotes();
                    String client = String.valueOf(host.getBinding().tvClientInput.getText());
                    quoteResult.setClient(client);
                }
                if (!TextUtils.isEmpty(host.getBinding().tvContactPhoneInput.getText())) {
                    QuoteResult quoteResult2 = host.getQuotes();
                    String client2 = String.valueOf(host.getBinding().tvContactPhoneInput.getText());
                    quoteResult2.setClientPhoneNumber(client2);
                }
                if (!TextUtils.isEmpty(host.getBinding().tvVfRemark.getText())) {
                    QuoteResult quoteResult3 = host.getQuotes();
                    String remark = String.valueOf(host.getBinding().tvVfRemark.getText());
                    quoteResult3.setVfRemark(remark);
                }
                host.getQuotes().setFileType(6);
                QuoteResult quoteResult4 = host.getQuotes();
                ProjectDoResult projectResult = host.getXORDERCREATE().getProjectResult();
                // The project id becomes null when the order has no project result.
                quoteResult4.setProjectId(projectResult != null ? projectResult.getId() : null);
                host.showLoading2();
                // From here the form is made read-only: input backgrounds are cleared and edit or
                // add icons are hidden (8 is View.GONE).
                host.getBinding().clHeader.setVisibility(0);
                host.getBinding().clFrameContent.setVisibility(0);
                host.getBinding().tvCurrentDateInput.setBackground(null);
                host.getBinding().ivCurrentDate.setVisibility(8);
                host.getBinding().tvDeliveryDateInput.setBackground(null);
                host.getBinding().ivDeliveryDate.setVisibility(8);
                host.getBinding().tvClientInput.setBackground(null);
                host.getBinding().tvContactPhoneInput.setBackground(null);
                host.getBinding().tvVfRemark.setBackground(null);
                // With a first frame image, only its edit icon is hidden; without one, every add,
                // change and check control for the images is hidden as well.
                if (ClickThrottle.hasImage(host.getBinding().ivFirstImageFrame)) {
                    host.getBinding().ivFrameImageEdit.setVisibility(8);
                } else {
                    host.getBinding().ivFrameImageEdit.setVisibility(8);
                    host.getBinding().ivFrameImageAdd.setVisibility(8);
                    host.getBinding().tvCheckFramingImages.setVisibility(8);
                    host.getBinding().tvCheckFramingImagesFirst.setVisibility(8);
                    host.getBinding().ivQuotePicAdd.setVisibility(8);
                    host.getBinding().ivQuotePicChange.setVisibility(8);
                }
                host.getBinding().tvReferenceInches.setBackground(null);
                host.getBinding().ivFrameAdd.setVisibility(8);
                // Runs only when both width and height are filled; for example, 20 and 30 with the
                // cm flag become the single title "20 ×30 cm".
                if (!TextUtils.isEmpty(host.getBinding().tvWidth.getText()) && !TextUtils.isEmpty(host.getBinding().tvHeight.getText())) {
                    host.getBinding().tvWidth.setVisibility(8);
                    host.getBinding().tvHeight.setVisibility(8);
                    host.getBinding().tvHeightTitle.setVisibility(0);
                    host.getBinding().tvReferenceTitle.setVisibility(8);
                    host.getBinding().tvUnitIn_in.setVisibility(8);
                    host.getBinding().tvUnitCm_in.setVisibility(8);
                    String string = host.getString(R.string.in_tag);
                    // The unit label defaults to the in_tag string and switches to cm once case 4
                    // has set the flag.
                    if (host.getXISCMUNIT()) {
                        string = host.getString(R.string.cm);
                    }
                    host.getBinding().tvHeightTitle.setText(host.getBinding().tvWidth.getText() + " ×" + host.getBinding().tvHeight.getText() + ' ' + string);
                }
                host.getBinding().clMarginOptions.setBackground(null);
                host.getBinding().ivMarginOptions.setVisibility(8);
                host.getBinding().tvMarginOptions.setVisibility(8);
                // The editable margin list is hidden in both branches; the preview list appears
                // only when the margin list has entries.
                if (host.getMarginList().size() > 0) {
                    host.getBinding().rvMargin.setVisibility(8);
                    host.getBinding().rvMarginPreview.setVisibility(0);
                } else {
                    host.getBinding().rvMargin.setVisibility(8);
                }
                host.getBinding().ivMarginOptions.setVisibility(8);
                host.getBinding().tvMarginOptions.setVisibility(8);
                if (host.getMarginList().size() > 0) {
                    host.getBinding().rvMargin.setVisibility(8);
                    host.getBinding().rvMarginPreview.setVisibility(0);
                } else {
                    host.getBinding().rvMargin.setVisibility(8);
                }
                // An empty framing image leaves its container filled with a plain colour instead
                // of the image.
                if (!ClickThrottle.hasImage(host.getBinding().ivFramingImage)) {
                    host.getBinding().clFramingImage.setBackgroundColor(host.getColor(2131034780));
                }
                host.getBinding().ivFramingChange.setVisibility(8);
                host.getBinding().ivFramingAdd.setVisibility(8);
                host.getBinding().ivFramingIcon.setVisibility(8);
                host.getBinding().ivFramingHint.setVisibility(8);
                host.getBinding().tvFramingHint.setVisibility(8);
                host.getBinding().tvFramingAdd.setVisibility(8);
                host.getBinding().tvFramingType.setBackground(null);
                host.getBinding().tvFramingReference.setBackground(null);
                host.getBinding().tvLocation.setBackground(null);
                host.getBinding().tvFrameAdd.setVisibility(8);
                // When there are materials, the adapter is refreshed before the item list replaces
                // the editable list.
                if (host.getMateList().size() > 0) {
                    RecyclerView.Adapter adapter = host.getFrameAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    host.getBinding().rvMaterial.setVisibility(8);
                    host.getBinding().rvMaterialItem.setVisibility(0);
                } else {
                    host.getBinding().rvMaterial.setVisibility(8);
                }
                // Both start only after the read-only layout changes above: PdfShareRunnable (code
                // 12) runs 500 ms later on this thread's looper, and the job starts at once.
                Looper myLooper = Looper.myLooper();
                new Handler(myLooper).postDelayed(new PdfShareRunnable(12, host), 500);
                new WorkOrderGenerateJob(host).start();
                return;
            case 6:
                WorkOrderGenerateActivity workOrderGenerateActivity6 = this.activity;
                // true selects the receipt date for the shared picker; case 7 passes false for the
                // delivery date.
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
                // Any id not matched above lands here and moves to the second step.
                workOrderGenerateActivity9.setPage(2);
                workOrderGenerateActivity9.showSecondStep();
                return;
        }
    }
}
