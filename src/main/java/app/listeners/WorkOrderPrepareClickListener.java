/*
 * Click handler for WorkOrderPrepareActivity whose type, fixed at construction, picks one of
 * eleven actions on the activity. These actions are closing the screen, hiding or resetting photo
 * sections, starting the camera permission request, switching units to inches, turning the form
 * into a preview layout, opening a WorkOrderShowPopupView, choosing the start or end date,
 * returning to step one, and showing the self-picture camera and album buttons. Only types 5 and 6
 * go through the shared 300 ms ClickThrottle window.
 */
package app.listeners;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.frame.R;
import com.belrofen.frame.activities.WorkOrderPrepareActivity;
import com.belrofen.frame.dialog.WorkOrderShowPopupView;
import com.belrofen.frame.mvp.result.PhotoSetResult;
import kotlin.jvm.internal.Intrinsics;
import com.lxj.xpopup.core.PopupInfo;
import common.ClickThrottle;

public final class WorkOrderPrepareClickListener implements View.OnClickListener {

    /**
     * Selects the switch case in onClick: values 0 to 9 map to their own cases, and any other
     * value runs the default.
     */
    public final int type;
    public final WorkOrderPrepareActivity activity;

    public WorkOrderPrepareClickListener(WorkOrderPrepareActivity workOrderPrepareActivity, int i) {
        this.type = i;
        this.activity = workOrderPrepareActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Activity activity = this.activity;
                PhotoSetResult photoSetResult = WorkOrderPrepareActivity.sharedPhotoSet;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                WorkOrderPrepareActivity workOrderPrepareActivity = this.activity;
                PhotoSetResult photoSetResult2 = WorkOrderPrepareActivity.sharedPhotoSet;
                Intrinsics.checkNotNullParameter(workOrderPrepareActivity, "this$0");
                // 8 is View.GONE and 4 is View.INVISIBLE, so the section drops out of the layout
                // while the container keeps its space but is not drawn.
                workOrderPrepareActivity.getViewBinding().clSelfPicSection.setVisibility(8);
                workOrderPrepareActivity.getViewBinding().clSelfPicContainer.setVisibility(4);
                workOrderPrepareActivity.getViewBinding().ivSelfPicEdit.setVisibility(8);
                workOrderPrepareActivity.getViewBinding().ivSelfPicEdit.setVisibility(8);
                return;
            case 2:
                WorkOrderPrepareActivity workOrderPrepareActivity2 = this.activity;
                PhotoSetResult photoSetResult3 = WorkOrderPrepareActivity.sharedPhotoSet;
                Intrinsics.checkNotNullParameter(workOrderPrepareActivity2, "this$0");
                // Restores the empty framing-photo state: the hints and add icon become visible,
                // the image is cleared, and the blue stroke background is put back from resources.
                workOrderPrepareActivity2.getViewBinding().tvSelfPicFramingAlbumHint.setVisibility(0);
                workOrderPrepareActivity2.getViewBinding().ivSelfPicFramingAdd.setVisibility(0);
                workOrderPrepareActivity2.getViewBinding().tvSelfPicFramingCameraHint.setVisibility(0);
                workOrderPrepareActivity2.getViewBinding().ivSelfPicFraming.setImageDrawable(null);
                View view2 = workOrderPrepareActivity2.getViewBinding().clSelfPicFramingContainer;
                Resources resources = workOrderPrepareActivity2.getResources();
                // ResourcesCompat.getDrawable with a null theme loads the drawable without
                // resolving theme attributes.
                view2.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.bg_circle_blue_stroke25_selectbg, null));
                return;
            case 3:
                WorkOrderPrepareActivity workOrderPrepareActivity3 = this.activity;
                PhotoSetResult photoSetResult4 = WorkOrderPrepareActivity.sharedPhotoSet;
                Intrinsics.checkNotNullParameter(workOrderPrepareActivity3, "this$0");
                // The photo mode is set before the permission request, so it is already stored
                // when the camera request starts.
                workOrderPrepareActivity3.setPhotoMode(3);
                workOrderPrepareActivity3.requestCameraPermission();
                return;
            case 4:
                WorkOrderPrepareActivity workOrderPrepareActivity4 = this.activity;
                PhotoSetResult photoSetResult5 = WorkOrderPrepareActivity.sharedPhotoSet;
                Intrinsics.checkNotNullParameter(workOrderPrepareActivity4, "this$0");
                // true selects inches, as case 5 shows by using the in_tag unit text when
                // getCmOrInch() is true; the inch label is passed first to setToggleStyle.
                workOrderPrepareActivity4.setCmOrInch(true);
                TextView textView = workOrderPrepareActivity4.getViewBinding().tvOutIn;
                Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvOutIn");
                TextView textView2 = workOrderPrepareActivity4.getViewBinding().tvOutCm;
                Intrinsics.checkNotNullExpressionValue(textView2, "viewBinding.tvOutCm");
                workOrderPrepareActivity4.setToggleStyle(textView, textView2);
                return;
            case 5:
                WorkOrderPrepareActivity host = this.activity;
                PhotoSetResult photoSetResult6 = WorkOrderPrepareActivity.sharedPhotoSet;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // throttled starts true and is cleared only when at least 300 ms have passed since
                // the last accepted click in ClickThrottle, which then records this time; e.g.
                // last 5000 ms and now 5300 is accepted.
                long currentTimeMillis = System.currentTimeMillis();
                boolean throttled = true;
                if (currentTimeMillis - ClickThrottle.lastClickTime >= 300) {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                    throttled = false;
                }
                if (!throttled) {
                    // Turns the editable form into a preview: input backgrounds are removed and
                    // edit controls, pickers and add buttons are hidden, so only the entered
                    // content remains.
                    host.showLoading2();
                    host.getViewBinding().previewHeader.setVisibility(0);
                    host.getViewBinding().previewFooter.setVisibility(0);
                    host.getViewBinding().tvStartDate.setBackground(null);
                    host.getViewBinding().ivStartDate.setVisibility(8);
                    // Both date rows lose their field background and picker icon, so the dates
                    // read as plain text.
                    host.getViewBinding().tvEndDate.setBackground(null);
                    host.getViewBinding().ivEndDate.setVisibility(8);
                    host.getViewBinding().etInfoFirst.setBackground(null);
                    host.getViewBinding().etInfoSecond.setBackground(null);
                    host.getViewBinding().etNote.setBackground(null);
                    // With photos, the hidden-photo list is refreshed and shown in place of the
                    // editable photo list; with none, only the editable list is hidden.
                    // workOrderPhotoHideAdapter must be set, or a Kotlin uninitialized-property
                    // exception is thrown.
                    if (host.getPhotoList().size() == 0) {
                        host.getViewBinding().rvWorkOrderPhoto.setVisibility(8);
                    } else {
                        host.getViewBinding().rvWorkOrderPhoto.setVisibility(8);
                        RecyclerView.Adapter adapter = host.workOrderPhotoHideAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            // The adapter is refreshed before its list is shown, so it binds the
                            // current photos.
                            host.getViewBinding().rvWorkOrderPhotoHide.setVisibility(0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("workOrderPhotoHideAdapter");
                            throw null;
                        }
                    }
                    ImageView imageView = host.getViewBinding().ivSelfPic;
                    Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.ivSelfPic");
                    // When hasImage returns true, only the edit icon is hidden; otherwise the add,
                    // camera and album controls and both hints are hidden as well.
                    if (ClickThrottle.hasImage(imageView)) {
                        host.getViewBinding().ivSelfPicEdit.setVisibility(8);
                    } else {
                        host.getViewBinding().ivSelfPicEdit.setVisibility(8);
                        host.getViewBinding().ivSelfPicAdd.setVisibility(8);
                        host.getViewBinding().tvSelfPicCameraHint.setVisibility(8);
                        host.getViewBinding().tvSelfPicAlbumHint.setVisibility(8);
                        host.getViewBinding().ivSelfPicCamera.setVisibility(8);
                        host.getViewBinding().ivSelfPicAlbum.setVisibility(8);
                    }
                    // The outer width field and its size icon are stripped in the same way.
                    host.getViewBinding().etOutWidth.setBackground(null);
                    host.getViewBinding().ivOutSize.setVisibility(8);
                    // The size summary replaces the two extra-size fields only when both hold
                    // text; e.g. 30 and 40 in centimetres show as "30 ×40" followed by a space and
                    // the R.string.cm text.
                    if (!TextUtils.isEmpty(host.getViewBinding().etOutExtraWidth.getText()) && !TextUtils.isEmpty(host.getViewBinding().etOutExtraHeight.getText())) {
                        host.getViewBinding().etOutExtraWidth.setVisibility(8);
                        host.getViewBinding().etOutExtraHeight.setVisibility(8);
                        host.getViewBinding().tvOutSizePreview.setVisibility(0);
                        host.getViewBinding().tvOutSizeSeparator.setVisibility(8);
                        host.getViewBinding().tvOutCm.setVisibility(8);
                        host.getViewBinding().tvOutIn.setVisibility(8);
                        String string = host.getString(R.string.cm);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cm)");
                        // The unit text starts as the centimetre string and is swapped for
                        // R.string.in_tag only when getCmOrInch() is true, matching case 4.
                        if (host.getCmOrInch()) {
                            string = host.getString(R.string.in_tag);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.in_tag)");
                        }
                        TextView textView3 = host.getViewBinding().tvOutSizePreview;
                        Editable text = host.getViewBinding().etOutExtraWidth.getText();
                        Editable text2 = host.getViewBinding().etOutExtraHeight.getText();
                        textView3.setText(text + " ×" + text2 + ' ' + string);
                    }
                    host.getViewBinding().clMountSection.setBackground(null);
                    host.getViewBinding().ivAddMount.setVisibility(8);
                    host.getViewBinding().tvAddMount.setVisibility(8);
                    // With mounts, the variable mount list replaces rvMargin; with none, rvMargin
                    // is just hidden.
                    if (host.getMountList().size() > 0) {
                        host.getViewBinding().rvMargin.setVisibility(8);
                        host.getViewBinding().rvMountVariable.setVisibility(0);
                    } else {
                        host.getViewBinding().rvMargin.setVisibility(8);
                    }
                    ImageView imageView2 = host.getViewBinding().ivSelfPicFraming;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "viewBinding.ivSelfPicFraming");
                    // An empty framing image gets a flat grey25 background in place of its
                    // outline, and then every framing edit control is hidden.
                    if (!ClickThrottle.hasImage(imageView2)) {
                        host.getViewBinding().clSelfPicFramingContainer.setBackgroundColor(host.getColor(R.color.grey25));
                    }
                    host.getViewBinding().ivSelfPicFramingEdit.setVisibility(8);
                    host.getViewBinding().tvSelfPicFramingAlbumHint.setVisibility(8);
                    host.getViewBinding().ivSelfPicFramingCamera.setVisibility(8);
                    host.getViewBinding().ivSelfPicFramingAlbum.setVisibility(8);
                    host.getViewBinding().ivSelfPicFramingAdd.setVisibility(8);
                    host.getViewBinding().tvSelfPicFramingCameraHint.setVisibility(8);
                    // The frame height, width and quantity fields lose their input backgrounds,
                    // and the add-product link is hidden.
                    host.getViewBinding().etFrameHeight.setBackground(null);
                    host.getViewBinding().etFrameWidth.setBackground(null);
                    host.getViewBinding().etFrameQuantity.setBackground(null);
                    host.getViewBinding().tvAddProduct.setVisibility(8);
                    if (host.getItemList().size() > 0) {
                        // getListAdapter() may be null here and is then skipped, unlike
                        // workOrderPhotoHideAdapter above; the material item list then replaces
                        // rvMountMaterial.
                        RecyclerView.Adapter adapter2 = host.getListAdapter();
                        if (adapter2 != null) {
                            adapter2.notifyDataSetChanged();
                        }
                        host.getViewBinding().rvMountMaterial.setVisibility(8);
                        host.getViewBinding().rvMaterialItem.setVisibility(0);
                    } else {
                        host.getViewBinding().rvMountMaterial.setVisibility(8);
                    }
                    // The runnable is posted on the current thread's looper 500 ms later, so it
                    // runs after this click handler has returned and the view changes above have
                    // been queued.
                    new Handler(Looper.myLooper()).postDelayed(new SharePageRunnable(17, host), 500L);
                    return;
                }
                return;
            case 6:
                WorkOrderPrepareActivity workOrderPrepareActivity6 = this.activity;
                PhotoSetResult photoSetResult7 = WorkOrderPrepareActivity.sharedPhotoSet;
                Intrinsics.checkNotNullParameter(workOrderPrepareActivity6, "this$0");
                long currentTimeMillis2 = System.currentTimeMillis();
                // Throttled like case 5: a click less than 300 ms after the last accepted one does
                // nothing and keeps the old timestamp.
                if (currentTimeMillis2 - ClickThrottle.lastClickTime >= 300) {
                    ClickThrottle.lastClickTime = currentTimeMillis2;
                    WorkOrderShowPopupView workOrderShowPopupView = new WorkOrderShowPopupView(workOrderPrepareActivity6);
                    PopupInfo popupInfo = new PopupInfo();
                    // The popup is configured before show(): it does not open the soft keyboard on
                    // its own, and FrameMarginListener gets its callbacks with the popup and the
                    // activity.
                    popupInfo.autoOpenSoftInput = Boolean.FALSE;
                    popupInfo.xPopupCallback = new FrameMarginListener(workOrderShowPopupView, workOrderPrepareActivity6);
                    workOrderShowPopupView.popupInfo = popupInfo;
                    workOrderShowPopupView.show();
                    return;
                }
                return;
            case 7:
                WorkOrderPrepareActivity workOrderPrepareActivity7 = this.activity;
                PhotoSetResult photoSetResult8 = WorkOrderPrepareActivity.sharedPhotoSet;
                Intrinsics.checkNotNullParameter(workOrderPrepareActivity7, "this$0");
                // The flag is set before the picker opens; case 8 opens the same picker with
                // false.
                workOrderPrepareActivity7.setPickingStartDate(true);
                workOrderPrepareActivity7.showDatePicker();
                return;
            case 8:
                WorkOrderPrepareActivity workOrderPrepareActivity8 = this.activity;
                PhotoSetResult photoSetResult9 = WorkOrderPrepareActivity.sharedPhotoSet;
                Intrinsics.checkNotNullParameter(workOrderPrepareActivity8, "this$0");
                workOrderPrepareActivity8.setPickingStartDate(false);
                workOrderPrepareActivity8.showDatePicker();
                return;
            case 9:
                WorkOrderPrepareActivity workOrderPrepareActivity9 = this.activity;
                PhotoSetResult photoSetResult10 = WorkOrderPrepareActivity.sharedPhotoSet;
                Intrinsics.checkNotNullParameter(workOrderPrepareActivity9, "this$0");
                // Step mode 1 is stored before showStepOne runs, so the stored mode and the shown
                // step agree.
                workOrderPrepareActivity9.setStepMode(1);
                workOrderPrepareActivity9.showStepOne();
                return;
            default:
                WorkOrderPrepareActivity workOrderPrepareActivity10 = this.activity;
                PhotoSetResult photoSetResult11 = WorkOrderPrepareActivity.sharedPhotoSet;
                Intrinsics.checkNotNullParameter(workOrderPrepareActivity10, "this$0");
                // 0 is View.VISIBLE; this shows the self-picture camera and album buttons that
                // case 5 hides for the preview.
                workOrderPrepareActivity10.getViewBinding().ivSelfPicCamera.setVisibility(0);
                workOrderPrepareActivity10.getViewBinding().ivSelfPicAlbum.setVisibility(0);
                return;
        }
    }
}
