/*
 * Handles item taps in two mat board lists, chosen by type. For type 0 it serves
 * MatBoardTagFragment: tapping a flex tag captures the screen and opens a MatBoardTagStyleDialog
 * for that tag. Any other type serves MatBoardFragment: tapping a new board applies its image to
 * the current mount in the shared photoSetResult and redraws the frame. Tapping the board already
 * checked, or already on the mount, returns to the artwork fragment instead.
 */
package app.frame.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.adapter.MatBoardAdapter;
import app.capture.ViewCaptureUtils;
import app.base.BaseFragment;
import com.lxj.xpopup.core.PopupInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.dialog.MatBoardTagStyleDialog;
import com.belrofen.frame.mvp.result.MatBoardResult;
import com.belrofen.frame.mvp.result.MatBoardTagResult;
import com.belrofen.frame.mvp.result.MountABCVariableResult;

import kotlin.jvm.internal.Intrinsics;

public final class MatBoardTagClickListener implements OnItemClickListener {
    public final int type;
    /**
     * Cast to MatBoardTagFragment for type 0 and to MatBoardFragment otherwise; a mismatched pair
     * throws ClassCastException.
     */
    public final BaseFragment fragment;

    public MatBoardTagClickListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        switch (this.type) {
            case 0:
                MatBoardTagFragment this$0 = (MatBoardTagFragment) this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // The tag's id and type name come from flexTags at the tapped position.
                Integer id = ((MatBoardTagResult) this$0.flexTags.get(position)).getId();
                String matTagTypeName = ((MatBoardTagResult) this$0.flexTags.get(position)).getMatTagTypeName();
                View view2 = this$0.requireActivity().getWindow().getDecorView();
                Intrinsics.checkNotNullExpressionValue(view2, "requireActivity().window.decorView");
                // The decor view is captured before the dialog is shown, and the image is handed
                // to the dialog.
                Bitmap screenshot = ViewCaptureUtils.capture(this$0.getContext(), view2);
                // A tag with a null id opens no dialog.
                if (id != null) {
                    id.intValue();
                    final MatBoardTagStyleDialog confirmDialog = new MatBoardTagStyleDialog(this$0.mActivity, id, matTagTypeName, screenshot);
                    this$0.getContext();
                    final PopupInfo popupInfo = new PopupInfo();
                    // The dialog closes neither on back nor on an outside touch, and it has no
                    // shadow. Its result goes to MatBoardTagDismissListener, built with the dialog and
                    // this fragment.
                    popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                    popupInfo.hasShadowBg = false;
                    final MatBoardTagFragment matBoardTagFragment = this$0;
                    popupInfo.xPopupCallback = new MatBoardTagDismissListener(confirmDialog, matBoardTagFragment);
                    confirmDialog.popupInfo = popupInfo;
                    confirmDialog.show();
                    return;
                }
                return;
            default:
                MatBoardFragment this$02 = (MatBoardFragment) this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                MatBoardAdapter matBoardAdapter = this$02.matBoardAdapter;
                if (matBoardAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("matBoardAdapter");
                    matBoardAdapter = null;
                }
                // A tap on the row already checked skips to the last line and only shows the
                // artwork fragment for the current mount.
                if (matBoardAdapter.getCheckedPosition() != position) {
                    // Compares the board id on the mount at this fragment's position with the
                    // tapped board's id.
                    Integer id2 = ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(this$02.position)).getMatBoardResult().getId();
                    BaseQuickAdapter baseQuickAdapter2 = this$02.matBoardAdapter;
                    if (baseQuickAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("matBoardAdapter");
                        baseQuickAdapter2 = null;
                    }
                    // Same board as the mount already has: it is selected again and the app
                    // returns to the artwork fragment without redrawing the frame.
                    if (Intrinsics.areEqual(id2, ((MatBoardResult) baseQuickAdapter2.getData().get(position)).getId())) {
                        this$02.selectMatBoard(position);
                        this$02.activity.showArtWorkFragment(this$02.position);
                        return;
                    }
                    // New board: it is selected, the flex list and framing materials refresh, and
                    // then its image is applied to the mount.
                    this$02.selectMatBoard(position);
                    this$02.activity.refreshFlexMatBoard();
                    FramingPartFragment framingPartFragment = this$02.activity.getFramingFragment();
                    if (framingPartFragment != null) {
                        framingPartFragment.initMaterialData();
                    }
                    BaseQuickAdapter baseQuickAdapter3 = this$02.matBoardAdapter;
                    if (baseQuickAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("matBoardAdapter");
                        baseQuickAdapter3 = null;
                    }
                    String imgUrlWithHead = ((MatBoardResult) baseQuickAdapter3.getData().get(position)).getImgUrlWithHead();
                    // The mount changes only when the board has an image URL and position is a
                    // valid mount index. It gets the URL as default, colorFlag true (the opposite
                    // of the plain-color path in ColorPickerListener) and the board's ref as
                    // texture name; then the frame is redrawn.
                    if (imgUrlWithHead != null && this$02.position >= 0 && FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().size() > this$02.position) {
                        ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(this$02.position)).setDefaultUrl(imgUrlWithHead);
                        ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(this$02.position)).setColorFlag(true);
                        MountABCVariableResult result = (MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(this$02.position);
                        BaseQuickAdapter baseQuickAdapter4 = this$02.matBoardAdapter;
                        if (baseQuickAdapter4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("matBoardAdapter");
                            baseQuickAdapter4 = null;
                        }
                        result.setTextureName(((MatBoardResult) baseQuickAdapter4.getData().get(position)).getMyRef());
                        this$02.activity.initFrameWithPhoto(FrameMainActivity.photoSetResult);
                        return;
                    }
                    return;
                }
                // Tapping the checked row goes straight back to the artwork fragment for the
                // current mount.
                this$02.activity.showArtWorkFragment(this$02.position);
                return;
        }
    }
}
