/*
 * Toggles a mount between one shared border width and separate widths per side, keyed on a
 * "select"/"unselect" tag stored on the choose icon. Turning split on seeds all four side labels,
 * widths and check flags of the mount variable at the shared index from the mount's default width
 * and shows the per-side panel; turning it off hides the panel, unchecks the side boxes, clears
 * the split flag, rewrites the shared width field and schedules the adapter's refresh. Model state
 * lives in the static FrameMainActivity.photoSetResult, and width and index come in Ref holders
 * read at click time.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.R;
import com.belrofen.frame.activities.FrameMainActivity;

import app.util.DebugLog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import common.StringUtils;

public final class SplitMarginToggleListener implements View.OnClickListener {
    public final MountRulerAdapter owner;
    public final ImageView getIvChoose;
    /**
     * Current width in ruler units, shared by reference; a width loaded from the model is written
     * into it and outlives the click.
     */
    public final Ref.FloatRef getMFrameCm;
    public final TextView getEtWidth;
    /**
     * Index of the mount variable to edit, read on every click.
     */
    public final Ref.IntRef getMPos;
    public final TextView getTvLeft;
    public final TextView getTvRight;
    public final TextView getTvTop;
    public final TextView getTvBottom;
    public final CheckBox getCkTop;
    public final CheckBox getCkBottom;
    public final CheckBox getCkLeft;
    public final CheckBox getCkRight;
    public final ConstraintLayout getClChoose;
    public final BaseViewHolder holder;
    public final ConstraintLayout getClVT;
    public final TextView getTvVInValue;
    public final TextView getTvCmTag;
    public final TextView getTvTInValue;

    public SplitMarginToggleListener(ImageView iv_choose, Ref.FloatRef mFrameCm, TextView et_width, Ref.IntRef mPos, MountRulerAdapter this_, TextView tv_left, TextView tv_right, TextView tv_top, TextView tv_bottom, CheckBox ck_top, CheckBox ck_bottom, CheckBox ck_left, CheckBox ck_right, ConstraintLayout cl_choose, BaseViewHolder holder, ConstraintLayout cl_VT, TextView tv_VInValue, TextView tv_cmTag, TextView tv_TInValue) {
        this.getIvChoose = iv_choose;
        this.getMFrameCm = mFrameCm;
        this.getEtWidth = et_width;
        this.getMPos = mPos;
        this.owner = this_;
        this.getTvLeft = tv_left;
        this.getTvRight = tv_right;
        this.getTvTop = tv_top;
        this.getTvBottom = tv_bottom;
        this.getCkTop = ck_top;
        this.getCkBottom = ck_bottom;
        this.getCkLeft = ck_left;
        this.getCkRight = ck_right;
        this.getClChoose = cl_choose;
        this.holder = holder;
        this.getClVT = cl_VT;
        this.getTvVInValue = tv_VInValue;
        this.getTvCmTag = tv_cmTag;
        this.getTvTInValue = tv_TInValue;
    }

    @Override
    public final void onClick(View view) {
        ImageView iv_choose = this.getIvChoose;
        Ref.FloatRef mFrameCm = this.getMFrameCm;
        TextView et_width = this.getEtWidth;
        Ref.IntRef mPos = this.getMPos;
        MountRulerAdapter this_ = this.owner;
        TextView tv_left = this.getTvLeft;
        TextView tv_right = this.getTvRight;
        TextView tv_top = this.getTvTop;
        TextView tv_bottom = this.getTvBottom;
        CheckBox ck_top = this.getCkTop;
        CheckBox ck_bottom = this.getCkBottom;
        CheckBox ck_left = this.getCkLeft;
        CheckBox ck_right = this.getCkRight;
        ConstraintLayout cl_choose = this.getClChoose;
        BaseViewHolder holder = this.holder;
        ConstraintLayout cl_VT = this.getClVT;
        TextView tv_VInValue = this.getTvVInValue;
        TextView tv_cmTag = this.getTvCmTag;
        TextView tv_TInValue = this.getTvTInValue;
        // The tag must be set before the first click, since a null tag throws
        // NullPointerException; any tag other than "select" is handled as split mode and switched
        // back.
        boolean equals = iv_choose.getTag().equals("select");
        if (equals) {
            // Switch to split margins: every side starts with the default width
            iv_choose.setTag("unselect");
            boolean logEnabled = DebugLog.enabled;
            DebugLog.log("ivChoose.tag:mFrameCm" + iv_choose.getTag() + "mFrameCm:" + mFrameCm.element + "etWidth:" + et_width.getText());
            iv_choose.setImageResource(R.drawable.use_width);
            // Tag and icon have already flipped when this guard returns, so with no framing method
            // id or an index at or past getVariableCount the next click takes the other branch
            // while the model is left unchanged.
            if (FrameMainActivity.photoSetResult.getFramingMethodResult().getId() == null || StringUtils.getVariableCount(FrameMainActivity.photoSetResult) <= mPos.element) {
                return;
            }
            // An empty or null default width keeps the current mFrameCm; otherwise it is stored as
            // hundredths, e.g. "250" becomes 2.5.
            if (!TextUtils.isEmpty(FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mPos.element).getDefaultWidth())) {
                String defaultWidth = FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mPos.element).getDefaultWidth();
                Intrinsics.checkNotNull(defaultWidth);
                mFrameCm.element = Float.parseFloat(defaultWidth) / 100.0f;
            }
            MountRulerAdapter.setRulerValueText(tv_left, mFrameCm.element);
            MountRulerAdapter.setRulerValueText(tv_right, mFrameCm.element);
            MountRulerAdapter.setRulerValueText(tv_top, mFrameCm.element);
            MountRulerAdapter.setRulerValueText(tv_bottom, mFrameCm.element);
            // Each side is written back multiplied by 100 as a float string, so 2.5 becomes
            // "250.0", not "250".
            FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mPos.element).setDefaultWidthUp(String.valueOf(mFrameCm.element * 100.0f));
            FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mPos.element).setDefaultWidthDown(String.valueOf(mFrameCm.element * 100.0f));
            FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mPos.element).setDefaultWidthLeft(String.valueOf(mFrameCm.element * 100.0f));
            FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mPos.element).setDefaultWidthRight(String.valueOf(mFrameCm.element * 100.0f));
            FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mPos.element).setDefaultWidthUpCheck(true);
            FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mPos.element).setDefaultWidthDownCheck(true);
            FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mPos.element).setDefaultWidthLeftCheck(true);
            FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mPos.element).setDefaultWidthRightCheck(true);
            // Checking a box in code fires any OnCheckedChangeListener attached to it if the box
            // was unchecked, after the model flags are already true.
            ck_top.setChecked(true);
            ck_bottom.setChecked(true);
            ck_left.setChecked(true);
            ck_right.setChecked(true);
            cl_choose.setVisibility(View.VISIBLE);
            FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mPos.element).setSplitMargin(true);
            return;
        }
        // Back to a single shared width
        iv_choose.setTag("select");
        boolean logEnabled = DebugLog.enabled;
        DebugLog.log("ivChoose.tag:xy:" + iv_choose.getTag());
        iv_choose.setImageResource(R.drawable.use_list);
        // The panel and boxes are reset before the bounds guard, so an out-of-range index still
        // leaves the UI in single-width mode; unlike the other branch, no framing method id is
        // required.
        cl_choose.setVisibility(View.GONE);
        ck_top.setChecked(false);
        ck_bottom.setChecked(false);
        ck_left.setChecked(false);
        ck_right.setChecked(false);
        if (StringUtils.getVariableCount(FrameMainActivity.photoSetResult) <= mPos.element) {
            return;
        }
        FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mPos.element).setSplitMargin(false);
        // The shared field shows mFrameCm as it stands, which may be the width loaded when split
        // mode was entered.
        MountRulerAdapter.setRulerValueText(et_width, mFrameCm.element);
        // Labels use the layout position, the holder's place in the current layout, rather than an
        // adapter position.
        MountRulerAdapter.updateMountLabels(holder.getLayoutPosition(), cl_VT, tv_VInValue, tv_cmTag, tv_TInValue);
        // The refresh runs 500 ms later on the adapter's handler; nothing removes an earlier post,
        // so quick repeated toggles can queue it more than once.
        this_.handler.postDelayed(this_.refreshRunnable, 500L);
    }
}
