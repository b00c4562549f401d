/*
 * Dispatches the taps on the work-order generation screen. The type code fixed at construction
 * picks one activity call or a short sequence of calls. Where two steps are chained, the
 * activity's state is set before the follow-up call, so that call runs with the new state.
 */
package app.listeners;

import android.view.View;

import com.belrofen.frame.activities.WorkOrderGenerateActivity;

public final class WorkOrderGenerateClickListener implements View.OnClickListener {

    public final int type;

    public final WorkOrderGenerateActivity activity;

    public WorkOrderGenerateClickListener(WorkOrderGenerateActivity workOrderGenerateActivity, int i) {
        this.type = i;
        this.activity = workOrderGenerateActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WorkOrderGenerateActivity workOrderGenerateActivity = this.activity;
                workOrderGenerateActivity.getBinding().clMarginOptions.setVisibility(View.GONE);
                return;
            case 1:
                WorkOrderGenerateActivity workOrderGenerateActivity2 = this.activity;
                workOrderGenerateActivity2.getBinding().ivFramingIcon.setVisibility(View.VISIBLE);
                workOrderGenerateActivity2.getBinding().ivFramingHint.setVisibility(View.VISIBLE);
                return;
            case 2:
                WorkOrderGenerateActivity workOrderGenerateActivity3 = this.activity;
                // Cases 2 and 8 both request storage permission. They differ only in the target
                // image value (3 or 1) stored beforehand.
                workOrderGenerateActivity3.setXTARGET_IMAGE(3);
                workOrderGenerateActivity3.requestStoragePermission();
                return;
            case 3:
                WorkOrderGenerateActivity workOrderGenerateActivity4 = this.activity;
                workOrderGenerateActivity4.hideFrameViews();
                return;
            case 4:
                WorkOrderGenerateActivity workOrderGenerateActivity5 = this.activity;
                workOrderGenerateActivity5.setXISCMUNIT(false);
                workOrderGenerateActivity5.setUnitToggle(false);
                return;
            case 5:
                WorkOrderGenerateActivity workOrderGenerateActivity6 = this.activity;
                // Cases 5 and 6 open the same date picker. They differ only in the receipt-date
                // flag, set to true or false before the picker is shown.
                workOrderGenerateActivity6.setXCHOOSE_RECEIPT_DATE(true);
                workOrderGenerateActivity6.showDatePicker();
                return;
            case 6:
                WorkOrderGenerateActivity workOrderGenerateActivity7 = this.activity;
                workOrderGenerateActivity7.setXCHOOSE_RECEIPT_DATE(false);
                workOrderGenerateActivity7.showDatePicker();
                return;
            case 7:
                WorkOrderGenerateActivity workOrderGenerateActivity8 = this.activity;
                workOrderGenerateActivity8.getBinding().ivQuotePicAdd.setVisibility(View.VISIBLE);
                View constraintLayout = workOrderGenerateActivity8.getBinding().ivQuotePicChange;
                constraintLayout.setVisibility(View.VISIBLE);
                return;
            case 8:
                WorkOrderGenerateActivity workOrderGenerateActivity9 = this.activity;
                workOrderGenerateActivity9.setXTARGET_IMAGE(1);
                workOrderGenerateActivity9.requestStoragePermission();
                return;
            default:
                WorkOrderGenerateActivity workOrderGenerateActivity10 = this.activity;
                // Any type above 8, and any negative type, resets the page to 1 before showing the
                // first step.
                workOrderGenerateActivity10.setPage(1);
                workOrderGenerateActivity10.showFirstStep();
                return;
        }
    }
}
