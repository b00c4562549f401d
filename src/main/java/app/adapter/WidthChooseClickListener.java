/*
 * Opens a bottom popup for editing a mount's default width, pre-filled with the stored width
 * divided by 100. It runs only when the common width field isn't "-", the choose icon is tagged
 * "select", the mount index is in range and a default width is stored. The popup class follows
 * photoSetResult.getCmOrInch(): inch when true, otherwise CustomBottomPopup.
 * CommentDismissListener2 is attached as the popup callback along with the mount index, layout
 * position and row views.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.dialog.CustomBottomInchPopup;
import com.belrofen.frame.dialog.CustomBottomPopup;
import com.belrofen.frame.mvp.result.MountABCVariableResult;
import com.belrofen.frame.rules.DecimalScaleRulerViewInch;

import common.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class WidthChooseClickListener implements View.OnClickListener {
    public final TextView etWidth;
    public final ImageView ivChoose;
    public final Ref.IntRef mountPos;
    public final MountRulerAdapter adapter;
    public final DecimalScaleRulerViewInch decCm;
    public final BaseViewHolder holder;
    public final ConstraintLayout clVT;
    public final TextView tvVInValue;
    public final TextView tvCmTag;
    public final TextView tvTInValue;

    public WidthChooseClickListener(TextView etWidth, ImageView ivChoose, Ref.IntRef mountPos, MountRulerAdapter adapter, DecimalScaleRulerViewInch decCm, BaseViewHolder holder, ConstraintLayout clVT, TextView tvVInValue, TextView tvCmTag, TextView tvTInValue) {
        this.etWidth = etWidth;
        this.ivChoose = ivChoose;
        this.mountPos = mountPos;
        this.adapter = adapter;
        this.decCm = decCm;
        this.holder = holder;
        this.clVT = clVT;
        this.tvVInValue = tvVInValue;
        this.tvCmTag = tvCmTag;
        this.tvTInValue = tvTInValue;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextView etWidth = this.etWidth;
        ImageView ivChoose = this.ivChoose;
        Ref.IntRef mountPos = this.mountPos;
        MountRulerAdapter adapter = this.adapter;
        DecimalScaleRulerViewInch decCm = this.decCm;
        BaseViewHolder holder = this.holder;
        ConstraintLayout clVT = this.clVT;
        TextView tvVInValue = this.tvVInValue;
        TextView tvCmTag = this.tvCmTag;
        TextView tvTInValue = this.tvTInValue;
        Intrinsics.checkNotNullParameter(etWidth, "$etWidth");
        Intrinsics.checkNotNullParameter(ivChoose, "$ivChoose");
        Intrinsics.checkNotNullParameter(mountPos, "$mPos");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(decCm, "$decCm");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(clVT, "$clVT");
        Intrinsics.checkNotNullParameter(tvVInValue, "$tvVInValue");
        Intrinsics.checkNotNullParameter(tvCmTag, "$tvCmTag");
        Intrinsics.checkNotNullParameter(tvTInValue, "$tvTInValue");
        // The "-" test skips rows where FrameWidthRulerListener found the sides unequal; the
        // conditions short-circuit, so the list is read only after the count check passes.
        if (!Intrinsics.areEqual(etWidth.getText().toString(), "-") && Intrinsics.areEqual(ivChoose.getTag(), "select")
                && StringUtils.getMountVariableCount(FrameMainActivity.photoSetResult) > mountPos.element
                && !TextUtils.isEmpty(((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mountPos.element)).getDefaultWidth())) {
            String defaultWidth = ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mountPos.element)).getDefaultWidth();
            Intrinsics.checkNotNull(defaultWidth);
            // Stored widths are hundredths: "125.0" gives 1.25, kept as "1.25" in
            // adapter.previousValue; a non-numeric stored string makes parseFloat throw
            // NumberFormatException.
            adapter.previousValue = String.valueOf(Float.parseFloat(defaultWidth) / 100.0f);
            if (!TextUtils.isEmpty(adapter.previousValue)) {
                String widthValue = adapter.previousValue;
                Intrinsics.checkNotNull(widthValue);
                // Index and layout position are captured at click time and handed to the callback,
                // so it acts on the row as it was when clicked.
                int index = mountPos.element;
                int layoutPosition = holder.getLayoutPosition();
                // The popup is held in a Ref so the same holder can be given to the callback.
                Ref.ObjectRef<BottomPopupView> popupRef = new Ref.ObjectRef<>();
                if (FrameMainActivity.photoSetResult.getCmOrInch()) {
                    popupRef.element = new CustomBottomInchPopup(adapter.getContext(), widthValue, true);
                } else {
                    popupRef.element = new CustomBottomPopup(adapter.getContext(), widthValue, true);
                }
                PopupInfo popupInfo = new PopupInfo();
                // Requests the soft keyboard as soon as the popup opens.
                popupInfo.autoOpenSoftInput = Boolean.TRUE;
                popupInfo.xPopupCallback = new CommentDismissListener2(adapter, popupRef, index, etWidth, decCm, layoutPosition, clVT, tvVInValue, tvCmTag, tvTInValue);
                BasePopupView popupView = (BasePopupView) popupRef.element;
                // popupInfo must be set before show() so the keyboard option and dismiss callback
                // apply to this showing.
                popupView.popupInfo = popupInfo;
                popupView.show();
            }
        }
    }
}
